/*
 * Base of the statistics events: send fetches the application context and hands it to the
 * subclass's dispatch, which uploads using the subclass's event and category ids.
 */
package com.hy.sfacer.common.stat.base;

import android.content.Context;

import com.hy.sfacer.SFaceApplication;

public abstract class StatEventBase {
    public void send() {
        Context context = SFaceApplication.getInstance();
        dispatch(context);
    }

    protected abstract int getEventId();

    protected abstract int getCategoryId();

    protected abstract void dispatch(Context context);
}
