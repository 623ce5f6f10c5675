/*
 * Base listener that holds a tag and does nothing in every callback. Subclasses override only the
 * events they need. DownloadListenerDispatcher delivers task events to it only when the task's
 * DownloadItem tag equals this tag.
 */
package com.hy.sfacer.common.download;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadMonitor;

public class TaggedDownloadListener implements FileDownloadMonitor.IMonitor {
    /**
     * The dispatcher compares this with equals; a null tag never matches any task.
     */
    private String tag;

    public TaggedDownloadListener(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public void onRequestStart(int i, boolean b, FileDownloadListener listener) {

    }

    /**
     * onCompleted and onError are not IMonitor methods. The dispatcher invokes them after
     * DownloadManager finishes or fails a task.
     */
    public void onCompleted(BaseDownloadTask task) {

    }

    public void onError(BaseDownloadTask task, Throwable throwable) {

    }

    @Override
    public void onRequestStart(BaseDownloadTask task) {

    }

    @Override
    public void onTaskBegin(BaseDownloadTask task) {

    }

    @Override
    public void onTaskStarted(BaseDownloadTask task) {

    }

    @Override
    public void onTaskOver(BaseDownloadTask task) {

    }
}
