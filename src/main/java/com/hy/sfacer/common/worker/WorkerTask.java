/*
 * Runnable wrapper that WorkerThread runs. It carries a name, an Android thread priority, a
 * timeout and state fields used inside the worker package. Every constructor chains to the
 * four-argument one, which rejects an empty name and keeps the default timeout when given 0.
 * Unnamed tasks are named task-0, task-1 and so on from a shared counter.
 */
package com.hy.sfacer.common.worker;

import android.os.Process;
import android.util.Log;

import com.hy.sfacer.utils.AppUtils;

public class WorkerTask implements Runnable {
    /**
     * 15,000 in debug builds and 30,000 otherwise; the four-argument constructor keeps this value
     * when it is passed 0.
     */
    private static final int DEFAULT_TIMEOUT =
            AppUtils.DEBUG ? 15 * 1000 : 30 * 1000;

    /**
     * Synchronized so that two tasks built at the same time never get the same id.
     */
    private static synchronized long nextId() {
        return nextIdCounter++;
    }
    private static long nextIdCounter;

    /**
     * Guards delay writes and the isBusy read of startTime and delay.
     */
    final Object lock = new Object();

    String name;
    int priority = Process.THREAD_PRIORITY_BACKGROUND;
    int timeout = DEFAULT_TIMEOUT;
    boolean cancelled;
    long lastRunTime;
    long startTime;
    boolean daemon;

    private long delay;
    protected Runnable runnable;

    public WorkerTask(String name, int priority, int timeout, Runnable runnable) {
        if (name == null || "".equals(name))
            throw new IllegalArgumentException("Task name is empty : " + name);
        this.name = name;
        this.priority = priority;
        if (timeout != 0)
            this.timeout = timeout;
        if (runnable != null)
            this.runnable = runnable;
    }

    /**
     * The runnable stays null, so run does nothing unless a subclass overrides it.
     */
    public WorkerTask() {
        this("task-" + nextId(), null);
    }

    public WorkerTask(Runnable runnable) { this("task-" + nextId(), runnable); }

    public WorkerTask(String name, Runnable runnable) {
        this(name, Process.THREAD_PRIORITY_BACKGROUND, runnable);
    }

    public WorkerTask(String name, int priority, Runnable runnable) {
        this(name, priority, 0, runnable);
    }

    public void onFinish() {

    }

    @Override
    public void run() {
        if (runnable != null)
            runnable.run();
    }

    public void onException(Throwable t) {
        Log.w("Worker", "Task run exception [" + name + "] : ", t);
        Log.e("Worker", "GOTask onException", t);
    }

    void setDelay(long delay) {
        synchronized (lock) {
            this.delay = delay;
        }
    }

    /**
     * A task counts as busy once it has started (startTime above 0) or while a positive delay is
     * set.
     */
    boolean isBusy() {
        synchronized (lock) {
            return startTime > 0 || delay > 0;
        }
    }
}
