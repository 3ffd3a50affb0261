/*
 * Shows an about screen with the app version and four actions: open a web page, share the app,
 * open its store listing and write a feedback email. onCreateView picks a layout by network state,
 * binds views and stores the host activity. The action methods and onResume use that host to
 * launch intents and set the toolbar title, and onDestroyView releases the bindings.
 */
package com.alvovio.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alvovio.R;
import com.alvovio.ui.activity.BaseActivity;
import com.alvovio.util.DeviceUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class AboutFragment extends BaseFragment {

    private Unbinder unbinder;
    private BaseActivity host;
    /**
     * Passed as EXTRA_EMAIL, which expects a String array of recipients.
     */
    public static final String[] FeedBackMailTarget = {"feedback@city-hall.example"};


    @BindView(R.id.version)
    TextView version;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;

        // Without a network connection the error layout is inflated in place of the about layout.
        if (!DeviceUtils.isNetworkConnected(getActivity())) {
            rootView = inflater.inflate(R.layout.error_network, container, false);
        } else {
            rootView = inflater.inflate(R.layout.fragment_about, container, false);
        }

        unbinder = ButterKnife.bind(this, rootView);
        // The host must be a BaseActivity, or this cast throws ClassCastException; the click
        // handlers and onResume rely on it.
        host = (BaseActivity) getActivity();
        // Keeps the fragment instance across configuration changes; onCreateView still runs again
        // for each new view, binding again and reading the version again.
        setRetainInstance(true);
        init();
        return rootView;
    }

    private void init() {
        version.setText(getAppVersion());
    }

    /**
     * Joins the localized version label with versionName from the package manager; any exception
     * there yields the fixed fallback text instead.
     */
    private String getAppVersion() {
        try {
            PackageInfo packageInfo = host.getPackageManager().getPackageInfo(host.getPackageName(), 0);
            return getString(R.string.version) + " " + packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "version 1.0.0";
    }

    @OnClick(R.id.mobilionImage)
    void openMobilionPage() {
        final String url = "http://www.app-studio.example/";
        Intent request = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(request);
    }

    @OnClick(R.id.shareApp)
    void shareApp() {
        // A plain-text ACTION_SEND inside a chooser lets the user pick any app that can share
        // text; the store link is built from this app's package name.
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Sample Municipality (Android)");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "Sample Municipality Android uygulamasını denemelisin! https://play.google.com/store/apps/details?id=" + host.getPackageName());
        host.startActivity(Intent.createChooser(sharingIntent, "Uygulamayı Paylaş"));
    }

    @OnClick(R.id.rateApp)
    void openGooglePlay() {
        // The market: scheme opens the store listing for this package.
        host.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                .parse("market://details?id=" + host.getPackageName())));
    }

    @OnClick(R.id.feedback)
    void giveFeedback() {
        String address[] = FeedBackMailTarget;
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, address);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Geribildirim - Android - " + getString(R.string.app_name) + " - " + getAppVersion());
        // The body starts with blank lines for the user's message, then a separator and device
        // details: OS release, current date, app version, manufacturer and model.
        emailIntent.putExtra(Intent.EXTRA_TEXT, "\n\n\n\n\n\n\n" +
                "-------------------------------------------------------\n" +
                "Cihaz Bilgileri\n" +
                "Android " + Build.VERSION.RELEASE + "\n" +
                getCurrentDate() + "\n" +
                "Uygulama Versiyonu : " + getAppVersion() + " (" + getAppVersion() + ")\n" +
                "Cihaz : " + Build.MANUFACTURER.toUpperCase() + " " + Build.MODEL);
        host.startActivity(Intent.createChooser(emailIntent, "E-Mail"));
    }

    private static String getCurrentDate() {
        Calendar c = Calendar.getInstance();
        // Day, abbreviated month and four-digit year separated by slashes; the month name follows
        // the device's default locale.
        SimpleDateFormat df = new SimpleDateFormat("dd/MMM/yyyy", Locale.getDefault());
        return df.format(c.getTime());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bindings made in onCreateView once this fragment's view is destroyed.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        host.getSupportActionBar().setTitle(getString(R.string.title_about));
    }
}
