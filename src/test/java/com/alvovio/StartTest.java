/*
 * Checks both ways out of the splash. A new user sees both buttons and, after skipping, reaches a
 * home timeline holding the first page. A stored "authorized" flag sends the user to home with no
 * tap.
 */
package com.alvovio;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alvovio.ui.activity.HomeActivity;
import com.alvovio.ui.activity.SplashActivity;
import com.alvovio.util.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void aNewUserGetsTheButtonsAndSkippingShowsTheTimelinesFirstPage() {
        HomeActivity home = TestApp.startFromSplash();
        final RecyclerView list = home.findViewById(R.id.recyclerView);
        // Waiting for at least 10 items and then asserting exactly 10 shows that the first page
        // holds ten items and no further page was added.
        TestApp.waitUntil(() -> list.getAdapter().getItemCount() >= 10);

        assertEquals(10, list.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition works only for rows that are laid out; row 0 is bound
        // by the frames waitUntil ran.
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title);
        assertEquals("Sahil yolunda yeni bisiklet yolu hizmete açıldı", title.getText().toString());
    }

    @Test
    public void aRegisteredUserIsHandedOnToHomeAfterTheDelayWithNoTap() {
        // Stored before launch, so the splash starts with a registered user already in the
        // preferences.
        PrefsUtils.getInstance(RuntimeEnvironment.getApplication()).put("authorized", true);
        SplashActivity splash = TestApp.launch();
        // Moves main-looper time forward by 400 ms with no click, which is enough for the splash's
        // delay to pass.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);

        assertFalse(splash.findViewById(R.id.btn_skip_profile).isShown());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The flags must be exactly these two. CLEAR_TASK removes the splash from the task, so
        // Back from home cannot return to it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }
}
