/*
 * Shows the history of face reports as a timeline grouped under header rows, on top of
 * XRecyclerView.BaseAdapter. The reports list mixes header records and item records, told apart by
 * getPosition() == TYPE_HEADER. getItemViewType maps each record to HeaderHolder or
 * ReportItemHolder and gives the last adapter position the footer type. Tapping an item notifies
 * the download listener and then downloads the full report, which opens the matching module's
 * result screen. Long-pressing an item makes it the selection and records its screen position for
 * the selection listener. removeReport also drops a header that is left with no items.
 */
package com.hy.sfacer.activity.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hy.sfacer.R;
import com.hy.sfacer.UserSession;
import com.hy.sfacer.activity.FaceReportListActivity;
import com.hy.sfacer.activity.base.BaseActivity;
import com.hy.sfacer.common.rx.IoMainTransformer;
import com.hy.sfacer.common.network.ServiceLocator;
import com.hy.sfacer.common.network.model.BaseDTO;
import com.hy.sfacer.common.network.model.FaceReportDetail;
import com.hy.sfacer.common.network.model.ReportRecord;
import com.hy.sfacer.common.network.model.ReportTypes;
import com.hy.sfacer.common.network.request.ReportRequest;
import com.hy.sfacer.common.network.result.ReportFetchResult;
import com.hy.sfacer.common.view.xRecyclerView.XRecyclerView;
import com.hy.sfacer.debug.Logger;
import com.hy.sfacer.module.face.function.FunctionModule;
import com.hy.sfacer.module.subscribe.SubscribeHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 历史检测记录Adapter
 */
public class ReportAdapter extends XRecyclerView.BaseAdapter<RecyclerView.ViewHolder> {

    public interface OnReportDownloadListener {
        void onDownloadReport(String type, String reportId);
    }


    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }

    /**
     * Serves both as a view type and as the value compared with a record's getPosition(). Both
     * type fields are static and not final, so changing one affects every instance.
     */
    public static int TYPE_HEADER = 1;

    public static int TYPE_ITEM = 2;

    private OnReportDownloadListener downloadListener;

    private OnSelectionChangedListener selectionListener;

    private Activity activity;

    /**
     * Held by reference, so removeReport also changes the list the caller passed in.
     */
    private List<ReportRecord> reports;

    /**
     * Compared by identity in onBindDataViewHolder, so only the exact record that was long-pressed
     * is highlighted.
     */
    private ReportRecord selectedItem;

    /**
     * The selected row's top edge in screen pixels, or 0 when nothing is selected.
     */
    private int selectedTop;

    public void setDownloadListener(OnReportDownloadListener listener) {
        downloadListener = listener;
    }

    public void setSelectionListener(OnSelectionChangedListener listener) {
        this.selectionListener = listener;
    }

    public ReportRecord getSelectedItem() {
        return selectedItem;
    }

    /**
     * Rebinds every row so the old highlight disappears.
     */
    public void clearSelection() {
        selectedItem = null;
        selectedTop = 0;
        notifyDataSetChanged();
    }

    public int getSelectedTop() {
        return selectedTop;
    }

    private void selectItem(ReportRecord report, View v) {
        selectedItem = report;
        int[] local = new int[2];
        // getLocationOnScreen fills in x then y; only y is kept.
        v.getLocationOnScreen(local);
        selectedTop = local[1];
        // Rebinds all rows so the previous highlight is cleared and the new one drawn.
        notifyDataSetChanged();
    }

    /**
     * Swaps the list without notifying the RecyclerView.
     */
    public void setReports(List<ReportRecord> reports) {
        this.reports = reports;
    }

    public ReportAdapter(Activity activity, List<ReportRecord> reports) {
        this.activity = activity;
        this.reports = reports;
    }

    public void removeReport(ReportRecord report) {
        // indexOf matches by equals, and a report that is not in the list is ignored.
        int index = reports.indexOf(report);
        if (index == -1) {
            return;
        }
        int headerIndex = index - 1;
        int nextIndex = index + 1;
        // the header is dropped too when this was the only item under it
        boolean isSingle = isHeaderPosition(headerIndex) && (isHeaderPosition(nextIndex) || isLastPosition(nextIndex));
        reports.remove(report);
        if (isSingle) {
            // The header comes before the removed item, so headerIndex still points at it after
            // the removal.
            reports.remove(reports.get(headerIndex));
        }

        // If the removed report is the one held in the session, that copy is cleared too.
        FaceReportDetail detail = UserSession.getInstance().getReport();
        if (detail != null && detail.getReportId().equals(report.getReportId())) {
            UserSession.getInstance().setReport(null);
        }

        notifyDataSetChanged();
    }

    private boolean isHeaderPosition(int index) {
        // An out-of-range index counts as not a header, so checking the neighbours of the first or
        // last record does not throw.
        if (index >= 0 && index < reports.size() && reports.get(index).getPosition() == TYPE_HEADER) {
            return true;
        }
        return false;
    }

    private boolean isLastPosition(int index) {
        // The comparison is against the adapter's total count from the base class, not
        // reports.size().
        return index == getItemCount() - 1;
    }

    @Override
    protected int getDataCount() {
        // The number of records, with headers included.
        return reports.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // A type other than TYPE_HEADER or TYPE_ITEM yields null, which onBindDataViewHolder then
        // skips.
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(activity).inflate(R.layout.d8, parent, false);
            HeaderHolder holder = new HeaderHolder(view);
            return holder;
        } else if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(activity).inflate(R.layout.d7, parent, false);
            ReportItemHolder holder = new ReportItemHolder(view);
            return holder;
        }
        return null;
    }

    @Override
    protected void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        if (holder instanceof HeaderHolder) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            headerHolder.dateText.setText(reports.get(position).getTitle());
            // The first header has no row above it, so its connecting line is hidden.
            if (position == 0) {
                headerHolder.line.setVisibility(View.GONE);
            } else {
                headerHolder.line.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof ReportItemHolder) {
            ReportItemHolder reportItemHolder = (ReportItemHolder) holder;
            ReportRecord report = reports.get(position);
            reportItemHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is told first, and the download below runs whether or not a
                    // listener is set.
                    if (downloadListener != null) {
                        downloadListener.onDownloadReport(report.getModule(),report.getReportId());
                    }
                    downloadReport(report.getModule(), report.getReportId());
                }
            });
            // The last record ends the timeline, so its upper line is hidden and its marker shown.
            // INVISIBLE on the lower line keeps its space in the layout. Other rows show both
            // lines and only reserve the marker's space.
            if (position == reports.size() - 1) {
                reportItemHolder.upperLine.setVisibility(View.GONE);
                reportItemHolder.marker.setVisibility(View.VISIBLE);
                reportItemHolder.lowerLine.setVisibility(View.INVISIBLE);
            } else {
                reportItemHolder.upperLine.setVisibility(View.VISIBLE);
                reportItemHolder.marker.setVisibility(View.INVISIBLE);
                reportItemHolder.lowerLine.setVisibility(View.VISIBLE);
            }
            Glide
                    .with(activity)
                    .applyDefaultRequestOptions(RequestOptions.centerCropTransform())
                    .load(report.getImageUrl())
                    .into(reportItemHolder.thumbnail);

            // Switching on a null module throws NullPointerException, so every item record needs
            // one. A module not listed falls to default and leaves the title and subtitles as a
            // recycled holder last set them.
            String reportType = report.getModule();
            String title = "";
            // Only subtitleRight starts as "", so cases that skip a missing AttachInfo still show
            // an empty value.
            String subtitleLeft, subtitleRight = "";
            switch (reportType) {
                case "DAILY_FACE":
                    title = activity.getResources().getString(R.string.aj);
                    reportItemHolder.titleText.setText(title);
                    // Keeps the first five characters of the score, so "87.6543" becomes "87.65".
                    // A score string shorter than 5 characters is kept whole.
                    String beautyScore = report.getAttachInfo().getBeautyScore();
                    subtitleRight = beautyScore.substring(0, Math.min(5, beautyScore.length()));
                    reportItemHolder.subtitleLabel.setVisibility(View.VISIBLE);
                    reportItemHolder.subtitleValue.setVisibility(View.VISIBLE);

                    subtitleLeft = activity.getResources().getString(R.string.l5) + " ";
                    reportItemHolder.subtitleLabel.setText(subtitleLeft);
                    reportItemHolder.subtitleValue.setText(subtitleRight);
                    break;
                case "SMILE_TEST":

                    title = activity.getResources().getString(R.string.b7);
                    reportItemHolder.titleText.setText(title);
                    // Shows the record's highest value in its plain string form.
                    subtitleRight = String.valueOf(reports.get(position).getAttachInfo().highest);
                    reportItemHolder.subtitleLabel.setVisibility(View.VISIBLE);
                    reportItemHolder.subtitleValue.setVisibility(View.VISIBLE);

                    subtitleLeft = activity.getResources().getString(R.string.lc) + " ";
                    reportItemHolder.subtitleLabel.setText(subtitleLeft);
                    reportItemHolder.subtitleValue.setText(subtitleRight);
                    break;
                case "BABY_FORECAST":

                    title = activity.getResources().getString(R.string.af);
                    reportItemHolder.titleText.setText(title);
                    reportItemHolder.subtitleLabel.setVisibility(View.VISIBLE);
                    // Baby and old-age forecasts have a single subtitle, so the value view is
                    // removed from the layout.
                    reportItemHolder.subtitleValue.setVisibility(View.GONE);

                    // Any gender other than "M" is shown as "Girl".
                    subtitleLeft = reports.get(position).getAttachInfo().getGender().equals("M") ? "Boy" : "Girl";
                    reportItemHolder.subtitleLabel.setText(subtitleLeft);
                    break;
                case "OLD_FORECAST":

                    title = activity.getResources().getString(R.string.ad);
                    reportItemHolder.titleText.setText(title);
                    reportItemHolder.subtitleLabel.setVisibility(View.VISIBLE);
                    reportItemHolder.subtitleValue.setVisibility(View.GONE);

                    int age = reports.get(position).getAttachInfo().getAge();
                    // The age fills the placeholder of the format resource, for example 65 in
                    // place of %d.
                    subtitleLeft = String.format(activity.getResources().getString(R.string.la), age);
                    reportItemHolder.subtitleLabel.setText(subtitleLeft);
                    break;
                case "APPEARANCE_PK":

                    title = activity.getResources().getString(R.string.b5);
                    reportItemHolder.titleText.setText(title);
                    reportItemHolder.subtitleLabel.setVisibility(View.VISIBLE);
                    reportItemHolder.subtitleValue.setVisibility(View.VISIBLE);

                    // The PK outcome is reduced to a win or failure label.
                    subtitleRight = reports.get(position).getAttachInfo().isWin() ? "Win" : " Failure";
                    subtitleLeft = activity.getResources().getString(R.string.l3) + " ";
                    reportItemHolder.subtitleLabel.setText(subtitleLeft);
                    reportItemHolder.subtitleValue.setText(subtitleRight);
                    break;
                case "EMOTION_FORECAST":

                    title = activity.getResources().getString(R.string.al);
                    reportItemHolder.titleText.setText(title);
                    reportItemHolder.subtitleLabel.setVisibility(View.VISIBLE);
                    reportItemHolder.subtitleValue.setVisibility(View.VISIBLE);

                    ReportRecord.AttachInfo info = report.getAttachInfo();
                    if (info != null) {
                        // The null check leaves the value at "" when no attach info came with the
                        // record.
                        subtitleRight = info.getEmotionSummary();
                    }
                    subtitleLeft = activity.getResources().getString(R.string.l3) + " ";
                    reportItemHolder.subtitleLabel.setText(subtitleLeft);
                    reportItemHolder.subtitleValue.setText(subtitleRight);
                    break;
                case "CELEBRITY_SIMILARITY":

                    title = activity.getResources().getString(R.string.ah);
                    reportItemHolder.titleText.setText(title);
                    reportItemHolder.subtitleLabel.setVisibility(View.VISIBLE);
                    reportItemHolder.subtitleValue.setVisibility(View.VISIBLE);

                    ReportRecord.AttachInfo info1 = report.getAttachInfo();
                    if (info1 != null) {
                        // The number is joined to "%" before conversion, so a degree of 87 shows
                        // as "87%".
                        subtitleRight = String.valueOf(info1.getSimilarDegree() + "%");
                    }

                    subtitleLeft = activity.getResources().getString(R.string.dz) + " ";
                    reportItemHolder.subtitleLabel.setText(subtitleLeft);
                    reportItemHolder.subtitleValue.setText(subtitleRight);
                    break;
                case "LOVE_COMPATIBILITY_V2":

                    title = activity.getResources().getString(R.string.io);
                    reportItemHolder.titleText.setText(title);
                    reportItemHolder.subtitleLabel.setVisibility(View.VISIBLE);
                    reportItemHolder.subtitleValue.setVisibility(View.VISIBLE);

                    ReportRecord.AttachInfo info2 = report.getAttachInfo();
                    if (info2 != null) {
                        subtitleRight = String.valueOf(info2.getCompatiScore() + "%");
                    }

                    subtitleLeft = activity.getResources().getString(R.string.in) + " ";
                    reportItemHolder.subtitleLabel.setText(subtitleLeft);
                    reportItemHolder.subtitleValue.setText(subtitleRight);
                    break;
                case "ETHNICITY_FORECAST":

                    title = activity.getResources().getString(R.string.fb);
                    reportItemHolder.titleText.setText(title);
                    reportItemHolder.subtitleLabel.setVisibility(View.VISIBLE);
                    reportItemHolder.subtitleValue.setVisibility(View.VISIBLE);

                    ReportRecord.AttachInfo info3 = report.getAttachInfo();
                    if (info3 != null) {
                        subtitleRight = String.valueOf(info3.score + "%");
                    }

                    // The top ethnicity label is shown before a full-width colon, or just the
                    // colon when there is no attach info.
                    subtitleLeft = (info3 != null ? info3.getMaxEthnicityLabel() : "") + "\uff1a ";
                    reportItemHolder.subtitleLabel.setText(subtitleLeft);
                    reportItemHolder.subtitleValue.setText(subtitleRight);
                    break;
                default:
                    break;
            }
            reportItemHolder.dateText.setText(report.getSubtitle());
            // A long-press selects only when a selection listener is set, but it always returns
            // true so no click follows.
            reportItemHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (selectionListener != null) {
                        selectItem(report, v);
                        selectionListener.onSelectionChanged();
                    }
                    return true;
                }
            });
            // The background is set on every bind because holders are reused and must lose an old
            // highlight.
            reportItemHolder.container.setBackgroundResource(report == selectedItem ? R.color.b7 : R.color.av);
        }
    }

    @SuppressLint("CheckResult")
    public void downloadReport(final String type, String reportId) {
        // The download does nothing unless this call returns true.
        if (!com.cs.bd.c.a.b_2.a().b()) {
            return;
        }
        Logger.logDebug("a", "downloadReport=111=#" + type + "#" + reportId);
        // Users without a subscription are sent to the subscribe flow instead, and no request is
        // made.
        if (!SubscribeHelper.getInstance().isSubscribed()) {
            SubscribeHelper.getInstance().launchSubscribe(activity, 7);
            return;
        }
        ((BaseActivity) activity).showLoading(false);
        ReportRequest request = new ReportRequest(activity, type, reportId);
        // The returned Disposable is not kept, which is why CheckResult is suppressed on this
        // method.
        ServiceLocator.getFaceApi().downloadReport(request)
                .compose(new IoMainTransformer<ReportFetchResult>())
                .subscribe(new Consumer<ReportFetchResult>() {

                    @Override
                    public void accept(ReportFetchResult result) throws Exception {
                        Logger.logDebug("a", "downloadReport=success" + new com.google.gson.Gson().toJson(result));
                        // Waits 800 ms on the main thread before hiding the loading indicator and
                        // opening the result. The timer is registered with the activity, which
                        // must be a FaceReportListActivity for the cast to succeed.
                        Disposable disposable = Observable
                                .timer(800L, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        ((BaseActivity) activity).hideLoading();
                                        saveReport(type, result);
                                    }
                                });
                        ((FaceReportListActivity) activity).addSubscription(disposable);
                    }
                }, new Consumer<Throwable>() {
                    // A failure is only logged, and the loading indicator is hidden.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.logDebug("a", "downloadReport=error, " + throwable);
                        ((BaseActivity) activity).hideLoading();
                    }
                });
    }

    private void saveReport(String type, ReportFetchResult result) {
        // A null result or a null report opens nothing.
        if (result != null && result.getReport() != null) {
            BaseDTO detail = result.getReport();
            FunctionModule module = ReportTypes.moduleForType(type);
            // Modules marked skippable open no result screen from here.
            if (!module.isSkippable()) {
                module.openResult(activity, detail, 1);
            }
        }
    }

    @Override
    protected int getDataViewType(int position) {
        return super.getDataViewType(position);
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        if (position == getItemCount() - 1) {
            // footer
            return 4096;
        }
        // Every record not marked as a header becomes an item row.
        if (reports.get(position).getPosition() == TYPE_HEADER) {
            return TYPE_HEADER;
        }

        return TYPE_ITEM;
    }

    class HeaderHolder extends RecyclerView.ViewHolder {

        private View line;

        private TextView dateText;

        public HeaderHolder(View itemView) {
            super(itemView);
            line = itemView.findViewById(R.id.yx);
            dateText = (TextView) itemView.findViewById(R.id.wc);
        }
    }

    class ReportItemHolder extends RecyclerView.ViewHolder {

        private ImageView thumbnail;

        private View upperLine;

        private View lowerLine;

        private View marker;

        private View container;

        private TextView titleText;

        private TextView subtitleLabel;

        private TextView subtitleValue;

        private TextView dateText;

        public ReportItemHolder(View itemView) {
            super(itemView);
            container = itemView;
            upperLine = itemView.findViewById(R.id.yu);
            lowerLine = itemView.findViewById(R.id.yv);
            marker = itemView.findViewById(R.id.yt);
            thumbnail = (ImageView) itemView.findViewById(R.id.ju);
            titleText = (TextView) itemView.findViewById(R.id.y_);
            subtitleLabel = (TextView) itemView.findViewById(R.id.vv);
            subtitleValue = (TextView) itemView.findViewById(R.id.vw);
            dateText = (TextView) itemView.findViewById(R.id.y1);
        }
    }
}
