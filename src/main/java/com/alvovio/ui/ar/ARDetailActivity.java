/*
 * Shows one point of interest taken from the starting intent: its address as text and as the
 * toolbar title, its list of shows one per line, and its photo cropped to fill the image view.
 * onCreate must set the layout, bind the views and set up the toolbar before init runs, because
 * init writes into those views and into the action bar.
 */
package com.alvovio.ui.ar;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvovio.R;
import com.alvovio.ui.activity.BaseActivity;
import com.alvovio.util.ToolbarUtils;
import com.bumptech.glide.Glide;

import org.parceler.Parcels;

public class ARDetailActivity extends BaseActivity {
  public static final String EXTRA_POI = "poi";
  @BindView(R.id.imgView)
  ImageView imageView;
  @BindView(R.id.address)
  TextView address;
  @BindView(R.id.shows)
  TextView shows;
  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ar_detail);
    ButterKnife.bind(this);
    ToolbarUtils.setupToolbar(this, toolbar);
    init();
  }

  private void init() {
    // Expects EXTRA_POI to hold a PoiModel wrapped with Parcels.wrap, which is how ArSurfaceView
    // sends it when a label is touched.
    PoiModel item = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_POI));
    address.setText(item.adresAdi);
    getSupportActionBar().setTitle(item.adresAdi);
    StringBuilder sb = new StringBuilder();
    // Each entry is trimmed and followed by a newline, and the final trim drops the last newline.
    // Example: [" A ", "B"] is shown as "A\nB".
    for (String dizi : item.diziler) {
      sb.append(dizi.trim()).append("\n");
    }
    shows.setText(sb.toString().trim());

    Glide.with(this).load(item.fotograf).centerCrop().into(imageView);
  }
}
