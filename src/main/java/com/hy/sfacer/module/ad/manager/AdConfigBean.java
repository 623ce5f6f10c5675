/*
 * Gson target for a JSON object whose "cfgs" array becomes the list of AdControlInfo entries; cfgs
 * stays null when that key is absent.
 */
package com.hy.sfacer.module.ad.manager;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdConfigBean  {
    @SerializedName("cfgs")
    List<AdControlInfo> cfgs;

    public List<AdControlInfo> getCfgs() {
        return cfgs;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("AdAbBean{");
        sb.append("mCfg=").append(cfgs);
        sb.append('}');
        return sb.toString();
    }
}
