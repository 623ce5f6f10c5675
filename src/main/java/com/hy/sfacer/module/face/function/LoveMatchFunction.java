/*
 * Defines feature type 8, which launches the love match detect screen instead of the camera screen
 * and then requests the tab ads. The two partner images are stored through setPartners and handed
 * to the result screen in showResult, so they must be set before a result is shown. isEnabled is
 * always false, and request fetches the love report from the face service.
 */
package com.hy.sfacer.module.face.function;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.LoveMatchDetectActivity;
import com.hy.sfacer.activity.LoveMatchResultActivity;
import com.hy.sfacer.common.network.ApiServices;
import com.hy.sfacer.common.network.event.LoveMatchEvent;
import com.hy.sfacer.common.network.event.S3ImageInfo;
import com.hy.sfacer.common.network.request.LoveMatchRequest;
import com.hy.sfacer.common.network.result.LoveReportResult;

import java.util.List;

public class LoveMatchFunction extends FaceFunction<LoveMatchRequest, LoveMatchEvent> {
    /**
     * Both stay null until setPartners runs; showResult passes whatever is stored at that moment.
     */
    private S3ImageInfo partnerA;
    private S3ImageInfo partnerB;

    LoveMatchFunction(Context context, List<FaceTag> tags) {
        super(8);
        Resources resource = context.getResources();
        title = resource.getString(R.string.id);
        description = resource.getString(R.string.i9);
        iconRes = R.drawable.m0;
        this.tags = tags;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void showResult(Activity activity, LoveMatchEvent event, int position) {
        // The partners go after the event and position, in the order A then B.
        LoveMatchResultActivity.start(activity, this, event, position, partnerA, partnerB);
    }

    @Override
    public io.reactivex.Observable<LoveReportResult> request(LoveMatchRequest request) {
        return ApiServices.getFaceService().getLoveReport(request);
    }

    @Override
    public void start(Activity activity) {
        // Launch comes first and configureTabs second, matching the base start order.
        LoveMatchDetectActivity.start(activity);
        configureTabs();
    }

    public void setPartners(S3ImageInfo partnerA, S3ImageInfo partnerB) {
        this.partnerA = partnerA;
        this.partnerB = partnerB;
    }
}
