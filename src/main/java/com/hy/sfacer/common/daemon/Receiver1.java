/*
 * Broadcast receiver that passes itself and each received intent straight to a_2.a().a, with no
 * handling of its own.
 */
package com.hy.sfacer.common.daemon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cs.bd.d.a_2;

public class Receiver1 extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        a_2.a().a(this,intent);
    }
}
