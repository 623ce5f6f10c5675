/*
 * Defines feature type 15, which launches the aging-together detect screen instead of the base
 * camera screen and then requests the tab ads. The keepPhotos flag is held here and read only at
 * launch time, so callers must set it before calling start. isEnabled always returns false, so
 * hasReport for this feature depends only on the shared preference check in the base class.
 */
package com.hy.sfacer.module.face.function;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.AgingTogetherDetectActivity;
import com.hy.sfacer.common.network.event.ModuleEvent;
import com.hy.sfacer.common.network.request.BaseRequest;
import com.hy.sfacer.common.network.result.FaceOldReportResult;

import java.util.List;

public class AgingFunction extends FaceFunction {

    /**
     * Defaults to true, so a caller that never calls setKeepPhotos launches the detect screen with
     * true.
     */
    private boolean keepPhotos = true;

    protected AgingFunction(Context context, List<FaceTag> tags) {
        super(15);
        Resources resource = context.getResources();
        title = resource.getString(R.string.hc);
        description = resource.getString(R.string.hd);
        iconRes = R.drawable.lq;
        this.tags = tags;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void showResult(Activity activity, ModuleEvent event, int position) {
    }

    @Override
    public void start(Activity activity) {
        // The two leading nulls and the two trailing nulls are passed as they stand, with
        // keepPhotos between them.
        AgingTogetherDetectActivity.start(activity, null, keepPhotos, null, null);
        configureTabs();
    }

    @Override
    public io.reactivex.Observable<FaceOldReportResult> request(BaseRequest request) {
        return null;
    }

    public void setKeepPhotos(boolean keep) {
        this.keepPhotos = keep;
    }

    public boolean isKeepPhotos() {
        return this.keepPhotos;
    }
}
