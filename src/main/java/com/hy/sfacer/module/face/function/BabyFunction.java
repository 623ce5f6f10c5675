/*
 * Defines feature type 3, which the BABY_FORECAST flag gates. start replaces the base camera
 * launch with the baby detect screen and then still requests the tab ads. request sends a
 * BabyRequest for the baby report, and showResult opens the baby result screen with the event and
 * position.
 */
package com.hy.sfacer.module.face.function;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.BabyDetectActivity;
import com.hy.sfacer.activity.FaceBabyResultActivity;
import com.hy.sfacer.common.config.FunctionConfig;
import com.hy.sfacer.common.network.ApiServices;
import com.hy.sfacer.common.network.event.BabyEvent;
import com.hy.sfacer.common.network.request.BabyRequest;
import com.hy.sfacer.common.network.result.FaceBabyReportResult;

import java.util.ArrayList;
import java.util.List;

public class BabyFunction extends FaceFunction<BabyRequest, BabyEvent> {

    public BabyFunction(Context context, List<FaceTag> tags) {
        super(3);
        Resources resource = context.getResources();
        title = resource.getString(R.string.af);
        description = resource.getString(R.string.ae);
        iconRes = R.drawable.ls;
        this.tags = tags;
        // Starts with an empty list rather than null, so callers of getLabels get an empty list
        // for this feature.
        labels = new ArrayList<>();
    }

    @Override
    public boolean isEnabled() {
        return FunctionConfig.getInstance().isEnabled("BABY_FORECAST");
    }

    @Override
    public void showResult(Activity activity, BabyEvent event, int position) {
        activity.startActivity(FaceBabyResultActivity.createIntent(activity, this, event, position));
    }

    @Override
    public io.reactivex.Observable<FaceBabyReportResult> request(BabyRequest request) {
        return ApiServices.getFaceService().getBabyReport(request);
    }

    @Override
    public void start(Activity activity) {
        // The detect screen is launched first, and configureTabs runs after it, the same order the
        // base start uses.
        BabyDetectActivity.start(activity);
        configureTabs();
    }
}
