/*
 * Builds the answer book module, which needs no photo. The constructor takes only a Context, fills
 * the title, description and icon, and never assigns entries. requestFor fetches the hot questions
 * with a PlainRequest, openResult opens AnswerBookActivity with the returned TitleListDTO, and
 * isSupported always answers false.
 */
package com.hy.sfacer.module.face.function;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import io.reactivex.Observable;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.AnswerBookActivity;
import com.hy.sfacer.common.network.ServiceLocator;
import com.hy.sfacer.common.network.model.TitleListDTO;
import com.hy.sfacer.common.network.request.PlainRequest;
import com.hy.sfacer.common.network.result.ListHotResult;

/**
 * Type code 14: the answer book (module "ANSWER_BOOK"). The class keeps the name
 * FunctionModule.create calls; the code decides what it does. It takes no photo, so it holds no
 * entries.
 */
public class HandwritingModule extends FunctionModule<PlainRequest, TitleListDTO> {

    HandwritingModule(Context context) {
        super(14);

        Resources resources = context.getResources();
        this.title = resources.getString(R.string.hg);
        this.description = resources.getString(R.string.hh);
        // Entries is left as the base class sets it, because this module has no photo step.
        this.iconRes = R.drawable.lu;
    }

    @Override
    public boolean isSupported() {
        // It has no config switch and is never open to everyone.
        return false;
    }

    @Override
    public void openResult(Activity activity, TitleListDTO dto, int adPosition) {
        AnswerBookActivity.start(activity, this, dto, adPosition);
    }

    /**
     * The hot questions the answer book offers.
     */
    @Override
    public Observable<ListHotResult> requestFor(PlainRequest request) {
        return ServiceLocator.getFaceApi().listHotWisdom(request);
    }
}
