/*
 * Builds one multi-line text for a daily face report: the optional user name, the beauty score,
 * and then the overview, fortune and advice sections, each present only when the report has it. It
 * also shows the rounded beauty score in the result_score widget. The text and the avatar URL go
 * to ResultActivity.showResult.
 */
package com.hy.sfacer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.hy.sfacer.R;
import com.hy.sfacer.common.network.model.SuitAndTabooDTO;
import com.hy.sfacer.common.network.model.FortuneIndex;
import com.hy.sfacer.common.network.model.FortuneForecast;
import com.hy.sfacer.common.network.model.FaceOverview;
import com.hy.sfacer.common.network.model.FaceReportDetail;
import com.hy.sfacer.module.face.function.FunctionModule;
import com.hy.sfacer.module.face.function.GenderModule;
import com.hy.sfacer.ui.widget.dialy.DialyProgressWidget;

/**
 * The daily face result: the user's photo, the beauty score, the face overview, the fortune with
 * its items and the day's advice.
 * It opens from the detect flow and from the report history alike.
 */
public class FaceResultActivity extends ResultActivity {

    public static void start(Activity activity, GenderModule module, FaceReportDetail report, int position) {
        Intent intent = new Intent(activity, FaceResultActivity.class);
        intent.putExtra(FunctionModule.ACTION_KEY, module);
        intent.putExtra("report", report);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        FaceReportDetail report = getReport();
        // A null name adds nothing; otherwise the name takes its own first line.
        StringBuilder text = new StringBuilder(report.userName == null ? "" : report.userName + "\n");
        // percentageBeyond is scaled by 100 before formatting, e.g. 0.85 becomes 85 in the
        // "beyond" figure.
        text.append(getString(R.string.result_daily_face, report.beautyScore, report.percentageBeyond * 100));
        FaceOverview overview = report.getFaceOverview();
        if (overview != null) {
            text.append('\n').append(getString(R.string.result_overview, overview.skinScore, overview.expressionScore, overview.summary));
        }
        FortuneForecast fortune = report.getFortuneForecast();
        if (fortune != null) {
            text.append('\n').append(getString(R.string.result_fortune, fortune.score, fortune.summary));
            // A fortune with no sub-items still shows its score and summary line.
            if (fortune.subItems != null) {
                for (FortuneIndex item : fortune.subItems) {
                    text.append('\n').append(getString(R.string.result_fortune_item, item.label, item.score, item.tips));
                }
            }
        }
        SuitAndTabooDTO advice = report.getSuitAndTaboo();
        if (advice != null) {
            // Null suit or taboo lists still print their labelled line, with an empty value.
            text.append('\n').append(getString(R.string.result_suit, advice.suit == null ? "" : TextUtils.join(", ", advice.suit)));
            text.append('\n').append(getString(R.string.result_taboo, advice.taboo == null ? "" : TextUtils.join(", ", advice.taboo)));
        }
        DialyProgressWidget score = findViewById(R.id.result_score);
        // Math.round of a double gives a long, hence the cast; e.g. 87.6 shows as 88 in the
        // widget.
        score.setProgress((int) Math.round(report.beautyScore));
        score.setVisibility(View.VISIBLE);
        showResult(text, report.avatarUrl);
    }
}
