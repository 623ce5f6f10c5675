/*
 * Keeps the list of subscribe-page videos described by a remote config and caches the raw JSON in
 * the "common" preferences. The constructor restores the cached config, register asks ConfigLoader
 * for a fresh one, and onSuccess parses and caches it. Each parse replaces the list and queues the
 * "video_normal" download. getVideoUrl then maps a video id to its path, and submitVideoList
 * queues downloads for every video.
 */
package com.hy.sfacer.module.subscribe;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hy.sfacer.common.data.DownloadItem;
import com.hy.sfacer.common.init.DownloadManager;
import com.hy.sfacer.debug.Logger;
import com.hy.sfacer.module.remote.ConfigLoader;
import com.hy.sfacer.module.subscribe.model.SubscribeVideo;
import com.hy.sfacer.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubscribeVideoManager implements com.sdk.core.Callback<Map<String, String>>
{
    private static SubscribeVideoManager sInstance;

    /**
     * Null until a config with a non-empty video_list is parsed. Later configs without one leave
     * the previous list in place.
     */
    private List<SubscribeVideo> videos;

    private SubscribeVideoManager()
    {
        PreferenceStore cache = PreferenceStore.open("common");
        String config = cache.getString("key_subscribe_video");
        parseConfig(config);
    }

    public static SubscribeVideoManager getInstance()
    {
        if (sInstance == null)
        {
            synchronized (SubscribeVideoManager.class)
            {
                if (sInstance == null)
                {
                    sInstance = new SubscribeVideoManager();
                }
            }
        }

        return sInstance;
    }

    /**
     * Empty input returns at once; otherwise "video_list" is mapped with Gson onto SubscribeVideo
     * objects. Any parse error is caught and printed, leaving the list unchanged.
     */
    private void parseConfig(String config)
    {
        if (TextUtils.isEmpty(config))
        {
            return;
        }

        Logger.debug("SubscribeVideoManager", "config = " + config);

        try
        {
            JSONObject object = new JSONObject(config);
            JSONArray array = object.optJSONArray("video_list");
            if (array != null && array.length() > 0)
            {
                Gson mGson = new Gson();
                List<SubscribeVideo> list = mGson.fromJson(array.toString(),
                        new TypeToken<List<SubscribeVideo>>()
                        {
                        }.getType());

                videos = list;
            }

            // Runs even when video_list was absent, so the previous list's normal video is queued
            // again.
            applyNormalVideo();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void applyNormalVideo()
    {
        if (videos == null || videos.isEmpty())
        {
            return;
        }

        SubscribeVideo item = null;
        // Only the first entry with id "video_normal" is queued; null entries are skipped.
        for (SubscribeVideo temp : videos)
        {
            if (temp == null)
            {
                continue;
            }
            if ("video_normal".equals(temp.getVideoId()))
            {
                item = temp;
                break;
            }
        }

        if (item != null)
        {
            DownloadItem videoItem = item.getDownloadBean();
            DownloadManager.getInstance().enqueue(videoItem);
        }
    }

    public String getVideoUrl(String key)
    {
        if (TextUtils.isEmpty(key))
        {
            return null;
        }

        if (videos == null || videos.isEmpty())
        {
            return null;
        }

        SubscribeVideo targetItem = null;
        for (SubscribeVideo item : videos)
        {
            if (item == null)
            {
                continue;
            }
            // If ids repeat, the first match wins. An unknown id, an empty key or a missing list
            // returns null.
            if (key.equals(item.getVideoId()))
            {
                targetItem = item;
                break;
            }
        }

        return targetItem == null ? null : targetItem.getVideoPath();
    }

    @Override
    public void onFailure(Exception exception)
    {
        Logger.debug("SubscribeVideoManager", "error = " + (exception == null ? "unknown" : exception.getMessage()));
    }

    @Override
    public void onSuccess(Map<String, String> map)
    {
        // A missing key gives null, which parseConfig ignores. The raw value is stored even when
        // it fails to parse, so the next start reads it again.
        String config = map.get("subscribe_video");
        parseConfig(config);
        PreferenceStore cache = PreferenceStore.open("common");
        cache.putString("key_subscribe_video", config);
    }

    public void register()
    {
        String params = "subscribe_video";
        // Results arrive through onSuccess or onFailure on this instance.
        ConfigLoader.loadConfig(params, this);
    }

    public void submitVideoList()
    {
        if (videos == null || videos.isEmpty())
        {
            return;
        }

        // Null entries are skipped; the rest go to the download manager in one call.
        List<DownloadItem> downloadItems = new ArrayList<>();
        for (SubscribeVideo subscribeVideoItem : videos)
        {
            if (subscribeVideoItem == null)
            {
                continue;
            }
            DownloadItem item = subscribeVideoItem.getDownloadBean();
            downloadItems.add(item);
        }

        DownloadManager.getInstance().enqueueAll(downloadItems);
    }
}
