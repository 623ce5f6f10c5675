/*
 * Defines feature type 1, which the DAILY_FACE flag gates. It keeps the base camera launch.
 * request fetches the daily face report from the face service, and showResult opens the general
 * face result screen with the event and list position.
 */
package com.hy.sfacer.module.face.function;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.FaceResultActivity;
import com.hy.sfacer.common.config.FunctionConfig;
import com.hy.sfacer.common.network.ApiServices;
import com.hy.sfacer.common.network.event.DailyFaceEvent;
import com.hy.sfacer.common.network.request.DailyFaceRequest;
import com.hy.sfacer.common.network.result.FaceReportResult;

import java.util.List;

public class DailyFaceFunction extends FaceFunction<DailyFaceRequest, DailyFaceEvent> {

    public DailyFaceFunction(Context context, List<FaceTag> tags) {
        super(1);
        Resources resource = context.getResources();
        title = resource.getString(R.string.aj);
        description = resource.getString(R.string.ai);
        iconRes = R.drawable.lx;
        this.tags = tags;
    }

    @Override
    public boolean isEnabled() {
        // Queries FunctionConfig on each call, so the answer follows the current config instead of
        // the value at construction time.
        return FunctionConfig.getInstance().isEnabled("DAILY_FACE");
    }

    @Override
    public void showResult(Activity activity, DailyFaceEvent event, int position) {
        // Builds the intent from this function as well, so the result screen receives the instance
        // that made the request.
        activity.startActivity(FaceResultActivity.createIntent(activity, this, event, position));
    }

    @Override
    public io.reactivex.Observable<FaceReportResult> request(DailyFaceRequest request) {
        return ApiServices.getFaceService().getDailyFaceReport(request);
    }
}
