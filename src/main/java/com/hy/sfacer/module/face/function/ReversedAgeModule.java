/*
 * Builds the smile test module from resources and the caller's photo entries. isSupported follows
 * the "SMILE_TEST" switch in FaceConfig. requestFor sends the ImageRequest to the face API's smile
 * report call, and openResult opens SmileResultActivity with the returned report, this module and
 * the ad position.
 */
package com.hy.sfacer.module.face.function;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import io.reactivex.Observable;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.SmileResultActivity;
import com.hy.sfacer.common.init.FaceConfig;
import com.hy.sfacer.common.network.ServiceLocator;
import com.hy.sfacer.common.network.model.SmileTestReportDTO;
import com.hy.sfacer.common.network.request.ImageRequest;
import com.hy.sfacer.common.network.result.SmileReportResult;


import java.util.List;

/**
 * Type code 9: the smile test (module "SMILE_TEST"). The class keeps the name FunctionModule.create
 * calls; the code decides what it does.
 */
public class ReversedAgeModule extends FunctionModule<ImageRequest, SmileTestReportDTO> {

    ReversedAgeModule(Context context, List<FunctionMarker> entries) {
        super(9);

        Resources resources = context.getResources();
        this.title = resources.getString(R.string.b7);
        this.description = resources.getString(R.string.b6);
        this.iconRes = R.drawable.m3;

        // Keeps the caller's list itself rather than a copy.
        this.entries = entries;
    }

    @Override
    public boolean isSupported() {
        // Asked on each call rather than cached here.
        return FaceConfig.getInstance().isEnabled("SMILE_TEST");
    }

    @Override
    public void openResult(Activity activity, SmileTestReportDTO dto, int adPosition) {
        SmileResultActivity.start(activity, this, dto, adPosition);
    }

    @Override
    public Observable<SmileReportResult> requestFor(ImageRequest request) {
        return ServiceLocator.getFaceApi().generateSmileReport(request);
    }
}
