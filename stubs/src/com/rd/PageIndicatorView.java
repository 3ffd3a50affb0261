// Stand-in for PageIndicatorView: a row of dots that shows which page of a ViewPager is on screen.
package com.rd;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.rd.animation.AnimationType;

/**
 * Draws one dot per page of its ViewPager's adapter: a white dot for the current page and
 * translucent ones for the others. It follows page changes, adapter changes and the adapter's page
 * count.
 */
public class PageIndicatorView extends View {

    private static final int SELECTED_COLOR = 0xFFFFFFFF;
    private static final int UNSELECTED_COLOR = 0x80FFFFFF;
    private static final float RADIUS_DP = 3f;
    private static final float GAP_DP = 8f;

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF wormRect = new RectF();
    private final float radius;
    private final float gap;

    private ViewPager viewPager;
    private PagerAdapter adapter;
    private AnimationType animationType;
    private int count;
    private int selection;
    private int scrollPosition;
    private float scrollOffset;

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            readCount();
        }
    };

    private final ViewPager.OnPageChangeListener pageChangeListener =
            new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            scrollPosition = position;
            scrollOffset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            selection = position;
            invalidate();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE && viewPager != null) {
                selection = viewPager.getCurrentItem();
                scrollPosition = selection;
                scrollOffset = 0f;
                invalidate();
            }
        }
    };

    private final ViewPager.OnAdapterChangeListener adapterChangeListener =
            new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(ViewPager pager, PagerAdapter oldAdapter,
                                     PagerAdapter newAdapter) {
            watchAdapter(newAdapter);
        }
    };

    /**
     * Creates the view from code.
     */
    public PageIndicatorView(Context context) {
        this(context, null);
    }

    /**
     * Creates the view from a layout.
     */
    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Layout attributes are not read here, unlike the library's view, which takes its count,
        // radius, colours and animation from piv_ attributes; size and colours are fixed.
        float density = getResources().getDisplayMetrics().density;
        radius = RADIUS_DP * density;
        gap = GAP_DP * density;
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setColor(SELECTED_COLOR);
        unselectedPaint.setStyle(Paint.Style.FILL);
        unselectedPaint.setColor(UNSELECTED_COLOR);
    }

    /**
     * Follows the given pager from now on, in place of any earlier one; null detaches it.
     */
    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
            viewPager.removeOnAdapterChangeListener(adapterChangeListener);
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(pageChangeListener);
            pager.addOnAdapterChangeListener(adapterChangeListener);
            selection = pager.getCurrentItem();
            scrollPosition = selection;
            scrollOffset = 0f;
        }
        watchAdapter(pager == null ? null : pager.getAdapter());
    }

    /**
     * Sets how the selected dot moves while the pages scroll; null makes it jump.
     */
    public void setAnimationType(AnimationType type) {
        animationType = type;
        invalidate();
    }

    private void watchAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataSetObserver);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        readCount();
    }

    private void readCount() {
        int newCount = adapter == null ? 0 : adapter.getCount();
        if (newCount != count) {
            count = newCount;
            requestLayout();
        }
        if (viewPager != null) {
            selection = viewPager.getCurrentItem();
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int dotsWidth = count == 0 ? 0 : Math.round(count * 2 * radius + (count - 1) * gap);
        int dotsHeight = count == 0 ? 0 : Math.round(2 * radius);
        int width = dotsWidth + getPaddingLeft() + getPaddingRight();
        int height = dotsHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count == 0) {
            return;
        }
        float centerY = getPaddingTop()
                + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(dotX(i), centerY, radius, unselectedPaint);
        }
        boolean scrolling = scrollOffset > 0f && scrollPosition + 1 < count;
        // Only the worm is animated; every other case draws the selected dot in place, whereas the
        // library also animates colour, scale, slide and further types.
        if (animationType == AnimationType.WORM && scrolling) {
            float from = dotX(scrollPosition);
            float to = dotX(scrollPosition + 1);
            float head;
            float tail;
            if (scrollOffset <= 0.5f) {
                tail = from;
                head = from + (to - from) * scrollOffset * 2f;
            } else {
                tail = from + (to - from) * (scrollOffset - 0.5f) * 2f;
                head = to;
            }
            wormRect.set(tail - radius, centerY - radius, head + radius, centerY + radius);
            canvas.drawRoundRect(wormRect, radius, radius, selectedPaint);
        } else {
            int current = Math.max(0, Math.min(count - 1, selection));
            canvas.drawCircle(dotX(current), centerY, radius, selectedPaint);
        }
    }

    /**
     * Returns the x of the center of the given dot; the row is centered in the padded width.
     */
    private float dotX(int index) {
        float rowWidth = count * 2 * radius + (count - 1) * gap;
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float left = getPaddingLeft() + (contentWidth - rowWidth) / 2f;
        return left + radius + index * (2 * radius + gap);
    }
}
