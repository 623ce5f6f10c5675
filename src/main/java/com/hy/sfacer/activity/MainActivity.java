/*
 * Home screen: adds the main fragment on a fresh start and wires the subscribe, quiz and history
 * buttons to their screens. openAnswerBook is the public entry for the answer-book function. It
 * asks the module for its report with a bare PlainRequest and, on success, opens the module's
 * result straight away at position 0. A failure is only logged, together with the entrance it came
 * from.
 */
package com.hy.sfacer.activity;

import android.os.Bundle;
import android.view.View;

import io.reactivex.functions.Consumer;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.base.BaseActivity;
import com.hy.sfacer.activity.fragment.MainFragment;
import com.hy.sfacer.common.network.request.PlainRequest;
import com.hy.sfacer.common.network.result.ReportResult;
import com.hy.sfacer.common.rx.IoMainTransformer;
import com.hy.sfacer.debug.Logger;
import com.hy.sfacer.module.face.function.FunctionModule;
import com.hy.sfacer.module.subscribe.SubscribeHelper;

/**
 * The launcher: the home screen. It hosts MainFragment (banners and the function list) and is where
 * the quiz list, the report history and the subscription start from.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, so adding it again would stack a second MainFragment in home_fragment. commitNow
        // adds it synchronously, before the listeners below are set.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.home_fragment, new MainFragment()).commitNow();
        }
        findViewById(R.id.home_subscribe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 4 is passed to launchSubscribe as given; only SubscribeHelper reads it.
                SubscribeHelper.getInstance().launchSubscribe(MainActivity.this, 4);
            }
        });
        findViewById(R.id.home_quiz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuizListActivity.start(MainActivity.this);
            }
        });
        findViewById(R.id.home_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FaceReportListActivity.start(MainActivity.this);
            }
        });
    }

    /**
     * The answer book takes no photo: its hot questions are fetched at once and shown.
     */
    @SuppressWarnings("unchecked")
    public void openAnswerBook(final FunctionModule module, final String entrance) {
        // The subscription is handed to addSubscription of BaseActivity. requestFor yields the
        // module's own report call; the unchecked warning comes from treating its result as
        // ReportResult.
        addSubscription(module.requestFor(new PlainRequest(this))
                .compose(new IoMainTransformer<ReportResult>())
                .subscribe(new Consumer<ReportResult>() {
                    @Override
                    public void accept(ReportResult result) {
                        // An unsuccessful answer is dropped with no message; only a thrown error
                        // reaches the logger.
                        if (result.isSuccess()) {
                            module.openResult(MainActivity.this, result.getReport(), 0);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The entrance goes only into this log line, where it tells the callers
                        // apart.
                        Logger.logThrowable("MainActivity", throwable, "answer book from " + entrance);
                    }
                }));
    }
}
