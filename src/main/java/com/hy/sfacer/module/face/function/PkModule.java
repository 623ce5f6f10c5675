/*
 * Builds the appearance PK module from resources and the caller's photo entries, with a single
 * label. isSupported follows the "APPEARANCE_PK" switch. requestFor sends the CompetitionRequest
 * to the face API's PK report call, and openResult opens FaceCompetitionResultActivity with the
 * comparison, this module and the ad position. The partner fields carry the two photos from the
 * detect screen to the result screen, so setPartners has to run before the result screen reads
 * them.
 */
package com.hy.sfacer.module.face.function;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import io.reactivex.Observable;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.FaceCompetitionResultActivity;
import com.hy.sfacer.common.init.FaceConfig;
import com.hy.sfacer.common.network.ServiceLocator;
import com.hy.sfacer.common.network.model.FaceCompareDTO;
import com.hy.sfacer.common.network.model.S3ImageInfo;
import com.hy.sfacer.common.network.request.CompetitionRequest;
import com.hy.sfacer.common.network.result.PKReportResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Type code 2: the appearance PK of two faces (module "APPEARANCE_PK"). The class keeps the name
 * FunctionModule.create calls; the code decides what it does.
 */
public class PkModule extends FunctionModule<CompetitionRequest, FaceCompareDTO> {
    /**
     * The two uploaded photos, set by the two-photo detect screen; the result screen reads them.
     */
    private S3ImageInfo partnerA;
    private S3ImageInfo partnerB;

    PkModule(Context context, List<FunctionMarker> entries) {
        super(2);

        Resources resources = context.getResources();
        this.title = resources.getString(R.string.b5);
        this.description = resources.getString(R.string.b4);
        this.iconRes = R.drawable.lt;

        // Keeps the caller's list itself rather than a copy.
        this.entries = entries;

        // A fresh list on every construction, so labels never build up across modules.
        labels = new ArrayList<>();
        labels.add(resources.getString(R.string.em));
    }

    @Override
    public boolean isSupported() {
        return FaceConfig.getInstance().isEnabled("APPEARANCE_PK");
    }

    @Override
    public void openResult(Activity activity, FaceCompareDTO dto, int adPosition) {
        // Passes this module itself, which lets the result screen reach the stored partner photos.
        FaceCompetitionResultActivity.start(activity, this, dto, adPosition);
    }

    @Override
    public Observable<PKReportResult> requestFor(CompetitionRequest request) {
        // Returns the API's Observable unchanged, with no error handling added.
        return ServiceLocator.getFaceApi().generatePkReport(request);
    }

    /**
     * Both partners are replaced together. Passing null clears a partner.
     */
    public void setPartners(S3ImageInfo partnerA, S3ImageInfo partnerB) {
        this.partnerA = partnerA;
        this.partnerB = partnerB;
    }

    public S3ImageInfo getPartnerA() {
        return partnerA;
    }

    public S3ImageInfo getPartnerB() {
        return partnerB;
    }
}
