package com.hy.sfacer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.base.BaseActivity;
import com.hy.sfacer.common.network.model.AgeEstimateDTO;
import com.hy.sfacer.module.face.function.FunctionModule;
import com.hy.sfacer.module.face.function.CoupleModule;

/**
 * The old-age forecast result, in its plainest form: the function's title and the ages. It opens
 * from the detect flow and from the report history alike.
 */
public class FaceOldResultActivity extends BaseActivity {

    public static void start(Activity activity, CoupleModule module, AgeEstimateDTO report, int position) {
        Intent intent = new Intent(activity, FaceOldResultActivity.class);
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
        AgeEstimateDTO report = (AgeEstimateDTO) getIntent().getSerializableExtra("report");
        ((TextView) findViewById(R.id.result_title)).setText(module.getTitle());
        ((TextView) findViewById(R.id.result_values)).setText(getString(R.string.result_old, report.originalAge, report.age));
    }
}
