/*
 * Shows ReportEntry records as a grid of image cells, each with a title underneath. The adapter
 * keeps a growing photo list that addPhotos fills. createImageHolder is its only holder factory.
 * bindItem sizes each cell to a third of the screen width less a margin, then loads the entry's
 * key into the image view through the shared ImageLoaderManager.
 */
package com.hy.sfacer.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.hy.sfacer.R;
import com.hy.sfacer.common.network.model.ReportEntry;
import com.hy.sfacer.utils.ViewUtils;
import com.hy.sfacer.utils.image.ImageLoaderManager;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends RecyclerView.Adapter {

    Context context;

    List<ReportEntry> photos;

    boolean showOverlay = false;

    RequestOptions options;

    public ImageGridAdapter(Context context) {
        this.context = context;
        this.photos = new ArrayList<>();
        // Every cell load uses these options: Glide's memory cache is bypassed and the image is
        // center-cropped.
        options = new RequestOptions().skipMemoryCache(true).centerCrop();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createImageHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ImageHolder instances.
        bindItem((ImageHolder) holder, position);
    }

    public ImageHolder createImageHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.cu, parent, false);
        ImageHolder holder = new ImageHolder(view);
        return holder;
    }

    public void bindItem(ImageHolder holder, int position) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Three cells share what is left after an 82dp margin. If dpToPx returned 246 on a
        // 1080-pixel-wide screen, each cell would be (1080 - 246) / 3 = 278 px wide, with integer
        // division dropping any remainder.
        params.width = (ViewUtils.getScreenWidth(context) - ViewUtils.dpToPx(82f, context)) / 3;
        holder.itemView.setLayoutParams(params);
        holder.title.setText(photos.get(position).getTitle());
        String key = photos.get(position).getKey();
        ImageLoaderManager.getInstance().load(context, key, options, holder.image);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public void addPhotos(ArrayList<ReportEntry> photos) {
        // Appends after any existing entries and does not notify the RecyclerView of the change.
        this.photos.addAll(photos);
    }

    public void setShowOverlay(boolean showOverlay) {
        this.showOverlay = showOverlay;
    }

    class ImageHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView overlay;
        TextView title;

        /**
         * Looks up the three child views once per inflated cell, so binding does no view searches.
         */
        ImageHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.g6);
            overlay = itemView.findViewById(R.id.gc);
            title = itemView.findViewById(R.id.g_);
        }
    }
}
