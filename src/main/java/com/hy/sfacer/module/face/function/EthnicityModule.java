/*
 * Ties type 10 to the ETHNICITY_FORECAST config flag and launches it through the base camera flow.
 * requestFor sends the request through the face API's generateEthnicityReport endpoint. openResult
 * shows the returned report in EthnicityResultActivity.
 */
package com.hy.sfacer.module.face.function;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import io.reactivex.Observable;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.EthnicityResultActivity;
import com.hy.sfacer.common.init.FaceConfig;
import com.hy.sfacer.common.network.ServiceLocator;
import com.hy.sfacer.common.network.model.EthnicityReport;
import com.hy.sfacer.common.network.request.GenderImageRequest;
import com.hy.sfacer.common.network.result.EthnicityReportResult;

import java.util.List;

/**
 * <p>
 * ethnic function module
 */
public class EthnicityModule extends FunctionModule<GenderImageRequest, EthnicityReport> {

    public EthnicityModule(Context context, List<FunctionMarker> entries) {
        super(10);

        Resources resources = context.getResources();
        this.title = resources.getString(R.string.fb);
        this.description = resources.getString(R.string.f7);
        this.iconRes = R.drawable.md;

        this.entries = entries;
    }

    @Override
    public boolean isSupported() {
        return FaceConfig.getInstance().isEnabled("ETHNICITY_FORECAST");
    }

    @Override
    public void openResult(Activity activity, EthnicityReport dto, int adPosition) {
        // Passes this module, which is Serializable, to the result screen together with the
        // report, and forwards adPosition unchanged.
        EthnicityResultActivity.start(activity, this, dto, adPosition);
    }

    @Override
    public Observable<EthnicityReportResult> requestFor(GenderImageRequest paramsMap) {
        // Returns the Retrofit Observable without subscribing, so nothing is sent until a caller
        // subscribes.
        return ServiceLocator.getFaceApi().generateEthnicityReport(paramsMap);
    }
}
