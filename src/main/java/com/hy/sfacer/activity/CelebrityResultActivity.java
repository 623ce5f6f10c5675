/*
 * Shows a celebrity look-alike report, whether opened from the detect flow or from the history.
 * start packs the module, the report and the position; initData builds two lines of text and hands
 * them to showResult with the user's and the celebrity's images.
 */
package com.hy.sfacer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hy.sfacer.R;
import com.hy.sfacer.common.network.model.CelebrityReportDTO;
import com.hy.sfacer.module.face.function.FunctionModule;
import com.hy.sfacer.module.face.function.DailyFaceModule;

/**
 * The celebrity look-alike result: the user's and the celebrity's pictures, the likeness, the
 * celebrity's profession and description.
 * It opens from the detect flow and from the report history alike.
 */
public class CelebrityResultActivity extends ResultActivity {

    public static void start(Activity activity, DailyFaceModule module, CelebrityReportDTO report, int position) {
        Intent intent = new Intent(activity, CelebrityResultActivity.class);
        intent.putExtra(FunctionModule.ACTION_KEY, module);
        intent.putExtra("report", report);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        CelebrityReportDTO report = getReport();
        // The first line has the name and likeness, the second the profession and description; the
        // newline keeps them apart.
        showResult(getString(R.string.result_celebrity, report.name, report.similarDegree) + "\n"
                + getString(R.string.result_celebrity_about, report.profession, report.describe), report.userImage, report.celebrityImage);
    }
}
