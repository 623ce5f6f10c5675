/*
 * Defines feature type 2, which the APPEARANCE_PK flag gates. It keeps the base camera launch. The
 * two partner images are stored through setPartners and passed to the competition result screen,
 * which is started through its own static helper. request fetches the PK report from the face
 * service, and the feature carries one label.
 */
package com.hy.sfacer.module.face.function;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.FaceCompetitionResultActivity;
import com.hy.sfacer.common.config.FunctionConfig;
import com.hy.sfacer.common.network.ApiServices;
import com.hy.sfacer.common.network.event.PKEvent;
import com.hy.sfacer.common.network.event.S3ImageInfo;
import com.hy.sfacer.common.network.request.PKRequest;
import com.hy.sfacer.common.network.result.PKReportResult;

import java.util.ArrayList;
import java.util.List;

public class PKFunction extends FaceFunction<PKRequest, PKEvent> {

    /**
     * Both are null until setPartners is called; showResult reads them at the moment it runs.
     */
    private S3ImageInfo partnerA;
    private S3ImageInfo partnerB;

    public PKFunction(Context context, List<FaceTag> tags) {
        super(2);
        Resources resource = context.getResources();
        title = resource.getString(R.string.b5);
        description = resource.getString(R.string.b4);
        iconRes = R.drawable.lt;
        this.tags = tags;
        labels = new ArrayList<>();
        // Reads the string through context.getString, which gives the same text as the Resources
        // lookup used for the title.
        labels.add(context.getString(R.string.em));
    }

    @Override
    public boolean isEnabled() {
        return FunctionConfig.getInstance().isEnabled("APPEARANCE_PK");
    }

    @Override
    public void showResult(Activity activity, PKEvent event, int position) {
        // The argument order here is event, position, this, and then the partners, which differs
        // from the other result helpers.
        FaceCompetitionResultActivity.start(activity, event, position, this, partnerA, partnerB);
    }

    @Override
    public io.reactivex.Observable<PKReportResult> request(PKRequest request) {
        return ApiServices.getFaceService().getPkReport(request);
    }

    public void setPartners(S3ImageInfo partnerA, S3ImageInfo partnerB) {
        this.partnerA = partnerA;
        this.partnerB = partnerB;
    }
}
