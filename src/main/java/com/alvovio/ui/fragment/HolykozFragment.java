/*
 * Displays a fixed web page in a WebView and adds a menu action that opens an AR screen, first
 * checking camera permission. onCreateView binds the WebView, caches the host activity, enables
 * the options menu and then loads the page. onResume sets the action bar title each time the
 * fragment returns. onDestroyView releases the binding, which nulls webView.
 */
package com.alvovio.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alvovio.R;
import com.alvovio.ui.activity.BaseActivity;
import com.alvovio.ui.ar.FindLocationArActivity;
import com.alvovio.ui.ar.PoiModel;
import com.alvovio.util.PermissionUtils;

import java.util.List;

public class HolykozFragment extends BaseFragment {


    /**
     * The page is loaded again each time the view is created.
     */
    private static final String HOLYKOZ_URL = "http://webgis.municipality.example/keos/";
    @BindView(R.id.webView)
    WebView webView;
    private Unbinder unbinder;
    private BaseActivity host;
    private List<PoiModel> poiModelList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_holykoz, container, false);

        unbinder = ButterKnife.bind(this, layout);

        // host is used by onResume and the menu handler, and the cast requires a BaseActivity.
        host = (BaseActivity) getActivity();
        // Without this call, onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true);
        // init runs after binding because it uses webView.
        init();

        return layout;
    }

    private void init() {
        // JavaScript is enabled before loadUrl so the page's scripts can run on its first load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(HOLYKOZ_URL);
    }

    @Override
    public void onResume() {
        super.onResume();
        host.getSupportActionBar().setTitle(getString(R.string.title_holykoz));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.ar, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_ar) {

            // With the permission granted, the AR activity starts at once.
            if (PermissionUtils.with(host).isCameraPermissionGranted()) {

                Intent arIntent = new Intent(host, FindLocationArActivity.class);
                startActivity(arIntent);

            } else {
                // Only the permission request is made here, with webView passed along, and the AR
                // activity is not started on this path.
                PermissionUtils.with(host).requestPermissionForCamera(webView);
            }

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind would throw, so this must run once per created view.
        unbinder.unbind();
    }

}
