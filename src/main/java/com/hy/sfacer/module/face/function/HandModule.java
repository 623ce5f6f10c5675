/*
 * Defines type 12, gated by the CONSTELLATION_PALMISTRY flag. Its report comes from identifyHand
 * on the endpoint API and opens in HandResultActivity. Unlike the base, it carries one label read
 * from resources, reports isRecordable as false and returns a column count of 0.
 */
package com.hy.sfacer.module.face.function;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import io.reactivex.Observable;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.HandResultActivity;
import com.hy.sfacer.common.init.FaceConfig;
import com.hy.sfacer.common.network.ServiceLocator;
import com.hy.sfacer.common.network.model.PalmistryReport;
import com.hy.sfacer.common.network.request.HandRequest;
import com.hy.sfacer.common.network.result.HandResult;

import java.util.ArrayList;
import java.util.List;

public class HandModule extends FunctionModule<HandRequest, PalmistryReport> {

    public HandModule(Context context, List<FunctionMarker> entries) {
        super(12);

        Resources resources = context.getResources();
        this.title = resources.getString(R.string.b3);
        this.description = resources.getString(R.string.b1);
        this.iconRes = R.drawable.ma;

        this.entries = entries;

        // Builds the one-element label list that getLabels returns; the base leaves labels null
        // unless a subclass or setLabels fills it.
        labels = new ArrayList<>();
        labels.add(resources.getString(R.string.b2));
    }

    @Override
    public boolean isSupported() {
        return FaceConfig.getInstance().isEnabled("CONSTELLATION_PALMISTRY");
    }

    @Override
    public void openResult(Activity activity, PalmistryReport dto, int adPosition) {
        Intent intent = HandResultActivity.newIntent(activity, this, dto, adPosition);
        activity.startActivity(intent);
    }

    @Override
    public boolean isRecordable() {
        // Overrides the base default of true.
        return false;
    }

    @Override
    public Observable<HandResult> requestFor(HandRequest paramsMap) {
        // Uses ServiceLocator.getEndpointApi rather than getFaceApi, which the ethnicity and
        // exotic modules use.
        return ServiceLocator.getEndpointApi().identifyHand(paramsMap);
    }

    @Override
    public int getColumnCount() {
        // Returns 0 instead of the base default of 1.
        return 0;
    }
}
