/*
 * Builds the celebrity look-alike module, with its title, description and icon read from resources
 * at construction. isSupported follows the "CELEBRITY_SIMILARITY" switch in FaceConfig. requestFor
 * sends the GenderFaceRequest to the face API's random-celebrity call, and openResult opens
 * CelebrityResultActivity with the DTO, this module and the ad position.
 */
package com.hy.sfacer.module.face.function;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import io.reactivex.Observable;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.CelebrityResultActivity;
import com.hy.sfacer.common.init.FaceConfig;
import com.hy.sfacer.common.network.ServiceLocator;
import com.hy.sfacer.common.network.model.CelebrityReportDTO;
import com.hy.sfacer.common.network.request.GenderFaceRequest;
import com.hy.sfacer.common.network.result.CelebrityReportResult;


import java.util.List;

/**
 * Type code 6: the celebrity look-alike (module "CELEBRITY_SIMILARITY"). The class keeps the name
 * FunctionModule.create calls; the code decides what it does.
 */
public class DailyFaceModule extends FunctionModule<GenderFaceRequest, CelebrityReportDTO> {

    DailyFaceModule(Context context, List<FunctionMarker> entries) {
        super(6);

        Resources resources = context.getResources();
        this.title = resources.getString(R.string.ah);
        this.description = resources.getString(R.string.ag);
        this.iconRes = R.drawable.lv;

        // Keeps the caller's list itself rather than a copy.
        this.entries = entries;
    }

    @Override
    public boolean isSupported() {
        // Asked on each call rather than cached here.
        return FaceConfig.getInstance().isEnabled("CELEBRITY_SIMILARITY");
    }

    @Override
    public void openResult(Activity activity, CelebrityReportDTO dto, int adPosition) {
        CelebrityResultActivity.start(activity, this, dto, adPosition);
    }

    @Override
    public Observable<CelebrityReportResult> requestFor(GenderFaceRequest request) {
        // Returns the API's Observable unchanged, with no error handling added.
        return ServiceLocator.getFaceApi().fetchRandomCelebrity(request);
    }
}
