/*
 * Loads one project's detail from the server as soon as the screen is created, and fills the
 * layout when the answer arrives on the main thread. A non-success status opens ExceptionHandler's
 * error dialog, and a failed request shows its message anchored on the toolbar. Pictures fill a
 * slider whose pages open ImageGalleryActivity at the tapped position. With no pictures, the
 * slider area is hidden.
 */
package com.alvovio.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alvovio.R;
import com.alvovio.data.ExceptionHandler;
import com.alvovio.data.call.ProjectCalls;
import com.alvovio.data.model.ProjectDetailModel;
import com.alvovio.ui.adapter.IListClickListener;
import com.alvovio.ui.adapter.ImagePagerAdapter;
import com.alvovio.util.DateUtils;
import com.alvovio.util.DrawableUtils;
import com.alvovio.util.ToolbarUtils;
import com.rd.PageIndicatorView;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one project, fetched by the id in the extra "id" (a String, as the project list sends it):
 * title, category, date, description and its pictures.
 */
public class ProjectDetailActivity extends BaseActivity {
    public static final String EXTRA_ID = "id";

    private Toolbar toolbar;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setSlideTranslition(Gravity.BOTTOM);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detail);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        viewPager = (ViewPager) findViewById(R.id.slider);
        ToolbarUtils.setupToolbar(this, toolbar);

        // The id arrives as a String and is parsed here. A missing or non-numeric extra throws
        // NumberFormatException before any request is sent.
        ProjectCalls.getProjectDetail(this, Integer.parseInt(getIntent().getStringExtra(EXTRA_ID)),
                new Callback<ProjectDetailModel>() {
                    @Override
                    public void onResponse(Call<ProjectDetailModel> call, Response<ProjectDetailModel> response) {
                        // The callback runs on the main thread through ApiClient's executor, so
                        // init can touch views directly.
                        if (response.isSuccessful()) {
                            init(response.body());
                        } else {
                            ExceptionHandler.handle(ProjectDetailActivity.this, response);
                        }
                    }

                    @Override
                    public void onFailure(Call<ProjectDetailModel> call, Throwable t) {
                        // The toolbar serves as the Snackbar anchor; if it is not attached to a
                        // window, parseThrowable falls back to a Toast.
                        ExceptionHandler.with(ProjectDetailActivity.this).parseThrowable(toolbar, t);
                    }
                });
    }

    private void init(final ProjectDetailModel project) {
        // Fills the title, category, date and description. The server's date, in
        // yyyy-MM-dd'T'HH:mm:ss form, is rewritten as day, full month name and year, and the
        // description's HTML is rendered as styled text.
        getSupportActionBar().setTitle(project.title);
        ((TextView) findViewById(R.id.title)).setText(project.title);
        ((TextView) findViewById(R.id.category)).setText(project.categoryName);
        ((TextView) findViewById(R.id.date)).setText(
                DateUtils.formatDate("yyyy-MM-dd'T'HH:mm:ss", "dd MMMM yyyy", project.date));
        ((TextView) findViewById(R.id.desc)).setText(Html.fromHtml(project.description));
        // The scrim behind gradientView starts from gradientStartColor and is anchored at the
        // bottom edge.
        findViewById(R.id.gradientView).setBackground(DrawableUtils.makeCubicGradientScrimDrawable(
                ContextCompat.getColor(this, R.color.gradientStartColor), 6, Gravity.BOTTOM));

        // A null or empty picture list hides the whole slider area and returns early, so the pager
        // never gets an adapter.
        if (project.imageUrls == null || project.imageUrls.isEmpty()) {
            findViewById(R.id.sliderContainer).setVisibility(View.GONE);
            return;
        }
        viewPager.setAdapter(new ImagePagerAdapter(this, project.imageUrls, new IListClickListener<Integer>() {
            @Override
            public void onItemClicked(Integer position) {
                Intent intent = new Intent(ProjectDetailActivity.this, ImageGalleryActivity.class);
                intent.putExtra(ImageGalleryActivity.EXTRA_IMAGE_INDEX, position);
                // The whole URL list goes to the gallery along with the tapped index, wrapped by
                // Parceler so it fits in the intent.
                intent.putExtra(ImageGalleryActivity.EXTRA_IMAGE_LIST, Parcels.wrap(project.imageUrls));
                startActivityWithTransition(intent);
            }
        }));
        PageIndicatorView pageIndicatorView = (PageIndicatorView) findViewById(R.id.pageIndicatorView);
        pageIndicatorView.setViewPager(viewPager);
        // Only a single picture can reach this check, since an empty list returned above, and one
        // page needs no indicator.
        if (project.imageUrls.size() <= 1) {
            pageIndicatorView.setVisibility(View.GONE);
        }
    }
}
