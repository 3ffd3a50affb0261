/*
 * Shows the terms-of-use layout under a toolbar titled with the terms-of-use string.
 */
package com.alvovio.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.alvovio.R;
import com.alvovio.util.ToolbarUtils;

/**
 * The terms of use, opened from the settings screen.
 */
public class KullanimSozlesmesi extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kullanim_sozlesmesi);
        ToolbarUtils.setupToolbar(this, (Toolbar) findViewById(R.id.toolbar));
        // Runs after the toolbar setup, because getSupportActionBar returns null while no action
        // bar is installed.
        getSupportActionBar().setTitle(R.string.title_terms_of_use);
    }
}
