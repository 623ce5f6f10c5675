/*
 * Builds the baby forecast module from resources and the caller's photo entries, with an empty
 * label list. isSupported follows the "BABY_FORECAST" switch. launch opens BabyDetectActivity so
 * the father and mother photos can be picked, and then preloads ads. requestFor sends the
 * ChildForecastRequest to the face API's baby report call, and openResult opens
 * FaceBabyResultActivity with the prediction.
 */
package com.hy.sfacer.module.face.function;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import io.reactivex.Observable;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.BabyDetectActivity;
import com.hy.sfacer.activity.FaceBabyResultActivity;
import com.hy.sfacer.common.init.FaceConfig;
import com.hy.sfacer.common.network.ServiceLocator;
import com.hy.sfacer.common.network.model.BabyPredictionDTO;
import com.hy.sfacer.common.network.request.ChildForecastRequest;
import com.hy.sfacer.common.network.result.FaceBabyReportResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Type code 3: the baby forecast from a father and a mother photo (module "BABY_FORECAST"). The
 * class keeps the name FunctionModule.create calls; the code decides what it does.
 */
public class LoveModule extends FunctionModule<ChildForecastRequest, BabyPredictionDTO> {

    LoveModule(Context context, List<FunctionMarker> entries) {
        super(3);

        Resources resources = context.getResources();
        this.title = resources.getString(R.string.af);
        this.description = resources.getString(R.string.ae);
        this.iconRes = R.drawable.ls;

        // Keeps the caller's list itself rather than a copy.
        this.entries = entries;
        // A fresh empty list each time, so this module shows no labels; PkModule adds one instead.
        labels = new ArrayList<>();
    }

    @Override
    public boolean isSupported() {
        return FaceConfig.getInstance().isEnabled("BABY_FORECAST");
    }

    @Override
    public void openResult(Activity activity, BabyPredictionDTO dto, int adPosition) {
        FaceBabyResultActivity.start(activity, this, dto, adPosition);
    }

    @Override
    public Observable<FaceBabyReportResult> requestFor(ChildForecastRequest request) {
        // Returns the API's Observable unchanged, with no error handling added.
        return ServiceLocator.getFaceApi().generateBabyReport(request);
    }

    /**
     * Opens BabyDetectActivity instead of the camera screen, then preloads ads as the base launch
     * does.
     */
    @Override
    public void launch(Activity activity) {
        BabyDetectActivity.start(activity);
        // Runs after the detect screen is requested, so preloading does not hold up navigation.
        prefetchTabs();
    }
}
