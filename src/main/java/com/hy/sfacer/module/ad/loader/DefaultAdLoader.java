/*
 * Loader whose onPrepare hook always allows the call, adding no checks.
 */
package com.hy.sfacer.module.ad.loader;

import android.content.Context;

public class DefaultAdLoader extends AdLoaderBase {


    @Override
    public boolean onPrepare(Context cx, String position) {
        return true;
    }

}
