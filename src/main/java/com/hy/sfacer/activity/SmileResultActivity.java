/*
 * Builds the smile result text: an evaluation line, then one score line per face.
 * ResultActivity.showResult shows it with the report image and the first face icon found.
 */
package com.hy.sfacer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hy.sfacer.R;
import com.hy.sfacer.common.network.model.SmileFaceDTO;
import com.hy.sfacer.common.network.model.SmileTestReportDTO;
import com.hy.sfacer.module.face.function.FunctionModule;
import com.hy.sfacer.module.face.function.ReversedAgeModule;

/**
 * The smile test result: the photo, each face's smile score and icon, and the evaluation.
 * It opens from the detect flow and from the report history alike.
 */
public class SmileResultActivity extends ResultActivity {

    public static void start(Activity activity, ReversedAgeModule module, SmileTestReportDTO report, int position) {
        Intent intent = new Intent(activity, SmileResultActivity.class);
        intent.putExtra(FunctionModule.ACTION_KEY, module);
        intent.putExtra("report", report);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        SmileTestReportDTO report = getReport();
        StringBuilder text = new StringBuilder(getString(R.string.result_smile, report.evaluation));
        String icon = null;
        // With no faces there is only the evaluation line and no icon.
        if (report.faces != null) {
            for (SmileFaceDTO face : report.faces) {
                text.append('\n').append(getString(R.string.result_smile_face, face.score));
                // Keeps the first non-null icon: for faces without an icon, then with x, then with
                // y, the icon is x.
                icon = icon == null ? face.icon : icon;
            }
        }
        // imgUrl fills the first image slot and the icon the second; a null one is skipped by
        // showImage.
        showResult(text, report.imgUrl, icon);
    }
}
