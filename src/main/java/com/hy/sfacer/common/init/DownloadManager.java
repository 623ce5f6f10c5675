/*
 * Downloads zipped resource bundles, unzips each one into its directory and writes the source URL
 * into a version file, so later requests skip bundles that haven't changed. enqueueAll filters
 * items through needsUpdate, marks them as downloading, tags each FileDownloader task with its
 * DownloadItem and starts them together with one shared listener. Completion unzips the archive,
 * cleans up and notifies DownloadListenerDispatcher. Download errors and unzip failures both go
 * through onTaskError, which clears the downloading flag and reports the error to the dispatcher.
 */
package com.hy.sfacer.common.init;

import android.text.TextUtils;

import com.hy.sfacer.common.data.DownloadItem;
import com.hy.sfacer.common.download.DownloadListenerDispatcher;
import com.hy.sfacer.debug.Logger;
import com.hy.sfacer.utils.FileUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadMonitor;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DownloadManager {
    private static class Holder {
        private static final DownloadManager INSTANCE = new DownloadManager();
    }
    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * One listener shared by every queued task; only completed and error do any work, and the
     * other callbacks just log.
     */
    private final FileDownloadListener listener =
            new FileDownloadListener() {
                @Override
                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    Logger.logDebugArgs("DownloadManger", "pending");
                }

                @Override
                protected void connected(BaseDownloadTask task, String etag,
                                   boolean isContinue, int soFarBytes, int totalBytes) {
                    Logger.logDebugArgs("DownloadManger", "connected" ,isContinue,soFarBytes,totalBytes);
                }

                @Override
                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    Logger.logDebugArgs("DownloadManger", "progress",task.getSpeed(),soFarBytes,totalBytes);
                }

                @Override
                protected void blockComplete(BaseDownloadTask task) {
                    Logger.logDebugArgs("DownloadManger", "blockComplete");
                }

                @Override
                protected void retry(BaseDownloadTask task, Throwable e, int retryingTimes, int soFarBytes) {
                    Logger.logDebugArgs("DownloadManger", "retry");
                }

                @Override
                protected void completed(BaseDownloadTask task) {
                    Logger.logDebugArgs("DownloadManger", "completed");
                    onTaskCompleted(task);
                }

                @Override
                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    Logger.logDebugArgs("DownloadManger", "paused");
                }

                @Override
                protected void error(BaseDownloadTask task, Throwable e) {
                    Logger.logDebugArgs("DownloadManger", "error = " + (e == null ? "unknown" : e.getMessage()));
                    onTaskError(task, e);
                }

                @Override
                protected void warn(BaseDownloadTask task) {
                    Logger.logDebugArgs("DownloadManger", "warn");
                }
            };

    /**
     * A null item is ignored; a single item goes through the same filtering as a batch.
     */
    public void enqueue(DownloadItem task) {
        if (null != task) {
            List<DownloadItem> tasks = new ArrayList<>(1);
            tasks.add(task);
            enqueueAll(tasks);
        }
    }

    /**
     * Calls are serialized on this manager. Null entries and up-to-date items are skipped, and if
     * none remain, no download starts.
     */
    public synchronized void enqueueAll(List<DownloadItem> tasks) {
        if (tasks == null || tasks.size() == 0) {
            return;
        }
        List<BaseDownloadTask> taskList = null;
        for (DownloadItem task : tasks) {
            if (task == null) {
                continue;
            }
            if (needsUpdate(task)) {
                if (null == taskList) {
                    taskList = new ArrayList<>();
                }
                // Set before the task is created; onTaskCompleted or onTaskError clears it again.
                task.setDownloading(true);
                // The DownloadItem becomes the task tag, which the completion handlers and the
                // dispatcher cast back.
                taskList.add(
                        FileDownloader.getImpl().create(task.getUrl()).setTag(task));
            }
        }

        if (taskList != null && taskList.size() > 0) {
            FileDownloadQueueSet queueSet =
                    new FileDownloadQueueSet(listener);
            // An existing global monitor is left in place. In that case the dispatcher's lifecycle
            // callbacks don't come from FileDownloader, though onCompleted and onError still reach
            // it through this class.
            if (null == FileDownloadMonitor.getMonitor()) {
                FileDownloadMonitor.setGlobalMonitor(DownloadListenerDispatcher.getInstance());
            }
            // Each task gets one automatic retry. Forced re-download ignores any existing file,
            // and progress callbacks are turned off.
            queueSet.setAutoRetryTimes(1);
            queueSet.setForceReDownload(true);
            queueSet.disableCallbackProgressTimes();
            // Tasks in the batch run in parallel, not one after another.
            queueSet.downloadTogether(taskList);
            queueSet.start();
            Logger.logDebugArgs("DownloadManger", "startDownload");
        }
    }

    /**
     * Returns true unless the bundle folder exists and its version file holds exactly the item's
     * URL; an empty version file counts as outdated. For example, if the file holds U and the item
     * URL is U, the result is false; if the item URL becomes V, it is true. A null item gives
     * false.
     */
    public boolean needsUpdate(DownloadItem task) {
        if (task != null) {
            // The directory and name are joined with no separator, so getDirectory must already
            // end with one.
            String targetPath = task.getDirectory() + task.getName();

            boolean remoteUpdate = true;

            if (FileUtils.exists(targetPath)) {
                // The version file sits inside the unzipped folder; onTaskCompleted writes it.
                String localVersionCode = FileUtils.readString(targetPath + File.separator + "version");
                if (!TextUtils.isEmpty(localVersionCode)) {
                    remoteUpdate = localVersionCode.equals(task.getUrl()) ? false : true;
                }
            }

            return remoteUpdate;
        } else {
            return false;
        }
    }

    /**
     * Replaces the bundle: deletes the old folder, unzips the archive into the item's directory,
     * writes the URL marker, deletes the archive and then notifies listeners.
     */
    private void onTaskCompleted(BaseDownloadTask task) {
        DownloadItem item = (DownloadItem) task.getTag();
        if (item != null) {
            String targetFileName = task.getTargetFilePath();
            String targetFile = item.getDirectory() + item.getName();

            // Old contents are removed first so files from a previous version don't survive into
            // the new one.
            FileUtils.deleteDirectory(targetFile);
            try {
                FileUtils.unzip(targetFileName, item.getDirectory());

                // Because the URL is written only after unzip returns, the marker exists only for
                // a bundle that unzipped without an IOException.
                FileUtils.writeString(FileUtils.createFile(targetFile + File.separator + "version", false), item.getUrl());

                item.setDownloading(false);
                FileUtils.deleteFile(targetFileName);

                DownloadListenerDispatcher.getInstance().onCompleted(task);
            } catch (IOException e) {
                e.printStackTrace();
                // On failure the archive is still deleted, and the error is reported through
                // onTaskError just like a download error.
                FileUtils.deleteFile(targetFileName);
                onTaskError(task, e);
            }

        }
    }

    /**
     * Tasks without an item are skipped; otherwise the downloading flag is cleared before
     * listeners see the error.
     */
    private void onTaskError(BaseDownloadTask task, Throwable e) {
        DownloadItem item = (DownloadItem) task.getTag();
        if (item != null) {
            item.setDownloading(false);
            DownloadListenerDispatcher.getInstance().onError(task, e);
        }
    }
}
