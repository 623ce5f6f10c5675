/*
 * Keeps one lazily created instance that holds the three ad managers, the user's latest face
 * report and the AB-test ad configuration for the whole process. The constructor restores the ad
 * configuration from the user_session preferences with Gson. saveAdConfig writes both the parsed
 * bean and its raw JSON, so the bean seen after a restart is whatever that JSON parses to.
 */
package com.hy.sfacer;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.hy.sfacer.common.init.FaceConfig;
import com.hy.sfacer.common.network.model.FaceReportDetail;
import com.hy.sfacer.module.ad.manager.AdConfigBean;
import com.hy.sfacer.module.manager.AbstractAdManager;
import com.hy.sfacer.module.manager.FunctionAdManager;
import com.hy.sfacer.module.manager.ResultAdManager;
import com.hy.sfacer.module.manager.SecondaryAdManager;
import com.hy.sfacer.utils.PreferenceStore;

/**
 * The app-wide holder: the ad managers of the function screens (entrances 5/6 and 7/8) and of the
 * result screens (12), the user's latest daily face report, the ad configuration from the AB test
 * (kept as raw JSON across starts) and the score switch.
 */
public class UserSession {

    private static final String PREFS = "user_session";
    private static final String KEY_AD_CONFIG = "ad_config";

    private static UserSession instance;

    private final AbstractAdManager adManager = new FunctionAdManager();
    private final AbstractAdManager secondaryAdManager = new SecondaryAdManager();
    private final AbstractAdManager resultAdManager = new ResultAdManager();
    private FaceReportDetail report;
    private AdConfigBean adConfig;
    private boolean scoreEnabled;

    private UserSession() {
        // A missing or empty stored string leaves adConfig null, so getAdConfig returns null until
        // saveAdConfig runs.
        String json = PreferenceStore.getInstance(PREFS).getString(KEY_AD_CONFIG, null);
        if (!TextUtils.isEmpty(json)) {
            adConfig = new Gson().fromJson(json, AdConfigBean.class);
        }
    }

    /**
     * Synchronized so that two threads asking at once still build only one instance and read the
     * preferences only once.
     */
    public static synchronized UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    public AbstractAdManager getAdManager() {
        return adManager;
    }

    public AbstractAdManager getSecondaryAdManager() {
        return secondaryAdManager;
    }

    public AbstractAdManager getResultAdManager() {
        return resultAdManager;
    }

    public FaceReportDetail getReport() {
        return report;
    }

    public void setReport(FaceReportDetail report) {
        this.report = report;
    }

    /**
     * The report for the home banner: today's only, null once it has expired.
     */
    public FaceReportDetail getFaceReportDetail() {
        // Unlike getReport, this hides an expired report; isLoggedIn still counts an expired one.
        return report != null && !report.isExpired() ? report : null;
    }

    /**
     * True once the user has a face report of their own.
     */
    public boolean isLoggedIn() {
        return report != null;
    }

    public AdConfigBean getAdConfig() {
        return adConfig;
    }

    public void saveAdConfig(AdConfigBean adConfig, String json) {
        this.adConfig = adConfig;
        // The json argument is what the next start restores, so it must describe the same
        // configuration as the bean passed with it.
        PreferenceStore.getInstance(PREFS).putString(KEY_AD_CONFIG, json);
    }

    public void setScoreEnabled(boolean scoreEnabled) {
        this.scoreEnabled = scoreEnabled;
    }

    /**
     * Run when the buy channel is known: fetches the function switches again.
     */
    public void refresh() {
        FaceConfig.getInstance().refresh();
    }
}
