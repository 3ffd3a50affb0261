/*
 * Lists e-guide detail entries with name and description, and shows the two phones, fax and
 * address only when each is non-empty. Tapping a phone passes that number to
 * DeviceUtils.callNumber. Tapping the address opens the map screen when both coordinates are
 * present, and otherwise shows a Snackbar. addItems appends to the public list and reports the
 * inserted range. The host must be a BaseActivity, since the constructor casts it and the map is
 * started with its transition.
 */
package com.alvovio.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvovio.R;
import com.alvovio.data.model.EGuideResponseModel;
import com.alvovio.ui.activity.BaseActivity;
import com.alvovio.ui.activity.MapsActivity;
import com.alvovio.util.DeviceUtils;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Every data position uses the single TYPE_EGUIDE layout, list_item_eguide_detail.
 */
public class EGuideDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for data rows; getItemViewType returns 0 for anything else.
     */
    private static final int TYPE_EGUIDE = 11;

    /**
     * Public, so changes made outside addItems must be reported to the adapter by the caller.
     */
    public List<EGuideResponseModel> eGuideModelList = new ArrayList<>();

    private final BaseActivity host;

    private final LayoutInflater layoutInflater;

    /**
     * Throws ClassCastException when the activity is not a BaseActivity.
     */
    public EGuideDetailAdapter(Activity host) {
        this.host = (BaseActivity) host;
        layoutInflater = LayoutInflater.from(host);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only TYPE_EGUIDE builds a holder. Type 0, which would return null, only covers positions
        // past getItemCount.
        EGuideDetailAdapter.EGuideVH vh = null;
        switch (viewType) {
            case TYPE_EGUIDE:
                vh = new EGuideDetailAdapter.EGuideVH(layoutInflater.inflate(R.layout.list_item_eguide_detail, parent, false));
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
        // Only TYPE_EGUIDE positions are bound.
        final int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_EGUIDE:
                bindEGuideVH((EGuideDetailAdapter.EGuideVH) holder, position);
                break;
        }
    }


    private void bindEGuideVH(final EGuideDetailAdapter.EGuideVH holder, int position) {
        final EGuideResponseModel eGuide = eGuideModelList.get(position);
        holder.name.setText(eGuide.name);
        holder.desc.setText(eGuide.description);

        // Visibility is set in both branches because holders are recycled. A row that showed a
        // number must hide it when the next item has none. The old listener stays set, but a GONE
        // view takes no taps.
        if (!TextUtils.isEmpty(eGuide.phone1)) {
            holder.phone1.setText(eGuide.phone1);
            holder.phone1.setVisibility(View.VISIBLE);
            holder.phone1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the row view along with the number.
                    DeviceUtils.callNumber(eGuide.phone1, holder.itemView);
                }
            });
        } else {
            holder.phone1.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(eGuide.phone2)) {
            holder.phone2.setText(eGuide.phone2);
            holder.phone2.setVisibility(View.VISIBLE);
            holder.phone2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DeviceUtils.callNumber(eGuide.phone2, holder.itemView);
                }
            });
        } else {
            holder.phone2.setVisibility(View.GONE);
        }

        // Fax is only shown, with no tap action.
        if (!TextUtils.isEmpty(eGuide.fax)) {
            holder.fax.setText(eGuide.fax);
            holder.fax.setVisibility(View.VISIBLE);
        } else {
            holder.fax.setVisibility(View.GONE);
        }

        // Address gets a tap action only when it has text. Whether the map opens is decided at tap
        // time from lat and lon.
        if (!TextUtils.isEmpty(eGuide.address)) {
            holder.address.setText(eGuide.address);
            holder.address.setVisibility(View.VISIBLE);
            holder.address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both coordinates must be non-empty. Text that is not a number makes
                    // Double.parseDouble throw NumberFormatException. For example, lat "41.0" and
                    // lon "29.0" give LatLng(41.0, 29.0).
                    if (!TextUtils.isEmpty(eGuide.lat) && !TextUtils.isEmpty(eGuide.lon)) {
                        Intent mapIntent = new Intent(host, MapsActivity.class);
                        mapIntent.putExtra(MapsActivity.EXTRA_TITLE, eGuide.name);
                        mapIntent.putExtra(MapsActivity.EXTRA_LATLON, new LatLng(Double.parseDouble(eGuide.lat), Double.parseDouble(eGuide.lon)));
                        host.startActivityWithTransition(mapIntent);
                    } else {
                        // The Snackbar is anchored on the tapped address view.
                        Snackbar.make(view, host.getString(R.string.error_no_location), Snackbar.LENGTH_LONG).show();
                    }
                }
            });
        } else {
            holder.address.setVisibility(View.GONE);
        }

    }


    public int getDataItemCount() {
        return eGuideModelList.size();
    }

    public void addItems(List<EGuideResponseModel> newItems) {
        // Taken before addAll so the notified range starts at the first new item. With 4 items and
        // 2 new ones, positions 4 and 5 are reported.
        int insertRangeStart = getDataItemCount();
        eGuideModelList.addAll(newItems);
        notifyItemRangeInserted(insertRangeStart, newItems.size());
    }


    @Override
    public int getItemCount() {
        return eGuideModelList.size();
    }



    /**
     * Holds the six detail TextViews, filled by ButterKnife through the generated binder in the
     * constructor.
     */
    public static class EGuideVH extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        public TextView name;

        @BindView(R.id.desc)
        public TextView desc;

        @BindView(R.id.phone1)
        public TextView phone1;

        @BindView(R.id.phone2)
        public TextView phone2;

        @BindView(R.id.fax)
        public TextView fax;

        @BindView(R.id.address)
        public TextView address;

        public EGuideVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
