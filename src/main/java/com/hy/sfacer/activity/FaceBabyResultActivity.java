/*
 * Shows one baby forecast report: a line naming the predicted gender, then the father's, mother's
 * and baby's image URLs in that order, all handed to ResultActivity.showResult.
 */
package com.hy.sfacer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hy.sfacer.R;
import com.hy.sfacer.common.network.model.BabyPredictionDTO;
import com.hy.sfacer.module.face.function.FunctionModule;
import com.hy.sfacer.module.face.function.LoveModule;

/**
 * The baby forecast result: the father's, the mother's and the baby's pictures and the baby's
 * gender.
 * It opens from the detect flow and from the report history alike.
 */
public class FaceBabyResultActivity extends ResultActivity {

    /**
     * Puts the module, the report and its list position under the same three extra keys that every
     * result screen in this package uses, then starts the screen.
     */
    public static void start(Activity activity, LoveModule module, BabyPredictionDTO report, int position) {
        Intent intent = new Intent(activity, FaceBabyResultActivity.class);
        intent.putExtra(FunctionModule.ACTION_KEY, module);
        intent.putExtra("report", report);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        BabyPredictionDTO report = getReport();
        // Only the exact string "M" selects kc; any other gender value, null included, selects kd,
        // and that text fills the result_baby template.
        showResult(getString(R.string.result_baby, getString("M".equals(report.gender) ? R.string.kc : R.string.kd)),
                report.fatherImageUrl, report.motherImageUrl, report.babyImageUrl);
    }
}
