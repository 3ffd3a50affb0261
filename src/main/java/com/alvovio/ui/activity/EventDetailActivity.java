/*
 * Shows one event fetched by id. onCreate binds the views and date formats, load requests the
 * event, and init fills the text views, gradient and image pager once a successful response
 * arrives. eventDetailModel and imagePagerAdapter stay null until then. The phone and address
 * click handlers, share and the image-click listener all read them after that. share builds an
 * ACTION_SEND intent from the loaded text and, when it can, the image shown in the pager.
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
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvovio.R;
import com.alvovio.data.ExceptionHandler;
import com.alvovio.data.call.EventCalls;
import com.alvovio.data.model.EventDetailModel;
import com.alvovio.ui.adapter.IListClickListener;
import com.alvovio.ui.adapter.ImagePagerAdapter;
import com.alvovio.util.BitmapUtils;
import com.alvovio.util.DeviceUtils;
import com.alvovio.util.DrawableUtils;
import com.alvovio.util.ToolbarUtils;
import com.rd.PageIndicatorView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventDetailActivity extends BaseActivity {
    public static final String EXTRA_ID = "id";
    /**
     * Held so the anonymous callbacks can refer to the activity without writing
     * EventDetailActivity.this.
     */
    private Context context = this;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.gradientView)
    View gradientView;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.shorDesc)
    TextView shorDesc;

    @BindView(R.id.desc)
    TextView desc;

    @BindView(R.id.date)
    TextView date;

    @BindView(R.id.hours)
    TextView hours;

    @BindView(R.id.location)
    TextView location;

    @BindView(R.id.address)
    TextView address;

    @BindView(R.id.phoneNumber)
    TextView phoneNumber;

    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;

    private EventDetailModel eventDetailModel;
    private ImagePagerAdapter imagePagerAdapter;
    /**
     * inputFormat reads the server timestamp and outputFormat writes the displayed date; init
     * relies on both being set in onCreate before load runs.
     */
    private SimpleDateFormat inputFormat, outputFormat;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The slide direction is passed before super.onCreate runs.
        super.setSlideTranslition(Gravity.BOTTOM);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_detail);
        // Must follow setContentView, because the binder needs every bound id to be present in the
        // inflated layout.
        ButterKnife.bind(this);
        ToolbarUtils.setupToolbar(this, toolbar);

        // Parses year-month-day, a literal T, then hour:minute:second, using the default locale
        // and time zone; the output is the day, the month name abbreviated in Turkish, and the
        // year.
        inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        outputFormat = new SimpleDateFormat("dd MMM yyyy", new Locale("tr"));
        // A missing extra gives 0, and that 0 is still sent to the server as the id.
        int eventId = getIntent().getIntExtra(EXTRA_ID, 0);

        load(eventId);
    }

    private void load(int id) {
        EventCalls.getEventDetail(this, id, new Callback<EventDetailModel>() {
            @Override
            public void onResponse(Call<EventDetailModel> call, Response<EventDetailModel> response) {
                // Only a 2xx response fills the screen; other codes go to ExceptionHandler and the
                // views keep their layout values.
                if (response.isSuccessful()) {
                    eventDetailModel = response.body();
                    init(eventDetailModel);
                } else {
                    ExceptionHandler.handle(EventDetailActivity.this, response);
                }
            }

            @Override
            public void onFailure(Call<EventDetailModel> call, Throwable t) {
                // The toolbar is passed to ExceptionHandler together with the throwable.
                ExceptionHandler.with(context).parseThrowable(toolbar, t);
            }
        });
    }

    private void init(final EventDetailModel eventDetailModel) {
        // The action bar shows the event's category; the event title goes to the title text view
        // below.
        getSupportActionBar().setTitle(eventDetailModel.categoryName);

        // The scrim starts from gradientStartColor and is anchored to the bottom edge.
        gradientView.setBackground(DrawableUtils.makeCubicGradientScrimDrawable(
                ContextCompat.getColor(this, R.color.gradientStartColor), 6, Gravity.BOTTOM));

        // A date that fails to parse is only logged, so the date view keeps its layout text and
        // the rest of init still runs.
        try {
            Date inputDate = inputFormat.parse(eventDetailModel.eventDate);
            String outputDate = outputFormat.format(inputDate);
            date.setText(outputDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An empty or null short description hides its view completely rather than leaving a blank
        // line.
        if (TextUtils.isEmpty(eventDetailModel.shortDesc))
            shorDesc.setVisibility(View.GONE);
        else
            shorDesc.setText(Html.fromHtml(eventDetailModel.shortDesc));

        title.setText(eventDetailModel.title);
        desc.setText(Html.fromHtml(eventDetailModel.desc));
        hours.setText(String.format("%s", eventDetailModel.startHours));
        location.setText(eventDetailModel.place);
        address.setText(eventDetailModel.address);
        phoneNumber.setText(eventDetailModel.phone);

        // The pager, the click-through to the gallery and the indicator are set up only when there
        // is at least one image; otherwise imagePagerAdapter stays null.
        if (eventDetailModel.imageUrls != null && eventDetailModel.imageUrls.size() > 0) {
            imagePagerAdapter = new ImagePagerAdapter(this, eventDetailModel.imageUrls,
                    new IListClickListener<Integer>() {
                        @Override
                        public void onItemClicked(Integer data) {
                            Intent intent = new Intent(context, ImageGalleryActivity.class);
                            // The gallery opens at the page shown now, and the full URL list is
                            // wrapped by Parceler so it can travel in the intent.
                            intent.putExtra(ImageGalleryActivity.EXTRA_IMAGE_INDEX, viewPager.getCurrentItem());
                            intent.putExtra(ImageGalleryActivity.EXTRA_IMAGE_LIST, Parcels.wrap(eventDetailModel.imageUrls));
                            EventDetailActivity.this.startActivityWithTransition(intent);
                        }
                    }
            );
            viewPager.setAdapter(imagePagerAdapter);
            pageIndicatorView.setViewPager(viewPager);
            // Hides the indicator when the pager holds at most one child view at this moment.
            if (viewPager.getChildCount() <= 1)
                pageIndicatorView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.phoneNumber)
    void callPhone(View v) {
        // Reads the phone number from the loaded model, so this handler depends on load having
        // succeeded.
        DeviceUtils.callNumber(eventDetailModel.phone, v);
    }

    @OnClick(R.id.address)
    void openAddressInMap() {
        // address is passed to MapsActivity.launchMap as the view to start from, along with the
        // event title and coordinates.
        MapsActivity.launchMap(address, eventDetailModel.title, eventDetailModel.lat, eventDetailModel.lon);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_timeline_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // After sharing, control still falls through to the superclass handler.
            case R.id.action_share:
                share();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void share() {
        // Nothing is shared until the event has loaded.
        if (eventDetailModel == null)
            return;

        Intent emailIntent = new Intent();
        emailIntent.setAction(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " - " + eventDetailModel.title);
        // object replacement characters left by embedded images are turned into spaces
        emailIntent.putExtra(Intent.EXTRA_TEXT,
                eventDetailModel.title + "\n\n" +
                Html.fromHtml(eventDetailModel.desc).toString().replace('\uFFFC',' ') + "\n\n" +
                eventDetailModel.url);
        emailIntent.setType("image/*");
        // With no images loaded, imagePagerAdapter is null; that exception, or any failure
        // building the bitmap URI, is caught, so the text is still shared without an attachment.
        try {
            ImageView imgView = imagePagerAdapter.getImageView(viewPager.getCurrentItem());
            Uri bmpUri = BitmapUtils.getBitmapUri(this, imgView);
            emailIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        startActivity(emailIntent);
    }
}
