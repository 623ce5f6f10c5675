/*
 * Defines feature type 14, which fetches the hot list through the face service. showResult opens
 * the answer book screen with this function and the returned event. The constructor takes no tags,
 * and isEnabled is always false.
 */
package com.hy.sfacer.module.face.function;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.AnswerBookActivity;
import com.hy.sfacer.common.network.ApiServices;
import com.hy.sfacer.common.network.event.AnswerBookEvent;
import com.hy.sfacer.common.network.request.AnswerBookRequest;
import com.hy.sfacer.common.network.result.ListHotResult;

public class AnswerBookFunction extends FaceFunction<AnswerBookRequest, AnswerBookEvent> {

    /**
     * Accepts no tag list, so tags stays null; getFirstTag therefore returns null, and the
     * factory's tags argument is ignored for this type.
     */
    public AnswerBookFunction(Context context) {
        super(14);
        Resources resource = context.getResources();
        title = resource.getString(R.string.hg);
        description = resource.getString(R.string.hh);
        iconRes = R.drawable.lu;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void showResult(Activity activity, AnswerBookEvent event, int position) {
        activity.startActivity(AnswerBookActivity.createIntent(activity, this, event));
    }

    @Override
    public io.reactivex.Observable<ListHotResult> request(AnswerBookRequest request) {
        // Returns the Observable without subscribing to it; the caller decides when the request
        // runs.
        return ApiServices.getFaceService().getHotList(request);
    }
}
