/*
 * Checks that the Holykoz drawer entry loads the web map with its title, and that its AR menu item
 * asks for the camera permission first. The radar activity starts only on a click made after that
 * permission is granted.
 */
package com.alvovio.ui.fragment;

import android.Manifest;
import android.webkit.WebView;

import com.alvovio.R;
import com.alvovio.TestApp;
import com.alvovio.ui.activity.HomeActivity;
import com.alvovio.ui.ar.FindLocationArActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HolykozTest {

    @Test
    public void webMapShowsAndItsArItemOpensTheRadarOnlyWithTheCamera() {
        TestApp.servers();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestApp.openDrawerEntry(home, R.id.nav_holykoz);
        assertEquals("Holykoz", home.getSupportActionBar().getTitle());
        WebView web = home.findViewById(R.id.webView);
        assertEquals("http://webgis.municipality.example/keos/", shadowOf(web).getLastLoadedUrl());

        ShadowActivity shadow = shadowOf(home);
        shadow.clickMenuItem(R.id.action_ar);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadow.getLastRequestedPermission().requestedPermissions);
        // The next started intent has no component, which shows that the radar was not started
        // without the camera permission.
        assertNull(shadow.getNextStartedActivity().getComponent());

        shadow.grantPermissions(Manifest.permission.CAMERA);
        shadow.clickMenuItem(R.id.action_ar);
        assertEquals(FindLocationArActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
