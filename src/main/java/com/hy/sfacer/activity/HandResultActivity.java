package com.hy.sfacer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.base.BaseActivity;
import com.hy.sfacer.common.network.model.HandLine;
import com.hy.sfacer.common.network.model.PalmistryReport;
import com.hy.sfacer.module.face.function.FunctionModule;
import com.hy.sfacer.module.face.function.HandModule;

/**
 * The palmistry result, in its plainest form: each hand line with its score and texts.
 */
public class HandResultActivity extends BaseActivity {

    public static Intent newIntent(Activity activity, HandModule module, PalmistryReport report, int position) {
        Intent intent = new Intent(activity, HandResultActivity.class);
        intent.putExtra(FunctionModule.ACTION_KEY, module);
        intent.putExtra("report", report);
        intent.putExtra("position", position);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.function_result;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        FunctionModule module = (FunctionModule) getIntent().getSerializableExtra(FunctionModule.ACTION_KEY);
        PalmistryReport report = (PalmistryReport) getIntent().getSerializableExtra("report");
        ((TextView) findViewById(R.id.result_title)).setText(module.getTitle());
        StringBuilder text = new StringBuilder();
        for (HandLine line : report.getHands()) {
            text.append(getString(R.string.result_hand, line.handLine, line.score, TextUtils.join("\n", line.contents))).append('\n');
        }
        ((TextView) findViewById(R.id.result_values)).setText(text.toString().trim());
    }
}
