package com.hy.sfacer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.base.BaseActivity;
import com.hy.sfacer.common.network.model.TitleDTO;
import com.hy.sfacer.common.network.model.TitleListDTO;
import com.hy.sfacer.module.face.function.FunctionModule;
import com.hy.sfacer.module.face.function.HandwritingModule;

/**
 * The answer book result, in its plainest form: the function's title and its hot questions. It
 * opens from the detect flow and from the report history alike.
 */
public class AnswerBookActivity extends BaseActivity {

    public static void start(Activity activity, HandwritingModule module, TitleListDTO report, int position) {
        Intent intent = new Intent(activity, AnswerBookActivity.class);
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
        TitleListDTO report = (TitleListDTO) getIntent().getSerializableExtra("report");
        ((TextView) findViewById(R.id.result_title)).setText(module.getTitle());
        StringBuilder titles = new StringBuilder();
        for (TitleDTO title : report.getTitles()) {
            titles.append(title.title).append('\n');
        }
        ((TextView) findViewById(R.id.result_values)).setText(titles);
    }
}
