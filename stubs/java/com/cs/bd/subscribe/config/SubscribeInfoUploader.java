// Stand-in for the subscribe SDK's order upload to its web server
// (com.cs.bd.subscribe.config.SubscribeInfoUploader). That server is not stood in: the order is
// written to the log.
package com.cs.bd.subscribe.config;

import android.content.Context;

import com.cs.bd.subscribe.util.LogUtils;

public class SubscribeInfoUploader {
    public SubscribeInfoUploader(Context context) {
    }

    public void upload(SubscribeInfo info) {
        LogUtils.info("upload " + info);
    }
}
