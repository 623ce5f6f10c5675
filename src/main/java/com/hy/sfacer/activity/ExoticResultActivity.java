package com.hy.sfacer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.base.BaseActivity;
import com.hy.sfacer.common.network.model.ExoticLooksReport;
import com.hy.sfacer.common.network.model.TemplateGroupDTO;
import com.hy.sfacer.module.face.function.ExoticModule;
import com.hy.sfacer.module.face.function.FunctionModule;

/**
 * The exotic looks result, in its plainest form: the template groups the report offers, and the
 * chosen template when one is given.
 */
public class ExoticResultActivity extends BaseActivity {

    public static Intent newIntent(Activity activity, ExoticModule module, ExoticLooksReport report, int position, String templateId, String subTemplateId) {
        Intent intent = new Intent(activity, ExoticResultActivity.class);
        intent.putExtra(FunctionModule.ACTION_KEY, module);
        intent.putExtra("report", report);
        intent.putExtra("position", position);
        intent.putExtra("template_id", templateId);
        intent.putExtra("sub_template_id", subTemplateId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.function_result;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        FunctionModule module = (FunctionModule) getIntent().getSerializableExtra(FunctionModule.ACTION_KEY);
        ExoticLooksReport report = (ExoticLooksReport) getIntent().getSerializableExtra("report");
        ((TextView) findViewById(R.id.result_title)).setText(module.getTitle());
        StringBuilder text = new StringBuilder();
        for (TemplateGroupDTO group : report.getHandInfos()) {
            text.append(getString(R.string.result_exotic, group.name, group.moduleTemplates == null ? 0 : group.moduleTemplates.size())).append('\n');
        }
        if (getIntent().getStringExtra("template_id") != null) {
            text.append(getIntent().getStringExtra("template_id"));
        }
        ((TextView) findViewById(R.id.result_values)).setText(text.toString().trim());
    }
}
