/*
 * Shows one old-age forecast report: both ages in one text, with the author's image and then the
 * aged image passed to ResultActivity.showResult.
 */
package com.hy.sfacer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hy.sfacer.R;
import com.hy.sfacer.common.network.model.AgeEstimateDTO;
import com.hy.sfacer.module.face.function.FunctionModule;
import com.hy.sfacer.module.face.function.CoupleModule;

/**
 * The old-age forecast result: the user's photo and the aged one, and both ages.
 * It opens from the detect flow and from the report history alike.
 */
public class FaceOldResultActivity extends ResultActivity {

    public static void start(Activity activity, CoupleModule module, AgeEstimateDTO report, int position) {
        Intent intent = new Intent(activity, FaceOldResultActivity.class);
        intent.putExtra(FunctionModule.ACTION_KEY, module);
        intent.putExtra("report", report);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        AgeEstimateDTO report = getReport();
        // originalAge comes before age in the result_old format arguments, so the template's first
        // placeholder gets the age before aging.
        showResult(getString(R.string.result_old, report.originalAge, report.age), report.authorImageUrl, report.oldImageUrl);
    }
}
