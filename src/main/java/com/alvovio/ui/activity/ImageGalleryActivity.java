/*
 * Shows a swipeable gallery of image URLs passed in the launching Intent, opening at a given page,
 * with a "current / total" label. onCreate binds the views and reads the wrapped URL list and the
 * start index from the extras. It hands both to init, which installs the pager adapter and a page
 * listener that keeps the label in step with the selected page. Tapping the close view finishes
 * the activity.
 */
package com.alvovio.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvovio.R;
import com.alvovio.ui.adapter.ImageGaleryPagerAdapter;

import java.util.List;
import java.util.Locale;

import org.parceler.Parcels;

public class ImageGalleryActivity extends BaseActivity {
    public static final String EXTRA_IMAGE_LIST = "image_list";
    public static final String EXTRA_IMAGE_INDEX = "image_index";

    @BindView(R.id.slider)
    ViewPager viewPager;
    @BindView(R.id.position_label)
    TextView positionLabel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setExplotionTranslition();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_gallery);
        ButterKnife.bind(this);

        // A missing index defaults to the first page.
        int pageIndex = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        List<String> imgUrls = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_IMAGE_LIST));
        init(imgUrls, pageIndex);
    }

    private void init(final List<String> imgUrls, final int pageIndex) {
        // With a null or empty list, the pager gets no adapter and the label keeps its layout
        // text.
        if (imgUrls != null && imgUrls.size() > 0) {
            ImageGaleryPagerAdapter imagePagerAdapter = new ImageGaleryPagerAdapter(this, imgUrls);
            viewPager.setAdapter(imagePagerAdapter);
            viewPager.setCurrentItem(pageIndex);
            // The label is 1-based: index 2 of 5 images shows "3 / 5". It is set here because the
            // listener is added after setCurrentItem and so never reports this first page.
            positionLabel.setText(String.format(Locale.getDefault(), "%d / %d", pageIndex + 1, imgUrls.size()));

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // position is 0-based, hence the + 1; the total is read from the same list the
                    // adapter holds.
                    positionLabel.setText(String.format(Locale.getDefault(), "%d / %d", position + 1, imgUrls.size()));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    @OnClick(R.id.close)
    void close() {
        // This no-argument finishActivity belongs to the base activity; it is not
        // Activity.finishActivity(int).
        finishActivity();
    }
}
