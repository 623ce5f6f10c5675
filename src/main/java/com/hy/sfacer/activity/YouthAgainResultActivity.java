/*
 * Opens a result screen for a youth look report and shows the report's text. start packs the
 * module, report and list position into the intent, and initData takes the report from the
 * inherited getReport and passes its text to showResult.
 */
package com.hy.sfacer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hy.sfacer.common.network.model.YouthLookReport;
import com.hy.sfacer.module.face.function.FunctionModule;
import com.hy.sfacer.module.face.function.AnimalModule;

/**
 * The youth look result: the report's text (the report carries no image).
 * It opens from the detect flow and from the report history alike.
 */
public class YouthAgainResultActivity extends ResultActivity {

    /**
     * The extras go under FunctionModule.ACTION_KEY, "report" and "position", so any code that
     * reads them back must use these same keys.
     */
    public static void start(Activity activity, AnimalModule module, YouthLookReport report, int position) {
        Intent intent = new Intent(activity, YouthAgainResultActivity.class);
        intent.putExtra(FunctionModule.ACTION_KEY, module);
        intent.putExtra("report", report);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        YouthLookReport report = getReport();
        showResult(report.getReportText());
    }
}
