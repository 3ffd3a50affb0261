/*
 * Shows a system date-picker dialog set to the current date and passes the user's choice to a
 * callback as a zero-padded string. Create it with getFragment, because only that sets the
 * callback. onCreateDialog makes this fragment the dialog's listener, so onDateSet receives the
 * picked date.
 */
package com.alvovio.ui.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import com.alvovio.data.callback.TaskCallback;

import java.util.Calendar;
import java.util.Locale;

/**
 * A date picker dialog opening on today. The picked date goes to the callback as "yyyy/MM/dd".
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    /**
     * Set only by getFragment and not saved in the fragment's arguments, so a fragment rebuilt by
     * the system has it null.
     */
    private TaskCallback<String> callback;

    public static DatePickerFragment getFragment(TaskCallback<String> callback) {
        DatePickerFragment fragment = new DatePickerFragment();
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar today = Calendar.getInstance();
        // Calendar months count from 0, and DatePickerDialog takes them the same way, so MONTH
        // goes in unchanged.
        return new DatePickerDialog(getActivity(), this, today.get(Calendar.YEAR),
                today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * A picker restored by the system after the app was killed has no callback, and the date is
     * then dropped.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        if (callback != null) {
            // month + 1 turns the picker's 0-based month into 1-based: month 0 and day 9 format as
            // "/01/09". Locale.US keeps the digits ASCII whatever the device locale.
            callback.onFinished(String.format(Locale.US, "%04d/%02d/%02d", year, month + 1, dayOfMonth));
        }
    }
}
