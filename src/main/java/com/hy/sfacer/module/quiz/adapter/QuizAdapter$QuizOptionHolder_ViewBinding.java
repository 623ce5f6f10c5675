/*
 * Fills a QuizOptionHolder's mNameText and mDescText from the row view by ids x7 and x6, throwing
 * when either is missing or not a TextView. unbind nulls both fields and the target, and a second
 * call throws IllegalStateException.
 */
package com.hy.sfacer.module.quiz.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hy.sfacer.R;

public class QuizAdapter$QuizOptionHolder_ViewBinding implements Unbinder {
    private QuizAdapter.QuizOptionHolder target;

    public QuizAdapter$QuizOptionHolder_ViewBinding(QuizAdapter.QuizOptionHolder target, View source) {
        this.target = target;

        target.mNameText = Utils.findRequiredViewAsType(source, R.id.x7, "field 'mNameText'", TextView.class);
        target.mDescText = Utils.findRequiredViewAsType(source, R.id.x6, "field 'mDescText'", TextView.class);
    }

    @Override
    public void unbind() {
        // A local copy lets the fields be cleared after this.target is nulled.
        QuizAdapter.QuizOptionHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameText = null;
        target.mDescText = null;
    }
}
