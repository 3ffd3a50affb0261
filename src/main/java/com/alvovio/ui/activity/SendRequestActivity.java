/*
 * Builds the request screen. init fills the header with the stored full name, phone and avatar
 * from PrefsUtils and sets up a horizontal list backed by SendRequestAdapter. Tapping add photo
 * opens an EasyImage chooser. The picked file comes back through onActivityResult, and its
 * absolute path is appended to the adapter. The adapter is created in init, so it exists before
 * any picker result can arrive.
 */
package com.alvovio.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvovio.R;
import com.alvovio.ui.adapter.SendRequestAdapter;
import com.alvovio.util.PrefsUtils;
import com.alvovio.util.ToolbarUtils;
import com.alvovio.util.glide.CircleTransform;
import com.bumptech.glide.Glide;

import java.io.File;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

public class SendRequestActivity extends BaseActivity {
    /**
     * Passed to EasyImage as the chooser type, which EasyImage hands back as the type argument of
     * its callbacks; the callbacks here do not inspect it.
     */
    private static final int TYPE_IMAGE = 44;

    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.edt_message)
    EditText message;
    @BindView(R.id.privacy_switch)
    Switch privacySwitch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    private SendRequestAdapter adapter;
    private PrefsUtils prefsUtils;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sendrequest);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        ToolbarUtils.setupToolbar(this, toolbar);

        prefsUtils = PrefsUtils.getInstance(this);
        // fullname is the "name surname" string RegisterActivity stores after a successful login.
        name.setText(prefsUtils.getString("fullname"));
        phone.setText(prefsUtils.getString("phone"));

        // The user drawable shows while the stored avatar loads, and CircleTransform is applied
        // after the center crop.
        Glide.with(this)
                .load(prefsUtils.getString("avatar"))
                .placeholder(R.drawable.user)
                .centerCrop()
                .transform(new CircleTransform(this))
                .into(avatar);

        adapter = new SendRequestAdapter(this);
        // Horizontal and not reversed; setHasFixedSize tells RecyclerView that adapter changes do
        // not alter the list's own size.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.btn_add_photo)
    void addImage() {
        // Start image picker activity.
        EasyImage.openChooserWithGallery(SendRequestActivity.this, getString(R.string.title_image_chooser), TYPE_IMAGE);
    }

    @OnClick(R.id.btn_add_location)
    void addLocation() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed to EasyImage, which calls onImagePicked with the chosen file.
        super.onActivityResult(requestCode, resultCode, data);

        // Handle result of picked image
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
        // The adapter receives the absolute path string, not the File itself.
        adapter.add(imageFile.getAbsolutePath());
    }
}
