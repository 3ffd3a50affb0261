/*
 * Reuses ImagePagerAdapter's paging and view tracking with no tap listener, so gallery pictures
 * ignore taps.
 */
package com.alvovio.ui.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.alvovio.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Full-screen pager over picture URLs: each picture is shown whole.
 */
public class ImageGaleryPagerAdapter extends ImagePagerAdapter {

    public ImageGaleryPagerAdapter(Activity host, List<String> imageUrls) {
        super(host, imageUrls, null);
    }

    /**
     * Unlike the base loader, this sets no CENTER_CROP scale type, and Glide fits the picture
     * inside the view so nothing is cut off.
     */
    @Override
    protected void loadImage(ImageView imageView, String url) {
        Glide.with(host).load(url)
                .placeholder(R.drawable.ic_image_placeholder_64dp_selector)
                .error(R.drawable.ic_image_broken_64dp_selector)
                .fitCenter()
                .into(imageView);
    }
}
