/*
 * Lists the quizzes page by page. The first request asks page 1 with PAGE_SIZE items; each later
 * one uses the query string the server returned with the previous page. Every answer is appended
 * to quizzes, and the whole list is given to the adapter together with whether more pages follow.
 * The loading flag keeps requests from overlapping.
 */
package com.hy.sfacer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.adapter.LoadMoreAdapter;
import com.hy.sfacer.activity.adapter.QuizListAdapter;
import com.hy.sfacer.activity.base.BaseActivity;
import com.hy.sfacer.common.network.ApiClient;
import com.hy.sfacer.common.network.ServiceLocator;
import com.hy.sfacer.common.network.model.QuizDTO;
import com.hy.sfacer.common.network.request.AcceptTypesRequest;
import com.hy.sfacer.common.network.result.QuizListResult;
import com.hy.sfacer.common.rx.IoMainTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * The quizzes, a page at a time: the adapter's loading row asks for the next page when it shows.
 * A click on a quiz fetches and opens it (QuizListAdapter).
 */
public class QuizListActivity extends BaseActivity implements LoadMoreAdapter.LoadMoreListener {

    static final int PAGE_SIZE = 10;

    /**
     * All pages loaded so far, in order; handed whole to the adapter after each page.
     */
    private final List<QuizDTO> quizzes = new ArrayList<>();

    private QuizListAdapter adapter;

    /** The query of the next page; null before the first page and after the last. */
    private String nextPage;

    /**
     * True while a page request is out; cleared in both callbacks.
     */
    private boolean loading;

    public static void start(Context context) {
        Intent intent = new Intent(context, QuizListActivity.class);
        // A non-Activity context has no task to join, so NEW_TASK is needed for startActivity to
        // accept the intent.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quiz_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle(R.string.quiz_title);
        RecyclerView listView = findViewById(R.id.quiz_list);
        adapter = new QuizListAdapter(this);
        adapter.setListener(this);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);
        // A null query asks for the first page.
        loadPage(null);
    }

    @Override
    public void onLoadMore(int pageIndex) {
        // pageIndex is not read: the next page is whatever query the last answer gave. After the
        // last page nextPage is null and nothing is asked.
        if (nextPage != null) {
            loadPage(nextPage);
        }
    }

    private void loadPage(String query) {
        // A loading row shown again while a page is still coming asks nothing more, so the same
        // page is never requested twice at once.
        if (loading) {
            return;
        }
        loading = true;
        AcceptTypesRequest request = new AcceptTypesRequest(this);
        // The first page is asked by number. Later ones use the server's next-page query, split
        // into parameters by ApiClient.parseQuery.
        Observable<QuizListResult> page = query == null
                ? ServiceLocator.getFaceApi().listQuizzes(request, 1, PAGE_SIZE)
                : ServiceLocator.getFaceApi().listQuizzesWithParams(request, ApiClient.parseQuery(query));
        addSubscription(page.compose(new IoMainTransformer<QuizListResult>())
                .subscribe(new Consumer<QuizListResult>() {
                    @Override
                    public void accept(QuizListResult result) throws Exception {
                        loading = false;
                        if (result.isSuccess() && result.getQuizzes() != null) {
                            quizzes.addAll(result.getQuizzes());
                            // A null value here marks the last page, and the adapter is then told
                            // there is no more.
                            nextPage = result.getNextPageQueryParam();
                            adapter.setQuizzes(quizzes, nextPage != null);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the flag is cleared: nextPage is kept, so the next onLoadMore asks
                        // for the same page again.
                        loading = false;
                    }
                }));
    }
}
