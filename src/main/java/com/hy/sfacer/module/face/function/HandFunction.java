/*
 * Defines feature type 12, which the CONSTELLATION_PALMISTRY flag gates. It is the only feature in
 * this package that requests its report from the core service instead of the face service. It
 * carries one label and overrides visibility and column span to hide itself, while showResult
 * still opens the hand result screen.
 */
package com.hy.sfacer.module.face.function;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.HandResultActivity;
import com.hy.sfacer.common.config.FunctionConfig;
import com.hy.sfacer.common.network.ApiServices;
import com.hy.sfacer.common.network.event.HandEvent;
import com.hy.sfacer.common.network.request.HandRequest;
import com.hy.sfacer.common.network.result.HandResult;

import java.util.ArrayList;
import java.util.List;

public class HandFunction extends FaceFunction<HandRequest, HandEvent> {

    public HandFunction(Context context, List<FaceTag> tags) {
        super(12);
        Resources resource = context.getResources();
        title = resource.getString(R.string.b3);
        description = resource.getString(R.string.b1);
        iconRes = R.drawable.lz;
        this.tags = tags;
        // Built as a new list holding exactly one label string from the resources.
        labels = new ArrayList<>();
        labels.add(resource.getString(R.string.b2));
    }

    @Override
    public boolean isEnabled() {
        return FunctionConfig.getInstance().isEnabled("CONSTELLATION_PALMISTRY");
    }

    @Override
    public void showResult(Activity activity, HandEvent event, int position) {
        activity.startActivity(HandResultActivity.createIntent(activity, this, event, position));
    }

    @Override
    public io.reactivex.Observable<HandResult> request(HandRequest request) {
        // Goes through getCoreService rather than getFaceService, unlike the other features here.
        return ApiServices.getCoreService().getHandReport(request);
    }

    @Override
    public boolean isVisible() {
        // Overrides the base default of true, so code that checks isVisible treats this feature as
        // hidden.
        return false;
    }

    @Override
    public int getColumnSpan() {
        // Returns 0 instead of the base value of 1.
        return 0;
    }
}
