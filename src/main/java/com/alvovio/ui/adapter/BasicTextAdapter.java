/*
 * Relies on ArrayAdapter's own view binding, which writes each string into the inflated layout; a
 * root that is not a TextView throws when a row is built.
 */
package com.alvovio.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * One line of text per item, on a layout whose root is a TextView.
 */
public class BasicTextAdapter extends ArrayAdapter<String> {

    public BasicTextAdapter(Context context, int layout, List<String> items) {
        super(context, layout, items);
    }
}
