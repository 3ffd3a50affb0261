/*
 * Shows the e-municipality screen with four buttons and offers changeFragment to swap another
 * fragment into the host's content frame. The four click handlers have empty bodies. onCreateView
 * inflates the layout, binds the clicks and caches the host activity and its fragment manager.
 * changeFragment therefore does nothing until a view has been created. onDestroyView releases the
 * bindings.
 */
package com.alvovio.ui.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alvovio.R;
import com.alvovio.ui.activity.BaseActivity;

public class EMunicipalityFragment extends Fragment {

    private Unbinder unbinder;
    private BaseActivity host;
    private FragmentManager frgManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_emunicipality, container, false);

        // The unbinder is kept so onDestroyView can release the click listeners.
        unbinder = ButterKnife.bind(this, layout);
        // The cast throws ClassCastException unless the hosting activity is a BaseActivity.
        host = (BaseActivity) getActivity();
        frgManager = host.getFragmentManager();

        return layout;
    }

    @OnClick(R.id.btn_mydebts)
    void btnMyDebts() {
    }

    @OnClick(R.id.btn_pay_tax_debts)
    void btnTaxDebts() {
    }

    @OnClick(R.id.btn_imar)
    void btnImar() {
    }

    @OnClick(R.id.btn_rayic)
    void btnRayic() {
    }

    /**
     * The new fragment's tag serves as its fragment tag, its back stack name and the activity
     * title. A null f is ignored.
     */
    public void changeFragment(Fragment f) {
        if (f != null && frgManager != null) {
            FragmentTransaction ft = frgManager.beginTransaction();
            ft.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out); // fade in / out
            ft.replace(R.id.contentFrame, f, f.getTag()).addToBackStack(f.getTag()).commit();

            host.setTitle(f.getTag());
            // Empties the action bar subtitle so that only the new title shows.
            host.getSupportActionBar().setSubtitle("");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind would throw, so this must run once per created view.
        unbinder.unbind();
    }
}
