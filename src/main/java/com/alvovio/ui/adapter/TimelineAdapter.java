/*
 * Feeds a RecyclerView with news and announcement cards followed, while loading is on, by one
 * progress row. Both card kinds share one layout and holder; getItemViewType picks the kind from
 * each item's type code, and bindFeedVH varies the logo image and its scaling by kind. addItems
 * appends a page and notifies the inserted range, while dataStartedLoading and dataFinishedLoading
 * add and remove the trailing progress row. Tapping a card opens FeedItemDetailActivity with the
 * whole item wrapped by Parceler, with a shared-element transition on the header image from
 * Lollipop on.
 */
package com.alvovio.ui.adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvovio.R;
import com.alvovio.data.model.FeedItemModel;
import com.alvovio.ui.activity.BaseActivity;
import com.alvovio.ui.activity.FeedItemDetailActivity;
import com.alvovio.util.DrawableUtils;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.parceler.Parcels;

public class TimelineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final BaseActivity host;
    private final LayoutInflater layoutInflater;
    private List<FeedItemModel> feed;
    private static final int TYPE_NEWS = 12;
    private static final int TYPE_ANNOUNCEMENT = 13;
    /**
     * TYPE_NEWS and TYPE_ANNOUNCEMENT both create a NewsVH; only TYPE_LOADING uses a different
     * layout.
     */
    private static final int TYPE_LOADING = 14;
    /**
     * Starts true, so the adapter reports one progress row before any data arrives; setting this
     * field directly skips the notifications that the loading methods send.
     */
    public boolean isLoading = true;
    private SimpleDateFormat inputFormat;
    private SimpleDateFormat outputFormat;

    public TimelineAdapter(Activity host) {

        super();
        this.host = (BaseActivity) host;
        this.feed = new ArrayList<>();
        this.layoutInflater = LayoutInflater.from(host);
        // inputFormat reads timestamps laid out as year-month-day, a literal T, then hours,
        // minutes and seconds. outputFormat writes the day, the short month name in the tr locale
        // and the year, then hour and minute after a dash.
        this.inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        this.outputFormat = new SimpleDateFormat("dd MMM yyyy - HH:mm", new Locale("tr"));
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_NEWS:
            // Both kinds inflate the same news layout and differ only in what bindFeedVH puts into
            // it.
            case TYPE_ANNOUNCEMENT:
                View itemView = layoutInflater.inflate(R.layout.list_item_news, parent, false);
                holder = new TimelineAdapter.NewsVH(itemView);
                break;
            case TYPE_LOADING:
                View progressView = layoutInflater.inflate(R.layout.list_item_progress, parent, false);
                holder = new TimelineAdapter.LoadingVH(progressView);
                break;
        }
        return holder;

    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int type = getItemViewType(position);

        switch (type) {
            case TYPE_NEWS:
            case TYPE_ANNOUNCEMENT:
                TimelineAdapter.NewsVH newsVH = (TimelineAdapter.NewsVH) holder;
                bindFeedVH(newsVH, feed.get(position), type);
                break;
            case TYPE_LOADING:
                TimelineAdapter.LoadingVH loadingVH = (TimelineAdapter.LoadingVH) holder;
                // The spinner is visible only while loading and not at position 0, so with an
                // empty feed the row exists but shows nothing.
                loadingVH.progress.setVisibility(holder.getAdapterPosition() > 0 && isLoading ? View.VISIBLE : View.INVISIBLE);
                break;
        }
    }

    private void bindFeedVH(final NewsVH holder, final FeedItemModel feedItemModel, int type) {

        // With an image URL, the title goes in the title view beside the header; without one, the
        // header and that title are hidden and titleBackup carries the text. Both branches set all
        // three visibilities, so a recycled holder never keeps the other arrangement.
        if (feedItemModel.imageUrl != null && !TextUtils.isEmpty(feedItemModel.imageUrl)) {
            holder.imgHeader.setVisibility(View.VISIBLE);
            holder.title.setVisibility(View.VISIBLE);
            holder.titleBackup.setVisibility(View.GONE);
            holder.title.setText(feedItemModel.title);
            Glide
                    .with(host)
                    .load(feedItemModel.imageUrl)
                    .fitCenter()
                    .error(R.drawable.ic_image_broken_64dp_selector)
                    .into(holder.imgHeader);
        } else {
            holder.imgHeader.setVisibility(View.GONE);
            holder.title.setVisibility(View.GONE);
            holder.titleBackup.setVisibility(View.VISIBLE);
            holder.titleBackup.setText(feedItemModel.title);
        }


        // A null or unparseable date is logged, and the date text is emptied.
        try {
            Date inputDate = this.inputFormat.parse(feedItemModel.date);
            String outputDate = this.outputFormat.format(inputDate);
            holder.date.setText(outputDate);
        } catch (Exception e) {
            e.printStackTrace();
            holder.date.setText("");
        }

        // News rows load one logo drawable with fitCenter, announcements another with centerCrop,
        // and each falls back to its own icon if loading fails.
        if (type == TYPE_NEWS) {
            Glide
                    .with(host)
                    .load(R.drawable.haberler)
                    .error(ContextCompat.getDrawable(host, R.drawable.ic_news_var_24dp_selector))
                    .fitCenter()
                    .into(holder.imgLogo);
        } else if (type == TYPE_ANNOUNCEMENT) {
            Glide
                    .with(host)
                    .load(R.drawable.duyurular)
                    .error(ContextCompat.getDrawable(
                            host,
                            R.drawable.ic_announcements_24dp_selector
                            )
                    )
                    .centerCrop()
                    .into(holder.imgLogo);
        }

        holder.content.setText(feedItemModel.description);
        // The scrim is rebuilt from gradientStartColor on every bind and set as the gradient
        // view's background.
        holder.gradient.setBackground(
                DrawableUtils.makeCubicGradientScrimDrawable(
                        ContextCompat.getColor(
                                host,
                                R.color.gradientStartColor
                        ),
                        6,
                        Gravity.BOTTOM
                )
        );

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent detailIntent = new Intent(host, FeedItemDetailActivity.class);
                // The whole item is wrapped with Parcels.wrap, so the detail screen receives the
                // item itself rather than an id, and the model has to be a type Parceler can wrap.
                detailIntent.putExtra(FeedItemDetailActivity.EXTRA_FEED_ITEM, Parcels.wrap(feedItemModel));
                // Shared element transition on the header image where supported.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ActivityOptions lollipopActivityOptions = ActivityOptions
                            .makeSceneTransitionAnimation(
                                    host,
                                    Pair.create(holder.imgHeader, host.getString(R.string.transition_logo))
                            );
                    host.startActivityWithTransition(detailIntent, lollipopActivityOptions.toBundle());
                } else {
                    host.startActivityWithTransition(detailIntent);
                }
            }
        });

    }

    /**
     * Type code 2 is an announcement; 1 and any other code fall through to news. Positions at or
     * past the feed size are the progress row, so with 4 items and loading on, position 4 is
     * TYPE_LOADING.
     */
    public int getItemViewType(int position) {
        if (position < getDataItemCount() && getDataItemCount() > 0) {
            FeedItemModel feedItemModel = getItem(position);
            switch (feedItemModel.type) {
                case 1:
                default:
                    return TYPE_NEWS;
                case 2:
                    return TYPE_ANNOUNCEMENT;
            }
        } else {
            return TYPE_LOADING;
        }
    }

    private FeedItemModel getItem(int position) {
        return this.feed.get(position);
    }

    public int getDataItemCount() {
        return this.feed.size();
    }

    /**
     * Only the inserted range is notified; with 10 items and 10 more added, positions 10 to 19 are
     * inserted and the progress row moves from 10 to 20.
     */
    public void addItems(List<FeedItemModel> feedItems) {
        int start = this.getDataItemCount();
        this.feed.addAll(feedItems);
        this.notifyItemRangeInserted(start, feedItems.size());
    }

    public int getItemCount() {
        return this.feed.size() + (this.isLoading ? 1 : 0);
    }

    public long getItemId(int position) {
        // The progress row gets id -1; feed items use their own id field.
        return this.getItemViewType(position) == TYPE_LOADING ? -1L : this.feed.get(position).id;
    }

    private int getLoadingMoreItemPosition() {
        // While loading, the progress row is the last position; otherwise there is none.
        return this.isLoading ? this.getItemCount() - 1 : RecyclerView.NO_POSITION;
    }

    public void dataStartedLoading() {
        // Does nothing when the row is already shown, so no second insertion is announced.
        if (!this.isLoading) {
            this.isLoading = true;
            this.notifyItemInserted(this.getLoadingMoreItemPosition());
        }
    }

    public void dataFinishedLoading() {
        if (this.isLoading) {
            // The position is taken before the flag is cleared, because afterwards getItemCount no
            // longer counts the row and this would return NO_POSITION.
            int loadingPos = this.getLoadingMoreItemPosition();
            this.isLoading = false;
            this.notifyItemRemoved(loadingPos);
        }
    }

    public static class NewsVH extends RecyclerView.ViewHolder {
        @BindView(R.id.img_header)
        public ImageView imgHeader;
        @BindView(R.id.img_logo)
        public ImageView imgLogo;
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.titleBackup)
        public TextView titleBackup;
        @BindView(R.id.content)
        public TextView content;
        @BindView(R.id.date)
        public TextView date;
        @BindView(R.id.gradientView)
        public View gradient;
        @BindView(R.id.card_view)
        public View cardView;

        public NewsVH(View itemView) {
            super(itemView);
            // Assigns the eight annotated view fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    static class LoadingVH extends RecyclerView.ViewHolder {

        ProgressBar progress;

        public LoadingVH(View itemView) {
            super(itemView);
            // The progress layout's root must itself be a ProgressBar for this cast to succeed.
            this.progress = (ProgressBar) itemView;
        }

    }

}
