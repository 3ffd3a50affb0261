/*
 * Lists pharmacies from pharmacyList as one row type. Each row shows a fixed icon on the
 * circle_red background and the pharmacy name, and opens PharmacyDetailActivity with the
 * Parceler-wrapped model on click. There is no loading row, so the item count is just the list
 * size. getMarkerOptions turns the same list into map markers for every entry that has both
 * coordinates.
 */
package com.alvovio.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvovio.R;
import com.alvovio.data.model.MapMarkersModel;
import com.alvovio.data.model.PharmaciesResponseModel;
import com.alvovio.ui.activity.BaseActivity;
import com.alvovio.ui.activity.PharmacyDetailActivity;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class PharmacyDutyAdapter extends RecyclerView.Adapter< RecyclerView.ViewHolder> {
    private static final int TYPE_DUTY = 11;
    private final BaseActivity host;
    private final LayoutInflater layoutInflater;
    /**
     * This public list is read by both the rows and getMarkerOptions; addItems and flush change it
     * and notify the RecyclerView.
     */
    public List<PharmaciesResponseModel> pharmacyList = new ArrayList<>();

    public PharmacyDutyAdapter(Activity host) {
        this.host = (BaseActivity) host;
        layoutInflater = LayoutInflater.from(host);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_DUTY:
                holder = new DutyVH(
                        layoutInflater.inflate(R.layout.list_item_simple_2, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position inside the list is a pharmacy row; 0 is returned only for positions past
        // its end.
        return position < getDataItemCount() && getDataItemCount() > 0 ? TYPE_DUTY : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_DUTY:
                bindDutyVH((DutyVH) holder, position);
                break;
        }
    }

    private void bindDutyVH(DutyVH holder, int position) {
        // pharmacy is final so the click listener below sends the model of this exact row.
        final PharmaciesResponseModel pharmacy = pharmacyList.get(position);
        Glide.with(host).load(R.drawable.eczaneler_var).fitCenter().into(holder.imageView);
        holder.imageView
                .setBackground(ContextCompat.getDrawable(host, R.drawable.circle_red));
        holder.text.setText(pharmacy.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(host, PharmacyDetailActivity.class);
                intent.putExtra(PharmacyDetailActivity.EXTRA_PHARMACY, Parcels.wrap(pharmacy));
                host.startActivityWithTransition(intent);
            }
        });
    }

    public int getDataItemCount() {
        return pharmacyList.size();
    }

    public void addItems(List<PharmaciesResponseModel> newItems) {
        // New items are appended at the old size: for example, 3 existing items plus 2 new ones
        // notify positions 3 and 4.
        int insertRangeStart = getDataItemCount();
        pharmacyList.addAll(newItems);
        notifyItemRangeInserted(insertRangeStart, newItems.size());
    }

    @Override
    public int getItemCount() {
        return pharmacyList.size();
    }

    public void flush() {
        pharmacyList.clear();
        notifyDataSetChanged();
    }

    public MapMarkersModel getMarkerOptions() {
        MapMarkersModel mapMarkersModel = new MapMarkersModel();
        for (PharmaciesResponseModel pharmacy : pharmacyList) {
            // Entries with a null or empty lat or lon are skipped; non-empty text that is not a
            // number makes parseDouble throw NumberFormatException, which propagates out of this
            // method.
            if (TextUtils.isEmpty(pharmacy.lat) || TextUtils
                    .isEmpty(pharmacy.lon)) {
                continue;
            }
            double lat = Double.parseDouble(pharmacy.lat);
            double lon = Double.parseDouble(pharmacy.lon);
            LatLng latLng = new LatLng(lat, lon);
            // Hue 0 equals BitmapDescriptorFactory.HUE_RED, so every marker is the red default pin
            // titled with the pharmacy name.
            MarkerOptions marker = new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(0))
                    .title(pharmacy.name)
                    .position(latLng);
            mapMarkersModel.markerOptions.add(marker);
        }
        return mapMarkersModel;
    }

    public static class DutyVH extends RecyclerView.ViewHolder {
        @BindView(R.id.image_view)
        public ImageView imageView;
        @BindView(R.id.text)
        public TextView text;

        public DutyVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
