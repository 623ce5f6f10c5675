// Stand-in for the subscribe SDK's AB-test page config (com.cs.bd.subscribe.config.AbConfigManager).
// applyConfig reads the config JSON (the asset SubscribeAb.json, or an online answer):
//   {"abGroupId": 1, "scenes": [{"sceneId": 4, "switchOn": true, "styleId": 1, "customStyleId": 1,
//     "layoutType": 0, "defaultPriceType": 0, "closeButtonDelay": 0, "closeButtonPosition": 0,
//     "buttonStyle": 0, "backgroundType": 0, "animationType": 0,
//     "skus": [{"productId": "...", "resourceId": 1, "priceType": 1, "name": "...", "position": 0}]}]}
// An online config (local=false) is also kept in the preferences "subscribeSdkCfg";
// useOnlineConfig switches back to that one when there is one.
package com.cs.bd.subscribe.config;

import android.content.Context;

import com.cs.bd.common.util.storage.prefs.PreferencesFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AbConfigManager {
    private static AbConfigManager instance = new AbConfigManager(new JSONObject());
    private final int abGroupId;
    private final List<SceneConfig> sceneConfigs = new ArrayList<>();

    private AbConfigManager(JSONObject json) {
        abGroupId = json.optInt("abGroupId", 0);
        JSONArray scenes = json.optJSONArray("scenes");
        for (int i = 0; scenes != null && i < scenes.length(); i++) {
            sceneConfigs.add(new SceneConfig(scenes.optJSONObject(i)));
        }
    }

    public static synchronized AbConfigManager getInstance(Context context) {
        return instance;
    }

    public static synchronized void applyConfig(Context context, JSONObject json, boolean local) {
        instance = new AbConfigManager(json);
        if (!local) {
            PreferencesFactory.get(context, "subscribeSdkCfg", Context.MODE_PRIVATE).edit()
                    .putString("ab_online_config", json.toString()).apply();
        }
    }

    public static synchronized void useOnlineConfig(Context context) {
        String online = PreferencesFactory.get(context, "subscribeSdkCfg", Context.MODE_PRIVATE)
                .getString("ab_online_config", null);
        if (online != null) {
            try {
                instance = new AbConfigManager(new JSONObject(online));
            } catch (JSONException ignored) {
            }
        }
    }

    public int getAbGroupId() {
        return abGroupId;
    }

    public List<SceneConfig> getSceneConfigs() {
        return sceneConfigs;
    }

    public static class SceneConfig {
        private final JSONObject json;
        private final List<SkuBean> skuBeans = new ArrayList<>();

        SceneConfig(JSONObject json) {
            this.json = json != null ? json : new JSONObject();
            JSONArray skus = this.json.optJSONArray("skus");
            for (int i = 0; skus != null && i < skus.length(); i++) {
                skuBeans.add(new SkuBean(skus.optJSONObject(i)));
            }
        }

        public int getSceneId() { return json.optInt("sceneId"); }
        public boolean isSwitchOn() { return json.optBoolean("switchOn", true); }
        public int getStyleId() { return json.optInt("styleId"); }
        public int getCustomStyleId() { return json.optInt("customStyleId"); }
        public int getLayoutType() { return json.optInt("layoutType"); }
        public int getDefaultPriceType() { return json.optInt("defaultPriceType"); }
        public int getCloseButtonDelay() { return json.optInt("closeButtonDelay"); }
        public int getCloseButtonPosition() { return json.optInt("closeButtonPosition"); }
        public int getButtonStyle() { return json.optInt("buttonStyle"); }
        public int getBackgroundType() { return json.optInt("backgroundType"); }
        public int getAnimationType() { return json.optInt("animationType"); }
        public List<SkuBean> getSkuBeans() { return skuBeans; }
    }

    public static class SkuBean {
        private final JSONObject json;

        SkuBean(JSONObject json) {
            this.json = json != null ? json : new JSONObject();
        }

        public String getProductId() { return json.optString("productId"); }
        public int getResourceId() { return json.optInt("resourceId"); }
        public int getPriceType() { return json.optInt("priceType"); }
        public String getName() { return json.optString("name"); }
        public int getPosition() { return json.optInt("position"); }
    }
}
