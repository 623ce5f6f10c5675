/*
 * Gson-mapped description of a subscription background video. It lazily builds a DownloadItem from
 * the video's id and url, and computes the local file path where the video sits under the video
 * directory.
 */
package com.hy.sfacer.module.subscribe.model;

import com.google.gson.annotations.SerializedName;
import com.hy.sfacer.common.data.DownloadItem;
import com.hy.sfacer.common.settings.PathConfig;

import java.io.File;

public class SubscribeVideo {

    @SerializedName("video_id")
    private String videoId;

    @SerializedName("video_url")
    private String videoUrl;

    @SerializedName("down_load_bean")
    private DownloadItem downloadBean;

    public String getVideoId() {
        return videoId;
    }

    public DownloadItem getDownloadBean() {
        // Built on first call from the deserialized id and url, then cached, so later calls return
        // the same instance.
        if (downloadBean == null) {
            downloadBean = new DownloadItem("TYPE_SUBSCRIBE_VIDEO", videoId, videoUrl, PathConfig.Dirs.VIDEO_DIR);
        }
        return downloadBean;
    }

    public String getVideoPath() {
        // For id v1 this yields VIDEO_DIR followed by v1, the file separator and v1.mp4, which is
        // a folder named after the id holding <id>.mp4.
        return PathConfig.Dirs.VIDEO_DIR + videoId + File.separator + videoId + ".mp4";
    }
}
