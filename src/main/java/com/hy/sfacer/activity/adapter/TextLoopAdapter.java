/*
 * Shows a list of strings as an endless, repeating list: getItemCount reports Integer.MAX_VALUE
 * and bindItem wraps each position onto the texts by remainder. One shared click listener reads
 * the wrapped index from the clicked row's tag and passes the matching string to the
 * OnTextClickListener given at construction.
 */
package com.hy.sfacer.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hy.sfacer.R;

import java.util.List;

public class TextLoopAdapter extends RecyclerView.Adapter {

    private View.OnClickListener clickListener;

    private Context context;

    private List<String> texts;

    public TextLoopAdapter(Context context, List<String> texts, OnTextClickListener listener) {
        this.context = context;
        this.texts = texts;
        // One listener serves every row and relies on bindItem having stored an Integer index as
        // the view's tag. The listener passed in must be non-null, since it is called without a
        // check.
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (int) v.getTag();
                listener.onTextClick(texts.get(index));
            }
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTextHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((TextHolder) holder, position);
    }

    public TextHolder createTextHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.b6, parent, false);
        TextHolder holder = new TextHolder(view);
        return holder;
    }

    public void bindItem(TextHolder holder, int position) {
        // With three texts, position 7 becomes 7 % 3 = 1, while positions already in range are
        // used unchanged. texts must not be empty, because the remainder divides by its size.
        if (position > texts.size() - 1) {
            position = position % texts.size();
        }
        holder.textView.setText(texts.get(position));
        // The wrapped index is stored instead of the adapter position, so the click listener can
        // index texts directly.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(clickListener);
    }

    // endless list: positions wrap around the texts
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    public class TextHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public TextHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.v1);
        }
    }

    public interface OnTextClickListener {
        void onTextClick(String text);
    }
}
