/*
 * Base for lists of ListItem rows that can end in a loading footer. Subclasses create and bind
 * their own row types first. Only when they decline does this class fall back to a LoadingView
 * holder for TYPE_LOADING rows, and binding that footer starts its animation and asks the
 * registered LoadMoreListener for more data. View types come straight from each ListItem's type
 * field.
 */
package com.hy.sfacer.activity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hy.sfacer.R;
import com.hy.sfacer.common.view.LoadingView;

import java.util.List;

public abstract class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stays null until a subclass creates it; every reader here treats null as an empty list.
     */
    protected List<ListItem> items;

    private LoadMoreAdapter.LoadMoreListener listener;

    public void setListener(LoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The subclass goes first; a null result means the type is not one of its own.
        RecyclerView.ViewHolder viewHolder = createCustomViewHolder(parent, viewType);
        if (viewHolder != null) {
            return viewHolder;
        }
        if (viewType == ListItem.TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cz, parent, false);
            LoadingHolder holder = new LoadingHolder(view);
            return holder;
        }
        // Null is returned for a type that neither the subclass nor this class knows.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListItem item = null;
        // A null list or a position past its end binds nothing.
        if (items != null && items.size() > position) {
            item = items.get(position);
        }
        if (item != null) {
            boolean done = bindCustomViewHolder(holder, item, position);
            // A false return means the subclass did not bind the row, and only then does the
            // footer logic run.
            if (!done) {
                if (holder instanceof LoadingHolder) {
                    ((LoadingHolder) holder).start();
                    if (listener != null) {
                        // This fires each time the footer is bound, so scrolling it back into view
                        // asks for more again; the page index passed is always 0.
                        listener.onLoadMore(0);
                    }
                }
            }
        }
    }

    /**
     * 子类实现创建自己的ViewHolder
     */
    public abstract RecyclerView.ViewHolder createCustomViewHolder(ViewGroup parent, int viewType);

    /**
     * 绑定自定义ViewHolder
     */
    public abstract boolean bindCustomViewHolder(RecyclerView.ViewHolder holder, ListItem item, int position);

    @Override
    public int getItemViewType(int position) {
        // -1 marks a position with no backing item.
        int type = -1;
        if (items != null && position < items.size()) {
            type = items.get(position).type;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public class LoadingHolder extends RecyclerView.ViewHolder {

        public LoadingView progress;

        public LoadingHolder(View itemView) {
            super(itemView);
            // The inflated layout's root must itself be a LoadingView, or this cast throws
            // ClassCastException.
            progress = (LoadingView) itemView;
        }

        public void start() {
            progress.startLoading();
        }
    }

    public interface LoadMoreListener {
        void onLoadMore(int pageIndex);
    }

    public static class ListItem {
        public static final int TYPE_LOADING = 1001;

        private int type;
        private int spanSize;
        private String text;//UI层要显示的文本
        private Object data; //业务数据类型

        public ListItem(int type, String text, Object data) {
            // spanSize defaults to -1 when none is given.
            this(type, text, -1, data);
        }

        public ListItem(int type, String text, int spanSize, Object data) {
            this.type = type;
            this.text = text;
            this.data = data;
            this.spanSize = spanSize;
        }

        public Object getData() {
            return data;
        }
    }

    /**
     * Wraps business data with an empty display text.
     */
    public static ListItem createItem(int type, Object item) {
        return new ListItem(type, "", item);
    }

    /**
     * The footer row carries no data, so getData() returns null for it.
     */
    public static ListItem createLoadingItem() {
        return new ListItem(ListItem.TYPE_LOADING, "", null);
    }
}
