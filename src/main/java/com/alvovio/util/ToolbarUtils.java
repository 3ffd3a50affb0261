/*
 * Makes a Toolbar the activity's support action bar and makes its Up arrow behave like the Back
 * key. Call it once the toolbar's layout is in place.
 */
package com.alvovio.util;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Makes a screen's Toolbar its action bar, with an Up button that leaves the screen.
 */
public class ToolbarUtils {

    public static void setupToolbar(final AppCompatActivity activity, Toolbar toolbar) {
        activity.setSupportActionBar(toolbar);
        // Not null here, because setSupportActionBar was called on the line above.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Up goes through onBackPressed, so it pops a back-stack entry or finishes the
                // activity rather than opening a parent screen.
                activity.onBackPressed();
            }
        });
    }
}
