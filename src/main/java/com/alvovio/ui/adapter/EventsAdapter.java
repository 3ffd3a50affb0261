/*
 * Feeds a RecyclerView with event rows built from EventListModel items, followed by one progress
 * row while isLoading is true. The item count, view types and item ids are derived from the events
 * list plus that flag. Callers should therefore change the list through addItems or flush and the
 * flag through dataStartedLoading or dataFinishedLoading, which send the matching notifications.
 * Each event row loads its image and type icon with Glide, splits the parsed timestamp into time,
 * day and month-year text, and opens EventDetailActivity with the event id on click.
 */
package com.alvovio.ui.adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvovio.R;
import com.alvovio.data.model.EventListModel;
import com.alvovio.data.model.EventTypeResponseModel;
import com.alvovio.ui.activity.BaseActivity;
import com.alvovio.ui.activity.EventDetailActivity;
import com.alvovio.util.DrawableUtils;
import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EventsAdapter
        extends RecyclerView.Adapter< RecyclerView.ViewHolder> {
    private static final int TYPE_EVENT = 12;
    private static final int TYPE_LOADING = 14;
    private final BaseActivity host;
    private final LayoutInflater layoutInflater;
    private List<EventTypeResponseModel> eventTypes;
    private List<EventListModel> events;
    private SimpleDateFormat inputFormat;
    private SimpleDateFormat monthFormat;
    /**
     * Starts true, so a fresh adapter already has one loading row; with no events that row sits at
     * position 0 and its bar stays invisible.
     */
    public boolean isLoading = true;

    public EventsAdapter(Activity host, List<EventTypeResponseModel> eventTypes) {
        this.host = (BaseActivity) host;
        this.eventTypes = eventTypes;
        events = new ArrayList<>();
        layoutInflater = LayoutInflater.from(host);
        // Both formats use the Turkish locale; inputFormat expects a timestamp with a literal T
        // and no zone, and monthFormat puts the abbreviated month name and the year on two lines.
        inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", new Locale("tr"));
        monthFormat = new SimpleDateFormat("MMM\nyyyy", new Locale("tr"));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_EVENT:
                holder = new EventVH(
                        layoutInflater.inflate(R.layout.list_item_event_copy, parent, false));
                break;
            case TYPE_LOADING:
                holder = new LoadingVH(
                        layoutInflater.inflate(R.layout.list_item_progress, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_EVENT:
                bindEventVH((EventVH) holder, events.get(position));
                break;
            case TYPE_LOADING:
                LoadingVH loadingHolder = (LoadingVH) holder;
                // The bar shows only when the loading row has at least one event above it
                // (position > 0) and loading is still on; at position 0 or NO_POSITION it stays
                // invisible.
                loadingHolder.progress
                        .setVisibility(holder.getAdapterPosition() > 0 && isLoading ? View.VISIBLE
                                : View.INVISIBLE);
                break;
        }
    }

    private void bindEventVH(final EventVH holder, final EventListModel event) {
        Glide.with(host).load(event.imageUrl).fitCenter()
                .error(ContextCompat.getDrawable(host, R.drawable.ic_newspaper_24dp_selector))
                .into(holder.eventImage);
        Glide.with(host).load(DrawableUtils.getEventDrawableId(event.type)).fitCenter()
                .into(holder.eventTypeIcon);
        holder.eventTitle.setText(event.title);
        // A parse failure or a null date string is caught and logged, and the date fields are then
        // left empty.
        Date date = null;
        try {
            date = inputFormat.parse(event.date);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        // All three fields are set on every bind, to empty text when parsing failed, so a recycled
        // holder never keeps the previous event's date.
        holder.eventTime.setText(date == null ? "" : DateFormat.format("HH:mm", date));
        holder.eventDay.setText(date == null ? "" : DateFormat.format("dd", date));
        holder.eventMonthYear.setText(date == null ? "" : monthFormat.format(date));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent = new Intent(host, EventDetailActivity.class);
                detailIntent.putExtra(EventDetailActivity.EXTRA_ID, event.id);
                // From Lollipop on, eventImage is shared with the detail screen under the
                // transition_logo name; older versions start the activity without a shared
                // element.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ActivityOptions options =
                            ActivityOptions.makeSceneTransitionAnimation(host,
                                    Pair.create(holder.eventImage,
                                            host.getString(R.string.transition_logo)));
                    host.startActivityWithTransition(detailIntent, options.toBundle());
                } else {
                    host.startActivityWithTransition(detailIntent);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 events and loading on, positions 0 to 9 are events and position 10 is the
        // loading row; with no events every position is the loading row.
        return position < getDataItemCount() && getDataItemCount() > 0 ? TYPE_EVENT : TYPE_LOADING;
    }

    public int getDataItemCount() {
        return events.size();
    }

    public void addItems(List<EventListModel> newItems) {
        int insertRangeStart = getDataItemCount();
        events.addAll(newItems);
        // The new range starts at the old size, before the loading row, so only the added rows are
        // announced and the loading row moves down by newItems.size().
        notifyItemRangeInserted(insertRangeStart, newItems.size());
    }

    public List<EventListModel> getEvents() {
        return events;
    }

    @Override
    public int getItemCount() {
        return events.size() + (isLoading ? 1 : 0);
    }

    @Override
    public long getItemId(int position) {
        // The loading row gets -1; event rows use the event's own id rather than their position.
        return getItemViewType(position) == TYPE_LOADING ? -1 : events.get(position).id;
    }

    private int getLoadingMoreItemPosition() {
        // With 10 events and loading on, getItemCount is 11 and this returns 10, the last slot.
        return isLoading ? getItemCount() - 1 : RecyclerView.NO_POSITION;
    }

    public void dataStartedLoading() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        // The flag is set first so that getItemCount already includes the new row when its
        // position is computed and announced.
        notifyItemInserted(getLoadingMoreItemPosition());
    }

    public void dataFinishedLoading() {
        if (!isLoading) {
            return;
        }
        // The position is read before the flag is cleared, since afterwards this method returns
        // NO_POSITION and the removal could not be located.
        int loadingPos = getLoadingMoreItemPosition();
        isLoading = false;
        notifyItemRemoved(loadingPos);
    }

    public void flush() {
        // Only the events are dropped; isLoading keeps its value, so a loading row may remain as
        // the only item.
        events.clear();
        notifyDataSetChanged();
    }

    static class LoadingVH extends RecyclerView.ViewHolder {
        ProgressBar progress;

        public LoadingVH(View itemView) {
            super(itemView);
            progress = (ProgressBar) itemView;
        }
    }

    public static class EventVH extends RecyclerView.ViewHolder {
        @BindView(R.id.eventImage)
        public ImageView eventImage;
        @BindView(R.id.eventTypeIcon)
        public ImageView eventTypeIcon;
        @BindView(R.id.eventTitle)
        public TextView eventTitle;
        @BindView(R.id.eventTime)
        public TextView eventTime;
        @BindView(R.id.eventDay)
        public TextView eventDay;
        @BindView(R.id.eventMonthYear)
        public TextView eventMonthYear;

        public EventVH(View itemView) {
            super(itemView);
            // Binding in the constructor fills the @BindView fields once per holder, so
            // bindEventVH can use them directly on every rebind.
            ButterKnife.bind(this, itemView);
        }
    }
}
