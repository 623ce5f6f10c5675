/*
 * Shows one love compatibility report: the score and its text in one template, with the man's
 * image and then the woman's passed to ResultActivity.showResult.
 */
package com.hy.sfacer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hy.sfacer.R;
import com.hy.sfacer.common.network.model.LoveCompatibilityV2DTO;
import com.hy.sfacer.module.face.function.FunctionModule;
import com.hy.sfacer.module.face.function.AgeModule;

/**
 * The love compatibility result: both photos, the score and its text.
 * It opens from the detect flow and from the report history alike.
 */
public class LoveMatchResultActivity extends ResultActivity {

    public static void start(Activity activity, AgeModule module, LoveCompatibilityV2DTO report, int position) {
        Intent intent = new Intent(activity, LoveMatchResultActivity.class);
        intent.putExtra(FunctionModule.ACTION_KEY, module);
        intent.putExtra("report", report);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        LoveCompatibilityV2DTO report = getReport();
        // score comes before content in the result_love format arguments, and manImage before
        // femaleImage in the image order.
        showResult(getString(R.string.result_love, report.score, report.content), report.manImage, report.femaleImage);
    }
}
