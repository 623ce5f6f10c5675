/*
 * Defines feature type 13, which the EXOTIC_LOOKS flag gates. It keeps the base camera launch. Two
 * prompt strings are stored on the instance and passed into the result intent along with the
 * event. The prompts have to be set before showResult to reach the result screen.
 */
package com.hy.sfacer.module.face.function;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.ExoticResultActivity;
import com.hy.sfacer.common.config.FunctionConfig;
import com.hy.sfacer.common.network.ApiServices;
import com.hy.sfacer.common.network.event.ExoticEvent;
import com.hy.sfacer.common.network.request.FaceRequest;
import com.hy.sfacer.common.network.result.ExoticModuleResult;

import java.util.List;

public class ExoticFunction extends FaceFunction<FaceRequest, ExoticEvent> {
    /**
     * Both prompts stay null until their setters run, and they are read only when showResult
     * builds the intent.
     */
    private String promptA;
    private String promptB;

    ExoticFunction(Context context, List<FaceTag> tags) {
        super(13);
        Resources resource = context.getResources();
        title = resource.getString(R.string.g0);
        description = resource.getString(R.string.fz);
        iconRes = R.drawable.lw;
        this.tags = tags;
    }

    @Override
    public boolean isEnabled() {
        return FunctionConfig.getInstance().isEnabled("EXOTIC_LOOKS");
    }

    @Override
    public void showResult(Activity activity, ExoticEvent event, int position) {
        // Passes the prompt values as they are at this moment, so a later setPromptA or setPromptB
        // does not reach a screen that is already open.
        activity.startActivity(ExoticResultActivity.createIntent(activity, this, event, position, promptA, promptB));
    }

    @Override
    public io.reactivex.Observable<ExoticModuleResult> request(FaceRequest faceRequest) {
        // Takes a plain FaceRequest, not a feature-specific request type.
        return ApiServices.getFaceService().getExoticReport(faceRequest);
    }

    public void setPromptA(String promptA) {
        this.promptA = promptA;
    }

    public void setPromptB(String promptB) {
        this.promptB = promptB;
    }
}
