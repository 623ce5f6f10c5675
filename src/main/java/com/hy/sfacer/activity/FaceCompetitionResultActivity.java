/*
 * Shows one appearance-PK report: two blocks of scores (the user's first, then the competitor's),
 * each built by scores, and both sides' image URLs in the same order, passed to
 * ResultActivity.showResult.
 */
package com.hy.sfacer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hy.sfacer.R;
import com.hy.sfacer.common.network.model.FaceScoreDTO;
import com.hy.sfacer.common.network.model.FaceCompareDTO;
import com.hy.sfacer.module.face.function.FunctionModule;
import com.hy.sfacer.module.face.function.PkModule;

/**
 * The appearance PK result: both photos and each side's final and part scores.
 * It opens from the detect flow and from the report history alike.
 */
public class FaceCompetitionResultActivity extends ResultActivity {

    public static void start(Activity activity, PkModule module, FaceCompareDTO report, int position) {
        Intent intent = new Intent(activity, FaceCompetitionResultActivity.class);
        intent.putExtra(FunctionModule.ACTION_KEY, module);
        intent.putExtra("report", report);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        FaceCompareDTO report = getReport();
        // The newline puts each side's block on its own lines; currentUser and competitor must
        // both be non-null, because their fields are read directly.
        showResult(scores(R.string.result_pk_you, report.currentUser) + "\n" + scores(R.string.result_pk_competitor, report.competitor),
                report.currentUser.imgUrl, report.competitor.imgUrl);
    }

    /**
     * Fills result_pk_scores with the side's label, then final, eyes, nose, mouth, skin,
     * expression and shape scores, in the order the format string expects.
     */
    private String scores(int who, FaceScoreDTO score) {
        return getString(R.string.result_pk_scores, getString(who), score.finalScore, score.eyesScore, score.noseScore,
                score.mouthScore, score.skinScore, score.expressionScore, score.shapeScore);
    }
}
