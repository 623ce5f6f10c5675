/*
 * Builds the daily face report module from resources and the caller's photo entries. isSupported
 * follows the "DAILY_FACE" switch in FaceConfig, and requestFor sends the request to the face
 * API's daily report call. openResult first stores the report in UserSession and then opens
 * FaceResultActivity.
 */
package com.hy.sfacer.module.face.function;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import io.reactivex.Observable;

import com.hy.sfacer.R;
import com.hy.sfacer.UserSession;
import com.hy.sfacer.activity.FaceResultActivity;
import com.hy.sfacer.common.init.FaceConfig;
import com.hy.sfacer.common.network.ServiceLocator;
import com.hy.sfacer.common.network.model.FaceReportDetail;
import com.hy.sfacer.common.network.request.DailyFaceReportRequest;
import com.hy.sfacer.common.network.result.FaceReportResult;


import java.util.List;

/**
 * Type code 1: the daily face report (module "DAILY_FACE"). The class keeps the name
 * FunctionModule.create calls; the code decides what it does.
 */
public class GenderModule extends FunctionModule<DailyFaceReportRequest, FaceReportDetail> {

    GenderModule(Context context, List<FunctionMarker> entries) {
        super(1);

        Resources resources = context.getResources();
        this.title = resources.getString(R.string.aj);
        this.description = resources.getString(R.string.ai);
        this.iconRes = R.drawable.lx;

        // Keeps the caller's list itself rather than a copy.
        this.entries = entries;
    }

    @Override
    public boolean isSupported() {
        return FaceConfig.getInstance().isEnabled("DAILY_FACE");
    }

    @Override
    public void openResult(Activity activity, FaceReportDetail dto, int adPosition) {
        // The latest daily report is the one the home banner shows.
        UserSession.getInstance().setReport(dto);
        // The session is updated first, so it already holds this report when the result screen
        // starts.
        FaceResultActivity.start(activity, this, dto, adPosition);
    }

    @Override
    public Observable<FaceReportResult> requestFor(DailyFaceReportRequest request) {
        // Returns the API's Observable unchanged; subscribing and threading are left to the
        // caller.
        return ServiceLocator.getFaceApi().generateDailyFaceReport(request);
    }
}
