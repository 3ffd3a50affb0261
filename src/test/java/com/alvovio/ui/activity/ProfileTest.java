/*
 * Walks through the profile that follows registration and through the request form, where pictures
 * come from a chooser the test answers itself. setUp stores the name parts in PrefsUtils before
 * any activity is built. pick clicks a button, takes the chooser intent, registers a PNG read from
 * the API base URL of TestApp.servers() under a new content URI and sends it back as the result.
 * shown waits until an image view holds a loaded bitmap, unwrapping a cross-fade, and the tests
 * then check sizes, stored preferences and the photo list.
 */
package com.alvovio.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvovio.R;
import com.alvovio.TestApp;
import com.alvovio.ui.adapter.SendRequestAdapter;
import com.alvovio.util.PrefsUtils;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile after registration and the request form, with pictures picked through the chooser.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Preferences of the test application, filled in setUp and read back by the assertions.
     */
    private PrefsUtils prefs;

    @Before
    public void setUp() {
        TestApp.servers();
        prefs = PrefsUtils.getInstance(RuntimeEnvironment.getApplication());
        // Stored before each test so both screens find a registered person; fullname is the value
        // the screens display.
        prefs.put("name", "Işıl");
        prefs.put("surname", "Demirkaya");
        prefs.put("fullname", "Işıl Demirkaya");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static InputStream png() throws IOException {
        // Reads the PNG at img/avatar.png under the API base URL; each call opens a new stream.
        return new URL(TestApp.servers().apiBaseUrl() + "img/avatar.png").openStream();
    }

    /** Clicks the button and answers the chooser it opens with a 64x48 PNG from the gallery. */
    private static void pick(Activity activity, int button) throws IOException {
        activity.findViewById(button).performClick();
        idle();
        // The chooser is started for a result, and its record is kept so the result can be sent
        // back to that request.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        // The same start also sits in the plain started-activity queue; reading it here checks the
        // action and empties that queue, so later getNextStartedActivity calls do not return the
        // chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        // The nanoTime suffix makes each picked URI unique, so two picks in one test each get
        // their own registered stream.
        Uri picked = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        shadowOf(activity.getContentResolver()).registerInputStream(picked, png());
        // Delivers RESULT_OK, with the picked URI as data, to the activity's result handling for
        // the chooser request.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
    }

    /** The picture Glide loaded into the view (cross-faded from a placeholder or not), once it is there. */
    private static Bitmap shown(ImageView view) {
        TestApp.waitUntil(() -> loaded(view) instanceof GlideBitmapDrawable);
        // Read again after the wait, because the drawable may have changed in the meantime.
        return ((GlideBitmapDrawable) loaded(view)).getBitmap();
    }

    private static Drawable loaded(ImageView view) {
        Drawable drawable = view.getDrawable();
        // In the cross-fade, layer 1 is the incoming picture and layer 0 the placeholder.
        if (drawable instanceof TransitionDrawable) {
            drawable = ((TransitionDrawable) drawable).getDrawable(1);
        }
        // getCurrent unwraps drawables that show one of several states; null stays null so the
        // wait keeps polling.
        return drawable == null ? null : drawable.getCurrent();
    }

    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    @Test
    public void profileTakesAPickedAvatarAndAValidEmailThenHomeShowsThem() throws IOException {
        CreateProfileActivity profile = Robolectric.buildActivity(CreateProfileActivity.class).setup().get();
        assertEquals("Işıl Demirkaya", ((TextView) profile.findViewById(R.id.txtName)).getText().toString());
        pick(profile, R.id.avatar);
        Bitmap avatar = shown(profile.findViewById(R.id.avatar));
        // The picked picture is 64 by 48, yet the avatar shows 48 by 48, a square the size of its
        // shorter side.
        assertEquals(48, avatar.getWidth());
        assertEquals(48, avatar.getHeight());

        // An address with nothing after the @ fails the check, so the email field gets its error
        // and no activity starts.
        type(profile, R.id.email, "isil@");
        type(profile, R.id.phone, "0532 000 00 01");
        type(profile, R.id.birthday, "01.02.1990");
        profile.findViewById(R.id.btn_create).performClick();
        idle();
        assertEquals("Geçerli bir e-posta adresi girin", ((TextInputLayout) profile.findViewById(R.id.c1)).getError());
        assertNull(shadowOf(profile).getNextStartedActivity());

        type(profile, R.id.email, "isil@example.com");
        profile.findViewById(R.id.btn_create).performClick();
        idle();
        Intent home = shadowOf(profile).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // A valid address saves email, phone and birthday in preferences and starts home.
        assertEquals("isil@example.com", prefs.getString("email"));
        assertEquals("0532 000 00 01", prefs.getString("phone"));
        assertEquals("01.02.1990", prefs.getString("birthday"));
        // The avatar is stored as the path of a file that must exist.
        assertTrue(new File(prefs.getString("avatar")).isFile());

        View header = ((NavigationView) Robolectric.buildActivity(HomeActivity.class, home).setup().get()
                .findViewById(R.id.nav_view)).getHeaderView(0);
        // Home built from that intent shows the saved avatar in its drawer header, also 48 wide.
        assertEquals(48, shown(header.findViewById(R.id.nav_avatar)).getWidth());

        profile.findViewById(R.id.btn_back).performClick();
        idle();
        // The back button finishes the profile screen.
        assertTrue(profile.isFinishing());
    }

    @Test
    public void requestFormShowsTheProfileAndTakesAndRemovesPhotos() throws IOException {
        // The stored avatar must be a real file, copied here from the served PNG, because
        // preferences keep only its path.
        File avatar = File.createTempFile("avatar", ".png");
        Files.copy(png(), avatar.toPath(), StandardCopyOption.REPLACE_EXISTING);
        prefs.put("phone", "0532 000 00 01");
        prefs.put("avatar", avatar.getAbsolutePath());

        SendRequestActivity form = Robolectric.buildActivity(SendRequestActivity.class).setup().get();
        assertEquals("Işıl Demirkaya", ((TextView) form.findViewById(R.id.name)).getText().toString());
        assertEquals("0532 000 00 01", ((TextView) form.findViewById(R.id.phone)).getText().toString());
        assertEquals(48, shown(form.findViewById(R.id.avatar)).getWidth());

        // Two picks add two photos to the list.
        pick(form, R.id.btn_add_photo);
        pick(form, R.id.btn_add_photo);
        RecyclerView photos = form.findViewById(R.id.recyclerView);
        TestApp.waitUntil(() -> photos.getChildCount() == 2);
        // Waits for the second photo to load before anything is removed.
        shown(photos.getChildAt(1).findViewById(R.id.image_view));
        // The list is read before the removal, so the last assertion holds only if the adapter
        // keeps editing this same list.
        List<String> paths = ((SendRequestAdapter) photos.getAdapter()).getImageFilePathList();
        String second = paths.get(1);
        // Removing row 0 leaves only the second path.
        photos.getChildAt(0).findViewById(R.id.btn_remove).performClick();
        TestApp.waitUntil(() -> photos.getChildCount() == 1);
        assertEquals(Collections.singletonList(second), paths);
    }
}
