/*
 * Shows the mayor's message as styled HTML in a web view, with an optional picture. onCreateView
 * binds the views, shows any message kept from an earlier load, and always starts a new request.
 * The callback builds the HTML page, displays it, loads the picture with Glide and hides the
 * progress bar. The message field outlives the view, so a rebuilt view shows the last text at once
 * while the new request runs.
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

public class MayorMessageFragment extends BaseFragment {

	private Activity host;
	private String message;

	@BindView(R.id.web_view) WebView webView;
	@BindView(R.id.progressBar) View progressBar;
	@BindView(R.id.img) ImageView img;
	private Unbinder unbinder;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
	                         ViewGroup container,
	                         Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_mayor_message, container, false);
		unbinder = ButterKnife.bind(this, v);

		host = getActivity();

		if (!TextUtils.isEmpty(message)) displayMessage(message);

		load();

		// return view
		return v;
	}

	private void load() {
		MayorCalls.getMayorMessage(host, new Callback<MayorBioModel>() {
			@Override
			public void onResponse(Call<MayorBioModel> call,
			                       Response<MayorBioModel> response) {
				if (response.isSuccessful()) {
					// The body is wrapped in a page whose CSS scales images down to the available
					// width and keeps 16px margins on both sides.
					message = "<html><head><style type=\"text/css\"> img{display: inline; height: auto; max-width: 100%;}body {font-size: 16; color:#161616; margin-left: 16px; margin-right: 16px; border: 0;}</style></head><body>" +
							response.body().message + "</body></html>";
					displayMessage(message);

					// The image view is made visible only when a URL is sent and the view is still
					// bound; Glide falls back to the newspaper icon if loading fails.
					if (!TextUtils.isEmpty(response.body().imageUrl) && img != null) {
						img.setVisibility(View.VISIBLE);
						Glide.with(getActivity()).load(response.body().imageUrl)
								.fitCenter()
								.error(ContextCompat.getDrawable(host, R.drawable.ic_newspaper_24dp_selector))
								.into(img);
					}
				} else {
					ExceptionHandler.handle(host, response);
				}

				// These checks guard a late reply: progressBar is null after unbind, and isAdded
				// is false once the fragment has left its activity.
				if (null != progressBar && isAdded()) progressBar.setVisibility(View.GONE);
			}

			@Override
			public void onFailure(Call<MayorBioModel> call,
			                      Throwable t) {
				// The throwable is passed to ExceptionHandler along with the web view, and the
				// progress bar is hidden the same way as on a reply.
				ExceptionHandler.with(host).parseThrowable(webView, t);
				if (null != progressBar && isAdded()) progressBar.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Called from both onCreateView and the reply callback, so it may run before the views are
	 * bound or after they are unbound.
	 */
	private void displayMessage(String message) {
		// check for null status
		if (null != webView) {
			// The base URL lets relative links and image paths in the HTML resolve, and the text
			// is read as UTF-8 text/html.
			webView.loadDataWithBaseURL("http://www.city-hall.example/",
					message,
					"text/html",
					"UTF-8",
					"");
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}
}
