package com.hy.sfacer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.base.BaseActivity;
import com.hy.sfacer.common.network.model.FaceCompareDTO;
import com.hy.sfacer.module.face.function.FunctionModule;
import com.hy.sfacer.module.face.function.PkModule;

/**
 * The appearance PK result, in its plainest form: the function's title and both final scores. It
 * opens from the detect flow and from the report history alike.
 */
public class FaceCompetitionResultActivity extends BaseActivity {

    public static void start(Activity activity, PkModule module, FaceCompareDTO report, int position) {
        Intent intent = new Intent(activity, FaceCompetitionResultActivity.class);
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
        FaceCompareDTO report = (FaceCompareDTO) getIntent().getSerializableExtra("report");
        ((TextView) findViewById(R.id.result_title)).setText(module.getTitle());
        ((TextView) findViewById(R.id.result_values)).setText(getString(R.string.result_pk, report.currentUser.finalScore, report.competitor.finalScore));
    }
}
