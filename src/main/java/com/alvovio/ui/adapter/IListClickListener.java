package com.alvovio.ui.adapter;

/**
 * Callback for a tapped list item, where T is the item's data type.
 */
public interface IListClickListener<T> {
    //generic interface for list click listener
    void onItemClicked(T data);
}
