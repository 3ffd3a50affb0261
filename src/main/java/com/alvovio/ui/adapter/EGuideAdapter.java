/*
 * Shows a growing list of e-guide entries in a RecyclerView. Each row shows an image from a local
 * drawable and a name, and opens the detail screen when tapped. addItems appends to the public
 * list and reports the inserted range, and getItemCount and getItemViewType read that same list.
 * The host must be a BaseActivity, since the constructor casts it and the click handler starts the
 * detail screen with its transition.
 */
package com.alvovio.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvovio.R;
import com.alvovio.data.model.EGuideModel;
import com.alvovio.ui.activity.BaseActivity;
import com.alvovio.ui.activity.EGuideDetailActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Every data position uses the single TYPE_EGUIDE layout.
 */
public class EGuideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for data rows; 0 is the only other value getItemViewType returns.
     */
    private static final int TYPE_EGUIDE = 11;

    /**
     * Public, so code that changes it directly must notify the adapter itself, because only
     * addItems does.
     */
    public List<EGuideModel> eGuideModelList = new ArrayList<>();

    private final BaseActivity host;

    private final LayoutInflater layoutInflater;

    /**
     * Throws ClassCastException when the activity is not a BaseActivity.
     */
    public EGuideAdapter(Activity host) {
        this.host = (BaseActivity) host;
        layoutInflater = LayoutInflater.from(host);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only TYPE_EGUIDE builds a holder, and any other type returns null. getItemViewType gives 0
        // only for positions at or past the list size, and getItemCount never exposes those.
        EGuideAdapter.EGuideVH vh = null;
        switch (viewType) {
            case TYPE_EGUIDE:
                vh = new EGuideAdapter.EGuideVH(layoutInflater.inflate(R.layout.list_item_simple_2, parent, false));
                break;
        }
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        return position < getDataItemCount() && getDataItemCount() > 0 ? TYPE_EGUIDE : 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the position, and only TYPE_EGUIDE rows are bound.
        final int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_EGUIDE:
                bindEGuideVH((EGuideAdapter.EGuideVH) holder, position);
                break;
        }
    }


    private void bindEGuideVH(final EGuideAdapter.EGuideVH holder, int position) {
        final EGuideModel eGuide = eGuideModelList.get(position);

        // Empty source, so Glide always shows the local drawable set as error image
        Glide.with(host)
                .load("")
                .error(ContextCompat.getDrawable(host, eGuide.drawableId))
                .into(holder.imageView);

        holder.text.setText(eGuide.name);

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(host, EGuideDetailActivity.class);
                // The detail screen gets the entry's id and name as extras.
                intent.putExtra(EGuideDetailActivity.EXTRA_ID, eGuide.id);
                intent.putExtra(EGuideDetailActivity.EXTRA_NAME, eGuide.name);
                host.startActivityWithTransition(intent);
            }
        });
    }


    public int getDataItemCount() {
        return eGuideModelList.size();
    }

    public void addItems(List<EGuideModel> newItems) {
        // Read before addAll so it marks where the new items begin. For example, with 5 items and
        // 3 new ones, positions 5 to 7 are reported as inserted.
        int insertRangeStart = getDataItemCount();
        eGuideModelList.addAll(newItems);
        notifyItemRangeInserted(insertRangeStart, newItems.size());
    }


    @Override
    public int getItemCount() {
        return eGuideModelList.size();
    }



    public static class EGuideVH extends RecyclerView.ViewHolder {

        @BindView(R.id.image_view)
        public ImageView imageView;

        @BindView(R.id.text)
        public TextView text;

        public EGuideVH(View itemView) {
            super(itemView);
            // Fills imageView and text through the generated binder, by the ids in the BindView
            // annotations.
            ButterKnife.bind(this, itemView);
        }
    }
}
