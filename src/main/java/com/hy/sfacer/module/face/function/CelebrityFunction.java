/*
 * Defines feature type 6, which the CELEBRITY_SIMILARITY flag gates. It uses the base camera
 * launch. request fetches the celebrity report from the face service, and showResult opens the
 * celebrity result screen.
 */
package com.hy.sfacer.module.face.function;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.CelebrityResultActivity;
import com.hy.sfacer.common.config.FunctionConfig;
import com.hy.sfacer.common.network.ApiServices;
import com.hy.sfacer.common.network.event.CelebrityEvent;
import com.hy.sfacer.common.network.request.CelebrityRequest;
import com.hy.sfacer.common.network.result.CelebrityReportResult;

import java.util.List;

public class CelebrityFunction extends FaceFunction<CelebrityRequest, CelebrityEvent> {

    public CelebrityFunction(Context context, List<FaceTag> tags) {
        super(6);
        Resources resource = context.getResources();
        title = resource.getString(R.string.ah);
        description = resource.getString(R.string.ag);
        iconRes = R.drawable.lv;
        this.tags = tags;
    }

    @Override
    public boolean isEnabled() {
        return FunctionConfig.getInstance().isEnabled("CELEBRITY_SIMILARITY");
    }

    @Override
    public void showResult(Activity activity, CelebrityEvent event, int type) {
        activity.startActivity(CelebrityResultActivity.createIntent(activity, this, event, type));
    }

    @Override
    public io.reactivex.Observable<CelebrityReportResult> request(CelebrityRequest celebrityRequest) {
        // Only builds the Observable; nothing is sent until the caller subscribes.
        return ApiServices.getFaceService().getCelebrityReport(celebrityRequest);
    }
}
