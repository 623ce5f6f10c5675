/*
 * Shows the answer book's hot questions and lets the user ask for an answer. initData wires the
 * Ask button, then shows the titles of the report from the intent if it has any, and otherwise
 * fetches them with listHotWisdom. ask calls askWisdom and writes the answer's title, description
 * and score into the extra text. Both requests go through IoMainTransformer and are kept with the
 * screen's subscriptions. Every failure, returned or thrown, shows the same failed text.
 */
package com.hy.sfacer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hy.sfacer.R;
import com.hy.sfacer.common.network.ServiceLocator;
import com.hy.sfacer.common.network.model.TitleDTO;
import com.hy.sfacer.common.network.model.TitleListDTO;
import com.hy.sfacer.common.network.model.TitledTextDTO;
import com.hy.sfacer.common.network.request.EmptyRequest;
import com.hy.sfacer.common.network.request.PlainRequest;
import com.hy.sfacer.common.network.result.AnswerResult;
import com.hy.sfacer.common.network.result.ListHotResult;
import com.hy.sfacer.common.rx.IoMainTransformer;
import com.hy.sfacer.module.face.function.FunctionModule;
import com.hy.sfacer.module.face.function.HandwritingModule;

import io.reactivex.functions.Consumer;

/**
 * The answer book: its hot questions (the report the module asked listHotWisdom for, or asked
 * here when it opens without one) and, on Ask, one answer from askWisdom.
 */
public class AnswerBookActivity extends ResultActivity {

    public static void start(Activity activity, HandwritingModule module, TitleListDTO report, int position) {
        Intent intent = new Intent(activity, AnswerBookActivity.class);
        intent.putExtra(FunctionModule.ACTION_KEY, module);
        intent.putExtra("report", report);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The result layout's action button is relabelled Ask and shown here.
        TextView ask = findViewById(R.id.result_action);
        ask.setText(R.string.result_ask);
        ask.setVisibility(View.VISIBLE);
        ask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ask();
            }
        });
        TitleListDTO report = getReport();
        // A report whose titles are null is treated like no report and fetched again.
        if (report != null && report.getTitles() != null) {
            showTitles(report);
            return;
        }
        addSubscription(ServiceLocator.getFaceApi().listHotWisdom(new PlainRequest(this))
                .compose(new IoMainTransformer<ListHotResult>())
                .subscribe(new Consumer<ListHotResult>() {
                    @Override
                    public void accept(ListHotResult result) {
                        if (result.isSuccess()) {
                            showTitles(result.getReport());
                        } else {
                            // A failed listing shows the failed text in place of the titles, and
                            // Ask still works.
                            showResult(getString(R.string.result_failed));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showResult(getString(R.string.result_failed));
                    }
                }));
    }

    /**
     * Joins the titles one per line, and trim drops the last newline. For example, titles A and B
     * give "A\nB", and an empty list gives an empty string.
     */
    private void showTitles(TitleListDTO report) {
        StringBuilder titles = new StringBuilder();
        for (TitleDTO title : report.getTitles()) {
            titles.append(title.title).append('\n');
        }
        showResult(titles.toString().trim());
    }

    private void ask() {
        // Final so the callbacks can write into it. Each tap starts a new request, and a later
        // answer overwrites an earlier one.
        final TextView answer = findViewById(R.id.result_extra);
        addSubscription(ServiceLocator.getFaceApi().askWisdom(new EmptyRequest(this))
                .compose(new IoMainTransformer<AnswerResult>())
                .subscribe(new Consumer<AnswerResult>() {
                    @Override
                    public void accept(AnswerResult result) {
                        TitledTextDTO text = result.getReport();
                        // A successful result that has no report counts as failed.
                        if (result.isSuccess() && text != null) {
                            answer.setText(getString(R.string.result_answer, text.getTitle(), text.getDescription(), text.getScore()));
                        } else {
                            answer.setText(R.string.result_failed);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        answer.setText(R.string.result_failed);
                    }
                }));
    }
}
