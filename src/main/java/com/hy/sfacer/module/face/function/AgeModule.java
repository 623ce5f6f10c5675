/*
 * Builds the love compatibility module from resources and the caller's photo entries. launch sends
 * the user to the two-photo detect screen rather than the default one, and then starts the ad
 * preload. requestFor passes the CoupleRequest straight to the face API's compatibility check, and
 * openResult hands the returned DTO, this module and the ad position to the result screen. The
 * partner fields carry the two photos from the detect screen to the result screen, so setPartners
 * has to run before the result screen reads them.
 */
package com.hy.sfacer.module.face.function;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import io.reactivex.Observable;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.LoveMatchDetectActivity;
import com.hy.sfacer.activity.LoveMatchResultActivity;
import com.hy.sfacer.common.network.ServiceLocator;
import com.hy.sfacer.common.network.model.LoveCompatibilityV2DTO;
import com.hy.sfacer.common.network.model.S3ImageInfo;
import com.hy.sfacer.common.network.request.CoupleRequest;
import com.hy.sfacer.common.network.result.LoveReportResult;


import java.util.List;

/**
 * Type code 8: the love compatibility of two faces (module "LOVE_COMPATIBILITY_V2"). The class
 * keeps the name FunctionModule.create calls; the code decides what it does.
 */
public class AgeModule extends FunctionModule<CoupleRequest, LoveCompatibilityV2DTO> {
    /**
     * The two uploaded photos, set by the two-photo detect screen; the result screen reads them.
     */
    private S3ImageInfo partnerA;
    private S3ImageInfo partnerB;

    AgeModule(Context context, List<FunctionMarker> entries) {
        super(8);

        Resources resources = context.getResources();
        this.title = resources.getString(R.string.id);
        this.description = resources.getString(R.string.i9);
        this.iconRes = R.drawable.m0;

        // Keeps the caller's list itself rather than a copy, so later changes to that list show
        // through here.
        this.entries = entries;
    }

    @Override
    public boolean isSupported() {
        // It has no config switch and is never open to everyone.
        return false;
    }

    @Override
    public void openResult(Activity activity, LoveCompatibilityV2DTO dto, int adPosition) {
        // Passes this module itself, which lets the result screen reach the stored partner photos.
        LoveMatchResultActivity.start(activity, this, dto, adPosition);
    }

    @Override
    public Observable<LoveReportResult> requestFor(CoupleRequest request) {
        // Returns the API's Observable unchanged; no retry or error handling is added here.
        return ServiceLocator.getFaceApi().checkLoveCompatibility(request);
    }

    /**
     * Opens LoveMatchDetectActivity instead of the camera screen, then preloads ads as the base
     * launch does.
     */
    @Override
    public void launch(Activity activity) {
        LoveMatchDetectActivity.start(activity);
        // Called after the detect screen is started, so the ad preload begins once navigation is
        // already requested.
        prefetchTabs();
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
