package com.hy.sfacer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.base.BaseActivity;
import com.hy.sfacer.common.network.model.EthnicityReport;
import com.hy.sfacer.module.face.function.EthnicityModule;
import com.hy.sfacer.module.face.function.FunctionModule;

/**
 * The ethnicity result, in its plainest form: the function's title and the report's six scores.
 */
public class EthnicityResultActivity extends BaseActivity {

    public static void start(Activity activity, EthnicityModule module, EthnicityReport report, int position) {
        Intent intent = new Intent(activity, EthnicityResultActivity.class);
        intent.putExtra(FunctionModule.ACTION_KEY, module);
        intent.putExtra("report", report);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.function_result;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        FunctionModule module = (FunctionModule) getIntent().getSerializableExtra(FunctionModule.ACTION_KEY);
        EthnicityReport report = (EthnicityReport) getIntent().getSerializableExtra("report");
        ((TextView) findViewById(R.id.result_title)).setText(module.getTitle());
        ((TextView) findViewById(R.id.result_values)).setText(getString(R.string.result_ethnicity, report.caucasianScore * 100,
                report.asianScore * 100, report.blackScore * 100, report.hispanicScore * 100, report.middleEasternScore * 100, report.otherScore * 100));
    }
}
