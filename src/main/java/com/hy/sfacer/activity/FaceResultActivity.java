package com.hy.sfacer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.base.BaseActivity;
import com.hy.sfacer.common.network.model.FaceReportDetail;
import com.hy.sfacer.module.face.function.FunctionModule;
import com.hy.sfacer.module.face.function.GenderModule;

/**
 * The daily face result, in its plainest form: the function's title and the beauty score. It opens
 * from the detect flow and from the report history alike.
 */
public class FaceResultActivity extends BaseActivity {

    public static void start(Activity activity, GenderModule module, FaceReportDetail report, int position) {
        Intent intent = new Intent(activity, FaceResultActivity.class);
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
        FaceReportDetail report = (FaceReportDetail) getIntent().getSerializableExtra("report");
        ((TextView) findViewById(R.id.result_title)).setText(module.getTitle());
        ((TextView) findViewById(R.id.result_values)).setText(getString(R.string.result_daily_face, report.beautyScore, report.percentageBeyond));
    }
}
