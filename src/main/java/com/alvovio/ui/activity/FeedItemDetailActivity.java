/*
 * Shows one feed item, either news or an announcement, fetched by id after the screen opens.
 * onCreate reads the item passed in the intent, titles the action bar with it and calls load,
 * which picks the request by the item's type. A successful response is kept in feedDetail and
 * passed to init, which fills the date, title, HTML body and image slider and then plays the intro
 * animation. The share action reads feedDetail and the adapter that init created, so it does
 * nothing until a response has arrived. Server errors and request failures are handed to
 * ExceptionHandler.
 */
package com.alvovio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvovio.R;
import com.alvovio.data.ExceptionHandler;
import com.alvovio.data.call.TimelineCalls;
import com.alvovio.data.model.FeedAnnouncementDetailModel;
import com.alvovio.data.model.FeedDetailModel;
import com.alvovio.data.model.FeedItemModel;
import com.alvovio.data.model.FeedNewsDetailModel;
import com.alvovio.ui.adapter.IListClickListener;
import com.alvovio.ui.adapter.ImagePagerAdapter;
import com.alvovio.util.AnimUtils;
import com.alvovio.util.BitmapUtils;
import com.alvovio.util.DateUtils;
import com.alvovio.util.DrawableUtils;
import com.alvovio.util.ToolbarUtils;
import com.rd.PageIndicatorView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedItemDetailActivity extends BaseActivity
{
    /**
     * The intent key under which the caller puts the FeedItemModel wrapped with Parcels; onCreate
     * unwraps it.
     */
    public static final String EXTRA_FEED_ITEM = "feed_item";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.slider)
    ViewPager viewPager;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.gradientView)
    View gradientView;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.sliderContainer)
    View sliderContainer;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;

    /**
     * The anonymous callbacks and listeners use this to reach the activity as a Context.
     */
    private Context context = this;
    /**
     * Set by either callback on success, and checked for null by share. For announcements it holds
     * the same object as feedAnnouncementDetail.
     */
    private FeedDetailModel feedDetail;
    private FeedAnnouncementDetailModel feedAnnouncementDetail;
    private ImagePagerAdapter imagePagerAdapter;
    private SimpleDateFormat inputFormat;
    private SimpleDateFormat outputFormat;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        setSlideTranslition(Gravity.BOTTOM);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timeline_detail);
        // Binding must follow setContentView so the ids resolve, and must come before
        // setupToolbar, which receives the bound toolbar.
        ButterKnife.bind(this);
        ToolbarUtils.setupToolbar(this, toolbar);

        FeedItemModel feedItemModel = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_FEED_ITEM));
        getSupportActionBar().setTitle(feedItemModel.title);

        load(feedItemModel);
    }

    /**
     * Starts the detail request. Nothing is filled in until a callback runs init, so until then
     * the views keep their layout defaults.
     */
    private void load(FeedItemModel feedItemModel)
    {
        // Type 1 is news, everything else is an announcement
        if (feedItemModel.type == 1)
        {
            TimelineCalls.getNewsDetail(this, feedItemModel.id, new Callback<FeedNewsDetailModel>()
            {
                @Override
                public void onResponse(Call<FeedNewsDetailModel> call, Response<FeedNewsDetailModel> response)
                {
                    if (response.isSuccessful())
                    {
                        // Stored before init so that share can use it as soon as the body is
                        // shown.
                        feedDetail = response.body();
                        init(feedDetail);
                    }
                    else
                    {
                        ExceptionHandler.handle(FeedItemDetailActivity.this, response);
                    }
                }

                @Override
                public void onFailure(Call<FeedNewsDetailModel> call, Throwable t)
                {
                    // Failures are passed to ExceptionHandler with the toolbar as the view it
                    // reports against.
                    ExceptionHandler.with(context).parseThrowable(toolbar, t);
                }
            });
        }
        else
        {
            TimelineCalls.getAnnouncementDetail(this, feedItemModel.id, new Callback<FeedAnnouncementDetailModel>()
            {
                @Override
                public void onResponse(Call<FeedAnnouncementDetailModel> call, Response<FeedAnnouncementDetailModel> response)
                {
                    if (response.isSuccessful())
                    {
                        // Both fields receive the same body: feedDetail serves share, and
                        // feedAnnouncementDetail keeps the announcement type.
                        feedDetail = feedAnnouncementDetail = response.body();
                        init(feedAnnouncementDetail);
                    }
                    else
                    {
                        ExceptionHandler.handle(FeedItemDetailActivity.this, response);
                    }
                }

                @Override
                public void onFailure(Call<FeedAnnouncementDetailModel> call, Throwable t)
                {
                    ExceptionHandler.with(context).parseThrowable(toolbar, t);
                }
            });
        }
    }

    /**
     * Fills every view from one detail model; both content types reach it through FeedDetailModel.
     */
    private void init(final FeedDetailModel feedDetailModel)
    {
        // The gradient drawable is rebuilt on every init and replaces the view's background.
        gradientView.setBackground(DrawableUtils.makeCubicGradientScrimDrawable(ContextCompat.getColor(this, R.color.gradientStartColor), 6, Gravity.BOTTOM));
        // Converts the server timestamp pattern into a display pattern of day, abbreviated month,
        // year and hour-minute.
        date.setText(DateUtils.formatDate("yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy - HH:mm", feedDetailModel.date));
        title.setText(feedDetailModel.title);

        // The inline style limits images to the page width and sets the body's font size, colour
        // and side margins before the content is appended.
        String message = "<html><head><style type=\"text/css\"> " +
                "img{display: inline; height: auto; max-width: 100%;}" +
                "body {font-size: 16; color:#161616; " +
                "margin-left: 16px; margin-right: 16px; border: 0;}" +
                "</style></head><body>";
        message += feedDetailModel.content;
        message += "</body></html>";
        // Each img tag is stripped before loading, up to its own "/>" or "/img>".
        // The base URL gives relative links in the content a host to resolve against.
        webView.loadDataWithBaseURL("http://www.town-hall.example//", message.replaceAll("<img.+?/(img)*>", ""), "text/html", "UTF-8", "");

        // A null or empty image list hides the whole slider container instead of showing an empty
        // pager.
        if (feedDetailModel.imageUrls != null && feedDetailModel.imageUrls.size() > 0)
        {
            imagePagerAdapter = new ImagePagerAdapter(this, feedDetailModel.imageUrls,
                    new IListClickListener<Integer>()
                    {
                        @Override
                        public void onItemClicked(Integer position)
                        {
                            Intent intent = new Intent(context, ImageGalleryActivity.class);
                            // The gallery opens at the page currently shown, not at the position
                            // argument passed to this listener.
                            intent.putExtra(ImageGalleryActivity.EXTRA_IMAGE_INDEX, viewPager.getCurrentItem());
                            // The full URL list is passed, wrapped with Parcels, so the gallery
                            // can page through every image.
                            intent.putExtra(ImageGalleryActivity.EXTRA_IMAGE_LIST, Parcels.wrap(feedDetailModel.imageUrls));
                            startActivityWithTransition(intent);
                        }
                    });
            viewPager.setAdapter(imagePagerAdapter);
            pageIndicatorView.setViewPager(viewPager);
            if (viewPager.getChildCount() <= 1)
                pageIndicatorView.setVisibility(View.GONE);
        }
        else
        {
            sliderContainer.setVisibility(View.GONE);
        }
        // Runs only after a successful response, because init is reached only from the callbacks.
        // It also runs after the slider's visibility is decided, which animateIntro reads.
        animateIntro();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Adds the share action; its clicks arrive in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_timeline_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The click is still passed on to super after share runs.
            case R.id.action_share:
                share();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns early until a detail has loaded. The text is title, plain-text content and web
     * URL, separated by blank lines.
     */
    public void share()
    {
        if (feedDetail == null)
            return;

        Intent emailIntent = new Intent();
        emailIntent.setAction(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " - " + feedDetail.title);
        // Html.fromHtml turns the content into plain text. The object replacement character it
        // leaves for each embedded image is swapped for a space.
        emailIntent.putExtra(Intent.EXTRA_TEXT, feedDetail.title + "\n\n" + Html.fromHtml(feedDetail.content).toString().replace('\uFFFC', ' ') + "\n\n" + feedDetail.webUrl);
        emailIntent.setType("image/*");

        // Any failure here only drops the attachment, including imagePagerAdapter still being null
        // when the item had no images; the share intent still starts.
        try
        {
            ImageView imgView = imagePagerAdapter.getImageView(viewPager.getCurrentItem());
            Uri bmpUri = BitmapUtils.getBitmapUri(this, imgView);
            emailIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        startActivity(emailIntent);
    }

    private void animateIntro()
    {
        AnimUtils.getFastOutSlowInInterpolator(this);
        // The views are handed to animateViewsIntro in this order: slider (unless hidden), date,
        // title, body.
        List<View> viewList = new ArrayList<>();
        if (sliderContainer.getVisibility() == View.VISIBLE)
            viewList.add(sliderContainer);
        viewList.add(date);
        viewList.add(title);
        viewList.add(webView);
        AnimUtils.animateViewsIntro(this, viewList);
    }
}
