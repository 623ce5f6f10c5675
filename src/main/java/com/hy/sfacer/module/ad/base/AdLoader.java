/*
 * Base class for loading one ad under a timeout and reporting the outcome to an AdEventListener.
 * The constructor builds a timer, load checks the context and the network, starts the timer and
 * hands off to the subclass's doLoad, which then reports back through the notify methods. The
 * finished flag, shared by the timer and most notify paths, lets only the first loaded, failed or
 * timed-out outcome reach the listener. Each report is wrapped by buildResult with the request's
 * placement and the request itself.
 */
package com.hy.sfacer.module.ad.base;

import android.content.Context;
import android.os.CountDownTimer;

import com.hy.sfacer.common.init.NetworkMonitorManager;
import com.hy.sfacer.module.ad.error.AdException;
import com.hy.sfacer.module.ad.error.AdNetworkException;
import com.hy.sfacer.module.ad.error.AdNoMatchException;
import com.hy.sfacer.module.ad.error.AdSourceException;
import com.hy.sfacer.module.ad.error.AdTimeoutException;
import com.hy.sfacer.module.ads2.request.AdRequestConfig;
import com.hy.sfacer.module.ad.result.AdResult;

import java.lang.ref.WeakReference;

public abstract class AdLoader {

    protected AdRequestConfig request;

    private CountDownTimer timeoutTimer;

    private AdEventListener listener;

    /**
     * Set by the first outcome that reaches a guarded path; guarded paths return early afterwards.
     */
    private boolean finished;

    private AdResult result;

    public AdLoader(AdEventListener listener, AdRequestConfig config) {
        this.listener = listener;
        this.request = config;
        this.finished = false;

        startTimer();
    }

    private void startTimer() {
        // The countdown length and the tick interval are both the request timeout, so onTick does
        // no work and only onFinish matters. The timer is built here but only started in load.
        timeoutTimer = new CountDownTimer(request.getTimeoutMillis(), request.getTimeoutMillis()) {
            @Override
            public void onFinish() {
                if (finished) {
                    return;
                }
                finished = true;
                if (listener != null) {
                    listener.onAdFailed(buildResult(null,
                        new AdTimeoutException(request.getAdUnitId())));
                }
                // Dropping the listener means no later callback, guarded or not, reaches it once
                // the timeout has fired.
                listener = null;
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        };
    }

    AdResult buildResult(Object adSource, AdException error) {
        return new AdResult(adSource, request.getPlacement(), request, error);
    }

    protected abstract void doLoad(Context context);

    /**
     * With no live context the load ends as failed at once. With no network a network failure is
     * reported without setting finished or starting the timer, so the loader can be loaded again.
     */
    public void load(WeakReference<Context> context) {
        if (context != null && context.get() != null) {
            if (!NetworkMonitorManager.getInstance(context.get()).isNetworkAvailable()) {
                if (listener != null) {
                    listener.onAdFailed(buildResult(null,
                        new AdNetworkException(request.getAdUnitId())));
                }
                return;
            }
            // Started before doLoad, so a subclass that reports synchronously inside doLoad
            // cancels a timer that is already running.
            timeoutTimer.start();
            doLoad(context.get());
        } else {
            if (finished) {
                return;
            }
            finished = true;
            if (listener != null) {
                listener.onAdFailed(buildResult(null,
                    new AdTimeoutException(request.getAdUnitId())));
            }
            listener = null;
        }
    }

    /**
     * The impression, shown, clicked and completed notices ignore finished and reach the listener
     * as long as it is set.
     */
    protected void notifyImpression(Object adSource) {
        if (listener != null) {
            listener.onAdImpression(buildResult(adSource, null));
        }
    }

    protected void notifyFailed(String adType) {
        // Cancels the timer even when a result has already been delivered.
        timeoutTimer.cancel();
        if (finished) {
            return;
        }
        finished = true;
        result = new AdResult(null, request.getPlacement(), request,
            new AdSourceException(adType, request.getAdUnitId()));
        if (listener != null) {
            listener.onAdFailed(result);
        }
    }

    protected void notifyShown(Object adSource) {
        if (listener != null) {
            listener.onAdShown(buildResult(adSource, null));
        }
    }

    protected void notifyLoaded(Object adSource) {
        if (finished) {
            return;
        }
        finished = true;

        timeoutTimer.cancel();
        if (listener != null) {
            listener.onAdLoaded(buildResult(adSource, null));
        }
    }

    protected void notifyClicked(Object adSource) {
        if (listener != null) {
            listener.onAdClicked(buildResult(adSource, null));
        }
    }

    protected void notifyCompleted(Object adSource) {
        if (listener != null) {
            listener.onAdCompleted(buildResult(adSource, null));
        }
    }

    /**
     * Does not read or set finished and leaves the timer running, so this failure is reported even
     * after another outcome.
     */
    protected void notifyFailedImmediately(String nativeAd) {
        result = new AdResult(null, request.getPlacement(), request,
            new AdSourceException(nativeAd, request.getAdUnitId()));
        if (listener != null) {
            listener.onAdFailed(result);
        }
    }

    protected void notifyTimeout() {
        if (finished) {
            return;
        }
        finished = true;

        timeoutTimer.cancel();
        if (listener != null) {
            listener.onAdFailed(buildResult(null,
                new AdNoMatchException(request.getAdUnitId())));
        }
    }
}
