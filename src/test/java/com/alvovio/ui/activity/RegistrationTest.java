/*
 * Checks the splash screen's two buttons and registration with a name, a surname and an 11-digit
 * identity number. register builds the activity, fills the three fields, clicks the login button
 * and idles the main looper, so any field errors are already shown when it returns. A valid form
 * shows a progress dialog while the identity check runs; a match stores the person and opens the
 * profile, and a mismatch shows an error dialog and stores nothing.
 */
package com.alvovio.ui.activity;

import android.app.ActivityOptions;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alvovio.R;
import com.alvovio.TestApp;
import com.alvovio.util.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The splash screen's ways on, and registration with the identity check of the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    @Before
    public void setUp() {
        // Each test calls TestApp.servers() before any activity is built.
        TestApp.servers();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RegisterActivity register(String name, String surname, String tckn) {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.name)).setText(name);
        ((EditText) activity.findViewById(R.id.surname)).setText(surname);
        ((EditText) activity.findViewById(R.id.tckn)).setText(tckn);
        activity.findViewById(R.id.btn_login).performClick();
        idle();
        return activity;
    }

    private static CharSequence error(RegisterActivity activity, int container) {
        return ((TextInputLayout) activity.findViewById(container)).getError();
    }

    private static void assertProgressShownAndGone() {
        // The progress dialog is the first dialog shown in the test, and by the time this runs it
        // must already be dismissed.
        MaterialDialog progress = (MaterialDialog) ShadowDialog.getShownDialogs().get(0);
        assertEquals("Bilgileriniz doğrulanıyor…", progress.getContentView().getText().toString());
        assertFalse(progress.isShowing());
    }

    @Test
    public void splashShowsItsPicturesAndItsButtonsOpenRegistrationWithTheLogoOrHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.btn_create_profile).performClick();
        idle();
        // Both buttons start their screens for a result, so the intents are read from the
        // for-result queue.
        ShadowActivity.IntentForResult started = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(RegisterActivity.class.getName(), started.intent.getComponent().getClassName());
        // The register screen starts with a scene transition that shares the logo under its
        // transition name.
        assertEquals(Collections.singletonList(splash.getString(R.string.transition_logo)),
                started.options.<ActivityOptions.SceneTransitionInfo>getParcelable("android:activity.sceneTransitionInfo")
                        .getSharedElementNames());

        splash.findViewById(R.id.btn_skip_profile).performClick();
        idle();
        started = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(HomeActivity.class.getName(), started.intent.getComponent().getClassName());

        ImageView background = splash.findViewById(R.id.img_background);
        ImageView logo = splash.findViewById(R.id.img_logo);
        // The background and logo images load later, so the test waits for both drawables.
        TestApp.waitUntil(() -> background.getDrawable() != null && logo.getDrawable() != null);
    }

    @Test
    public void matchedRegistrationStoresThePersonAndOpensTheProfile() {
        RegisterActivity activity = register("Ayşe", "YILMAZER", "12345678950");
        // peek leaves the intent in the queue, so the get below still returns it.
        TestApp.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(CreateProfileActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertProgressShownAndGone();
        PrefsUtils prefs = PrefsUtils.getInstance(activity);
        assertEquals("Ayşe", prefs.getString("name"));
        assertEquals("YILMAZER", prefs.getString("surname"));
        // fullname is the name and surname joined by one space, with their case kept.
        assertEquals("Ayşe YILMAZER", prefs.getString("fullname"));
        assertEquals("12345678950", prefs.getString("tckn"));
        // authorized marks a matched registration; the mismatch test expects it to stay false.
        assertTrue(prefs.getBoolean("authorized"));
    }

    @Test
    public void anEmptyFieldOrAShortNumberShowsItsErrorAndSendsNothing() {
        // A surname of one space counts as empty, so only the surname field gets an error.
        RegisterActivity activity = register("Ayşe", " ", "12345678950");
        assertEquals("Soyadınızı girin", error(activity, R.id.container_surname));
        assertNull(error(activity, R.id.container_name));
        assertNull(error(activity, R.id.container_tckn));

        // Ten digits is one too few, so only the number field gets an error.
        activity = register("Ayşe", "Yılmazer", "1234567895");
        assertEquals("T.C. kimlik numarası 11 haneli olmalı", error(activity, R.id.container_tckn));
        assertNull(error(activity, R.id.container_surname));
        // No dialog at all means neither invalid form started the identity check.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void unmatchedRegistrationShowsTheLoginErrorAndStoresNothing() {
        RegisterActivity activity = register("Ayşe", "Demirkaya", "12345678950");
        // Two dialogs are expected: the progress dialog first, then the error shown after the
        // mismatch.
        TestApp.waitUntil(() -> ShadowDialog.getShownDialogs().size() == 2);

        assertProgressShownAndGone();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Hata", dialog.getTitleView().getText().toString());
        assertEquals("Girdiğiniz bilgiler doğrulanamadı.", dialog.getContentView().getText().toString());
        // After a mismatch nothing is started and authorized stays false.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(PrefsUtils.getInstance(activity).getBoolean("authorized"));
    }
}
