/*
 * Runs the app under Robolectric from its launcher entry, going through the splash as a new user.
 * It waits until home's list has rows, prints the visible texts and saves a PNG of the window.
 * Native graphics mode makes drawing produce real pixels, and the qualifiers fix the screen size
 * and density so the image has a known size. The servers are stopped in finally, so a failed wait
 * still shuts them down.
 */
package com.alvovio;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvovio.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: Robolectric hosts the app. It starts the stand-in servers, launches the app from its
 * launcher activity, taps "Şimdi Değil" on the splash as a new user would, waits until home shows
 * the stand-in's news, then prints the screen and writes it to target/start-screen.png. Run it with
 * the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        try {
            HomeActivity home = TestApp.startFromSplash();
            final RecyclerView list = home.findViewById(R.id.recyclerView);
            // One row is enough: the first answer has arrived and been bound to the list.
            TestApp.waitUntil(() -> list.getAdapter().getItemCount() > 0);
            print(home);
            screenshot(home, new File("target/start-screen.png"));
        } finally {
            TestApp.servers().stop();
        }
    }

    private static void print(Activity activity) {
        System.out.println("Activity: " + activity.getClass().getName());
        // The cast assumes the activity is an AppCompatActivity with an action bar; HomeActivity
        // fills that role here.
        System.out.println("Title:    " + ((AppCompatActivity) activity).getSupportActionBar().getTitle());
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // INVISIBLE and GONE views are skipped together with their whole subtree, so only what is
        // on screen is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews too, so their labels print; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size. At xhdpi one dp is 2 px, so a decor
        // view 411dp wide gives an image 822 px wide.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create folders, so target/ must already exist.
        // try-with-resources closes the file even if compress throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + file.getPath());
    }
}
