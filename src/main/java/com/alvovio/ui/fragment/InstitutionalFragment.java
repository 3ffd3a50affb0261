/*
 * Shows a municipality profile. onCreateView binds the layout, styles the gradient and starts a
 * request whose callback stores the MunicipalBioModel and calls setup to fill the text fields, the
 * HTML description and an image slider. The stored model is shared by the map button, which opens
 * MapsActivity at its coordinates, and by the share action, and neither does its work until the
 * request has succeeded. Views are nulled in onDestroyView, so the callbacks check progressBar
 * before touching the screen.
 */
package com.alvovio.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alvovio.R;
import com.alvovio.data.ExceptionHandler;
import com.alvovio.data.call.MiscCalls;
import com.alvovio.data.model.MunicipalBioModel;
import com.alvovio.ui.activity.BaseActivity;
import com.alvovio.ui.activity.ImageGalleryActivity;
import com.alvovio.ui.activity.MapsActivity;
import com.alvovio.ui.adapter.IListClickListener;
import com.alvovio.ui.adapter.ImagePagerAdapter;
import com.alvovio.util.BitmapUtils;
import com.alvovio.util.DrawableUtils;
import com.google.android.gms.maps.model.LatLng;
import com.rd.PageIndicatorView;
import com.rd.animation.AnimationType;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InstitutionalFragment extends BaseFragment {
	@BindView(R.id.progressBar) View progressBar;
	@BindView(R.id.gradientView) View gradientView;

	@BindView(R.id.webView) WebView webView;
	@BindView(R.id.population) TextView population;
	@BindView(R.id.area) TextView area;
	@BindView(R.id.title) TextView title;
	@BindView(R.id.establishmentDate) TextView establishmentDate;

	@BindView(R.id.sliderContainer) View sliderContainer;
	@BindView(R.id.slider) ViewPager viewPager;
	@BindView(R.id.pageIndicatorView) PageIndicatorView pageIndicatorView;

	private Unbinder unbinder;
	private ImagePagerAdapter imagePagerAdapter;
	private MunicipalBioModel municipalityBioModel;
	private BaseActivity host;
	private View v;
	private String content;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		v = inflater.inflate(R.layout.fragment_municipality, null);
		// Binding must come before init, which sets gradientView's background, and init before
		// load, which passes host to the request.
		unbinder = ButterKnife.bind(this, v);
		// Needed for onCreateOptionsMenu to run and add the share action.
		setHasOptionsMenu(true);
		init();
		load();
		return v;
	}

	private void init() {
		// host is a BaseActivity because the click handlers use its startActivityWithTransition
		// and onResume uses its support action bar.
		host = (BaseActivity) getActivity();
		gradientView.setBackground(DrawableUtils.makeCubicGradientScrimDrawable(ContextCompat.getColor(getActivity(), R.color.blackish), 6, Gravity.BOTTOM));
	}

	private void load() {
		MiscCalls.getMunicipalBio(host, new Callback<MunicipalBioModel>() {
			@Override
			public void onResponse(Call<MunicipalBioModel> call, Response<MunicipalBioModel> response) {
				// The views are unbound when the screen was left before the answer came.
				if (progressBar == null) return;
				// An error answer goes to ExceptionHandler and leaves municipalityBioModel null,
				// so map and share still treat the profile as missing; the progress bar is hidden
				// in both cases.
				if (response.isSuccessful()) {
					municipalityBioModel = response.body();
					setup();
				} else {
					ExceptionHandler.handle(host, response);
				}
				progressBar.setVisibility(View.GONE);
			}

			@Override
			public void onFailure(Call<MunicipalBioModel> call, Throwable t) {
				if (progressBar == null) return;
				ExceptionHandler.with(host).parseThrowable(webView, t);
				progressBar.setVisibility(View.GONE);
			}
		});
	}

	private void setup() {
		// An empty or null title hides its view; the other three fields fall back to an empty
		// string when null.
		if (TextUtils.isEmpty(municipalityBioModel.title)) {
			title.setVisibility(View.GONE);
		} else {
			title.setText(municipalityBioModel.title);
		}

		population.setText(municipalityBioModel.population != null ? municipalityBioModel.population : "");
		area.setText(municipalityBioModel.area != null ? municipalityBioModel.area : "");
		establishmentDate.setText(municipalityBioModel.establishDate != null ? municipalityBioModel.establishDate : "");
		content = municipalityBioModel.desc;
		// The description is HTML; the base URL lets its relative links and images resolve against
		// that site. content is kept for share.
		webView.loadDataWithBaseURL("http://www.municipality.example/", content, "text/html", "UTF-8", "");

		// A non-empty imageUrl collection fills the slider, while an empty one hides the whole
		// slider container.
		if (!municipalityBioModel.imageUrl.isEmpty()) {
			imagePagerAdapter = new ImagePagerAdapter(host, municipalityBioModel.imageUrl, new IListClickListener<Integer>() {
				@Override
				public void onItemClicked(Integer position) {
					Intent intent = new Intent(host, ImageGalleryActivity.class);
					// The gallery opens at the pager's current page rather than the tapped
					// position, together with the whole URL collection wrapped by Parceler.
					intent.putExtra(ImageGalleryActivity.EXTRA_IMAGE_INDEX, viewPager.getCurrentItem());
					intent.putExtra(ImageGalleryActivity.EXTRA_IMAGE_LIST, Parcels.wrap(municipalityBioModel.imageUrl));
					host.startActivityWithTransition(intent);
				}
			});
			viewPager.setAdapter(imagePagerAdapter);
			pageIndicatorView.setViewPager(viewPager);
			pageIndicatorView.setAnimationType(AnimationType.WORM);
			// With a single page the indicator has nothing to show, so it is hidden when the pager
			// reports one child view.
			if (viewPager.getChildCount() == 1) {
				pageIndicatorView.setVisibility(View.GONE);
			}
		} else {
			sliderContainer.setVisibility(View.GONE);
		}
	}

	@OnClick(R.id.mapButton)
	void onMapClick(View v) {
		// The profile must have loaded and both coordinates must be non-blank. They are parsed as
		// doubles, so "41.1" gives 41.1, and text that is not a number throws NumberFormatException.
		if (municipalityBioModel != null && !TextUtils.isEmpty(municipalityBioModel.lat) && !TextUtils.isEmpty(municipalityBioModel.lon)) {
			LatLng latLng = new LatLng(Double.parseDouble(municipalityBioModel.lat), Double.parseDouble(municipalityBioModel.lon));
			Intent mapIntent = new Intent(host, MapsActivity.class);
			mapIntent.putExtra(MapsActivity.EXTRA_TITLE, municipalityBioModel.title);
			mapIntent.putExtra(MapsActivity.EXTRA_LATLON, latLng);
			host.startActivityWithTransition(mapIntent);
		} else {
			// Covers both a profile that has not loaded yet and one without coordinates; the
			// Snackbar is anchored on the clicked button.
			Snackbar.make(v, host.getString(R.string.error_no_location), Snackbar.LENGTH_LONG).show();
		}
	}

	@OnClick(R.id.a360Button)
	void on360Clicked() {
		String url = "http://www.virtualtour.example/iphone.php";
		final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
		builder.setToolbarColor(ContextCompat.getColor(host, R.color.colorPrimary));
		CustomTabsIntent customTabsIntent = builder.build();
		customTabsIntent.launchUrl(host, Uri.parse(url));
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_municipality, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Share is handled here, yet whatever super returns is still returned for every item.
		if (item.getItemId() == R.id.action_share) {
			share();
		}

		return super.onOptionsItemSelected(item);
	}

	private void share() {
		// Sharing before the profile loads does nothing.
		if (municipalityBioModel == null) return;

		Intent emailIntent = new Intent();
		emailIntent.setAction(Intent.ACTION_SEND);
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, municipalityBioModel.title);
		// Strip the object replacement characters that Html.fromHtml leaves for images
		emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(TextUtils.isEmpty(content) ? "" : content).toString().replace('\uFFFC', ' '));
		emailIntent.setType("image/*");
		try {
			// Attaches the picture on the current slider page as a Uri. Any exception, including a
			// null imagePagerAdapter when the profile had no images, is printed and the share goes
			// on without the attachment.
			ImageView imgView = imagePagerAdapter.getImageView(viewPager.getCurrentItem());
			Uri bmpUri = BitmapUtils.getBitmapUri(host, imgView);
			emailIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
		} catch (Exception e) {
			e.printStackTrace();
		}
		startActivity(emailIntent);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls every bound view, which the progressBar checks in load's callbacks rely on.
		unbinder.unbind();
	}

	@Override
	public void onResume() {
		super.onResume();
		host.getSupportActionBar().setTitle(R.string.nav_municipal_name);
	}
}
