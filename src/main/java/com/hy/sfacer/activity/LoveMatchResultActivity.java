package com.hy.sfacer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.base.BaseActivity;
import com.hy.sfacer.common.network.model.LoveCompatibilityV2DTO;
import com.hy.sfacer.module.face.function.FunctionModule;
import com.hy.sfacer.module.face.function.AgeModule;

/**
 * The love compatibility result, in its plainest form: the function's title and the score and its
 * text. It opens from the detect flow and from the report history alike.
 */
public class LoveMatchResultActivity extends BaseActivity {

    public static void start(Activity activity, AgeModule module, LoveCompatibilityV2DTO report, int position) {
        Intent intent = new Intent(activity, LoveMatchResultActivity.class);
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
        LoveCompatibilityV2DTO report = (LoveCompatibilityV2DTO) getIntent().getSerializableExtra("report");
        ((TextView) findViewById(R.id.result_title)).setText(module.getTitle());
        ((TextView) findViewById(R.id.result_values)).setText(getString(R.string.result_love, report.score, report.content));
    }
}
