/*
 * Fetches Firebase Remote Config and turns one JSON entry into rating settings for the app. When a
 * fetch completes successfully, the values are activated and the cg_ff_pfyd entry is read; a data
 * payload marked "at" is decrypted. Its data is then decoded with Gson into a RateConfig, stored
 * on the singleton's ConfigItem, and used to start an image download and fill the free and paid
 * guide fields. The user_will_spend flag read after the fetch decides whether getAdConfig reads
 * the fetched value or the bundled XML defaults. initRemoteConfig must run before any getter that
 * reads remoteConfig.
 */
package com.hy.sfacer.module.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser;
import com.google.gson.Gson;
import com.hy.sfacer.R;
import com.hy.sfacer.SFaceApplication;
import com.hy.sfacer.common.settings.PathConfig;
import com.hy.sfacer.debug.DebugConfig;
import com.hy.sfacer.debug.Logger;
import com.hy.sfacer.utils.CryptoUtils;
import com.hy.sfacer.utils.ImageDownloadTask;

import org.json.JSONObject;

public class FirebaseConfigManager {
    public static String TAG = "FirebaseUtils";
    /**
     * Static and shared by the static getters; stays null until initRemoteConfig runs.
     */
    private static FirebaseRemoteConfig remoteConfig;
    private static String adSubShowKey = "ad_sub_show";
    private static String cgFfPfydKey = "cg_ff_pfyd";
    private static String userWillSpendKey = "user_will_spend";
    /**
     * Stays false until a fetch completes successfully, so until then getAdConfig reads the
     * bundled defaults.
     */
    private static boolean spendSwitch;



    /**
     * Set true only by parseConfig; isReady needs this and enabled, so downloads and rating data
     * depend on both.
     */
    private boolean configLoaded = false;
    private boolean enabled = false;

    /**
     * The free and paid fields stay null until applyRateConfig fills them from the first entry of
     * each list.
     */
    String freeGuideText;
    String freePhotoPath;
    RateGuide freeRateGuide;
    String freeRatePhotoPath;

    String paidGuideText;
    String paidPhotoPath;
    RateGuide paidRateGuide;
    String paidRatePhotoPath;

    /**
     * The event name becomes the Firebase event name, and its value is stored under the "value"
     * key.
     */
    public void logEvent(FirebaseAnalytics mFirebaseAnalytics, AnalyticsEvent event) {
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsEvent.VALUE, event.getValue());
        mFirebaseAnalytics.logEvent(event.getName(), bundle);
    }

    private ConfigItem config;
    /**
     * The holder class loads on the first getInstance call, so the JVM's class initialization
     * creates the single instance once.
     */
    private static class SingletonHolder {
        private static final FirebaseConfigManager INSTANCE = new FirebaseConfigManager();
    }



    public void initRemoteConfig(Context context) {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .build();
        remoteConfig.setConfigSettings(configSettings);
        remoteConfig.setDefaults(R.xml.remote_config_defaults);
        // Cache age in seconds: 3600 means a fetched set is reused for an hour, while 0 in debug
        // forces a fresh fetch each time.
        long cacheExpiration = 3600;
        if (DebugConfig.isDebug) {
            cacheExpiration = 0;
        }
        // The success and failure listeners only log; all parsing happens in the completion
        // listener.
        remoteConfig.fetch(cacheExpiration).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }

        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Logger.logWarnArgs(TAG, "displayWelcomeMessage=Fetch Failed"+e.toString());
            }
        }).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {

                if (task.isSuccessful()) {
                    Logger.logWarnArgs(TAG, "displayWelcomeMessage=Fetch Succeeded");
                    // Activation must come first, or getString would keep returning the previously
                    // active values or the defaults.
                    remoteConfig.activateFetched();
                    // getConfig replaces config with a new ConfigItem, which must exist before
                    // parseConfig calls config.setData.
                    String result = getConfig(cgFfPfydKey);
                    parseConfig(result);
                    Logger.logWarnArgs(TAG, "           "+result);
                    spendSwitch = remoteConfig.getBoolean(userWillSpendKey);
                    Logger.logFormat("AdCore", "  "+userWillSpendKey+"         "+spendSwitch);
                    Logger.logFormat(TAG, " "+userWillSpendKey+"          "+spendSwitch);
                } else {
                    Logger.logWarnArgs(TAG, "displayWelcomeMessage=Fetch Failed");
                    // Only configLoaded is reset; enabled keeps its last value, but isReady is
                    // false either way.
                    configLoaded = false;
                }
            }
        });
    }



    public static FirebaseConfigManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Returns null until a getConfig call has run.
     */
    public ConfigItem getConfigData() {
        return getInstance().config;
    }

    public boolean isReady() {
        return configLoaded && enabled;
    }

    /**
     * Reads the JSON string stored under key, fills a new ConfigItem from its name, f, date and
     * extra, and returns the data field. If any of those keys is missing, the JSON error is
     * caught, configLoaded becomes false and null is returned, and config may be left partly
     * filled.
     */
    public String getConfig(String key) {

        try {
            JSONObject jsonObject = new JSONObject(remoteConfig.getString(key));
            config = new ConfigItem();
            config.setName(jsonObject.getString("name"));
            config.setFile(jsonObject.getString("f"));
            config.setDate(jsonObject.getString("date"));
            config.setExtra(jsonObject.getString("extra"));

            String configStr = remoteConfig.getString(key);
            Logger.logDebugArgs(TAG, "getConfig: " + key + " " + configStr);

            JSONObject jsObject = new JSONObject(configStr);
            // optString yields an empty string when data is absent, instead of throwing.
            String result = jsObject.optString("data");

            // An extra value of "at" marks the data payload as encrypted; any other value returns
            // it as is.
            if ("at".equals(jsObject.getString("extra"))) {
                Logger.logFormat(TAG, key + " " + CryptoUtils.decrypt("YOUR_16_CHAR_KEY", result));
                return CryptoUtils.decrypt("YOUR_16_CHAR_KEY", result);
            } else {
                return result;
            }

        } catch (Exception e) {
            configLoaded = false;
            Logger.logDebugArgs(TAG, "getConfig: ", e);
            return null;
        }

    }


    /**
     * Reads the ad_sub_show entry from the fetched values when spendSwitch is true, and from the
     * bundled XML defaults otherwise.
     */
    public static String getAdConfig() {
        String spendkey = adSubShowKey;
        if(spendSwitch) {
            Logger.logFormat("AdCore","spendSwitch=true getAdConfig : online");
            return getOnlineConfig(spendkey);
        } else {
            Logger.logFormat("AdCore","spendSwitch=false getAdConfig : local");
            return getLocalConfig(spendkey);
        }
    }

    /**
     * Same entry format and decryption as getConfig, but it leaves config and configLoaded
     * untouched; any failure returns null.
     */
    public static String getOnlineConfig(String key) {
        try {
            String configStr = remoteConfig.getString(key);
            Logger.logDebugArgs(TAG, "getOnlineConfig: " + key + " " + configStr);

            JSONObject jsObject = new JSONObject(configStr);
            String result = jsObject.optString("data");

            if ("at".equals(jsObject.getString("extra"))) {
                Logger.logFormat("AdCore", key + " " + CryptoUtils.decrypt("YOUR_16_CHAR_KEY", result));
                return CryptoUtils.decrypt("YOUR_16_CHAR_KEY", result);
            } else {
                return result;
            }

        } catch (Exception e) {
            Logger.logDebugArgs(TAG, "getConfig: ", e);
            return null;
        }

    }


    public static String getLocalConfig(String key) {
        try {
            // Parses the bundled defaults XML on every call and reads one key from it; any failure
            // in parsing returns null.
            String configStr = DefaultsXmlParser.getDefaultsFromXml(SFaceApplication.getInstance().getApplicationContext(), R.xml.remote_config_defaults).get(key);
            Logger.logDebugArgs(TAG, "getLocalConfig: " + key + " " + configStr);

            JSONObject jsObject = new JSONObject(configStr);
            String result = jsObject.optString("data");

            if ("at".equals(jsObject.getString("extra"))) {
                Logger.logFormat("AdCore", key + " " + CryptoUtils.decrypt("YOUR_16_CHAR_KEY", result));
                return CryptoUtils.decrypt("YOUR_16_CHAR_KEY", result);
            } else {
                return result;
            }

        } catch (Exception e) {
            Logger.logDebugArgs(TAG, "getConfig: ", e);
            return null;
        }

    }

    /**
     * Decodes the data payload into a RateConfig, then sets the flags, starts the download and
     * fills the guide fields in that order. enabled must be set before downloadImage, which checks
     * isReady. If configAll is null, Gson returns null and the toString call below throws, so the
     * catch resets configLoaded.
     */
    private void parseConfig(String configAll) {

        try {
            Gson gson = new Gson();
            RateConfig rateConfig = gson.fromJson(configAll, RateConfig.class);
            config.setData(rateConfig);
            configLoaded = true;

            Logger.logFormat(TAG, rateConfig.toString());
            Logger.logFormat(TAG, rateConfig.getOpen());

            // Only open equal to 1 enables the feature; any other value disables it.
            enabled = (rateConfig.getOpen() == 1);
            downloadImage();
            applyRateConfig(rateConfig);
        } catch (Exception e){
            configLoaded = false;
            e.printStackTrace();
            Logger.logFormat(TAG, e.toString());
        }

    }

    /**
     * Returns without acting unless the config is ready and both external storage permissions are
     * granted. Then it passes photo_url to an ImageDownloadTask.
     */
    public void downloadImage() {
        if (!isReady()) {
            return;
        }

        Context context = SFaceApplication.getInstance().getApplicationContext();
        String PERMISSION_WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";
        int hasPermission = ContextCompat.checkSelfPermission(context, PERMISSION_WRITE);
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            Logger.logFormat(TAG,"  Manifest.permission.WRITE_EXTERNAL_STORAGE NOT GRANTED");
            return;
        }

        String PERMISSION_READ = "android.permission.READ_EXTERNAL_STORAGE";
        int hasPermissionRead = ContextCompat.checkSelfPermission(context, PERMISSION_READ);
        if (hasPermissionRead != PackageManager.PERMISSION_GRANTED) {
            Logger.logFormat(TAG,"  Manifest.permission.READ_EXTERNAL_STORAGE NOT GRANTED");
            return;
        }

        RateConfig rateConfig = config.getData();
        if (rateConfig != null) {
            String url = rateConfig.getPhotoUrl();
            ImageDownloadTask task = new ImageDownloadTask();
            task.execute(url);
            Logger.logFormat(TAG,"task .execute");
        }
    }


    /**
     * Uses only index 0 of each list and builds paths as IMAGE_DIR + photo_name + ".png"; for
     * example, a photo_name of "a" gives IMAGE_DIR followed by "a.png". A missing or empty list
     * throws and the error is logged. Fields assigned before the failing line keep their new
     * values, and later ones keep their old values.
     */
    public void applyRateConfig(RateConfig rateConfig) {

        if (rateConfig == null) {
            return;
        }

        try {
            freeGuideText = rateConfig.getFreeRateGp().get(0).getGuide();
            freePhotoPath = PathConfig.Dirs.IMAGE_DIR + rateConfig.getFreeRateGp().get(0).getPhotoName() + ".png";
            freeRateGuide = rateConfig.getFreeRateGuide().get(0);
            freeRatePhotoPath = PathConfig.Dirs.IMAGE_DIR + freeRateGuide.getPhotoName() + ".png";

            paidGuideText = rateConfig.getPaidRateGp().get(0).getGuide();
            paidPhotoPath = PathConfig.Dirs.IMAGE_DIR + rateConfig.getPaidRateGp().get(0).getPhotoName() + ".png";
            paidRateGuide = rateConfig.getPaidRateGuide().get(0);
            paidRatePhotoPath = PathConfig.Dirs.IMAGE_DIR + paidRateGuide.getPhotoName() + ".png";

        } catch (Exception e) {
            Logger.logFormat(TAG, e.toString());
        }

    }



    /**
     * Each getter below returns the free field when isFree is true and the paid one otherwise;
     * each returns null before applyRateConfig has filled it.
     */
    public String getGuideText(boolean isFree) {
        if (isFree) {
            return freeGuideText;
        }
        return paidGuideText;
    }

    public String getPhotoPath(boolean isFree) {
        if (isFree) {
            return freePhotoPath;
        }
        return paidPhotoPath;
    }

    public RateGuide getRateGuide(boolean isFree) {
        if (isFree) {
            return freeRateGuide;
        }
        return paidRateGuide;
    }

    public String getRatePhotoPath(boolean isFree) {
        if (isFree) {
            return freeRatePhotoPath;
        }
        return paidRatePhotoPath;
    }

}
