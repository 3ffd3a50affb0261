package com.alvovio.util;

import android.view.View;

public class ViewUtils {

    /**
     * Toggles the visibility of a {@link View}. Follows a few rules:
     * <ul>
     * <li>{@link View#VISIBLE} -> {@link View#GONE}</li>
     * <li>{@link View#GONE} -> {@link View#VISIBLE}</li>
     * <li>{@link View#INVISIBLE} stays unchanged</li>
     * </ul>
     *
     * @param v The {@link View} whose visibility to toggle.
     */
    public static void toggleView(View v) {
        // A null view is ignored. States other than VISIBLE and GONE fall through the switch
        // unchanged.
        if (v == null) return;
        switch (v.getVisibility()) {
            case View.VISIBLE:
                v.setVisibility(View.GONE);
                break;
            case View.GONE:
                v.setVisibility(View.VISIBLE);
                break;
        }
    }

}
