/*
 * Lists the user's reports from the server, one page at a time, each time the XRecyclerView footer
 * asks for more. Each page is appended to records, the list the adapter shares, where addPage
 * inserts a header row whenever the day changes. nextPage holds the server's query for the
 * following page; its null value stands for both "nothing loaded yet" and "no more pages"
 * (setNoMore). A long press in the adapter moves the delete view next to the selected row,
 * removeSelected deletes that report on the server, and back clears the selection first.
 */
package com.hy.sfacer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import com.hy.sfacer.R;
import com.hy.sfacer.activity.adapter.ReportAdapter;
import com.hy.sfacer.activity.base.BaseActivity;
import com.hy.sfacer.common.network.ApiClient;
import com.hy.sfacer.common.network.ServiceLocator;
import com.hy.sfacer.common.network.model.ReportRecord;
import com.hy.sfacer.common.network.request.ModuleRequest;
import com.hy.sfacer.common.network.request.ReportRequest;
import com.hy.sfacer.common.network.result.BaseResult;
import com.hy.sfacer.common.network.result.ReportListResult;
import com.hy.sfacer.common.rx.IoMainTransformer;
import com.hy.sfacer.common.view.xRecyclerView.XRecyclerView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The report history: the user's reports from the server, a page at a time as the list's end comes
 * into view, under a header for each day. A click opens a report (ReportAdapter); a long press
 * selects one and offers to delete it.
 */
public class FaceReportListActivity extends BaseActivity
        implements XRecyclerView.LoadingListener, ReportAdapter.OnSelectionChangedListener {

    /**
     * Used only for the first request; later pages follow the query string the server returned.
     */
    static final int PAGE_SIZE = 10;

    /**
     * The same list instance is handed to ReportAdapter, so it is changed only here and in the
     * adapter, and notifyDataSetChanged keeps the two in step.
     */
    private final List<ReportRecord> records = new ArrayList<>();

    private XRecyclerView listView;

    private View deleteView;

    private ReportAdapter adapter;

    /** The query of the next page; null before the first page. */
    private String nextPage;

    public static void start(Context context) {
        Intent intent = new Intent(context, FaceReportListActivity.class);
        // Starting from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or startActivity
        // throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_report_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle(R.string.history_title);
        listView = findViewById(R.id.report_list);
        deleteView = findViewById(R.id.report_delete);
        adapter = new ReportAdapter(this, records);
        adapter.setSelectionListener(this);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setLoadingListener(this);
        // the footer shows at once and asks for the first page
        listView.setAdapter(adapter);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeSelected();
            }
        });
    }

    @Override
    public void onLoadMore() {
        ModuleRequest request = new ModuleRequest(this);
        Observable<ReportListResult> page = nextPage == null
                ? ServiceLocator.getFaceApi().listReports(request, 1, PAGE_SIZE)
                : ServiceLocator.getFaceApi().listReportsWithParams(request, ApiClient.parseQuery(nextPage));
        addSubscription(page.compose(new IoMainTransformer<ReportListResult>())
                .subscribe(new Consumer<ReportListResult>() {
                    @Override
                    public void accept(ReportListResult result) throws Exception {
                        if (result.isSuccess()) {
                            addPage(result);
                        }
                        // Called whether or not the page succeeded, so the footer is released and
                        // can trigger another load.
                        listView.loadMoreComplete();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network errors only release the footer; records and nextPage stay as
                        // they were, so a retry asks for the same page.
                        listView.loadMoreComplete();
                    }
                }));
    }

    /** Appends the page's reports, each day's first under a header that carries the date. */
    private void addPage(ReportListResult result) {
        // Default-locale MEDIUM date and SHORT time formats; the formatted day string itself is
        // the header title and the grouping key.
        DateFormat day = DateFormat.getDateInstance(DateFormat.MEDIUM);
        DateFormat time = DateFormat.getTimeInstance(DateFormat.SHORT);
        String lastDay = null;
        // Walks back to the last header already in the list, so a page that continues the same day
        // adds no duplicate header (for example, a page whose first report falls on the last
        // header's day goes straight under it).
        for (int i = records.size() - 1; i >= 0 && lastDay == null; i--) {
            if (records.get(i).getPosition() == ReportAdapter.TYPE_HEADER) {
                lastDay = records.get(i).getTitle();
            }
        }
        // A page with no reports still updates nextPage below.
        if (result.getReports() != null) {
            for (ReportRecord record : result.getReports()) {
                Date created = new Date(record.getCreateTime());
                String date = day.format(created);
                // Reports are grouped by the order they arrive in, so one day could get a second
                // header if the server's list were not sorted by time.
                if (!date.equals(lastDay)) {
                    ReportRecord header = new ReportRecord();
                    header.setPosition(ReportAdapter.TYPE_HEADER);
                    header.setTitle(date);
                    records.add(header);
                    lastDay = date;
                }
                record.setPosition(ReportAdapter.TYPE_ITEM);
                record.setSubtitle(time.format(created));
                records.add(record);
            }
        }
        // A null query ends paging: setNoMore(true) keeps the footer from calling onLoadMore
        // again.
        nextPage = result.getNextPageQueryParam();
        listView.setNoMore(nextPage == null);
        adapter.notifyDataSetChanged();
    }

    /** A long press selected a report: the delete action shows beside its row. */
    @Override
    public void onSelectionChanged() {
        int[] location = new int[2];
        ((View) deleteView.getParent()).getLocationOnScreen(location);
        // getSelectedTop is taken to be a screen y; subtracting the parent's screen y makes it
        // local, e.g. a row at 900 under a parent at 200 gives a translation of 700.
        deleteView.setTranslationY(adapter.getSelectedTop() - location[1]);
        // The same method hides the view once nothing is selected, which is why clearSelection
        // calls it.
        deleteView.setVisibility(adapter.getSelectedItem() != null ? View.VISIBLE : View.GONE);
    }

    private void removeSelected() {
        // Held as final so the callback removes the exact record that was selected when delete was
        // tapped, even if the selection changes during the request.
        final ReportRecord record = adapter.getSelectedItem();
        if (record == null) {
            return;
        }
        showLoading(false);
        addSubscription(ServiceLocator.getFaceApi()
                .removeReport(new ReportRequest(this, record.getModule(), record.getReportId()))
                .compose(new IoMainTransformer<BaseResult>())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        hideLoading();
                        if (result.isSuccess()) {
                            // Only a successful result removes the row locally; a failure keeps
                            // the row, and the selection is cleared in either case.
                            adapter.removeReport(record);
                        }
                        clearSelection();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        clearSelection();
                    }
                }));
    }

    private void clearSelection() {
        adapter.clearSelection();
        onSelectionChanged();
    }

    @Override
    public void onBackPressed() {
        // While a report is selected, back only clears the selection and the screen stays open.
        if (adapter.getSelectedItem() != null) {
            clearSelection();
            return;
        }
        super.onBackPressed();
    }
}
