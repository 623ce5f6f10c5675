/*
 * Registers the function of type 15 with its title, description, icon and markers. Its launch
 * opens AgingTogetherDetectActivity instead of the base camera screen and passes the detectEnabled
 * flag, which starts true. isSupported returns false, so the base isVisible shows this module only
 * when the stored report-view count is above 0.
 */
package com.hy.sfacer.module.face.function;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import io.reactivex.Observable;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.AgingTogetherDetectActivity;
import com.hy.sfacer.common.network.model.BaseDTO;
import com.hy.sfacer.common.network.request.BaseRequest;
import com.hy.sfacer.common.network.result.FaceOldReportResult;

import java.util.List;

public class AgingTogetherModule extends FunctionModule {
    /**
     * Passed as the third argument to AgingTogetherDetectActivity.start on every launch; set to
     * true in the constructor and changed only through setDetectEnabled.
     */
    private boolean detectEnabled;

    protected AgingTogetherModule(Context context, List<FunctionMarker> entries) {
        // Type 15 is the code FunctionModule.create maps to this class, so getType and the
        // entrance event report 15.
        super(15);

        this.detectEnabled = true;

        Resources resources = context.getResources();
        this.title = resources.getString(R.string.hn);
        this.description = resources.getString(R.string.ho);
        this.iconRes = R.drawable.m2;
        this.entries = entries;
    }

    @Override
    public void launch(Activity activity) {
        // Opens the detect screen rather than the base FaceCameraActivity; ad slots are still
        // preloaded afterwards, as in the base launch.
        AgingTogetherDetectActivity.start(activity, null, detectEnabled, null, null);
        prefetchTabs();
    }

    public void setDetectEnabled(boolean detectEnabled) {
        this.detectEnabled = detectEnabled;
    }

    public boolean getDetectEnabled() {
        return detectEnabled;
    }

    @Override
    public Observable<FaceOldReportResult> requestFor(BaseRequest request) {
        return null;
    }

    @Override
    public void openResult(Activity activity, BaseDTO dto, int adPosition) {

    }

    @Override
    public boolean isSupported() {
        return false;
    }
}
