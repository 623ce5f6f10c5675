/*
 * Fans FileDownloader monitor callbacks out to registered TaggedDownloadListener objects. Each
 * task event goes only to listeners whose tag equals the tag of the DownloadItem stored as that
 * task's tag. One shared instance is created through the holder idiom. DownloadManager installs it
 * as the global monitor when no monitor is set, and it also calls onCompleted and onError directly
 * after unzipping or failing. Listeners are called in the order they were registered.
 */
package com.hy.sfacer.common.download;

import com.hy.sfacer.common.data.DownloadItem;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadMonitor;

import java.util.ArrayList;
import java.util.List;

public class DownloadListenerDispatcher implements FileDownloadMonitor.IMonitor {
    /**
     * Kept in registration order, which is also call order; the same listener can be added twice,
     * and each copy is then notified.
     */
    private List<TaggedDownloadListener> listeners = new ArrayList<>();


    /**
     * Holder is initialized on the first call, so the single instance is built then and reused
     * afterwards.
     */
    public static DownloadListenerDispatcher getInstance() {
        return Holder.INSTANCE;
    }

    public void addListener(TaggedDownloadListener listener) {
        listeners.add(listener);
    }

    /**
     * ArrayList.remove drops only the first matching entry, so a listener added twice stays
     * registered once.
     */
    public void removeListener(TaggedDownloadListener listener) {
        listeners.remove(listener);
    }

    /**
     * This batch-level callback has no task, so there is no tag to match; every non-null listener
     * receives it.
     */
    @Override
    public void onRequestStart(int i, boolean b, FileDownloadListener downloadListener) {
        for (TaggedDownloadListener listener : listeners) {
            if (listener != null) {
                listener.onRequestStart(i, b, downloadListener);
            }
        }
    }

    /**
     * Not part of IMonitor; DownloadManager calls it after an archive is unzipped. The task's item
     * is re-read for each listener, and the event is delivered only on an exact tag match. For
     * example, with item tag "filters" and listeners tagged "filters" and "stickers", only the
     * first listener is called. A null item or a null item tag reaches no listener.
     */
    public void onCompleted(BaseDownloadTask task) {
        for (TaggedDownloadListener listener : listeners) {
            if (listener != null) {
                // The cast expects every task to be tagged with a DownloadItem, as enqueueAll
                // does; a tag of any other type throws ClassCastException.
                DownloadItem item = (DownloadItem) task.getTag();
                if (item != null && item.getTag() != null) {
                    String tag = item.getTag();
                    // Comparing from the item side means a listener whose own tag is null never
                    // matches.
                    if (tag.equals(listener.getTag())) {
                        listener.onCompleted(task);
                    }
                }
            }
        }
    }

    /**
     * DownloadManager calls this when a download fails or its unzip throws; it uses the same tag
     * matching as onCompleted.
     */
    public void onError(BaseDownloadTask task, Throwable throwable) {
        for (TaggedDownloadListener listener : listeners) {
            if (listener != null) {
                DownloadItem item = (DownloadItem) task.getTag();
                if (item != null && item.getTag() != null) {
                    String tag = item.getTag();
                    if (tag.equals(listener.getTag())) {
                        listener.onError(task, throwable);
                    }
                }
            }
        }
    }

    /**
     * The same tag filtering as onCompleted applies to each interface callback below.
     */
    @Override
    public void onRequestStart(BaseDownloadTask task) {
        for (TaggedDownloadListener listener : listeners) {
            if (listener != null) {
                DownloadItem item = (DownloadItem) task.getTag();
                if (item != null && item.getTag() != null) {
                    String tag = item.getTag();
                    if (tag.equals(listener.getTag())) {
                        listener.onRequestStart(task);
                    }
                }
            }
        }
    }

    @Override
    public void onTaskBegin(BaseDownloadTask task) {
        for (TaggedDownloadListener listener : listeners) {
            if (listener != null) {
                DownloadItem item = (DownloadItem) task.getTag();
                if (item != null && item.getTag() != null) {
                    String tag = item.getTag();
                    if (tag.equals(listener.getTag())) {
                        listener.onTaskBegin(task);
                    }
                }
            }
        }
    }

    @Override
    public void onTaskStarted(BaseDownloadTask task) {
        for (TaggedDownloadListener listener : listeners) {
            if (listener != null) {
                DownloadItem item = (DownloadItem) task.getTag();
                if (item != null && item.getTag() != null) {
                    String tag = item.getTag();
                    if (tag.equals(listener.getTag())) {
                        listener.onTaskStarted(task);
                    }
                }
            }
        }
    }

    @Override
    public void onTaskOver(BaseDownloadTask task) {
        for (TaggedDownloadListener listener : listeners) {
            if (listener != null) {
                DownloadItem item = (DownloadItem) task.getTag();
                if (item != null && item.getTag() != null) {
                    String tag = item.getTag();
                    if (tag.equals(listener.getTag())) {
                        listener.onTaskOver(task);
                    }
                }
            }
        }
    }


    /**
     * INSTANCE is built when getInstance first touches Holder.
     */
    private static final class Holder {
        private static final DownloadListenerDispatcher INSTANCE = new DownloadListenerDispatcher();
    }
}
