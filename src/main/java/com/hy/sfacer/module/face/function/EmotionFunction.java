/*
 * Defines feature type 5, which the EMOTION_FORECAST flag gates. It keeps the base camera launch.
 * request fetches the emotion report from the face service, and showResult opens the emotion
 * result screen with the event and position.
 */
package com.hy.sfacer.module.face.function;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.EmotionResultActivity;
import com.hy.sfacer.common.config.FunctionConfig;
import com.hy.sfacer.common.network.ApiServices;
import com.hy.sfacer.common.network.event.EmotionEvent;
import com.hy.sfacer.common.network.request.EmotionRequest;
import com.hy.sfacer.common.network.result.EmotionReportResult;

import java.util.List;

public class EmotionFunction extends FaceFunction<EmotionRequest, EmotionEvent> {

    public EmotionFunction(Context context, List<FaceTag> tags) {
        super(5);
        Resources resource = context.getResources();
        title = resource.getString(R.string.al);
        description = resource.getString(R.string.ak);
        iconRes = R.drawable.ly;
        this.tags = tags;
    }

    @Override
    public boolean isEnabled() {
        // Read fresh from FunctionConfig on each call; when it is false, hasReport can still be
        // true through the shared preference counter.
        return FunctionConfig.getInstance().isEnabled("EMOTION_FORECAST");
    }

    @Override
    public void showResult(Activity activity, EmotionEvent event, int position) {
        activity.startActivity(EmotionResultActivity.createIntent(activity, this, event, position));
    }

    @Override
    public io.reactivex.Observable<EmotionReportResult> request(EmotionRequest request) {
        // Returns an unsubscribed Observable, so the caller controls when the request runs and on
        // which threads.
        return ApiServices.getFaceService().getEmotionReport(request);
    }
}
