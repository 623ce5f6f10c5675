/*
 * Lists quizzes with optional banner ads and a loading footer, on top of LoadMoreAdapter. Rows are
 * ListItems of type 1 carrying a QuizDTO or type 2 carrying an AdResult. createCustomViewHolder
 * and bindCustomViewHolder map these types to QuizHolder and AdHolder and return null or false for
 * anything else, which leaves the footer to the base class. Tapping a quiz logs an event, fetches
 * the full quiz from the face API and opens QuizActivity or QuizPreviewActivity depending on the
 * returned type. The activity passed in must be a BaseActivity, because loading indicators and
 * subscriptions go through that cast.
 */
package com.hy.sfacer.activity.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdView;
import com.hy.sfacer.R;
import com.hy.sfacer.SFaceApplication;
import com.hy.sfacer.activity.QuizActivity;
import com.hy.sfacer.activity.QuizPreviewActivity;
import com.hy.sfacer.activity.base.BaseActivity;
import com.hy.sfacer.common.rx.IoMainTransformer;
import com.hy.sfacer.common.stat.EventTracker;
import com.hy.sfacer.common.network.ServiceLocator;
import com.hy.sfacer.common.network.model.OptionQuizDTO;
import com.hy.sfacer.common.network.model.QuizDTO;
import com.hy.sfacer.common.network.request.QuizRequest;
import com.hy.sfacer.common.network.result.QuizFetchResult;
import com.hy.sfacer.module.ad.manager.AdResult;
import com.hy.sfacer.module.ads.AdTracker;
import com.hy.sfacer.utils.image.BitmapTransform;
import com.hy.sfacer.utils.image.ImageLoaderManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 测评
 */
public class QuizListAdapter extends LoadMoreAdapter {

    private Activity activity;

    private boolean showFooter;

    public QuizListAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            // Type 1 matches createItem(1, quiz) in setQuizzes.
            case 1:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.d9, parent, false);
                holder = new QuizHolder(view);
                break;
            // Type 2 matches createItem(2, adResult) in addAd.
            case 2:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.co, parent, false);
                holder = new AdHolder(view1);
                break;
        }
        // Any other type yields null, including the loading footer, which the base class then
        // builds.
        return holder;
    }

    /**
     * Rebuilds the rows from scratch, dropping earlier ads as well as old quizzes. An ad added
     * before this call is therefore lost.
     */
    public void setQuizzes(List<QuizDTO> quizs, boolean showFooter) {
        if (this.items == null) {
            this.items = new ArrayList<ListItem>();
        } else {
            this.items.clear();
        }
        this.showFooter = showFooter;
        if (quizs != null && !quizs.isEmpty()) {
            for (QuizDTO quiz : quizs) {
                items.add(createItem(1, quiz));
            }
            // The footer is only appended when at least one quiz was given, so an empty or null
            // list yields no rows at all. Neither this method nor addAd notifies the RecyclerView.
            if (this.showFooter) {
                items.add(createLoadingItem());
            }
        }
    }

    public void addAd(AdResult adResult, int location) {
        if (this.items == null) {
            this.items = new ArrayList<ListItem>();
        }

        if (adResult != null) {
            // location is an index into the current rows and must lie between 0 and items.size(),
            // or List.add throws IndexOutOfBoundsException. A null adResult adds nothing.
            items.add(location, createItem(2, adResult));
        }
    }


    @Override
    public boolean bindCustomViewHolder(RecyclerView.ViewHolder holder, ListItem item, int position) {
        boolean done = false;
        // Returning true tells the base class the row is handled. A holder and data pair matching
        // neither branch returns false.
        if (holder instanceof QuizHolder && item.getData() != null && item.getData() instanceof QuizDTO) {
            QuizDTO quiz = (QuizDTO) item.getData();
            bindQuiz((QuizHolder) holder, quiz);
            done = true;
        }
        if (holder instanceof AdHolder && item.getData() != null) {
            AdResult adResult = (AdResult) item.getData();
            bindAd((AdHolder) holder, adResult);
            done = true;
        }
        return done;
    }

    private void bindAd(AdHolder holder, AdResult adResult) {
        // The ad spans the container's width at its own height and is centered in it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AdView adView = adResult.getBannerAd();
        adView.setLayoutParams(params);
        holder.container.setGravity(Gravity.CENTER);
        // An AdView can have only one parent, and the same ad may still sit in another container.
        // removeAllViews clears every child of that old parent, not just the ad.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeAllViews();
        }
        // A recycled AdHolder may still hold a previously bound ad view.
        if (holder.container.getChildCount() > 0) {
            holder.container.removeAllViews();
        }
        holder.container.addView(adView);
        // This is logged on every bind, so scrolling an ad back into view records another show.
        AdTracker.trackAdShow(SFaceApplication.getInstance().getApplicationContext(), adResult);
    }

    private void bindQuiz(QuizHolder holder, final QuizDTO quiz) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap does nothing unless this call returns true.
                if (!com.cs.bd.c.a.b_2.a().b()) {
                    return;
                }
                EventTracker
                        .createProviderEvent("c000_test_game_question")
                        .setValue(quiz.quizId)
                        .upload();
                // The event is uploaded before the fetch starts, so it is recorded even if loading
                // the quiz then fails.
                startQuiz(quiz);
            }
        });
        Resources resources = SFaceApplication.getInstance().getResources();
        holder.titleText.setText(quiz.title);
        // The cover is drawn with all corners rounded by a dimension resource, and a placeholder
        // drawable shows until the image arrives.
        ImageLoaderManager.getInstance().load(SFaceApplication.getInstance(), quiz.overviewImg,
                new RequestOptions().transform(new BitmapTransform(resources.getDimensionPixelSize(R.dimen.bp), 0, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.ALL)).placeholder(R.drawable.an),
                holder.cover);
    }

    private void startQuiz(final QuizDTO quiz) {
        ((BaseActivity) activity).showLoading(false);
        // A list row holds only an overview, so the full quiz is fetched by id before any screen
        // opens.
        Disposable disposable = ServiceLocator.getFaceApi().fetchQuiz(new QuizRequest(activity, quiz.quizId))
                .compose(new IoMainTransformer<QuizFetchResult>())
                .subscribe(new Consumer<QuizFetchResult>() {
                    @Override
                    public void accept(QuizFetchResult quizFetchResult) throws Exception {
                        ((BaseActivity) activity).hideLoading();
                        // A null result or a null quiz just hides the loading indicator and opens
                        // nothing.
                        if (quizFetchResult != null && quizFetchResult.quiz != null) {
                            QuizDTO result = quizFetchResult.quiz;
                            // Option quizzes go straight to QuizActivity; every other QuizDTO type
                            // opens the preview screen.
                            if (result instanceof OptionQuizDTO) {
                                QuizActivity.launch(activity, result);
                            } else {
                                QuizPreviewActivity.launch(activity, result);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // An error only hides the loading indicator; nothing is shown or retried.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ((BaseActivity) activity).hideLoading();
                    }
                });
        ((BaseActivity) activity).addSubscription(disposable);
    }

    public static final class QuizHolder extends RecyclerView.ViewHolder {

        public ImageView cover;

        public TextView titleText;

        public QuizHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.i1);
            titleText = (TextView) itemView.findViewById(R.id.uc);
        }
    }

    public static final class AdHolder extends RecyclerView.ViewHolder {

        LinearLayout container;

        AdHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.bv);
        }

    }
}
