/*
 * Collects a user's email, phone, birthday and optional avatar image, checks the email, and stores
 * all four values in preferences before opening HomeActivity. The greeting name is read from
 * preferences at start. The avatar path is set only when the image picker returns a file, and
 * createProfile reads that path when it saves. onCreate binds the views before init and animate,
 * and both of those use the bound fields.
 */
package com.alvovio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvovio.R;
import com.alvovio.util.AnimUtils;
import com.alvovio.util.PrefsUtils;
import com.alvovio.util.glide.CircleTransform;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

public class CreateProfileActivity extends BaseActivity {

    /**
     * Passed to the image chooser as its type value; the picked-image callback receives it but
     * never checks it.
     */
    private static final int TYPE_AVATAR = 1233;

    @BindView(R.id.avatar)
    ImageView avatar;

    @BindView(R.id.email)
    EditText email;

    @BindView(R.id.phone)
    EditText phone;

    @BindView(R.id.birthday)
    EditText birthday;

    @BindView(R.id.txtName)
    TextView txtName;

    @BindView(R.id.btn_create)
    View btnCreate;

    @BindView(R.id.c1)
    TextInputLayout c1;

    @BindView(R.id.c2)
    View c2;

    @BindView(R.id.c3)
    View c3;

    /**
     * Set in init and used for preferences and for Glide, so it is null until onCreate has run
     * init.
     */
    private Context context;
    private PrefsUtils prefsUtils;

    /**
     * Absolute path of the last picked image, or null when none has been picked.
     */
    private String avatarFilePath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        setExplotionTranslition();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_profile);
        // Binding must follow setContentView so the views exist, because init and animate use the
        // bound fields next.
        ButterKnife.bind(this);

        init();

        animate();
    }

    private void init() {
        context = this;

        prefsUtils = PrefsUtils.getInstance(context);

        // Joins the stored name and surname with one space, so stored values A and B give "A B".
        String name = prefsUtils.getString("name") + " " + prefsUtils.getString("surname");
        txtName.setText(name);
    }

    @OnClick(R.id.btn_create)
    void createProfile() {

        final String e = email.getText().toString().trim();

        if (!Patterns.EMAIL_ADDRESS.matcher(e).matches()) {
            c1.setError(getString(R.string.error_invalid_email));
        } else {
            // Phone and birthday are stored trimmed but not validated. The avatar path is stored
            // as is, and it is still null if no image was picked.
            prefsUtils.put("phone", phone.getText().toString().trim());
            prefsUtils.put("email", e);
            prefsUtils.put("birthday", birthday.getText().toString().trim());
            prefsUtils.put("avatar", avatarFilePath);

            startActivityWithTransition(new Intent(this, HomeActivity.class));
        }
    }

    @OnClick(R.id.avatar)
    void selectAvatar() {

        EasyImage.openChooserWithGallery(this, getString(R.string.title_image_chooser), TYPE_AVATAR);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // EasyImage decides whether this result belongs to its picker. Picker errors are ignored,
        // which leaves any earlier avatar in place.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
            }

            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {

                handleTakenImage(imageFile);

            }
        });
    }

    private void handleTakenImage(File imageFile) {


        // The path is stored before loading, so a later createProfile saves it even if the image
        // fails to display.
        avatarFilePath = imageFile.getAbsolutePath();
        // The image is cropped to fill first and then CircleTransform is applied. If loading
        // fails, the broken-image drawable is shown.
        Glide.with(context)
                .load(avatarFilePath)
                .centerCrop()
                .transform(new CircleTransform(this))
                .error(R.drawable.ic_image_broken_64dp)
                .into(avatar);
    }

    @OnClick(R.id.btn_back)
    void goBack() {
        finishActivity();
    }

    private void animate() {

        // These views are handed to AnimUtils in this order.
        List<View> viewList = new ArrayList<>();
        viewList.add(txtName);
        viewList.add(c1);
        viewList.add(c2);
        viewList.add(c3);
        viewList.add(btnCreate);

        AnimUtils.animateViewsIntro(this, viewList);
    }
}
