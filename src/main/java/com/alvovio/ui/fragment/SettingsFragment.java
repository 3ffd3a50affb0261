/*
 * Shows notification settings backed by integer preferences, where 1 means on: a master switch
 * under "alln" and three topic check boxes under "newsn", "eventn" and "annn". onCreateView binds
 * the views, gets the PrefsUtils instance for the host activity and calls
 * setupNotificationSettings, which loads each stored value into its control before attaching
 * listeners. Every change writes 1 or 0 back and starts a new NotificationSubscription task. The
 * master switch also shows or hides the sub-settings container.
 */
package com.alvovio.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alvovio.R;
import com.alvovio.data.gcm.NotificationSubscription;
import com.alvovio.ui.activity.BaseActivity;
import com.alvovio.ui.activity.KullanimSozlesmesi;
import com.alvovio.util.PrefsUtils;

public class SettingsFragment extends BaseFragment {

    @BindView(R.id.notification_switch)
    Switch notificationSwitch;
    @BindView(R.id.sub_notification_settings)
    View subNotificationSettings;

    @BindView(R.id.cb_news)
    CheckBox haberSwitch;
    @BindView(R.id.cb_events)
    CheckBox eventsSwitch;
    @BindView(R.id.cb_announcements)
    CheckBox duyuruSwitch;

    private Unbinder unbinder;

    private PrefsUtils prefsUtils;
    private BaseActivity host;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.fragment_settings, container, false);
        unbinder = ButterKnife.bind(this, layout);

        // host and prefsUtils must be set before setupNotificationSettings, which reads prefsUtils
        // and passes host to each NotificationSubscription.
        host = (BaseActivity) getActivity();
        prefsUtils = PrefsUtils.getInstance(host);
        setupNotificationSettings();

        return layout;
    }

    private void setupNotificationSettings() {

        // Any stored value other than 1 hides the topic check boxes at start.
        if (prefsUtils.getIntForN("alln") != 1)
            changeVisibility(false);

        // The values are set before any listener is attached, so loading them writes nothing and
        // starts no subscription task.
        notificationSwitch.setChecked(prefsUtils.getIntForN("alln") == 1);
        haberSwitch.setChecked(prefsUtils.getIntForN("newsn") == 1);
        eventsSwitch.setChecked(prefsUtils.getIntForN("eventn") == 1);
        duyuruSwitch.setChecked(prefsUtils.getIntForN("annn") == 1);

        notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
           @Override
           public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
               // Example: turning the switch off stores "alln" as 0 and hides the topic boxes,
               // while their own stored values stay as they were.
               prefsUtils.put("alln", isChecked ? 1 : 0);

               if(isChecked)
                   changeVisibility(true);
               else changeVisibility(false);

               // One task starts per toggle after the preference is written, so quick toggling
               // starts several tasks.
               new NotificationSubscription(host).execute();

           }
       });

        haberSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                prefsUtils.put("newsn", isChecked ? 1 : 0);
                new NotificationSubscription(host).execute();
            }
        });

        eventsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                prefsUtils.put("eventn", isChecked ? 1 : 0);
                new NotificationSubscription(host).execute();
            }
        });

        duyuruSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                prefsUtils.put("annn", isChecked ? 1 : 0);
                new NotificationSubscription(host).execute();
            }
        });

    }

    /**
     * GONE rather than INVISIBLE, so the hidden container takes no space in the layout.
     */
    private void changeVisibility(boolean isVisible){

        if(isVisible)
            subNotificationSettings.setVisibility(View.VISIBLE);
        else subNotificationSettings.setVisibility(View.GONE);
    }

    /**
     * The view binder calls this through a debouncing click listener.
     */
    @OnClick(R.id.btnSozlesme)
    void sozlesme(){
        startActivity(new Intent(getActivity(), KullanimSozlesmesi.class));
    }


    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.title_settings));
    }

    /**
     * Unbinding nulls the bound fields; the check-change listeners stay on the views themselves.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
