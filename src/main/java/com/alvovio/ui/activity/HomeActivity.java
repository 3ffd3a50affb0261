/*
 * Runs the app's main screen. A navigation drawer's items swap fragments into one content frame,
 * open web pages in WebViewActivity or place a call, and a request button is shown only with the
 * news timeline. onCreate binds the views, then init sets up the preferences and fragment manager
 * that load, the drawer setup and changeFragment depend on, so that order must hold. load caches
 * the event types in preferences, and initiateGCM starts push registration when Play services are
 * available. Back presses close the drawer, pop the fragment stack or finish the activity.
 */
package com.alvovio.ui.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvovio.R;
import com.alvovio.data.call.EventCalls;
import com.alvovio.data.gcm.GcmRegistrationIntentService;
import com.alvovio.data.gcm.NotificationSubscription;
import com.alvovio.data.model.EventTypeResponseModel;
import com.alvovio.ui.fragment.AboutFragment;
import com.alvovio.ui.fragment.ContactsFragment;
import com.alvovio.ui.fragment.EGuideFragment;
import com.alvovio.ui.fragment.EventsFragment;
import com.alvovio.ui.fragment.HolykozFragment;
import com.alvovio.ui.fragment.InstitutionalFragment;
import com.alvovio.ui.fragment.MayorMainFragment;
import com.alvovio.ui.fragment.PharmaciesOnDutyFragment;
import com.alvovio.ui.fragment.ProjectsMainFragment;
import com.alvovio.ui.fragment.SettingsFragment;
import com.alvovio.ui.fragment.TimelineFragment;
import com.alvovio.ui.fragment.VideoNewsFragment;
import com.alvovio.util.DeviceUtils;
import com.alvovio.util.PrefsUtils;
import com.alvovio.util.glide.CircleTransform;
import com.bumptech.glide.Glide;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends BaseActivity
{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_request)
    FloatingActionButton fab;
    /**
     * Set in initNavigationDrawer. onBackPressed checks it for null, and the emergency call item
     * passes it to DeviceUtils.
     */
    private DrawerLayout drawerLayout;
    private boolean navOpen;
    public static boolean isFirstTimeOpening = true;
    private FragmentManager frgManager;
    private PrefsUtils prefsUtils;
    /**
     * Shown or hidden by the fragments that use it; getTablayout makes it visible on every call.
     */
    private TabLayout tabLayout;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    /**
     * One listener serves every drawer item. It hides the fab first, so only the timeline branch,
     * which shows it again, leaves it visible. It then closes the drawer and reports the item as
     * handled.
     */
    private NavigationView.OnNavigationItemSelectedListener drawerListener = new NavigationView.OnNavigationItemSelectedListener()
    {
        @Override
        public boolean onNavigationItemSelected(MenuItem item)
        {
            // Handle navigation view item clicks here.
            int id = item.getItemId();
            fab.setVisibility(View.GONE);

            switch (id)
            {
                case R.id.nav_news_announcements:
                    changeFragment(new TimelineFragment());
                    fab.setVisibility(View.VISIBLE);
                    break;
                case R.id.nav_holykoz:
                    changeFragment(new HolykozFragment());
                    break;
                case R.id.nav_mayor:
                    changeFragment(new MayorMainFragment());
                    break;
                case R.id.nav_municipal:
                    changeFragment(new InstitutionalFragment());
                    break;
                case R.id.nav_projects:
                    changeFragment(new ProjectsMainFragment());
                    break;
                case R.id.nav_events:
                    changeFragment(new EventsFragment());
                    break;
                case R.id.nav_video_gallery:
                    changeFragment(new VideoNewsFragment());
                    break;
                case R.id.nav_pharmacy:
                    changeFragment(new PharmaciesOnDutyFragment());
                    break;
                case R.id.nav_eguide:
                    changeFragment(new EGuideFragment());
                    break;
                case R.id.nav_emergency_call:
                    // Passes drawerLayout as the view DeviceUtils works with, so this relies on
                    // initNavigationDrawer having set it.
                    DeviceUtils.callNumber("5550100", drawerLayout);
                    break;
                case R.id.nav_requests:
                    // The web items open their page in WebViewActivity with a localized title
                    // instead of replacing the content fragment, so the back stack does not
                    // change.
                    WebViewActivity.startTab(HomeActivity.this, "https://ebys.town-hall.example/ebelediye", getString(R.string.dialog_title_request_complaint));
                    break;
                case R.id.nav_debts:
                    WebViewActivity.startTab(HomeActivity.this, "https://webserver.town-hall.example/web/guest/2", getString(R.string.title_debts));
                    break;
                case R.id.nav_pay_tax:
                    WebViewActivity.startTab(HomeActivity.this, "https://webserver.town-hall.example/web/guest/2", getString(R.string.title_tax_debt_payment));
                    break;
                case R.id.nav_rayic:
                    WebViewActivity.startTab(HomeActivity.this, "https://webserver.town-hall.example/web/guest/5", getString(R.string.title_rayic));
                    break;
                case R.id.nav_imar:
                    WebViewActivity.startTab(HomeActivity.this, "http://webgis.town-hall.example/imardurumu/index.aspx", getString(R.string.title_imar));
                    break;
                case R.id.nav_contacts:
                    changeFragment(new ContactsFragment());
                    break;
                case R.id.nav_settings:
                    changeFragment(new SettingsFragment());
                    break;
                case R.id.nav_about:
                    // This case has no break and falls into default, which only breaks.
                    changeFragment(new AboutFragment());
                default:
                    break;
            }
            // The drawer is looked up again here instead of using drawerLayout; both come from the
            // same id.
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawer.closeDrawer(Gravity.START);
            return true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        init();
        load();
        // initNavigationDrawer ends by loading the timeline fragment as the first screen.
        initNavigationDrawer();
        initiateGCM();
    }

    private void initiateGCM()
    {
        mRegistrationBroadcastReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
            }

        };
        // Registration starts only when checkPlayServices reports Play services as usable;
        // otherwise no push setup happens.
        if (NotificationSubscription.checkPlayServices(this))
        {
            // Start IntentService to register this application with GCM.
            Intent intent = new Intent(this, GcmRegistrationIntentService.class);
            startService(intent);
        }
    }

    private void load()
    {
        EventCalls.getEventTypes(this, new Callback<List<EventTypeResponseModel>>()
        {
            @Override
            public void onResponse(Call<List<EventTypeResponseModel>> call, Response<List<EventTypeResponseModel>> response)
            {
                // An unsuccessful response or a failure leaves the stored event types unchanged.
                if (response.isSuccessful())
                {
                    // The same "all events" row as EventFilterActivity writes at the head.
                    response.body().add(0, new EventTypeResponseModel(9999, getString(R.string.event_filter_all)));
                    // The list is stored with the added row at index 0.
                    prefsUtils.writeEventTypes(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<EventTypeResponseModel>> call, Throwable t)
            {
            }
        });
    }

    private void init()
    {
        // prefsUtils has to be set here, before initNavigationDrawer reads the name and avatar and
        // before a load response writes to it.
        prefsUtils = PrefsUtils.getInstance(this);

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // changeFragment does nothing while frgManager is null, so fragment switches only work
        // after this line.
        frgManager = getFragmentManager();
    }

    private void initNavigationDrawer()
    {
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        View header = navigationView.getHeaderView(0);
        String userName = prefsUtils.getString("fullname");
        // A blank stored name falls back to the app name in the drawer header.
        if (userName.trim().equals(""))
            userName = getString(R.string.app_name);
        ((TextView) header.findViewById(R.id.nav_userName)).setText(userName);
        ImageView avatar = (ImageView) header.findViewById(R.id.nav_avatar);
        ImageView sideBackground = (ImageView) header.findViewById(R.id.sideBackground);
        String avatarFilePath = prefsUtils.getString("avatar");

        // The logo is shown while the avatar loads and also when the stored path fails to load;
        // the loaded image goes through CircleTransform.
        Glide.with(this)
                .load(avatarFilePath)
                .placeholder(R.drawable.logo)
                .transform(new CircleTransform(this))
                .error(R.drawable.logo)
                .into(avatar);

        Glide.with(this).load(R.drawable.side_image).into(sideBackground);

        navigationView.setNavigationItemSelectedListener(drawerListener);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        // The toggle ties the toolbar's home button to the drawer, and syncState sets the icon to
        // match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this,
                drawerLayout,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);

        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        changeFragment(new TimelineFragment());
    }

    /**
     * Null fragments are ignored. Each switch is pushed onto the back stack so onBackPressed can
     * return to the previous screen; the first switch, from initNavigationDrawer, makes one entry.
     */
    public void changeFragment(Fragment fragment)
    {
        if (fragment != null && frgManager != null)
        {
            FragmentTransaction ft;
            ft = frgManager.beginTransaction();
            ft.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
            // The fragment's tag is used as the transaction tag, the back stack name and the
            // title. A newly constructed fragment that has not yet been added returns null from
            // getTag at this point.
            ft.replace(R.id.contentFrame, fragment, fragment.getTag()).addToBackStack(fragment.getTag()).commit();
            setTitle(fragment.getTag());
            getSupportActionBar().setSubtitle("");
        }

    }

    @Override
    public void onBackPressed()
    {
        // Counted before any pop. The first timeline fragment is entry one, so a count of one
        // means only the start screen remains.
        int backStackCount = getFragmentManager().getBackStackEntryCount();

        // Close drawer to collapse the left menu
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.START))
        {
            drawerLayout.closeDrawers();
        }
        // Check fragments stack. if it gets closed, show the fab again
        else if (backStackCount > 1)
        {
            getFragmentManager().popBackStackImmediate();
            Fragment fragment = getFragmentManager().findFragmentById(R.id.contentFrame);
            // Popping back to the timeline restores the fab that the drawer listener hid; other
            // fragments leave it as it is.
            if (fragment instanceof TimelineFragment)
            {
                fab.setVisibility(View.VISIBLE);
            }
            getSupportActionBar().setSubtitle("");

        }
        // If no fragment stayed, finish activity
        else if (backStackCount <= 1)
        {
            // With one entry or none left, the activity finishes instead of popping down to an
            // empty content frame.
            finish();
            super.onBackPressed();
        }
    }

    @OnClick(R.id.btn_request)
    void sendRequest(View v)
    {
        // Opens the same request page as the drawer's request item.
        WebViewActivity.startTab(this, "https://ebys.town-hall.example/ebelediye", getString(R.string.dialog_title_request_complaint));
    }

    /**
     * Shows the tab layout each time a caller fetches it; nothing in this class hides it again.
     */
    public TabLayout getTablayout()
    {
        tabLayout.setVisibility(View.VISIBLE);
        return tabLayout;
    }
}
