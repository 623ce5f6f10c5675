/*
 * A function module that does nothing: requestFor answers null, openResult ignores its arguments
 * and isSupported is always false, so it is never offered. The no-argument constructor uses type
 * 0, and subclasses pass their own code through the protected constructor.
 */
package com.hy.sfacer.module.face.function;

import android.app.Activity;

import io.reactivex.Observable;

import com.hy.sfacer.common.network.model.BaseDTO;
import com.hy.sfacer.common.network.request.BaseRequest;
import com.hy.sfacer.common.network.result.ReportResult;

/**
 * The module of a type no function answers: no title, no request, no result screen.
 */
public class EmptyModule extends FunctionModule<BaseRequest, BaseDTO> {

    EmptyModule() {
        this(0);
    }

    protected EmptyModule(int type) {
        super(type);
    }

    @Override
    public Observable<? extends ReportResult> requestFor(BaseRequest input) {
        return null;
    }

    @Override
    public void openResult(Activity activity, BaseDTO dto, int adPosition) {

    }

    @Override
    public boolean isSupported() {
        return false;
    }
}
