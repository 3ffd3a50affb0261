/*
 * Empty common base class, on the platform Fragment, that the screen fragments extend.
 */
package com.alvovio.ui.fragment;

import android.app.Fragment;

public class BaseFragment extends Fragment {
}
