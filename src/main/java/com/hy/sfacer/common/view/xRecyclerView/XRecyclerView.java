/*
 * Adapters that extend BaseAdapter report one more item than their data, and the last one is a
 * LoadingView footer. Binding the footer calls onFooterShown on the attached list. That shows the
 * spinner and calls the listener once, and no further calls go out until loadMoreComplete clears
 * the flag. setNoMore(true) stops both the spinner and the requests. Load-more is triggered by the
 * footer being bound, not by scroll events.
 */
package com.hy.sfacer.common.view.xRecyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hy.sfacer.common.view.LoadingView;

/**
 * A RecyclerView whose adapters end with a footer row (type 4096) after their data rows.
 */
public class XRecyclerView extends RecyclerView {

    public static final int TYPE_FOOTER = 4096;

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface LoadingListener {
        void onLoadMore();
    }

    private LoadingListener loadingListener;

    /**
     * True from the listener call until loadMoreComplete.
     */
    private boolean loadingMore;

    private boolean noMore;

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    /** The page asked for has arrived (or failed): the next footer showing may ask again. */
    public void loadMoreComplete() {
        loadingMore = false;
    }

    /** With no more pages, the footer stops spinning and asks for nothing. */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
    }

    /** The footer came into view: it spins and asks the listener for the next page, once at a time. */
    void onFooterShown(LoadingView footer) {
        // With no listener or no more pages, the spinner is hidden and nothing is asked for.
        if (noMore || loadingListener == null) {
            footer.stopLoading();
            return;
        }
        footer.startLoading();
        // A footer bound again while a page is still pending spins but asks for nothing more.
        if (!loadingMore) {
            loadingMore = true;
            loadingListener.onLoadMore();
        }
    }

    /**
     * Data rows come from the subclass; the last position is the footer, a LoadingView that the
     * adapter makes itself.
     */
    public abstract static class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

        private XRecyclerView list;

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            // For a plain RecyclerView, list stays null, so binding the footer does nothing and
            // load-more never fires.
            if (recyclerView instanceof XRecyclerView) {
                list = (XRecyclerView) recyclerView;
            }
        }

        protected abstract int getDataCount();

        protected abstract VH onCreateDataViewHolder(ViewGroup parent, int viewType);

        protected abstract void onBindDataViewHolder(VH holder, int position);

        protected int getDataViewType(int position) {
            return 0;
        }

        @Override
        public int getItemCount() {
            // The footer is always counted. Ten data rows give 11 items with the footer at
            // position 10, and empty data still shows the footer at position 0.
            return getDataCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Data view types must not be 4096. Otherwise that row would get a footer view and be
            // bound as a footer.
            return position == getItemCount() - 1 ? TYPE_FOOTER : getDataViewType(position);
        }

        @SuppressWarnings("unchecked")
        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                LoadingView footer = new LoadingView(parent.getContext(), null);
                footer.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The anonymous holder is not the subclass's VH and the cast is unchecked.
                // onBindViewHolder keeps footer holders away from onBindDataViewHolder.
                return (VH) new RecyclerView.ViewHolder(footer) {
                };
            }
            return onCreateDataViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // The footer is recognized by its view type, which comes from its position, the last
            // one.
            if (getItemViewType(position) != TYPE_FOOTER) {
                onBindDataViewHolder(holder, position);
            } else if (list != null) {
                list.onFooterShown((LoadingView) holder.itemView);
            }
        }
    }
}
