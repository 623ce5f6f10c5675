/*
 * Handles type 13, gated by the EXOTIC_LOOKS flag. requestFor posts to the face API's
 * createTemplate endpoint. openResult opens ExoticResultActivity with the report plus a template
 * id and a sub-template id kept on this instance. The two ids are set through their setters and
 * must be in place before openResult; otherwise null is passed, and the last values set are the
 * ones used.
 */
package com.hy.sfacer.module.face.function;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import io.reactivex.Observable;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.ExoticResultActivity;
import com.hy.sfacer.common.init.FaceConfig;
import com.hy.sfacer.common.network.ServiceLocator;
import com.hy.sfacer.common.network.model.ExoticLooksReport;
import com.hy.sfacer.common.network.request.GroupListRequest;
import com.hy.sfacer.common.network.result.ExoticModuleResult;

import java.util.List;

/**
 * <p>
 * exotic look function module
 */
public class ExoticModule extends FunctionModule<GroupListRequest, ExoticLooksReport> {
    /**
     * Held only to be forwarded to ExoticResultActivity in openResult; null until setTemplateId is
     * called.
     */
    private String templateId;
    private String subTemplateId;

    ExoticModule(Context context, List<FunctionMarker> entries) {
        super(13);

        Resources resources = context.getResources();
        this.title = resources.getString(R.string.g9);
        this.description = resources.getString(R.string.g8);
        this.iconRes = R.drawable.m8;

        this.entries = entries;
    }


    @Override
    public boolean isSupported() {
        return FaceConfig.getInstance().isEnabled("EXOTIC_LOOKS");
    }

    /**
     * <p>
     * open page of exotic looks
     *
     * @param activity corresponding activity
     */
    @Override
    public void openResult(Activity activity, ExoticLooksReport dto, int adPosition) {
        // The intent captures the current template ids, so setting them after this call does not
        // change the opened page.
        Intent intent = ExoticResultActivity.newIntent(activity, this, dto, adPosition, templateId, subTemplateId);
        activity.startActivity(intent);
    }

    @Override
    public Observable<ExoticModuleResult> requestFor(GroupListRequest paramsMap) {
        // Posts the GroupListRequest to api/v1/template and yields an ExoticModuleResult.
        return ServiceLocator.getFaceApi().createTemplate(paramsMap);
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setSubTemplateId(String subTemplateId) {
        this.subTemplateId = subTemplateId;
    }
}
