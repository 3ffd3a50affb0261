/*
 * Feeds a RecyclerView with image thumbnails from imageUrlList, followed by one progress row while
 * isLoading is true. Counts, view types and item ids are derived from the list size and that flag.
 * Callers change them through addItems, dataStartedLoading and dataFinishedLoading, which send the
 * right notifications. Tapping a thumbnail opens ImageGalleryActivity with its index and the whole
 * URL list wrapped by Parceler.
 */
package com.alvovio.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvovio.R;
import com.alvovio.ui.activity.BaseActivity;
import com.alvovio.ui.activity.ImageGalleryActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class GalleryAdapter extends RecyclerView.Adapter< RecyclerView.ViewHolder> {
    private static final int TYPE_IMAGE = 11;
    private static final int TYPE_LOADING = 12;
    private final BaseActivity host;
    private final LayoutInflater layoutInflater;
    /**
     * Public and mutable; changes made to it directly are not announced to the RecyclerView the
     * way addItems announces them.
     */
    public List<String> imageUrlList = new ArrayList<>();
    public boolean isLoading = true;

    public GalleryAdapter(Activity host) {
        this.host = (BaseActivity) host;
        layoutInflater = LayoutInflater.from(host);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_IMAGE:
                holder =
                        new ImageVH(layoutInflater.inflate(R.layout.list_item_image, parent, false));
                break;
            case TYPE_LOADING:
                holder = new LoadingVH(
                        layoutInflater.inflate(R.layout.list_item_progress, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // With 4 images and loading on, positions 0 to 3 are images and position 4 is the loading
        // row.
        return position < getDataItemCount() && getDataItemCount() > 0 ? TYPE_IMAGE : TYPE_LOADING;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_IMAGE:
                bindImageVH((ImageVH) holder, position);
                break;
            case TYPE_LOADING:
                LoadingVH loadingHolder = (LoadingVH) holder;
                // The bar is visible only below at least one image (position > 0) while loading is
                // on.
                loadingHolder.progress
                        .setVisibility(holder.getAdapterPosition() > 0 && isLoading ? View.VISIBLE
                                : View.INVISIBLE);
                break;
        }
    }

    private void bindImageVH(ImageVH holder, final int position) {
        final String imageUrl = imageUrlList.get(position);
        // A placeholder drawable shows while the image loads, and a broken-image drawable replaces
        // it if the load fails.
        Glide.with(host).load(imageUrl)
                .placeholder(R.drawable.ic_image_placeholder_64dp_selector)
                .fitCenter().centerCrop()
                .error(R.drawable.ic_image_broken_64dp_selector)
                .into(holder.imageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(host, ImageGalleryActivity.class);
                // The index is the position captured at bind time, and the full list is sent along
                // so the gallery can page through every image.
                intent.putExtra(ImageGalleryActivity.EXTRA_IMAGE_INDEX, position);
                intent.putExtra(ImageGalleryActivity.EXTRA_IMAGE_LIST, Parcels.wrap(imageUrlList));
                host.startActivityWithTransition(intent);
            }
        });
    }

    public int getDataItemCount() {
        return imageUrlList.size();
    }

    public void addItems(List<String> newItems) {
        int insertRangeStart = getDataItemCount();
        imageUrlList.addAll(newItems);
        // The new range is inserted after the existing images and before the loading row, so only
        // the new range is announced.
        notifyItemRangeInserted(insertRangeStart, newItems.size());
    }

    @Override
    public int getItemCount() {
        return imageUrlList.size() + (isLoading ? 1 : 0);
    }

    /**
     * Images are only ever appended, so an image's position is its stable id.
     */
    @Override
    public long getItemId(int position) {
        return getItemViewType(position) == TYPE_LOADING ? -1 : position;
    }

    private int getLoadingMoreItemPosition() {
        // With 4 images and loading on, the count is 5 and this returns 4.
        return isLoading ? getItemCount() - 1 : RecyclerView.NO_POSITION;
    }

    public void dataStartedLoading() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        // The flag is set first, so the count already includes the row being announced.
        notifyItemInserted(getLoadingMoreItemPosition());
    }

    public void dataFinishedLoading() {
        if (!isLoading) {
            return;
        }
        // The position is read before the flag is cleared, because afterwards this would return
        // NO_POSITION.
        int loadingPos = getLoadingMoreItemPosition();
        isLoading = false;
        notifyItemRemoved(loadingPos);
    }

    static class LoadingVH extends RecyclerView.ViewHolder {
        ProgressBar progress;

        public LoadingVH(View itemView) {
            super(itemView);
            // The inflated list_item_progress root itself is cast to ProgressBar, so that layout's
            // root must be a ProgressBar.
            progress = (ProgressBar) itemView;
        }
    }

    public static class ImageVH
            extends RecyclerView.ViewHolder {
        @BindView(R.id.image_view)
        public ImageView imageView;

        public ImageVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
