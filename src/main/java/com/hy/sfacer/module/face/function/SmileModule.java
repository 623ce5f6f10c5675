/*
 * Builds the emotion forecast module from resources and the caller's photo entries. isSupported
 * follows the "EMOTION_FORECAST" switch in FaceConfig. requestFor sends the ImageRequest to the
 * face API's emotion detection, and openResult opens EmotionResultActivity with the returned
 * report, this module and the ad position.
 */
package com.hy.sfacer.module.face.function;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import io.reactivex.Observable;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.EmotionResultActivity;
import com.hy.sfacer.common.init.FaceConfig;
import com.hy.sfacer.common.network.ServiceLocator;
import com.hy.sfacer.common.network.model.EmotionReportDTO;
import com.hy.sfacer.common.network.request.ImageRequest;
import com.hy.sfacer.common.network.result.EmotionReportResult;


import java.util.List;

/**
 * Type code 5: the emotion forecast (module "EMOTION_FORECAST"). The class keeps the name
 * FunctionModule.create calls; the code decides what it does.
 */
public class SmileModule extends FunctionModule<ImageRequest, EmotionReportDTO> {

    SmileModule(Context context, List<FunctionMarker> entries) {
        super(5);

        Resources resources = context.getResources();
        this.title = resources.getString(R.string.al);
        this.description = resources.getString(R.string.ak);
        this.iconRes = R.drawable.ly;

        // Keeps the caller's list itself rather than a copy.
        this.entries = entries;
    }

    @Override
    public boolean isSupported() {
        // Asked on each call rather than cached here.
        return FaceConfig.getInstance().isEnabled("EMOTION_FORECAST");
    }

    @Override
    public void openResult(Activity activity, EmotionReportDTO dto, int adPosition) {
        EmotionResultActivity.start(activity, this, dto, adPosition);
    }

    @Override
    public Observable<EmotionReportResult> requestFor(ImageRequest request) {
        return ServiceLocator.getFaceApi().detectEmotion(request);
    }
}
