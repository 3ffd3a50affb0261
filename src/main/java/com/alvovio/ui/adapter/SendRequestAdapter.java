/*
 * Shows a list of images given by file path, each row with a thumbnail and a remove button. Paths
 * are appended with addItems or add and removed by tapping a row's remove button, which deletes
 * the entry from imageFilePathList and notifies that single removal. The same list is public and
 * is returned by getImageFilePathList, so callers read the current selection from it. Every
 * position uses the single image view type.
 */
package com.alvovio.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvovio.R;
import com.alvovio.ui.activity.BaseActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SendRequestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final BaseActivity host;
    private final LayoutInflater layoutInflater;
    /**
     * Public and returned as the same reference by getImageFilePathList, so changes made to it
     * from outside go through none of the adapter's notifications.
     */
    public List<String> imageFilePathList = new ArrayList<>();
    private static final int TYPE_IMAGE = 11;
    public boolean isLoading = true;

    public SendRequestAdapter(Activity host) {

        super();
        this.host = (BaseActivity) host;
        this.layoutInflater = LayoutInflater.from(host);

    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_IMAGE:
                View itemView = layoutInflater.inflate(R.layout.list_item_image_removable, parent, false);
                holder = new ImageVH(itemView);
                break;
        }
        return holder;

    }

    public int getItemViewType(int position) {

        // There is only one row type, so onCreateViewHolder always finds a matching case.
        return TYPE_IMAGE;

    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int type = getItemViewType(position);
        switch (type) {
            case TYPE_IMAGE:
                ImageVH imageVH = (ImageVH) holder;
                bindImageVH(imageVH, position);
                break;
        }

    }

    private void bindImageVH(final ImageVH imageVH, final int position) {

        // Glide shows a placeholder while the path loads and a broken-image icon if loading fails.
        final String imageUrl = imageFilePathList.get(position);
        Glide
                .with(host)
                .load(imageUrl)
                .placeholder(R.drawable.ic_image_placeholder_64dp_selector)
                .fitCenter()
                .centerCrop()
                .error(R.drawable.ic_image_broken_64dp_selector)
                .into(imageVH.imageView);

        // Removes the path at the row's position at the time of the tap, which stays current
        // between rebinds, and is none once the row is already being removed.
        imageVH.btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int current = imageVH.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    imageFilePathList.remove(current);
                    notifyItemRemoved(current);
                }
            }
        });

    }

    public int getDataItemCount() {

        return imageFilePathList.size();

    }

    public List<String> getImageFilePathList() {

        return imageFilePathList;

    }

    /**
     * Only the new range is notified; with 2 paths and 3 added, positions 2 to 4 are inserted.
     */
    public void addItems(List<String> imageList) {

        int start = getDataItemCount();
        this.imageFilePathList.addAll(imageList);
        notifyItemRangeInserted(start, imageList.size());

    }

    public int getItemCount() {

        // The row count equals the path count; this adapter has no loading row.
        return imageFilePathList.size();

    }

    /**
     * Unlike addItems, this refreshes the whole list instead of announcing one insertion.
     */
    public void add(String avatarFilePath) {
        this.imageFilePathList.add(avatarFilePath);

        notifyDataSetChanged();
    }

    public static class ImageVH extends RecyclerView.ViewHolder {

        @BindView(R.id.image_view)
        public ImageView imageView;

        @BindView(R.id.btn_remove)
        public View btnRemove;

        public ImageVH(View itemView) {

            super(itemView);
            // Fills imageView and btnRemove from the row's layout.
            ButterKnife.bind(this, itemView);

        }

    }

}
