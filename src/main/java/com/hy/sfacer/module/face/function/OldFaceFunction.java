/*
 * Defines feature type 4, which the OLD_FORECAST flag gates. It keeps the base camera launch.
 * request fetches the old-face report from the face service, and showResult opens the old-face
 * result screen with the event and position.
 */
package com.hy.sfacer.module.face.function;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.FaceOldResultActivity;
import com.hy.sfacer.common.config.FunctionConfig;
import com.hy.sfacer.common.network.ApiServices;
import com.hy.sfacer.common.network.event.OldFaceEvent;
import com.hy.sfacer.common.network.request.OldFaceRequest;
import com.hy.sfacer.common.network.result.FaceOldReportResult;

import java.util.List;

public class OldFaceFunction extends FaceFunction<OldFaceRequest, OldFaceEvent> {

    public OldFaceFunction(Context context, List<FaceTag> tags) {
        super(4);
        Resources resource = context.getResources();
        title = resource.getString(R.string.ad);
        description = resource.getString(R.string.ac);
        iconRes = R.drawable.m1;
        this.tags = tags;
    }

    @Override
    public boolean isEnabled() {
        // Checked against FunctionConfig on each call rather than stored, so it follows the
        // current config.
        return FunctionConfig.getInstance().isEnabled("OLD_FORECAST");
    }

    @Override
    public void showResult(Activity activity, OldFaceEvent event, int position) {
        // Passes this instance into the intent so the result screen knows which feature produced
        // the event.
        activity.startActivity(FaceOldResultActivity.createIntent(activity, this, event, position));
    }

    @Override
    public io.reactivex.Observable<FaceOldReportResult> request(OldFaceRequest request) {
        // Returns the Observable unsubscribed; the caller triggers the request.
        return ApiServices.getFaceService().getOldFaceReport(request);
    }
}
