/*
 * Shows an exotic looks report and merges the user's face into one template. initData lists each
 * template group with its template count and picks a group and a template by the ids in the
 * intent. It shows the list, the choice and the template's image, then calls merge only when the
 * report has a report type. merge sends the report's face and the template's image, box and merge
 * rate to mergeTemplate, then shows the merged image or a failed text.
 */
package com.hy.sfacer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.hy.sfacer.R;
import com.hy.sfacer.common.network.ServiceLocator;
import com.hy.sfacer.common.network.model.ExoticLooksReport;
import com.hy.sfacer.common.network.model.TemplateDTO;
import com.hy.sfacer.common.network.model.TemplateGroupDTO;
import com.hy.sfacer.common.network.request.MergeRequest;
import com.hy.sfacer.common.network.result.ExoticResult;
import com.hy.sfacer.common.rx.IoMainTransformer;
import com.hy.sfacer.module.face.function.ExoticModule;
import com.hy.sfacer.module.face.function.FunctionModule;
import com.hy.sfacer.module.subscribe.SubscribeHelper;

import io.reactivex.functions.Consumer;

/**
 * The exotic looks result: the template groups the report offers, the chosen template (the group
 * and template named by the ids, else the first) and the user's face merged into it through
 * mergeTemplate. The user's uploaded face and its box are the report's (getReportType, getFace);
 * a report without them shows the template only.
 */
public class ExoticResultActivity extends ResultActivity {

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
    protected void initData(Bundle savedInstanceState) {
        ExoticLooksReport report = getReport();
        StringBuilder text = new StringBuilder();
        TemplateGroupDTO chosen = null;
        for (TemplateGroupDTO group : report.getHandInfos()) {
            text.append(getString(R.string.result_exotic, group.name, group.moduleTemplates == null ? 0 : group.moduleTemplates.size())).append('\n');
            // The first group is taken at once and then replaced by any group whose name equals
            // template_id, so the last match wins. With groups A, B, C and id "B" the choice is B;
            // with no match it stays A.
            if (chosen == null || group.name.equals(getIntent().getStringExtra("template_id"))) {
                chosen = group;
            }
        }
        TemplateDTO template = null;
        if (chosen != null && chosen.moduleTemplates != null) {
            for (TemplateDTO t : chosen.moduleTemplates) {
                // Templates are chosen the same way inside the chosen group, by matching their
                // names against sub_template_id.
                if (template == null || t.name.equals(getIntent().getStringExtra("sub_template_id"))) {
                    template = t;
                }
            }
        }
        // No groups, or a chosen group without templates, leaves only the list shown and starts no
        // merge.
        if (template == null) {
            showResult(text.toString().trim());
            return;
        }
        text.append(getString(R.string.result_exotic_chosen, chosen.name, template.name, template.mergeRate));
        showResult(text, template.templateUrl);
        if (report.getReportType() != null) {
            merge(report, template);
        }
    }

    private void merge(ExoticLooksReport report, TemplateDTO template) {
        // The last argument is true only for users without a subscription.
        MergeRequest request = new MergeRequest(this, report.getReportType(), report.getFace(), template.toImageInfo(),
                template.faceRectangle, template.mergeRate, !SubscribeHelper.getInstance().isSubscribed());
        addSubscription(ServiceLocator.getFaceApi().mergeTemplate(request)
                .compose(new IoMainTransformer<ExoticResult>())
                .subscribe(new Consumer<ExoticResult>() {
                    @Override
                    public void accept(ExoticResult result) {
                        // A success fills result_image_b. A failure or thrown error leaves the
                        // template shown and writes the failed text instead.
                        if (result.isSuccess()) {
                            showImage(R.id.result_image_b, result.getImageUrl());
                        } else {
                            ((TextView) findViewById(R.id.result_extra)).setText(R.string.result_failed);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ((TextView) findViewById(R.id.result_extra)).setText(R.string.result_failed);
                    }
                }));
    }
}
