// Stand-in for the subscribe SDK's page texts and prices (com.cs.bd.subscribe.data.SplashResources),
// keyed by resource id. applyConfig reads the JSON (the asset named by string splash_resources_name,
// or an online answer):
//   {"resources": {"1": {"title": "...", "subTitle": "...", "buttonText": "...", "description": "...",
//     "tips": "...", "priceDescription": "...", "imageUrl": "", "footerText": "...", "price": "...",
//     "originalPrice": "..."}}}
// getInstance is null until a config was applied. An online config is kept in the preferences
// "subscribeSdkCfg"; useOnlineConfig switches back to it when there is one.
package com.cs.bd.subscribe.data;

import android.content.Context;

import com.cs.bd.common.util.storage.prefs.PreferencesFactory;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashResources {
    private static SplashResources instance;
    private final HashMap<String, ResourceBean> resourceMap = new HashMap<>();

    private SplashResources(JSONObject json) {
        JSONObject resources = json.optJSONObject("resources");
        if (resources != null) {
            for (Iterator<String> it = resources.keys(); it.hasNext(); ) {
                String id = it.next();
                resourceMap.put(id, new ResourceBean(resources.optJSONObject(id)));
            }
        }
    }

    public static synchronized SplashResources getInstance(Context context) {
        return instance;
    }

    public static synchronized void applyConfig(Context context, JSONObject json, boolean local) {
        instance = new SplashResources(json);
        if (!local) {
            PreferencesFactory.get(context, "subscribeSdkCfg", Context.MODE_PRIVATE).edit()
                    .putString("splash_online_config", json.toString()).apply();
        }
    }

    public static synchronized void useOnlineConfig(Context context) {
        String online = PreferencesFactory.get(context, "subscribeSdkCfg", Context.MODE_PRIVATE)
                .getString("splash_online_config", null);
        if (online != null) {
            try {
                instance = new SplashResources(new JSONObject(online));
            } catch (JSONException ignored) {
            }
        }
    }

    public HashMap<String, ResourceBean> getResourceMap() {
        return resourceMap;
    }

    public static class ResourceBean {
        private final JSONObject json;

        ResourceBean(JSONObject json) {
            this.json = json != null ? json : new JSONObject();
        }

        public String getTitle() { return json.optString("title"); }
        public String getSubTitle() { return json.optString("subTitle"); }
        public String getButtonText() { return json.optString("buttonText"); }
        public String getDescription() { return json.optString("description"); }
        public String getTips() { return json.optString("tips"); }
        public String getPriceDescription() { return json.optString("priceDescription"); }
        public String getImageUrl() { return json.optString("imageUrl"); }
        public String getFooterText() { return json.optString("footerText"); }
        public String getPrice() { return json.optString("price"); }
        public String getOriginalPrice() { return json.optString("originalPrice"); }
    }
}
