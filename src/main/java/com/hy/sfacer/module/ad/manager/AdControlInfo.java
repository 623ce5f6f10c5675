/*
 * Gson target for one ad control entry, mapping its snake_case JSON keys onto public fields;
 * toString prints cfgId, position, adSwitch and showSplit.
 */
package com.hy.sfacer.module.ad.manager;

import com.google.gson.annotations.SerializedName;

/**
 * 广告控制
 */
public class AdControlInfo {
    @SerializedName("cfg_id")
    public String cfgId;
    @SerializedName("ad_position")
    public int position;
    @SerializedName("ad_switch")
    public int adSwitch;
    @SerializedName("show_split")
    public long showSplit;
    @SerializedName("ad_module_id")
    public int adModuleId;

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("ControlInfo{");
        sb.append("mCfgId='").append(cfgId).append('\'');
        sb.append(", mPosition=").append(position);
        sb.append(", mAdSwitch=").append(adSwitch);
        sb.append(", mShowSplit=").append(showSplit);
        sb.append('}');
        return sb.toString();
    }
}
