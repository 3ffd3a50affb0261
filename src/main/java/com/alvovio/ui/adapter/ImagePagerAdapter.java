/*
 * Builds one ImageView per page on demand, loads its URL through the overridable loadImage and
 * uses the view itself as the page key. A SparseArray keyed by position tracks the views that
 * instantiateItem created and destroyItem has not yet removed, and getImageView reads from it.
 * Subclasses supply their own loading while keeping this bookkeeping.
 */
package com.alvovio.ui.adapter;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alvovio.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Image slider over picture URLs. A tap on a picture reports its position to the listener, and the
 * picture views of the pages alive are kept for sharing.
 */
public class ImagePagerAdapter extends android.support.v4.view.PagerAdapter {
    protected final Activity host;
    private final List<String> imageUrls;
    private final IListClickListener<Integer> clickListener;
    private final SparseArray<ImageView> imageViews = new SparseArray<>();

    public ImagePagerAdapter(Activity host, List<String> imageUrls, IListClickListener<Integer> clickListener) {
        this.host = host;
        this.imageUrls = imageUrls;
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        // The list is read on every call, so a changed list shows only once the pager is told its
        // data changed.
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(host);
        loadImage(imageView, imageUrls.get(position));
        if (clickListener != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the page's fixed index, captured when the page was built.
                    clickListener.onItemClicked(position);
                }
            });
        }
        container.addView(imageView);
        // Reusing a position overwrites its entry, so the map holds at most one view per page.
        imageViews.put(position, imageView);
        return imageView;
    }

    protected void loadImage(ImageView imageView, String url) {
        // The scale type is set here rather than in instantiateItem, so an overriding loader can
        // leave it at the default.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(host).load(url)
                .placeholder(R.drawable.ic_image_placeholder_64dp_selector)
                .error(R.drawable.ic_image_broken_64dp_selector)
                .centerCrop()
                .into(imageView);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        imageViews.remove(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * The picture view of a page that is alive, or null.
     */
    public ImageView getImageView(int position) {
        return imageViews.get(position);
    }
}
