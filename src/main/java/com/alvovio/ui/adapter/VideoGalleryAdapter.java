/*
 * Feeds a RecyclerView with video news rows, followed by one progress row while isLoading is true.
 * Positions below the list size are video rows, and the one extra position is the loading row.
 * Callers append data with addItems and toggle the trailing row with dataStartedLoading and
 * dataFinishedLoading, which keep isLoading and the item count in step and notify the RecyclerView
 * of each change. Binding a video row loads its thumbnail with Glide and sets a click handler that
 * opens either the plain video link or the YouTube player.
 */
package com.alvovio.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.alvovio.data.model.VideoNewsResponseModel;
import com.alvovio.ui.activity.BaseActivity;
import com.alvovio.ui.activity.YoutubePlayerActivity;
import com.alvovio.util.DrawableUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a video gallery that shows a loading item at the end while more videos are loading
 */
public class VideoGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * onCreateViewHolder and getItemViewType must use the same two codes, because the view type
   * returned by one selects the holder built by the other.
   */
  private static final int TYPE_VIDEO = 11;
  private static final int TYPE_LOADING = 12;

  private final LayoutInflater layoutInflater;
  private final BaseActivity host;
  /**
   * addItems is the path that appends and notifies in a single step, and getItemCount reads this
   * list directly.
   */
  public List<VideoNewsResponseModel> videoNewsList = new ArrayList<>();
  /**
   * Starts true, so a new adapter reports one item, the loading row, before any data arrives.
   */
  public boolean isLoading = true;

  public VideoGalleryAdapter(Activity host) {
    // The cast requires the activity to be a BaseActivity, because the click handler calls
    // startActivityWithTransition on it.
    this.host = (BaseActivity) host;
    layoutInflater = LayoutInflater.from(host);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Stays null for an unknown view type; getItemViewType only ever yields the two codes handled
    // below.
    RecyclerView.ViewHolder holder = null;
    switch (viewType) {
      case TYPE_VIDEO:
        holder = new VideoVH(layoutInflater.inflate(R.layout.list_item_video, parent, false));
        break;
      case TYPE_LOADING:
        holder = new LoadingVH(layoutInflater.inflate(R.layout.list_item_progress, parent, false));
        break;
    }
    return holder;
  }

  @Override
  public int getItemViewType(int position) {
    // Example: with 5 videos and isLoading true, positions 0 to 4 are TYPE_VIDEO and position 5 is
    // TYPE_LOADING. With an empty list, every position is a loading row.
    return (position < getDataItemCount() && getDataItemCount() > 0) ? TYPE_VIDEO : TYPE_LOADING;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    int viewType = getItemViewType(position);
    switch (viewType) {
      case TYPE_VIDEO:
        bindVideoVH(((VideoVH) holder), position);
        break;
      case TYPE_LOADING:
        LoadingVH loadingHolder = (LoadingVH) holder;
        loadingHolder.progress.setVisibility(
            holder.getAdapterPosition() > 0 && isLoading ? View.VISIBLE : View.INVISIBLE);
        break;
    }
  }

  private void bindVideoVH(VideoVH holder, int position) {

    final VideoNewsResponseModel videoNews = videoNewsList.get(position);
    /**
     * if video news doesn't contain youtubeLink we'll just show thumbnail in imageView
     * */
    if (TextUtils.isEmpty(videoNews.youtubeLink)) {
      Glide.with(host).load(videoNews.imageUrl)
          .error(R.drawable.ic_image_broken_64dp_selector)
          .into(holder.imageView);
    } else {
      try {
        // The last 11 characters of youtubeLink are used as the video id. A link shorter than that
        // throws, the catch logs it, and the row shows the broken-image picture.
        String youtubeId = videoNews.youtubeLink.substring(videoNews.youtubeLink.length() - 11, videoNews.youtubeLink.length());
        Glide.with(host).load("http://img.youtube.com/vi/" + youtubeId + "/hqdefault.jpg")
            .error(R.drawable.ic_image_broken_64dp_selector)
            .into(holder.imageView);

      } catch (Exception ex) {
        ex.printStackTrace();
        // Clearing first cancels any Glide request still tied to this recycled view, so a late
        // load cannot replace the fallback image.
        Glide.clear(holder.imageView);
        holder.imageView.setImageResource(R.drawable.ic_image_broken_64dp_selector);
      }


    }

    holder.title.setText(videoNews.title);
    holder.gradientView.setBackground(DrawableUtils.makeCubicGradientScrimDrawable(
        ContextCompat.getColor(host, R.color.gradientStartColor),
        6,
        Gravity.BOTTOM));

    // Each bind installs a new listener over the old one, so a recycled row always acts on the
    // item it currently shows.
    holder.itemView.setOnClickListener(new View.OnClickListener() {

      /**
       * if video news doesn't contain youtubeLink we'll play the video on an android video player
       * */
      @Override
      public void onClick(View view) {
        // Uses the same test as the thumbnail branch. An empty youtubeLink sends videoLink to any
        // app that handles video/mp4, and a non-empty one passes the full link to
        // YoutubePlayerActivity.
        if (TextUtils.isEmpty(videoNews.youtubeLink)) {
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoNews.videoLink));
          // setDataAndType replaces the data given to the constructor and adds the MIME type, so
          // the intent matches handlers registered for video/mp4.
          intent.setDataAndType(Uri.parse(videoNews.videoLink), "video/mp4");
          host.startActivity(intent);

        } else {
          Intent intent = new Intent(host, YoutubePlayerActivity.class);
          intent.putExtra(YoutubePlayerActivity.EXTRA_VIDEO_LINK, videoNews.youtubeLink);
          host.startActivityWithTransition(intent);
        }
      }
    });
  }

  public int getDataItemCount() {
    return videoNewsList.size();
  }

  public void addItems(List<VideoNewsResponseModel> newItems) {
    // The start index is read before addAll. Example: 4 items plus 3 new ones notify positions 4
    // to 6, and a loading row moves from 4 to 7 as a result of that insert.
    final int insertRangeStart = getDataItemCount();
    videoNewsList.addAll(newItems);
    notifyItemRangeInserted(insertRangeStart, newItems.size());
  }

  @Override
  public int getItemCount() {
    return videoNewsList.size() + (isLoading ? 1 : 0);
  }

  @Override
  public long getItemId(int position) {
    // The loading row gets -1, and video rows parse the model id as a long. An id that is not
    // numeric throws NumberFormatException.
    return getItemViewType(position) == TYPE_LOADING ? -1 : Long.parseLong(videoNewsList.get(position).id);
  }

  private int getLoadingMoreItemPosition() {
    // Example: 5 videos while loading give position 5; when not loading the result is NO_POSITION.
    return isLoading ? getItemCount() - 1 : RecyclerView.NO_POSITION;
  }

  public void dataStartedLoading() {
    // Repeated calls insert at most one loading row.
    if (isLoading) {
      return;
    }
    // isLoading is set first, so the position and count already include the new row when it is
    // notified.
    isLoading = true;
    notifyItemInserted(getLoadingMoreItemPosition());
  }

  public void dataFinishedLoading() {
    if (!isLoading) {
      return;
    }
    // The position is read before isLoading is cleared, because afterwards it would be
    // NO_POSITION.
    final int loadingPos = getLoadingMoreItemPosition();
    isLoading = false;
    notifyItemRemoved(loadingPos);
  }


  /***** View Holders ****/

  public static class VideoVH extends RecyclerView.ViewHolder {
    @BindView(R.id.image_view)
    public ImageView imageView;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.gradientView)
    public View gradientView;

    public VideoVH(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  static class LoadingVH extends RecyclerView.ViewHolder {
    ProgressBar progress;

    public LoadingVH(View itemView) {
      super(itemView);
      // The root view of the progress layout must itself be a ProgressBar, or this cast throws.
      progress = (ProgressBar) itemView;
    }
  }

}
