/*
 * Shows the mayor's biography as styled HTML in a WebView, with an optional portrait loaded by
 * Glide. The fetched HTML is kept in message, a field that outlives the view, so when the view is
 * recreated onCreateView shows the last text at once before load asks again. Callbacks may arrive
 * after onDestroyView has nulled the views, so they check img, isAdded or webView before using
 * them.
 */
package com.alvovio.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alvovio.R;
import com.alvovio.data.ExceptionHandler;
import com.alvovio.data.call.MayorCalls;
import com.alvovio.data.model.MayorBioModel;
import com.bumptech.glide.Glide;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MayorBioFragment extends BaseFragment {
	private Activity host;
	private Unbinder unbinder;
	private String message;
	@BindView(R.id.web_view) WebView webView;
	@BindView(R.id.img) ImageView img;
	@BindView(R.id.progressBar) View progressBar;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_mayor_message, container, false);
		unbinder = ButterKnife.bind(this, v);
		host = getActivity();
		if (!TextUtils.isEmpty(message)) {
			displayMessage(message);
		}

		load();

		return v;
	}

	private void load() {
		MayorCalls.getMayorBio(host, new Callback<MayorBioModel>() {
			@Override
			public void onResponse(Call<MayorBioModel> call, Response<MayorBioModel> response) {
				if (response.isSuccessful()) {
					// A line break directly before an image is removed, then the bio is wrapped in
					// a page whose CSS limits images to the page width and sets body margins and
					// font.
					message = response.body().bio.replace("<br /><img", "<img");
					message = "<html><head><style type=\"text/css\"> img{display: inline; height: auto; max-width: 100%;}body {font-size: 16; color:#161616; margin-left: 16px; margin-right: 16px; border: 0;}</style></head><body>"
							+ message
							+ "</body></html>";
					displayMessage(message);

					// The portrait view is only made visible when a URL is present and the view is
					// still bound.
					if (!TextUtils.isEmpty(response.body().imageUrl) && img != null) {
						img.setVisibility(View.VISIBLE);

						Glide.with(getActivity())
								.load(response.body().imageUrl)
								.fitCenter()
								.error(ContextCompat.getDrawable(host, R.drawable.ic_newspaper_24dp_selector))
								.into(img);
					}
				} else {
					ExceptionHandler.handle(host, response);
				}
				// Hidden after both success and error answers, but only while the fragment is
				// still added.
				if (isAdded()) { progressBar.setVisibility(View.GONE); }
			}

			@Override
			public void onFailure(Call<MayorBioModel> call, Throwable t) {
				if (isAdded()) {
					ExceptionHandler.with(host).parseThrowable(webView, t);
					progressBar.setVisibility(View.GONE);
				}
			}
		});
	}

	private void displayMessage(String message) {
		if (webView != null) {
			WebSettings webSettings = webView.getSettings();
			// JavaScript is enabled on every call, and the message is wrapped in html tags once
			// more before loading, with a base URL for relative links.
			webSettings.setJavaScriptEnabled(true);
			webView.loadDataWithBaseURL("http://www.municipality.example/", "<html>" + message + "</html>", "text/html", "UTF-8", "");
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}
}
