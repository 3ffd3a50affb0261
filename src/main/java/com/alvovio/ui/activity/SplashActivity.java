/*
 * Splits on the authorized preference, which RegisterActivity sets after a successful login. init
 * loads the background and logo, then schedules either the buttons' entrance or a HomeActivity
 * start that clears the task. Both go through the shared handler after SPLASH_DURATION.
 * createProfile opens RegisterActivity, animating the logo as a shared element on Lollipop and
 * later, and skipProfile opens HomeActivity directly.
 */
package com.alvovio.ui.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvovio.R;
import com.alvovio.util.AnimUtils;
import com.alvovio.util.PrefsUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry screen. A registered user is handed on to HomeActivity after SPLASH_DURATION; a new user
 * gets the buttons, which lead to registration or straight to home.
 */
public class SplashActivity extends BaseActivity {
    /**
     * Delay in milliseconds before the hand-off to HomeActivity or the buttons' entrance.
     */
    private static final int SPLASH_DURATION = 400;
    /**
     * Holds the delayed hand-off and entrance, which are cancelled when the screen is destroyed.
     */
    private final Handler handler = new Handler();

    /**
     * Filled from R.integer.anim_duration during binding.
     */
    @BindInt(R.integer.anim_duration)
    int animDuration;
    @BindView(R.id.img_background)
    ImageView imgBackground;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.btn_create_profile)
    View btnCreateProfile;
    @BindView(R.id.btn_skip_profile)
    View btnSkipProfile;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        Glide.with(this)
                .load(R.drawable.bg1080x1920)
                .centerCrop()
                .into(imgBackground);
        Glide.with(this)
                .load(R.drawable.logo)
                .fitCenter()
                .into(imgLogo);

        // The early return keeps a user who is not authorized on this screen; only an authorized
        // user reaches the delayed HomeActivity start.
        if (!PrefsUtils.getInstance(this)
                .getBoolean("authorized")) {
            animateIntro();
            return;
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent mainIntent = new Intent(SplashActivity.this, HomeActivity.class);
                // NEW_TASK together with CLEAR_TASK drops this screen and everything beneath it,
                // so Back from HomeActivity does not return here.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivityWithTransition(mainIntent);
            }
        }, SPLASH_DURATION);
    }

    @Override
    protected void onDestroy() {
        // A null token matches every pending callback, so both the HomeActivity hand-off and the
        // button entrance are removed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick(R.id.btn_create_profile)
    void createProfile() {
        Intent profileIntent = new Intent(this, RegisterActivity.class);
        // Scene transitions need API 21; older devices get a plain start with no shared logo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Pairs the logo view with the transition_logo name, which ties it to the view
            // carrying the same transition name in the next screen.
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, Pair.create((View) imgLogo, getString(R.string.transition_logo)));
            startActivityWithTransition(profileIntent, options.toBundle());
        } else {
            startActivityWithTransition(profileIntent);
        }
    }

    @OnClick(R.id.btn_skip_profile)
    void skipProfile() {
        // No task flags here, unlike the authorized hand-off in init.
        startActivityWithTransition(new Intent(this, HomeActivity.class));
    }

    private void animateIntro() {
        // Declared final so the delayed Runnable can read it; the create button comes before the
        // skip button in the entrance.
        final List<View> viewList = new ArrayList<>();
        viewList.add(btnCreateProfile);
        viewList.add(btnSkipProfile);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AnimUtils.animateViewsIntro(SplashActivity.this, viewList);
            }
        }, SPLASH_DURATION);
    }
}
