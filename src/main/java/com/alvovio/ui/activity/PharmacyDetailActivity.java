/*
 * Shows one pharmacy passed in the Intent as a Parceler-wrapped PharmaciesResponseModel: its name
 * as the toolbar title, its address, phone and fax numbers, and a map position. init unwraps the
 * model into the pharmacy field, which callPhone, getBeautifiedPhoneNumbers and onMapReady all
 * read, so init must run before any of them. Tapping the phone area dials phone1 directly or
 * offers a choice of both numbers. The map is requested asynchronously and centered once it is
 * ready.
 */
package com.alvovio.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.alvovio.R;
import com.alvovio.data.model.PharmaciesResponseModel;
import com.alvovio.util.DeviceUtils;
import com.alvovio.util.ToolbarUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.parceler.Parcels;

public class PharmacyDetailActivity extends BaseActivity implements OnMapReadyCallback {

    public static final String EXTRA_PHARMACY = "pharmacy";
    private GoogleMap mMap;
    private PharmaciesResponseModel pharmacy;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.fax)
    TextView fax;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setSlideTranslition(Gravity.END);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacy_detail);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ToolbarUtils.setupToolbar(this, toolbar);

        // Unwrapped before any view is filled; the fields below and the click and map callbacks
        // all read this object.
        pharmacy = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_PHARMACY));

        // fill ui
        getSupportActionBar().setTitle(pharmacy.name);
        address.setText(pharmacy.address);
        // The phone view shows both numbers joined, while callPhone treats them separately.
        phone.setText(getBeautifiedPhoneNumbers());
        StringBuilder stringBuilder = new StringBuilder();
        // Each fax number is followed by a newline, so ["1", "2"] becomes "1\n2\n"; an empty list
        // leaves the view blank.
        for (String faxNumber : pharmacy.faxList) {
            stringBuilder.append(faxNumber).append("\n");
        }
        fax.setText(stringBuilder.toString());

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady runs later on the main thread and reads pharmacy, which is already set by
        // then.
        mapFragment.getMapAsync(this);
    }

    @OnClick(R.id.phoneContainer)
    void callPhone(final View v) {
        // A missing or empty second number means a single number, which is dialed at once.
        // Otherwise the user picks one of the two.
        if (TextUtils.isEmpty(pharmacy.phone2)) {
            DeviceUtils.callNumber(pharmacy.phone1, v);
        } else {
            // Order matches the which values checked in the callback: 0 is phone1 and 1 is phone2.
            String[] itemsList = {pharmacy.phone1, pharmacy.phone2};
            new MaterialDialog.Builder(this).theme(Theme.LIGHT)
                    .title(R.string.dialog_title_phone_numbers)
                    .items(itemsList)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            // Any other index dials nothing, but the dialog is still dismissed.
                            if (which == 0) {
                                DeviceUtils.callNumber(pharmacy.phone1, v);
                            } else if (which == 1) {
                                DeviceUtils.callNumber(pharmacy.phone2, v);
                            }
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * Builds the phone text from whichever numbers are non-empty: "111" and "222" give "111 -
     * 222", one number alone gives that number, and none gives an empty string.
     */
    private String getBeautifiedPhoneNumbers() {
        String phoneNumbers = "";
        if (!TextUtils.isEmpty(pharmacy.phone1) && !TextUtils.isEmpty(pharmacy.phone2)) {
            phoneNumbers = String.format("%s - %s", pharmacy.phone1, pharmacy.phone2);
        } else if (!TextUtils.isEmpty(pharmacy.phone1)) {
            phoneNumbers = pharmacy.phone1;
        } else if (!TextUtils.isEmpty(pharmacy.phone2)) {
            phoneNumbers = pharmacy.phone2;
        }

        return phoneNumbers;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        LatLng latLng;
        // A marker is added only when both coordinates are non-empty; if either is empty, the
        // fixed point below is used with no marker.
        if (!TextUtils.isEmpty(pharmacy.lat) && !TextUtils.isEmpty(pharmacy.lon)) {
            latLng = new LatLng(Double.parseDouble(pharmacy.lat), Double.parseDouble(pharmacy.lon));
            mMap.addMarker(new MarkerOptions().position(latLng));
        } else {
            // no coordinates: center on a fixed default location
            latLng = new LatLng(41.009026, 29.2086953);
        }
        // The camera moves the same way for the pharmacy and for the fallback point, at a zoom of
        // 17.
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(latLng)
                .zoom(17)
                .build();
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }
}
