/*
 * Gives every screen the same window transitions. A subclass calls one of the transition setters
 * at the start of onCreate, then launches other screens through the startActivityWithTransition
 * methods. Their scene-transition options make this window play its exit transition and the new
 * screen play its enter transition. finishActivity plays the reverse on the way out.
 */
package com.alvovio.ui.activity;

import android.app.ActivityOptions;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.transition.Explode;
import android.transition.Slide;
import android.view.Gravity;
import android.view.Window;

/**
 * Parent of every screen. It sets up the window transitions and starts other screens with them.
 * The transition setters must run before super.onCreate, while the window can still take the
 * content-transitions feature.
 */
public class BaseActivity extends AppCompatActivity {

    public void setExplotionTranslition() {
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        // Explode is used for both entering and leaving, so this screen also explodes when it
        // starts another.
        getWindow().setEnterTransition(new Explode());
        getWindow().setExitTransition(new Explode());
    }

    /**
     * Slides the screen in from the given edge. START and END are resolved against the layout
     * direction, because Slide takes only absolute edges.
     */
    public void setSlideTranslition(int gravity) {
        // For example, Gravity.START under a right-to-left layout becomes Gravity.RIGHT.
        int edge = Gravity.getAbsoluteGravity(gravity,
                getResources().getConfiguration().getLayoutDirection());
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        // Only the enter transition is set; the exit keeps the window's default.
        getWindow().setEnterTransition(new Slide(edge));
    }

    /**
     * The intent is started as it is, so flags such as NEW_TASK and CLEAR_TASK are kept.
     */
    public void startActivityWithTransition(Intent intent) {
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
    }

    public void startActivityWithTransition(Intent intent, Bundle options) {
        // Options are passed as given; with null, no scene transition is requested.
        startActivity(intent, options);
    }

    /**
     * Started through the fragment, so the result comes back to that fragment's onActivityResult.
     */
    public void startActivityWithTransitionForResult(Fragment fragment, Intent intent, int requestCode) {
        fragment.startActivityForResult(intent, requestCode,
                ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
    }

    public void finishActivity() {
        // Runs the return transition, which by default reverses the enter transition, before the
        // activity finishes.
        finishAfterTransition();
    }
}
