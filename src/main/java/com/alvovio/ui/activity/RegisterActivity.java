/*
 * Shows a name, surname and TCKN form and checks it locally. A valid form sends a login request
 * through MiscCalls while a non-cancelable progress dialog blocks the screen. If the response's
 * result flag is true, the entered values and an authorized flag go into PrefsUtils and
 * CreateProfileActivity opens. A false flag shows an error dialog, and HTTP or network failures go
 * to ExceptionHandler. onCreate binds the views with ButterKnife before init loads the logo and
 * animates the form in.
 */
package com.alvovio.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alvovio.R;
import com.alvovio.data.ExceptionHandler;
import com.alvovio.data.call.MiscCalls;
import com.alvovio.data.model.LoginResponseModel;
import com.alvovio.util.AnimUtils;
import com.alvovio.util.PrefsUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.container_name)
    TextInputLayout containerName;
    @BindView(R.id.container_surname)
    TextInputLayout containerSurname;
    @BindView(R.id.container_tckn)
    TextInputLayout containerTckn;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.surname)
    EditText surname;
    @BindView(R.id.tckn)
    EditText tckn;
    @BindView(R.id.btn_login)
    View btnLogin;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Kept ahead of super.onCreate and setContentView, so its setup runs before the window
        // content is created.
        setExplotionTranslition();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register);
        // Must follow setContentView, because the binding looks the ids up in the inflated layout,
        // and init relies on the fields being set.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        Glide.with(this)
                .load(R.drawable.logo)
                .fitCenter()
                .into(imgLogo);
        animateIntro();
    }

    @OnClick(R.id.btn_login)
    void attemptLogin() {
        // Reset errors.
        containerName.setError(null);
        containerSurname.setError(null);
        containerTckn.setError(null);

        // Store values at the time of the login attempt.
        final String strName = name.getText().toString().trim();
        final String strSurname = surname.getText().toString().trim();
        final String strTckn = tckn.getText().toString().trim();

        // Every check runs even after one fails, so all errors show at once. For example, an empty
        // name and a 5-character TCKN mark both containers, and focus lands on tckn.
        boolean cancel = false;
        View focusView = null;

        // Check for empty fields and a TCKN of at least 11 digits.
        if (TextUtils.isEmpty(strName)) {
            containerName.setError(getString(R.string.error_empty_field_name));
            focusView = name;
            cancel = true;
        }
        if (TextUtils.isEmpty(strSurname)) {
            containerSurname.setError(getString(R.string.error_empty_field_surname));
            focusView = surname;
            cancel = true;
        }
        if (TextUtils.isEmpty(strTckn)) {
            containerTckn.setError(getString(R.string.error_empty_field_tckn));
            focusView = tckn;
            cancel = true;
        } else if (strTckn.length() < 11) {
            containerTckn.setError(getString(R.string.error_missmatch_field_tckn));
            focusView = tckn;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt login and focus the last
            // form field with an error.
            focusView.requestFocus();
        } else {

            // The non-cancelable indeterminate dialog stops the user from resubmitting while the
            // request is in flight; both callbacks dismiss it.
            final MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .content(R.string.dialog_content_logging)
                    .progress(true, 0)
                    .progressIndeterminateStyle(true)
                    .cancelable(false)
                    .show();
            // The callbacks use the trimmed values captured above, not the fields' current
            // contents, so what gets stored is exactly what was submitted.
            MiscCalls.login(this, strName, strSurname, strTckn, new Callback<LoginResponseModel>() {
                @Override
                public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
                    if (response.isSuccessful()) {
                        // A successful HTTP status alone is not enough; the body's result flag
                        // decides between storing the session and showing the login error dialog.
                        if (response.body().result) {
                            PrefsUtils prefsUtils = PrefsUtils.getInstance(RegisterActivity.this);
                            prefsUtils.put("name", strName);
                            prefsUtils.put("surname", strSurname);
                            // For example, name "Ada" and surname "Lee" give fullname "Ada Lee",
                            // which SendRequestActivity later shows in its header.
                            prefsUtils.put("fullname", strName + " " + strSurname);
                            prefsUtils.put("tckn", strTckn);
                            // SplashActivity reads this flag on later launches to skip its buttons
                            // and go straight to HomeActivity.
                            prefsUtils.put("authorized", true);

                            startActivityWithTransition(new Intent(RegisterActivity.this, CreateProfileActivity.class));
                        } else {
                            new MaterialDialog.Builder(RegisterActivity.this)
                                    .title(R.string.dialog_title_error)
                                    .content(R.string.dialog_content_error_login)
                                    .positiveText(R.string.okay)
                                    .show();
                        }
                    } else {
                        ExceptionHandler.handle(RegisterActivity.this, response);
                    }
                    // Dismissed after whichever branch ran, so the progress dialog never outlives
                    // the response.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<LoginResponseModel> call, Throwable t) {
                    ExceptionHandler.with(RegisterActivity.this).parseThrowable(name, t);
                    // Also dismissed on network failure; without this the non-cancelable dialog
                    // would stay on screen.
                    dialog.dismiss();
                }
            });
        }
    }

    @OnClick(R.id.btn_back)
    void goBack() {
        containerName.setVisibility(View.GONE);
        containerSurname.setVisibility(View.GONE);
        containerTckn.setVisibility(View.GONE);

        finishActivity();
    }

    /**
     * Groups the three input containers and the login button in this order for AnimUtils; the logo
     * is left out of the entrance.
     */
    private void animateIntro() {
        List<View> viewList = new ArrayList<>();
        viewList.add(containerName);
        viewList.add(containerSurname);
        viewList.add(containerTckn);
        viewList.add(btnLogin);

        AnimUtils.animateViewsIntro(RegisterActivity.this, viewList);
    }
}
