/*
 * Builds the youth look module with a title, description and icon from resources, and keeps the
 * caller's photo entries. isSupported keeps it out of every availability check, and requestFor
 * produces no request. openResult still opens YouthAgainResultActivity for a report the caller
 * already holds.
 */
package com.hy.sfacer.module.face.function;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import io.reactivex.Observable;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.YouthAgainResultActivity;
import com.hy.sfacer.common.network.model.YouthLookReport;
import com.hy.sfacer.common.network.request.BaseRequest;
import com.hy.sfacer.common.network.result.ReportResult;

import java.util.List;

/**
 * Type code 16: the youth look (module "YOUTH_LOOK"). The class keeps the name
 * FunctionModule.create calls; the code decides what it does. The face API has no youth look
 * endpoint, so it requests nothing; a saved report still opens its result screen.
 */
public class AnimalModule extends FunctionModule<BaseRequest, YouthLookReport> {

    AnimalModule(Context context, List<FunctionMarker> entries) {
        super(16);

        Resources resources = context.getResources();
        this.title = resources.getString(R.string.hi);
        this.description = resources.getString(R.string.hj);
        this.iconRes = R.drawable.m4;

        // Keeps the caller's list itself rather than a copy.
        this.entries = entries;
    }

    @Override
    public boolean isSupported() {
        // It has no config switch and is never open to everyone.
        return false;
    }

    @Override
    public void openResult(Activity activity, YouthLookReport dto, int adPosition) {
        YouthAgainResultActivity.start(activity, this, dto, adPosition);
    }

    @Override
    public Observable<? extends ReportResult> requestFor(BaseRequest request) {
        // Callers get null instead of an Observable, so anything that subscribes to requestFor
        // must check for null first.
        return null;
    }
}
