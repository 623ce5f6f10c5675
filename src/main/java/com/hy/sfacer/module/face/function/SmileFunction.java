/*
 * Defines feature type 9, which the SMILE_TEST flag gates. It keeps the base camera launch.
 * request takes the same EmotionRequest type as EmotionFunction but calls the smile report
 * endpoint, and showResult hands off to the smile result screen's static start helper.
 */
package com.hy.sfacer.module.face.function;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.SmileResultActivity;
import com.hy.sfacer.common.config.FunctionConfig;
import com.hy.sfacer.common.network.ApiServices;
import com.hy.sfacer.common.network.event.SmileEvent;
import com.hy.sfacer.common.network.request.EmotionRequest;
import com.hy.sfacer.common.network.result.SmileReportResult;

import java.util.List;

public class SmileFunction extends FaceFunction<EmotionRequest, SmileEvent> {

    public SmileFunction(Context context, List<FaceTag> tags) {
        super(9);
        Resources resource = context.getResources();
        title = resource.getString(R.string.b7);
        description = resource.getString(R.string.b6);
        iconRes = R.drawable.m3;
        this.tags = tags;
    }

    @Override
    public boolean isEnabled() {
        // Asked of FunctionConfig on every call instead of being cached at construction.
        return FunctionConfig.getInstance().isEnabled("SMILE_TEST");
    }

    @Override
    public void showResult(Activity activity, SmileEvent event, int position) {
        SmileResultActivity.start(activity, this, event, position);
    }

    @Override
    public io.reactivex.Observable<SmileReportResult> request(EmotionRequest request) {
        // The request type is shared with EmotionFunction, but the endpoint is getSmileReport, so
        // the result type is SmileReportResult.
        return ApiServices.getFaceService().getSmileReport(request);
    }

    @Override
    public boolean isSkippable() {
        // Returns false, the same value as the base implementation.
        return false;
    }
}
