/*
 * Builds the old-age forecast module, taking its title, description and icon from resources when
 * it is constructed. isSupported asks FaceConfig whether "OLD_FORECAST" is switched on. requestFor
 * sends the AgeForecastRequest to the face API's old-report call, and openResult opens
 * FaceOldResultActivity with the returned AgeEstimateDTO and the ad position.
 */
package com.hy.sfacer.module.face.function;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import io.reactivex.Observable;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.FaceOldResultActivity;
import com.hy.sfacer.common.init.FaceConfig;
import com.hy.sfacer.common.network.ServiceLocator;
import com.hy.sfacer.common.network.model.AgeEstimateDTO;
import com.hy.sfacer.common.network.request.AgeForecastRequest;
import com.hy.sfacer.common.network.result.FaceOldReportResult;


import java.util.List;

/**
 * Type code 4: the old-age forecast (module "OLD_FORECAST"). The class keeps the name
 * FunctionModule.create calls; the code decides what it does.
 */
public class CoupleModule extends FunctionModule<AgeForecastRequest, AgeEstimateDTO> {

    CoupleModule(Context context, List<FunctionMarker> entries) {
        super(4);

        Resources resources = context.getResources();
        this.title = resources.getString(R.string.ad);
        this.description = resources.getString(R.string.ac);
        this.iconRes = R.drawable.m1;

        // Keeps the caller's list itself rather than a copy.
        this.entries = entries;
    }

    @Override
    public boolean isSupported() {
        // Asked on each call rather than cached in the module, so a changed config is picked up
        // the next time.
        return FaceConfig.getInstance().isEnabled("OLD_FORECAST");
    }

    @Override
    public void openResult(Activity activity, AgeEstimateDTO dto, int adPosition) {
        FaceOldResultActivity.start(activity, this, dto, adPosition);
    }

    @Override
    public Observable<FaceOldReportResult> requestFor(AgeForecastRequest request) {
        return ServiceLocator.getFaceApi().generateOldReport(request);
    }
}
