/*
 * Cover screen for a quiz: shows its title, a score quiz's description, and the cover image with a
 * placeholder through ImageLoaderManager. The start button hands the same quiz object on to
 * QuizActivity and closes this screen.
 */
package com.hy.sfacer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.hy.sfacer.R;
import com.hy.sfacer.activity.base.BaseActivity;
import com.hy.sfacer.common.network.model.QuizDTO;
import com.hy.sfacer.common.network.model.ScoreQuizDTO;
import com.hy.sfacer.utils.image.ImageLoaderManager;

/**
 * The cover of a score quiz: its picture, title and description; start opens its questions.
 */
public class QuizPreviewActivity extends BaseActivity {

    private static final String EXTRA_QUIZ = "quiz";

    public static void launch(Activity activity, QuizDTO quiz) {
        Intent intent = new Intent(activity, QuizPreviewActivity.class);
        intent.putExtra(EXTRA_QUIZ, quiz);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quiz_preview;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Final, so the click listener below can pass it on.
        final QuizDTO quiz = (QuizDTO) getIntent().getSerializableExtra(EXTRA_QUIZ);
        setTitle(quiz.title);
        ((TextView) findViewById(R.id.quiz_preview_title)).setText(quiz.title);
        // Only ScoreQuizDTO carries a description; for other quizzes the description view keeps
        // its layout text.
        if (quiz instanceof ScoreQuizDTO) {
            ((TextView) findViewById(R.id.quiz_preview_description)).setText(((ScoreQuizDTO) quiz).description);
        }
        ImageLoaderManager.getInstance().load(this, quiz.coverImg,
                new RequestOptions().placeholder(R.drawable.am), (ImageView) findViewById(R.id.quiz_preview_cover));
        findViewById(R.id.quiz_preview_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuizActivity.launch(QuizPreviewActivity.this, quiz);
                // Finishing here means back from the quiz returns to the screen before the cover,
                // not to the cover.
                finish();
            }
        });
    }
}
