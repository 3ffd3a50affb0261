package com.alvovio.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;

import com.alvovio.R;
import com.alvovio.TestApp;
import com.alvovio.ui.activity.HomeActivity;
import com.alvovio.ui.activity.KullanimSozlesmesi;
import com.alvovio.util.PrefsUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsAboutTest {

    private static HomeActivity open(int item) {
        TestApp.servers();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestApp.openDrawerEntry(home, item);
        return home;
    }

    /** Whether the stand-in holds this device with the flags Status, Haber, Etkinlik, Duyuru. */
    private static boolean registered(String flags) {
        for (JsonObject r : TestApp.servers().registrations()) {
            if (flags.equals("" + r.get("Status") + r.get("Haber") + r.get("Etkinlik") + r.get("Duyuru"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void togglesAreStoredAndSentAndSwitchingOffHidesTheTopics() {
        PrefsUtils.getInstance(RuntimeEnvironment.getApplication()).put("eventn", 0);
        HomeActivity home = open(R.id.nav_settings);
        assertEquals("Ayarlar", home.getSupportActionBar().getTitle());
        Switch all = home.findViewById(R.id.notification_switch);
        CheckBox news = home.findViewById(R.id.cb_news);
        assertTrue(all.isChecked() && news.isChecked());
        assertFalse(((CheckBox) home.findViewById(R.id.cb_events)).isChecked());

        news.performClick();
        TestApp.waitUntil(() -> registered("1001"));
        all.performClick();
        TestApp.waitUntil(() -> registered("0001"));
        assertEquals(View.GONE, home.findViewById(R.id.sub_notification_settings).getVisibility());
    }

    @Test
    public void termsButtonOpensTheTerms() {
        HomeActivity home = open(R.id.nav_settings);
        home.findViewById(R.id.btnSozlesme).performClick();
        Intent terms = shadowOf(home).getNextStartedActivity();
        KullanimSozlesmesi screen = Robolectric.buildActivity(KullanimSozlesmesi.class, terms).setup().get();
        assertEquals("Kullanım Sözleşmesi", screen.getSupportActionBar().getTitle());
        assertEquals(screen.getString(R.string.terms_of_use), ((TextView) screen.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void aboutShowsTheVersionAndSharesTheApp() {
        HomeActivity home = open(R.id.nav_about);
        assertEquals("Hakkında", home.getSupportActionBar().getTitle());
        assertEquals("Sürüm 1.0.0", ((TextView) home.findViewById(R.id.version)).getText().toString());
        home.findViewById(R.id.shareApp).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.alvovio"));
    }

    @Test
    public void aboutOfflineShowsTheNetworkError() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        HomeActivity home = open(R.id.nav_about);
        assertEquals(View.GONE, ((View) home.findViewById(R.id.version).getParent()).getVisibility());
    }
}
