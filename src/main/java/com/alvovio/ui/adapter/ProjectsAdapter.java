/*
 * Feeds a RecyclerView with project cards followed, while isLoading is true, by one trailing
 * progress row. addItems appends projects after the current list, and dataStartedLoading and
 * dataFinishedLoading add or remove the trailing row, notifying the view of each single change.
 * getItemViewType decides each position from the list size, and the create and bind methods
 * dispatch on that result. Tapping a card opens ProjectDetailActivity with the project's id, with
 * a shared-element transition on the header image from Lollipop on.
 */
package com.alvovio.ui.adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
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
import com.alvovio.data.model.ProjectsResponseModel;
import com.alvovio.ui.activity.BaseActivity;
import com.alvovio.ui.activity.ProjectDetailActivity;
import com.alvovio.util.DateUtils;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProjectsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final BaseActivity host;
    private final LayoutInflater layoutInflater;
    private List<ProjectsResponseModel> projectList;
    private SimpleDateFormat inputFormat;
    private static final int TYPE_PROJECT = 12;
    private static final int TYPE_LOADING = 14;
    /**
     * Starts true, so a new adapter shows one progress row before any data arrives; setting this
     * public field directly skips the notifications that the loading methods send.
     */
    public boolean isLoading = true;

    public ProjectsAdapter(Activity host) {
        super();
        this.host = (BaseActivity) host;
        this.projectList = new ArrayList<>();
        this.layoutInflater = LayoutInflater.from(host);
        this.inputFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_PROJECT:
                View itemView = layoutInflater.inflate(R.layout.list_item_project, parent, false);
                holder = new ProjectVH(itemView);
                break;
            case TYPE_LOADING:
                View progressView = layoutInflater.inflate(R.layout.list_item_progress, parent, false);
                holder = new LoadingVH(progressView);
                break;
        }

        return holder;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);

        switch (type) {
            case TYPE_PROJECT:
                ProjectVH projectVH = (ProjectVH) holder;
                bindProjectVH(projectVH, projectList.get(position));
                break;
            case TYPE_LOADING:
                LoadingVH loadingVH = (LoadingVH) holder;
                // The spinner is shown only while loading and not at position 0, so with an empty
                // list the row exists but stays invisible.
                loadingVH.progress.setVisibility(holder.getAdapterPosition() > 0 && isLoading ? View.VISIBLE : View.INVISIBLE);
                break;
        }

    }

    private void bindProjectVH(final ProjectVH holder, final ProjectsResponseModel project) {
        Glide.with(host)
                .load(project.imageUrl)
                .centerCrop()
                .error(ContextCompat.getDrawable(host, R.drawable.ic_newspaper_24dp_selector))
                .into(holder.imageView);

        holder.title.setText(project.title);
        holder.shortDesc.setText(project.shortDesc);

        // The raw timestamp is reformatted by DateUtils.formatDate; what is shown for a missing or
        // malformed value depends on that method.
        holder.date.setText(
                DateUtils.formatDate(
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "dd MMMM yyyy",
                        project.GerceklesmeTarihi
                )
        );

        holder.projectCategory.setText(project.categoryName);

        // The listener is replaced on each bind and captures this bind's project and holder, so a
        // recycled card opens the project it currently shows.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent detailIntent = new Intent(host, ProjectDetailActivity.class);
                detailIntent.putExtra(ProjectDetailActivity.EXTRA_ID, project.id);

                // Shared element transition on the header image where supported.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ActivityOptions lollipopActivityOptions = ActivityOptions
                            .makeSceneTransitionAnimation(
                                    host,
                                    Pair.create(holder.imageView, host.getString(R.string.transition_logo))
                            );
                    host.startActivityWithTransition(detailIntent, lollipopActivityOptions.toBundle());
                } else {
                    host.startActivityWithTransition(detailIntent);
                }
            }
        });
    }

    public int getItemViewType(int position) {
        // Positions at or past the list size are the progress row; with 3 projects and loading on,
        // positions 0 to 2 are projects and 3 is loading.
        if ((position < getDataItemCount()) && getDataItemCount() > 0) {
            return TYPE_PROJECT;
        }

        return TYPE_LOADING;
    }

    public int getDataItemCount() {
        return projectList.size();
    }

    /**
     * Only the appended range is notified; with 5 items and 3 added, positions 5 to 7 are inserted
     * and the progress row moves from 5 to 8.
     */
    public void addItems(List<ProjectsResponseModel> projects) {
        int start = getDataItemCount();
        this.projectList.addAll(projects);
        notifyItemRangeInserted(start, projects.size());
    }

    public int getItemCount() {
        return projectList.size() + (isLoading ? 1 : 0);
    }

    @Override
    public long getItemId(int position) {
        // The progress row gets id -1; a project's id string goes through Integer.parseInt, which
        // throws NumberFormatException for a non-numeric id.
        if (getItemViewType(position) == TYPE_LOADING) {
            return -1;
        }
        ProjectsResponseModel project = projectList.get(position);
        return Integer.parseInt(project.id);
    }


    private int getLoadingMoreItemPosition() {
        return isLoading ? getItemCount() - 1 : RecyclerView.NO_POSITION;
    }

    public void dataStartedLoading() {
        // Returns early when the row is already present, so repeated calls announce no second
        // insertion.
        if (isLoading) {
            return;
        }
        isLoading = true;
        notifyItemInserted(getLoadingMoreItemPosition());
    }

    public void dataFinishedLoading() {
        if (!isLoading) {
            return;
        }
        // The position is read before the flag is cleared: once isLoading is false, getItemCount
        // no longer counts the row and this would give NO_POSITION.
        final int loadingPos = getLoadingMoreItemPosition();
        isLoading = false;
        notifyItemRemoved(loadingPos);
    }

    public void flush() {
        this.projectList.clear();
        // Leaves isLoading unchanged, so a progress row can remain after the projects are cleared.
        notifyDataSetChanged();
    }

    public static class ProjectVH extends RecyclerView.ViewHolder {

        @BindView(R.id.img_header)
        public ImageView imageView;

        @BindView(R.id.title)
        public TextView title;

        @BindView(R.id.shorDesc)
        public TextView shortDesc;

        @BindView(R.id.project_date)
        public TextView date;

        @BindView(R.id.project_category)
        public TextView projectCategory;

        @BindView(R.id.card_view)
        public View cardView;

        public ProjectVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    static class LoadingVH extends RecyclerView.ViewHolder {
        ProgressBar progress;

        public LoadingVH(View itemView) {
            super(itemView);
            // The progress layout's root view must itself be a ProgressBar for this cast to
            // succeed.
            progress = (ProgressBar) itemView;
        }
    }

}
