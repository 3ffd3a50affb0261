/*
 * Backs the event-type list with single-choice selection. addItems appends models, and
 * onBindViewHolder draws each one with its icon, name and radio state. Tapping a row or its radio
 * button runs toggleSelection, which clears every isSelected flag, sets the tapped one and
 * remembers its position. setSelectedItem marks an entry by id, and getSelectedItemId reads the id
 * at the remembered position. The selection is held both in the models' isSelected flags and in
 * selectedItemPos, and toggleSelection keeps the two in step.
 */
package com.alvovio.ui.activity;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvovio.R;
import com.alvovio.data.model.EventTypeResponseModel;
import com.alvovio.util.DrawableUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class EventFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Real positions only ever get this type; onCreateViewHolder returns null for any other.
     */
    private static final int TYPE_EVENT = 12;
    private final BaseActivity host;
    private final LayoutInflater layoutInflater;
    private List<EventTypeResponseModel> eventTypes = new ArrayList<>();
    /**
     * Starts at 0, so until a selection is made getSelectedItemId reports the first entry's id.
     */
    private int selectedItemPos = 0;

    public EventFilterAdapter(Activity host) {
        // The cast fails unless the activity passed in extends BaseActivity.
        this.host = (BaseActivity) host;
        layoutInflater = LayoutInflater.from(host);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder rvh = null;
        View view;
        switch (viewType) {
            case TYPE_EVENT:
                view = layoutInflater.inflate(
                        R.layout.list_item_event_filter,
                        parent, false);
                rvh = new EventFilterVH(view);
                break;
        }

        return rvh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_EVENT:
                bindEventVH((EventFilterVH) holder, position);
                break;
        }
    }

    private void bindEventVH(EventFilterVH holder, final int pos) {
        EventTypeResponseModel type = eventTypes.get(pos);
        // The icon is looked up from the type id, and the selector drawable is shown if that load
        // fails.
        Glide.with(host).load(DrawableUtils.getEventDrawableId(type.id))
                .centerCrop()
                .error(ContextCompat.getDrawable(host, R.drawable.ic_newspaper_24dp_selector))
                .into(holder.eventImage);
        holder.name.setText(type.name);
        holder.radioButton.setChecked(type.isSelected);

        // pos is captured on each bind; toggleSelection calls notifyDataSetChanged, so every row
        // is rebound and its listener gets the current position.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSelection(pos);
            }
        };

        // The radio button and the whole row share this listener, so tapping either one selects
        // the row.
        holder.radioButton.setOnClickListener(onClickListener);
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemViewType(int position) {
        // A position at or beyond the list size would give 0, and onCreateViewHolder has no case
        // for 0.
        return position < eventTypes.size() ? TYPE_EVENT : 0;
    }

    public void addItems(List<EventTypeResponseModel> newItems) {
        // Items are appended rather than replaced, so calling this twice lists the types twice.
        eventTypes.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return eventTypes.size();
    }

    public int getSelectedItemId() {
        // Throws if the list is empty; EventFilterActivity checks getItemCount before calling
        // this.
        return eventTypes.get(selectedItemPos).id;
    }

    private void toggleSelection(int position) {
        for (EventTypeResponseModel eventType : eventTypes) {
            eventType.isSelected = false;
        }
        // Throws IndexOutOfBoundsException for a position outside the list.
        eventTypes.get(position).isSelected = true;
        selectedItemPos = position;
        notifyDataSetChanged();
    }

    public void setSelectedItem(int selectedEventId) {
        // Each matching id runs toggleSelection again, which clears all flags first, so only one
        // entry stays selected. When no id matches, the flags and selectedItemPos stay as they
        // were. Looping while toggleSelection runs works because it changes only flags, not the
        // list.
        for (EventTypeResponseModel eventType : eventTypes) {
            if (eventType.id == selectedEventId)
                toggleSelection(eventTypes.indexOf(eventType));
        }
    }

    public static class EventFilterVH extends RecyclerView.ViewHolder {

        @BindView(R.id.image_view)
        public ImageView eventImage;

        @BindView(R.id.text)
        public TextView name;

        @BindView(R.id.radioButton)
        public RadioButton radioButton;

        /**
         * Binding in the constructor means each holder looks up its views once, when the row view
         * is inflated.
         */
        public EventFilterVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
