package com.hy.sfacer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.base.BaseActivity;
import com.hy.sfacer.common.network.model.YouthLookReport;
import com.hy.sfacer.module.face.function.FunctionModule;
import com.hy.sfacer.module.face.function.AnimalModule;

/**
 * The youth look result, in its plainest form: the function's title and the report text. It opens
 * from the detect flow and from the report history alike.
 */
public class YouthAgainResultActivity extends BaseActivity {

    public static void start(Activity activity, AnimalModule module, YouthLookReport report, int position) {
        Intent intent = new Intent(activity, YouthAgainResultActivity.class);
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
        YouthLookReport report = (YouthLookReport) getIntent().getSerializableExtra("report");
        ((TextView) findViewById(R.id.result_title)).setText(module.getTitle());
        ((TextView) findViewById(R.id.result_values)).setText(report.getReportText());
    }
}
