/*
 * Fills a QuizTitleHolder's mTitleText and mCoverView from the header view by ids y3 and jp,
 * throwing when either is missing or has the wrong type. unbind nulls both fields and the target;
 * calling it again throws IllegalStateException.
 */
package com.hy.sfacer.module.quiz.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hy.sfacer.R;

public class QuizAdapter$QuizTitleHolder_ViewBinding implements Unbinder {
    private QuizAdapter.QuizTitleHolder target;

    public QuizAdapter$QuizTitleHolder_ViewBinding(QuizAdapter.QuizTitleHolder target, View source) {
        this.target = target;

        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.y3, "field 'mTitleText'", TextView.class);
        target.mCoverView = Utils.findRequiredViewAsType(source, R.id.jp, "field 'mCoverView'", ImageView.class);
    }

    @Override
    public void unbind() {
        QuizAdapter.QuizTitleHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleText = null;
        target.mCoverView = null;
    }
}
