/*
 * Builds per-plugin APK file names and cache keys, and keeps cached plugin metadata (last modified
 * time, version string, launcher) plus the host app version code in one shared g store named
 * "zeus_pms". Every per-plugin key is the plugin name, an underscore and a suffix, so all plugins
 * share one key space. An empty or null plugin name short-circuits every per-plugin accessor:
 * getters return -1, "" or null, and setters write nothing. parseLauncher and parseVersion read
 * the APK archive itself rather than the cache. isHostAppVersionModified compares the cached host
 * version code with the current one.
 */
package com.miui.zeus.pm.manager;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.miui.zeus.utils.b_2;
import com.miui.zeus.utils.d.a_2;
import com.miui.zeus.utils.g;
import com.miui.zeus.utils.k;

class PluginManagerUtils {

    private static final String TAG = "PluginManagerUtils";
    private static final String SUFFIX_ASSET_APK = "_asset.apk";
    private static final String SUFFIX_DOWNLOAD_APK = "_download.apk";
    private static final String KEY_SUFFIX_LAST_MODIFIED_TIME = "last_modified_time";
    private static final String KEY_SUFFIX_VERSION = "plugin_version";
    private static final String KEY_SUFFIX_LAUNCHER = "plugin_launcher";

    private static final String KEY_HOST_APP_VERSION = "host_app_version";

    private static final g APK_INFO_PREF = new g("zeus_pms");

    public static final String ASSET_LIB_DIR = "/asset_lib/";
    public static final String DOWNLOAD_LIB_DIR = "/download_lib/";

    /**
     * Joins name and suffix with an underscore, e.g. "foo" and "plugin_version" give
     * "foo_plugin_version"; distinct plugin names are what keep their entries apart.
     */
    private static String getCachedKey(String pluginName, String key) {
        StringBuffer sb = new StringBuffer().append(pluginName);
        sb.append("_");
        sb.append(key);
        return sb.toString();
    }

    /**
     * E.g. "foo" gives "foo_asset.apk"; getDownloadApkName gives "foo_download.apk" for the same
     * name.
     */
    public static String getAssetApkName(String pluginName) {
        StringBuffer sb = new StringBuffer().append(pluginName);
        sb.append(SUFFIX_ASSET_APK);
        return sb.toString();
    }

    public static String getDownloadApkName(String pluginName) {
        StringBuffer sb = new StringBuffer().append(pluginName);
        sb.append(SUFFIX_DOWNLOAD_APK);
        return sb.toString();
    }

    /**
     * Returns -1 both for an empty name and for a plugin with no stored time, so callers cannot
     * tell these cases apart.
     */
    public static long getLastModifiedTimeInCache(String pluginName) {
        if(TextUtils.isEmpty(pluginName)) {
            return -1;
        }
        return APK_INFO_PREF.getLong(getCachedKey(pluginName, KEY_SUFFIX_LAST_MODIFIED_TIME), -1);
    }

    public static void setLastModifiedTimeInCache(String pluginName, long lastModifiedTime) {
        if(TextUtils.isEmpty(pluginName)) {
            return;
        }
        APK_INFO_PREF.putLong(getCachedKey(pluginName, KEY_SUFFIX_LAST_MODIFIED_TIME), lastModifiedTime);
    }

    /**
     * Defaults to "" when nothing is stored, whereas getLauncherInCache defaults to null.
     */
    public static String getVersionInCache(String pluginName) {
        if(TextUtils.isEmpty(pluginName)) {
            return "";
        }
        return APK_INFO_PREF.getString(getCachedKey(pluginName, KEY_SUFFIX_VERSION), "");
    }

    public static void setLauncherInCache(String pluginName, String launcher) {
        if(TextUtils.isEmpty(pluginName)) {
            return;
        }
        APK_INFO_PREF.putString(getCachedKey(pluginName, KEY_SUFFIX_LAUNCHER), launcher);
    }

    public static String getLauncherInCache(String pluginName) {
        if(TextUtils.isEmpty(pluginName)) {
            return null;
        }
        return APK_INFO_PREF.getString(getCachedKey(pluginName, KEY_SUFFIX_LAUNCHER), null);
    }

    /**
     * Returns null when a_2.l rejects the path. Otherwise it reads the "Launcher" entry from the
     * archive's application meta-data. Any exception, including a null package info or missing
     * meta-data, is logged and also yields null.
     */
    public static String parseLauncher(String pluginApkPath) {
        if (!a_2.l(pluginApkPath)) {
            return null;
        }
        String launcher = null;
        try {
            PackageInfo packageInfo = b_2.getApplicationContext().getPackageManager().getPackageArchiveInfo(pluginApkPath,
                PackageManager.GET_META_DATA | PackageManager.GET_CONFIGURATIONS);
            launcher = packageInfo.applicationInfo.metaData.getString("Launcher");
        } catch (Exception e) {
            com.miui.zeus.a.a_2.b(TAG, "Parse Launcher of Plugin[" + pluginApkPath + "] exception", e);
        }

        return launcher;
    }

    /**
     * Has no empty-path guard: whatever string the archive lookup returns is passed straight into
     * a new k.
     */
    public static k parseVersion(String pluginApkPath) {
        String version = com.miui.zeus.utils.b.a_2.e(b_2.getApplicationContext(), pluginApkPath);
        k currentPluginVersion = new k(version);
        return currentPluginVersion;
    }

    public static void setVersionInCache(String pluginName, String version) {
        if(TextUtils.isEmpty(pluginName)) {
            return;
        }
        APK_INFO_PREF.putString(getCachedKey(pluginName, KEY_SUFFIX_VERSION), version);
    }

    public static void setHostAppVersionCodeInCache(int versionCode) {
        APK_INFO_PREF.putInt(KEY_HOST_APP_VERSION, versionCode);
    }

    /**
     * Returns -1 until setHostAppVersionCodeInCache has stored a value.
     */
    public static int getHostAppVersionCodeInCache() {
        return APK_INFO_PREF.getInt(KEY_HOST_APP_VERSION, -1);
    }

    /**
     * On a first run the cached value is -1, so this returns true unless the current version code
     * is also -1.
     */
    public static boolean isHostAppVersionModified() {
        int cachedAppVersion = getHostAppVersionCodeInCache();
        if (cachedAppVersion == com.miui.zeus.utils.b.a_2.g(b_2.getApplicationContext())){
            return false;
        }
        return true;
    }
}
