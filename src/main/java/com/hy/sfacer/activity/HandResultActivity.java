/*
 * Turns a palmistry report into text only: one templated block per hand line (name, score, and
 * contents joined by newlines), with no image passed to ResultActivity.showResult.
 */
package com.hy.sfacer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.hy.sfacer.R;
import com.hy.sfacer.common.network.model.HandLine;
import com.hy.sfacer.common.network.model.PalmistryReport;
import com.hy.sfacer.module.face.function.FunctionModule;
import com.hy.sfacer.module.face.function.HandModule;

/**
 * The palmistry result: each hand line with its score and texts (the report carries no image).
 * It opens from the detect flow and from the report history alike.
 */
public class HandResultActivity extends ResultActivity {

    /**
     * Unlike the other result screens, this only builds the Intent, with the same three extras,
     * and leaves starting it to the caller.
     */
    public static Intent newIntent(Activity activity, HandModule module, PalmistryReport report, int position) {
        Intent intent = new Intent(activity, HandResultActivity.class);
        intent.putExtra(FunctionModule.ACTION_KEY, module);
        intent.putExtra("report", report);
        intent.putExtra("position", position);
        return intent;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        PalmistryReport report = getReport();
        StringBuilder text = new StringBuilder();
        // getHands must not return null, because it is iterated directly; each line's contents
        // must not be null either, for TextUtils.join.
        for (HandLine line : report.getHands()) {
            text.append(getString(R.string.result_hand, line.handLine, line.score, TextUtils.join("\n", line.contents))).append('\n');
        }
        // trim drops the newline left after the last block, along with any whitespace at either
        // end.
        showResult(text.toString().trim());
    }
}
