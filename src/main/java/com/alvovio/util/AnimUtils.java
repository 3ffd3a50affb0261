/*
 * Plays entrance animations on views: a slide-up with fade, a plain fade, and a staggered sequence
 * over a list. animateViewsIntro hides every view, then posts one delayed task per view that calls
 * viewEnterAnimation with a shared fast-out-slow-in interpolator, created lazily and cached in a
 * static field.
 */
package com.alvovio.util;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.List;

public class AnimUtils {
    /**
     * Built on the first request and reused by every later caller; the Context argument plays no
     * part in building it.
     */
    private static Interpolator fastOutSlowIn;

    public static Interpolator getFastOutSlowInInterpolator(Context context) {
        if (fastOutSlowIn == null) {
            fastOutSlowIn = new FastOutSlowInInterpolator();
        }
        return fastOutSlowIn;
    }

    public static void viewEnterAnimation(View view, float startTranslationY, Interpolator interp) {
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
        // The start offset and zero alpha are set before animate() so the animation runs from them
        // to rest; setListener(null) clears any listener an earlier animation left on the view's
        // reused animator.
        view.setTranslationY(startTranslationY);
        view.setAlpha(0f);
        view.animate()
                .translationY(0f).alpha(1f)
                .setDuration(600)
                .setInterpolator(interp)
                .setListener(null)
                .start();
    }

    public static void viewEnterAnimationFade(View view, Interpolator interp) {
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
        view.setAlpha(0f);
        view.animate()
                .alpha(1f)
                .setDuration(600)
                .setInterpolator(interp)
                .setListener(null)
                .start();
    }

    public static void animateViewsIntro(Context context, List<View> views) {
        int delay = 0;
        final Interpolator interp = AnimUtils.getFastOutSlowInInterpolator(context);
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
        for (final View view : views) {
            // new Handler() binds to the calling thread's Looper, so this must be called on a
            // thread that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewEnterAnimation(view, 150f, interp);
                }
            }, delay);
            // Example: with three views the animations start at 0, 200 and 400 ms; each lasts 600
            // ms, so they overlap.
            delay = delay + 200;
        }
    }
}
