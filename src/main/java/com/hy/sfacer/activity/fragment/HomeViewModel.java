/*
 * Builds the home banner list: a first item wrapping the user's face report detail, then one item
 * per downloaded banner, published through bannerLiveData. loadBanner uses the banner JSON cached
 * in PreferenceStore while it is under four hours old; otherwise it requests the "banner_data_url"
 * config, and onSuccess pulls a URL out of it for fetchBannerInfo. fetchBannerInfo either reads
 * the banner file already on disk or enqueues a download and reads the file when it completes. The
 * parsed list is published and written back to the cache with a new timestamp.
 */
package com.hy.sfacer.activity.fragment;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.hy.sfacer.SFaceApplication;
import com.hy.sfacer.UserSession;
import com.hy.sfacer.common.download.DownloadListenerDispatcher;
import com.hy.sfacer.common.download.TaggedDownloadListener;
import com.hy.sfacer.common.data.DownloadItem;
import com.hy.sfacer.common.init.DownloadManager;
import com.hy.sfacer.common.network.model.BannerDTO;
import com.hy.sfacer.common.network.model.BannerListDTO;
import com.hy.sfacer.common.network.model.BaseDTO;
import com.hy.sfacer.common.network.model.FaceReportDetail;
import com.hy.sfacer.common.settings.PathConfig;
import com.hy.sfacer.debug.Logger;
import com.hy.sfacer.module.remote.ConfigLoader;
import com.hy.sfacer.utils.FileUtils;
import com.hy.sfacer.utils.PreferenceStore;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.sdk.core.Callback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Feeds bannerLiveData with a default item followed by the downloaded banners. The banner config
 * arrives through the onSuccess(Map) callback.
 */
public class HomeViewModel extends ViewModel implements Callback<Map<String, String>> {
    /**
     * Latest parsed banner list; null until a cache or file has been parsed, and reset by
     * loadBanner whenever it asks for a fresh config.
     */
    List<BannerDTO> banners;
    /**
     * Compared by reference in refreshBanners to notice when the session hands back a different
     * object.
     */
    BaseDTO defaultBanner;
    MutableLiveData<List<BannerItem>> bannerLiveData;
    private boolean loadingBanner;
    /**
     * Non-null while a banner download listener is registered with the dispatcher, which keeps
     * fetchBannerInfo from registering a second one.
     */
    private TaggedDownloadListener downloadListener;

    public HomeViewModel() {
        initLiveData();
    }

    private void initLiveData() {
        bannerLiveData = new MutableLiveData<>();
        // Publishing during construction gives observers an initial list that holds only the
        // default item.
        refreshBanners(true);
    }


    public void loadBanner() {
        long time = PreferenceStore.getInstance("home_banner").getLong("key_time");
        String bannerCache = PreferenceStore.getInstance("home_banner").getString("key_banner_data");
        // A cache older than 4 * 60 * 60 * 1000 = 14,400,000 ms is wiped. Example: saved at T and
        // read at T + 5 h gives 18,000,000 >= 14,400,000, so the cache is cleared. Math.abs also
        // expires a stored time lying more than four hours in the future, and an already empty
        // cache skips the check.
        if (!TextUtils.isEmpty(bannerCache) && Math.abs(System.currentTimeMillis() - time) >= 4 * 60 * 60 * 1000) {
            PreferenceStore.getInstance("home_banner").putString("key_banner_data", "");
            bannerCache = "";
        }
        Logger.logWarnArgs("HomeBanner", "time:" + time, "NowTime:" + System.currentTimeMillis(), "bannerCache is null :" + TextUtils.isEmpty(bannerCache));
        // With no usable cache, banners are reset and the "banner_data_url" config is requested.
        // The result comes back in onSuccess(Map).
        if (loadingBanner || TextUtils.isEmpty(bannerCache)) {

            Logger.logWarnArgs("HomeBanner", "banner info is not cache:" + TextUtils.isEmpty(bannerCache), "or mIsStartLoadBanner:" + loadingBanner);
            //重置banners和didLoadingBanner
            banners = null;
            loadingBanner = false;
            // Banners are nulled here but not republished, so observers keep the previous list
            // until a new one arrives. onFailure is empty, so a failed config load changes nothing
            // further.
            ConfigLoader.loadConfig("banner_data_url", this);
            return;
        }

        // A fresh cache is parsed only while no banners are held, so repeated calls do not
        // republish the same list; a parse exception is swallowed and leaves banners unchanged.
        if (banners == null || banners.isEmpty()) {
            try {
                BannerListDTO data = new Gson().fromJson(bannerCache, BannerListDTO.class);
                if (data != null) {
                    banners = data.getData();
                    publishBanners();
                }
            } catch (Exception e) {
            }
        }
    }

    public void refreshBanners(boolean force) {
        FaceReportDetail defaultDTO = UserSession.getInstance().getFaceReportDetail();
        // Republishes when the session returns a different object than last time (reference
        // comparison, not equals) or when force is true.
        if (defaultBanner != defaultDTO || force) {
            defaultBanner = defaultDTO;
            publishBanners();
        }
    }

    @Override
    public void onSuccess(Map<String, String> configs) {
        String bannerDataUrl = configs.get("banner_data_url");
        if (TextUtils.isEmpty(bannerDataUrl)) {
            return;
        }
        Logger.logDebugArgs("HomeViewModel", "configString = " + bannerDataUrl);
        String url;
        try {
            // The config value is itself JSON; its "url" field, or "" when absent, is handed on,
            // and fetchBannerInfo returns at once on an empty URL. Malformed JSON is only printed.
            JSONObject jsonObject = new JSONObject(bannerDataUrl);
            url = jsonObject.optString("url", "");
            fetchBannerInfo(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The default item is always first, even when defaultBanner is null; null entries in banners
     * are skipped. Under LiveData's rules setValue must run on the main thread.
     */
    private void publishBanners() {
        List<BannerItem> itemList = new ArrayList<>();
        BaseDTO defaultBannerInfo = defaultBanner;
        BannerItem bannerItem = new BannerItem(defaultBannerInfo);
        itemList.add(bannerItem);
        if (banners != null) {
            for (BannerDTO banner : banners) {
                if (banner != null) {
                    BannerItem item = new BannerItem(banner);
                    itemList.add(item);
                }
            }
        }

        bannerLiveData.setValue(itemList);
    }

    public MutableLiveData<List<BannerItem>> getBannerLiveData() {
        return bannerLiveData;
    }

    /**
     * One row of the banner list: type 1 carries the default info and type 2 a downloaded banner,
     * with the other field left null.
     */
    public static class BannerItem {
        private int type = 0;
        private BannerDTO banner;
        private BaseDTO defaultBannerInfo;

        public BannerItem(BannerDTO banner) {
            type = 2;
            this.banner = banner;
        }

        public BannerItem(BaseDTO defaultInfo) {
            type = 1;
            defaultBannerInfo = defaultInfo;
        }

        public boolean isBannerType() {
            return type == 2;
        }

        public boolean isDefaultType() {
            return type == 1;
        }

        public BannerDTO getBanner() {
            return banner;
        }

        public BaseDTO getDefaultBannerInfo() {
            return defaultBannerInfo;
        }
    }

    @Override
    public void onFailure(Exception e) {

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        banners = null;
        defaultBanner = null;
    }

    /**
     * 请求和展示Banner数据
     */
    public void fetchBannerInfo(String bannerUrl) {
        Logger.logWarnArgs("HomeViewModel", "fetchBannerInfo url " + bannerUrl);
        if (TextUtils.isEmpty(bannerUrl)) {
            return;
        }

        // Describes the banner download ("TYPE_BANNER", name "banner_content", stored under
        // BANNER_DIR); needsUpdate uses it to decide whether a download is required.
        DownloadItem content = new DownloadItem("TYPE_BANNER", "banner_content",
                bannerUrl, PathConfig.Dirs.BANNER_DIR);

        if (DownloadManager.getInstance().needsUpdate(content)) {

            if (downloadListener == null) {
                downloadListener = new TaggedDownloadListener("TYPE_BANNER") {

                    @Override
                    public void onCompleted(final BaseDownloadTask task) {
                        Logger.logVerbose("HomeViewModel", "下载解压完成");
                        DownloadItem content = (DownloadItem) task.getTag();
                        // A completion without a DownloadItem tag or without a path leaves the
                        // listener registered for a later task.
                        if (content != null && !TextUtils.isEmpty(content.getPath())) {

                            loadBannerFromFile();
                            removeDownloadListener();
                        }
                    }
                };
                DownloadListenerDispatcher.getInstance().addListener(downloadListener);

            }
            //启动下载任务
            DownloadManager.getInstance().enqueue(new DownloadItem("TYPE_BANNER", "banner_content",
                    bannerUrl, PathConfig.Dirs.BANNER_DIR));

        } else {
            // No update is needed, so the file already on disk is read directly.
            loadBannerFromFile();
        }
    }

    private void loadBannerFromFile() {
        // Reads BANNER_DIR/banner_content.json; an empty result is logged and leaves banners and
        // the cache unchanged.
        final String json = FileUtils.readFile(PathConfig.Dirs.BANNER_DIR + File.separator + "banner_content.json");
        if (TextUtils.isEmpty(json)) {
            Logger.logErrorArgs("HomeViewModel", "parse Banner data is empty");
            return;
        }
        // Parsing and publishing go through SFaceApplication.post, so cacheBannerData runs later
        // rather than inside this call.
        SFaceApplication.post(new Runnable() {
            @Override
            public void run() {
                cacheBannerData(json);
            }
        });
    }

    private void cacheBannerData(String json) {
        try {
            Gson gson = new Gson();
            BannerListDTO bannerListDTO = gson.fromJson(json, BannerListDTO.class);
            if (bannerListDTO != null) {
                banners = bannerListDTO.getData();
                publishBanners();
            }
            // Timestamp and JSON are stored even when Gson returned null, so loadBanner treats
            // this text as fresh for four hours. A parse exception skips both writes.
            PreferenceStore.getInstance("home_banner").putLong("key_time", System.currentTimeMillis());
            PreferenceStore.getInstance("home_banner").putString("key_banner_data", json);
        } catch (Exception e) {
        }
    }

    private void removeDownloadListener() {
        // Removal is deferred through post, and downloadListener is nulled only then, so a
        // fetchBannerInfo call made before that still sees the old listener and does not register
        // another.
        SFaceApplication.post(new Runnable() {
            @Override
            public void run() {
                DownloadListenerDispatcher.getInstance().removeListener(downloadListener);
                downloadListener = null;
            }
        });
    }
}
