/*
 * Defines feature type 10, which the ETHNICITY_FORECAST flag gates. It keeps the base camera
 * launch. request fetches the ethnicity report, and showResult hands off to the result screen's
 * own start helper instead of building an intent here.
 */
package com.hy.sfacer.module.face.function;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.EthnicityResultActivity;
import com.hy.sfacer.common.config.FunctionConfig;
import com.hy.sfacer.common.network.ApiServices;
import com.hy.sfacer.common.network.event.EthnicityEvent;
import com.hy.sfacer.common.network.request.EthnicityRequest;
import com.hy.sfacer.common.network.result.EthnicityReportResult;

import java.util.List;

public class EthnicityFunction extends FaceFunction<EthnicityRequest, EthnicityEvent> {

    public EthnicityFunction(Context context, List<FaceTag> tags) {
        super(10);
        Resources resource = context.getResources();
        title = resource.getString(R.string.fr);
        description = resource.getString(R.string.fm);
        iconRes = R.drawable.m2;
        this.tags = tags;
    }

    @Override
    public boolean isEnabled() {
        return FunctionConfig.getInstance().isEnabled("ETHNICITY_FORECAST");
    }

    @Override
    public void showResult(Activity activity, EthnicityEvent event, int position) {
        // Unlike most features here, the activity's static start method does the launch, so the
        // intent extras are set inside EthnicityResultActivity.
        EthnicityResultActivity.start(activity, this, event, position);
    }

    @Override
    public io.reactivex.Observable<EthnicityReportResult> request(EthnicityRequest ethnicityRequest) {
        // Builds the face service Observable; the caller subscribes to it.
        return ApiServices.getFaceService().getEthnicityReport(ethnicityRequest);
    }
}
