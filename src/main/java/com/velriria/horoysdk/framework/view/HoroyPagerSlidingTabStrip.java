/*
 * Keeps a scrolling row of clickable text tabs in step with a ViewPager. The page listener records
 * the swipe's position and fraction, scrolls the row to keep the moving point centred, and
 * redraws. onDraw then slides the underline between the current tab and the next by that fraction.
 * Until a pager with an adapter is set, rebuilding the tabs does nothing.
 */
package com.velriria.horoysdk.framework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velriria.horoysdk.framework.R;
import com.velriria.horoysdk.util.ResourceUtils;

/**
 * Scrolling row of tabs, one per page of a ViewPager (titled by getPageTitle), with a line
 * under the current one that follows the swipe.
 */
public class HoroyPagerSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint();
    private final float density;
    private ViewPager pager;
    /**
     * The page at the left of a swipe, and how far (0 to 1) the swipe has moved toward the next
     * page; the listener writes both and onDraw reads them.
     */
    private int currentPosition;
    private float currentOffset;
    private int tabMarginLeft, tabMarginRight;

    public HoroyPagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public HoroyPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the container to the strip's width, so a short row of tabs still fills the
        // view.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Lets onDraw run, which the underline depends on.
        setWillNotDraw(false);
        density = getResources().getDisplayMetrics().density;
        tabMarginLeft = tabMarginRight = (int) (12 * density);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(ResourceUtils.getColor(R.color.colorPrimary));
    }

    /** Space left and right of each tab, in px. */
    public void setTabMargins(int left, int right) {
        tabMarginLeft = left;
        tabMarginRight = right;
        // Margins are applied only when the tabs are built, so changing them rebuilds the whole
        // row.
        notifyDataSetChanged();
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentOffset = positionOffset;
                View tab = tabsContainer.getChildAt(position);
                if (tab != null) {
                    // Centres a point part way along the current tab: a tab with left 300 and
                    // width 100, offset 0.5 and a strip width of 400 give 300 + 50 - 200 + 50 =
                    // 200.
                    smoothScrollTo(tab.getLeft() + (int) (tab.getWidth() * positionOffset) - getWidth() / 2 + tab.getWidth() / 2, 0);
                }
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                updateTabStyles();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager's adapter. */
    public void notifyDataSetChanged() {
        if (pager == null || pager.getAdapter() == null) return;
        // Old tabs are removed first, so the tab count always matches adapter.getCount().
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int pad = (int) (8 * density);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            // A null title still takes a slot, which keeps each tab's index equal to its page
            // index.
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            tab.setTextSize(15);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            lp.leftMargin = tabMarginLeft;
            lp.rightMargin = tabMarginRight;
            tabsContainer.addView(tab, lp);
        }
        // Puts the underline straight on the current page, with no partial slide.
        currentPosition = pager.getCurrentItem();
        currentOffset = 0;
        updateTabStyles();
        invalidate();
    }

    private void updateTabStyles() {
        int selected = pager.getCurrentItem();
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == selected
                    ? ResourceUtils.getColor(R.color.colorPrimary) : ResourceUtils.getColor(R.color.text_black));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab == null) return;
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentPosition + 1);
        // Moves both edges toward the next tab: a current tab at 0–100, a next tab at 124–260 and
        // offset 0.25 give 31–140.
        if (next != null && currentOffset > 0) {
            left += (next.getLeft() - left) * currentOffset;
            right += (next.getRight() - right) * currentOffset;
        }
        // The underline is 2 dp tall along the bottom edge.
        canvas.drawRect(left, getHeight() - 2 * density, right, getHeight(), indicatorPaint);
    }
}
