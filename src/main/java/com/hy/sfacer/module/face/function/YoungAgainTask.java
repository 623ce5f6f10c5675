/*
 * Defines one face function that links a network call to a result screen. request passes a
 * FaceRequest to the face service and returns an observable ExoticModuleResult. showResult passes
 * a FaceItem, this task and the caller's source value to the result activity.
 */
package com.hy.sfacer.module.face.function;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.YouthAgainResultActivity;
import com.hy.sfacer.common.network.ApiServices;
import com.hy.sfacer.common.network.bean.FaceItem;
import com.hy.sfacer.common.network.request.FaceRequest;
import com.hy.sfacer.common.network.result.ExoticModuleResult;

import java.util.List;

public class YoungAgainTask extends FaceFunction<FaceRequest, FaceItem> {

    YoungAgainTask(Context context, List<FaceTag> tags) {
        super(16);
        // Title, description and icon are read from app resources, so the text follows the
        // device's current locale.
        Resources res = context.getResources();
        this.title = res.getString(R.string.hi);
        this.description = res.getString(R.string.hj);
        this.iconRes = R.drawable.m4;
        this.tags = tags;
    }

    @Override
    public boolean isEnabled() {
        // Always reports disabled, whatever context or tags were given.
        return false;
    }

    @Override
    public void showResult(Activity activity, FaceItem faceItem, int source) {
        YouthAgainResultActivity.start(activity, this, faceItem, source);
    }

    @Override
    public io.reactivex.Observable<ExoticModuleResult> request(FaceRequest request) {
        return ApiServices.getFaceService().requestYoungAgain(request);
    }
}
