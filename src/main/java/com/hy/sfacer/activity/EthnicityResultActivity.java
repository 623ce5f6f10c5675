/*
 * Shows an ethnicity report. start packs the module, the report and the position; initData formats
 * the report's six scores into one string and shows it with the author's image.
 */
package com.hy.sfacer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hy.sfacer.R;
import com.hy.sfacer.common.network.model.EthnicityReport;
import com.hy.sfacer.module.face.function.EthnicityModule;
import com.hy.sfacer.module.face.function.FunctionModule;

/**
 * The ethnicity result: the photo and the report's six scores, percents as the server gives them.
 * It opens from the detect flow and from the report history alike.
 */
public class EthnicityResultActivity extends ResultActivity {

    public static void start(Activity activity, EthnicityModule module, EthnicityReport report, int position) {
        Intent intent = new Intent(activity, EthnicityResultActivity.class);
        intent.putExtra(FunctionModule.ACTION_KEY, module);
        intent.putExtra("report", report);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        EthnicityReport report = getReport();
        // The scores go to the format unscaled, unlike the emotion screen's, which are multiplied
        // by 100.
        showResult(getString(R.string.result_ethnicity, report.caucasianScore, report.asianScore, report.blackScore,
                report.hispanicScore, report.middleEasternScore, report.otherScore), report.authorImageUrl);
    }
}
