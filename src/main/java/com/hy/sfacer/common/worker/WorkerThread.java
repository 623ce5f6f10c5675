/*
 * Thread that runs one WorkerTask at the task's priority, resets the thread to background priority
 * afterwards and logs the run time, using a warning when it exceeds 1000 ms.
 */
package com.hy.sfacer.common.worker;

import android.os.Process;
import android.util.Log;

public class WorkerThread extends Thread {
    private WorkerTask task;

    /**
     * Set when run begins; getElapsedTime counts from this value.
     */
    long startTime;

    public WorkerThread(WorkerTask task) {
        // The thread is named "GO-" followed by the task name, for example GO-task-3.
        super("GO" + "-" + task.name);
        this.task = task;
    }

    public void onFinish() {
        this.task.onFinish();
    }

    public void onException(Throwable t) {
        this.task.onException(t);
    }

    @Override
    public void run() {
        Log.i("Worker", "Task " + task.name + " start");
        startTime = System.currentTimeMillis();

        // run task
        boolean setPriority = Process.getThreadPriority(Process.myTid()) != task.priority;
        // Priority is changed only when it differs from the task's, which avoids a needless system
        // call.
        if (setPriority) Process.setThreadPriority(task.priority);

        // An exception from task.run propagates out of this method, so the priority reset and the
        // end log are skipped.
        task.run();

        // Restores background priority, so any code that runs after the task is not left at the
        // task's priority.
        if (android.os.Process.getThreadPriority(android.os.Process.myTid()) != Process.THREAD_PRIORITY_BACKGROUND)
            android.os.Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        // run task end

        long elapsedTime = getElapsedTime();
        // Runs over 1000 ms are logged at warning level; shorter ones at info level.
        if (elapsedTime > 1000)
            Log.w("Worker", "Task " + task.name + " end " + elapsedTime);
        else
            Log.i("Worker", "Task " + task.name + " end " + elapsedTime);
    }

    public long getElapsedTime() {
        return System.currentTimeMillis() - startTime;
    }
}
