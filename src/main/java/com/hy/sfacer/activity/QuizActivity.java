/*
 * Runs a quiz as one RecyclerView page per question inside a ViewPager. Each page's adapter
 * reports a click to onPicked with its own page index, which records the pick in picks and moves
 * the pager on. The last page's pick ends the quiz with a score sum or an option count. Both cases
 * read the same picks array. The progress text follows the pager through onPageSelected.
 */
package com.hy.sfacer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.base.BaseActivity;
import com.hy.sfacer.common.network.model.OptionQuizDTO;
import com.hy.sfacer.common.network.model.QuizAnswerDTO;
import com.hy.sfacer.common.network.model.QuizDTO;
import com.hy.sfacer.common.network.model.QuizOptionDTO;
import com.hy.sfacer.common.network.model.QuizQuestionDTO;
import com.hy.sfacer.common.network.model.ScoreQuizDTO;
import com.hy.sfacer.common.network.model.ScoreRangeDTO;
import com.hy.sfacer.module.quiz.adapter.FixedSpeedScroller;
import com.hy.sfacer.module.quiz.adapter.QuizAdapter;
import com.hy.sfacer.module.quiz.adapter.QuizPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A quiz, one page a question. The option picked on a page moves on to the next; after the last
 * page the result shows: for an option quiz the answer of the option picked on most pages (a tie
 * goes to the later page), for a score quiz the range the picked options' scores add up to.
 */
public class QuizActivity extends BaseActivity {

    private static final String EXTRA_QUIZ = "quiz";

    private QuizDTO quiz;

    private List<QuizQuestionDTO> questions;

    /**
     * The option chosen on each page, indexed like questions. It is null for a page not yet
     * answered, since the pager can be swiped past a page.
     */
    private QuizOptionDTO[] picks;

    private ViewPager pager;

    private TextView progressText;

    public static void launch(Activity activity, QuizDTO quiz) {
        Intent intent = new Intent(activity, QuizActivity.class);
        intent.putExtra(EXTRA_QUIZ, quiz);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quiz;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        quiz = (QuizDTO) getIntent().getSerializableExtra(EXTRA_QUIZ);
        setTitle(quiz.title);
        // The two quiz subclasses each hold their own questions list; any quiz that is not a
        // ScoreQuizDTO is cast to OptionQuizDTO.
        questions = quiz instanceof ScoreQuizDTO ? ((ScoreQuizDTO) quiz).questions : ((OptionQuizDTO) quiz).questions;
        picks = new QuizOptionDTO[questions.size()];
        progressText = findViewById(R.id.quiz_progress);
        pager = findViewById(R.id.quiz_pager);
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            // A final copy of i, so each listener reports its own page index.
            final int page = i;
            QuizAdapter adapter = new QuizAdapter(questions.get(i), quiz.type);
            adapter.setOnOptionClickListener(new QuizAdapter.OnOptionClickListener() {
                @Override
                public void onOptionClick(QuizOptionDTO option) {
                    onPicked(page, option);
                }
            });
            RecyclerView list = new RecyclerView(this);
            list.setLayoutManager(new LinearLayoutManager(this));
            list.setAdapter(adapter);
            pages.add(list);
        }
        new FixedSpeedScroller(this).setViewPagerScroller(pager);
        pager.setAdapter(new QuizPagerAdapter(pages));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showProgress(position);
            }
        });
        // The first page's progress is set here, before any page change happens.
        showProgress(0);
    }

    private void showProgress(int page) {
        // Shown 1-based: page 0 of 5 questions passes 1 and 5 to R.string.quiz_progress.
        progressText.setText(getString(R.string.quiz_progress, page + 1, questions.size()));
    }

    private void onPicked(int page, QuizOptionDTO option) {
        // A new pick on an earlier page, reached by swiping back, overwrites the old one; only a
        // pick on the last page ends the quiz.
        picks[page] = option;
        if (page < questions.size() - 1) {
            pager.setCurrentItem(page + 1, true);
        } else if (quiz instanceof ScoreQuizDTO) {
            // Unanswered pages add 0. Example: scores 2, none and 3 sum to 5, and the first range
            // in answers order whose isScoreInRange(5) holds is shown. If no range holds, nothing
            // happens and the pager stays.
            int score = 0;
            for (QuizOptionDTO pick : picks) {
                score += pick != null ? pick.score : 0;
            }
            for (ScoreRangeDTO range : ((ScoreQuizDTO) quiz).answers) {
                if (range.isScoreInRange(score)) {
                    showResult(range.title, range.description);
                    return;
                }
            }
        } else {
            QuizAnswerDTO answer = optionAnswer();
            // Null when no picked option has an answer on its own question; the pager then stays
            // as it is.
            if (answer != null) {
                showResult(answer.title, answer.description);
            }
        }
    }

    /** The answer of the option id picked on most pages, a tie going to the later page. */
    private QuizAnswerDTO optionAnswer() {
        // Example: picks A, B, A on pages 0 to 2 give counts 2, 1 and 2. Page 2's count passes >=
        // against page 0's, so page 2's answer for A wins. A page whose question has no answer for
        // its option is skipped even when its count is highest.
        QuizAnswerDTO best = null;
        int bestCount = 0;
        for (int i = 0; i < picks.length; i++) {
            if (picks[i] == null) {
                continue;
            }
            int count = 0;
            for (QuizOptionDTO pick : picks) {
                // Counts every page holding the same option id, across all questions; the answer
                // itself is looked up on page i's question only.
                count += pick != null && picks[i].optionId.equals(pick.optionId) ? 1 : 0;
            }
            QuizAnswerDTO answer = answerFor(questions.get(i), picks[i].optionId);
            if (answer != null && count >= bestCount) {
                best = answer;
                bestCount = count;
            }
        }
        return best;
    }

    private static QuizAnswerDTO answerFor(QuizQuestionDTO question, String optionId) {
        // With null answers, or no answer for the option id, the result is null.
        if (question.answers != null) {
            for (QuizAnswerDTO answer : question.answers) {
                if (optionId.equals(answer.optionId)) {
                    return answer;
                }
            }
        }
        return null;
    }

    private void showResult(String title, String description) {
        // The result view replaces the pager and the progress; this screen offers no way back to
        // the questions.
        pager.setVisibility(View.GONE);
        progressText.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.quiz_result_title)).setText(title);
        ((TextView) findViewById(R.id.quiz_result_description)).setText(description);
        findViewById(R.id.quiz_result).setVisibility(View.VISIBLE);
    }
}
