/*
 * Draws a row of equally weighted tab titles bound to a ViewPager and paints an underline under
 * them that follows the pager's scroll. init inflates one item per TitleInfo and registers this
 * view as the pager's page-change listener. onPageScrolled converts the pager scroll into
 * scrollOffset in this view's pixels, and onDraw turns that offset into the line's left and right
 * edges. In caterpillar mode the leading edge moves at double speed for the first half of a tab's
 * travel and the trailing edge catches up in the second half, so the line stretches and then
 * shrinks. Page selection and tab clicks move the selected item and restyle its texts.
 */
package com.velriria.horoysdk.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velriria.horoysdk.framework.R;
import com.velriria.horoysdk.util.DensityUtils;
import com.velriria.horoysdk.util.ResourceUtils;

import java.util.List;

/**
 * 毛毛虫式的指示器，滑动时底部指示线会伸展两端
 */
public class CaterpillarIndicator extends LinearLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private static final int defaultSelectedColor = ResourceUtils.getColor(R.color.black);
    private ViewPager mViewPager;
    private boolean roundCap = true;
    private boolean caterpillarMode = true;
    private Paint linePaint;
    private RectF lineRect;
    private int mItemCount = 0;
    /**
     * Horizontal scroll position in this view's pixels; at rest it equals currentIndex times the
     * view width, and onDraw subtracts that resting value to get the swipe in progress.
     */
    private int scrollOffset = 0;
    private int currentIndex = 0;
    private int linePaddingBottom = 0;
    /**
     * Set by onClick; the next onDraw clears it and returns without painting the line.
     */
    private boolean ignoreNextPageSelect;
    private boolean drawBottomLine = true;
    /**
     * Indexed by tab position and filled by addTitleItem; both arrays are sized in init.
     */
    public TextView[] countViews;
    public TextView[] titleViews;
    private List<TitleInfo> titles;

    private int footColor;
    private int textSizeNormal = 15;
    private int textSizeSelected;
    private int footLineHeight;
    private int textColorSelected;
    private boolean selectedTextBold;
    private int textColorNormal;
    private int itemLineWidth;
    private int textCenterFlag;

    public CaterpillarIndicator(Context context) {
        this(context, null);
    }

    public CaterpillarIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CaterpillarIndicator);
        footColor = a.getColor(R.styleable.CaterpillarIndicator_slide_footer_color, 0xFFFFC445);
        // Sizes read from XML are already pixels; the fallback 15 is converted from dp here, so
        // from now on textSizeNormal holds pixels.
        textSizeNormal = a.getDimensionPixelSize(R.styleable.CaterpillarIndicator_slide_text_size_normal, dp2px(textSizeNormal));
        // Falls back to the normal size, so selected and unselected text match unless the
        // attribute is set.
        textSizeSelected = a.getDimensionPixelSize(R.styleable.CaterpillarIndicator_slide_text_size_selected, textSizeNormal);
        footLineHeight = a.getDimensionPixelOffset(R.styleable.CaterpillarIndicator_slide_footer_line_height, dp2px(3));
        textColorSelected = a.getColor(R.styleable.CaterpillarIndicator_slide_text_color_selected, defaultSelectedColor);
        selectedTextBold = a.getBoolean(R.styleable.CaterpillarIndicator_slide_selected_text_bold, false);
        textColorNormal = a.getColor(R.styleable.CaterpillarIndicator_slide_text_color_normal, 0xFF999999);
        caterpillarMode = a.getBoolean(R.styleable.CaterpillarIndicator_slide_caterpillar, true);
        roundCap = a.getBoolean(R.styleable.CaterpillarIndicator_slide_round, true);
        // Preferred underline width per tab; onDraw clamps it to the actual tab width.
        itemLineWidth = (int) a.getDimension(R.styleable.CaterpillarIndicator_slide_item_width, dp2px(24));
        linePaddingBottom = (int) a.getDimension(R.styleable.CaterpillarIndicator_slide_padding_bottom, 0);
        drawBottomLine = a.getBoolean(R.styleable.CaterpillarIndicator_slide_is_draw_bottom_line, true);
        textCenterFlag = a.getInt(R.styleable.CaterpillarIndicator_slide_text_center_flag, 0);
        // LinearLayout skips onDraw unless this flag is cleared, and the underline is painted
        // there.
        setWillNotDraw(false);
        initPaint();
        a.recycle();
    }

    public void setFooterLineHeight(int footerLineHeight) {
        // Takes dp and stores pixels, unlike setLinePaddingBottom, which stores its argument as
        // pixels.
        this.footLineHeight = dp2px(footerLineHeight);
        invalidate();
    }

    public void setLinePaddingBottom(int linePaddingBottom) {
        this.linePaddingBottom = linePaddingBottom;
        invalidate();
    }

    public void setTextCenterFlag(int textCenterFlag) {
        this.textCenterFlag = textCenterFlag;
        invalidate();
    }

    public void setItemLineWidth(int w) {
        this.itemLineWidth = dp2px(w);
        invalidate();
    }

    public void setCaterpillar(boolean isCaterpillarMode) {
        this.caterpillarMode = isCaterpillarMode;
        invalidate();
    }

    public void setRoundRectangleLine(boolean isRoundRectangleLine) {
        // Does not invalidate, so the new cap style shows on the next redraw.
        this.roundCap = isRoundRectangleLine;
    }


    private void initPaint() {
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);
        lineRect = new RectF(0, 0, 0, 0);
    }

    @Override
    public void onPageScrolled(int adapterPosition, float positionOffset, int positionOffsetPixels) {
        // Ratio of indicator width to pager width, used to map pager pixels into this view's
        // pixels.
        float realWidth = (float) getWidth() / mViewPager.getWidth();
        // Example: indicator and pager both 300 px wide, no page margin, position 1 and 150 px
        // into the swipe gives 1 * 300 + 150 * 1.0 = 450.
        setScrollOffset((int) ((adapterPosition * (getWidth() + mViewPager.getPageMargin())) + positionOffsetPixels * realWidth));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int adapterPosition) {
        selectTab(adapterPosition);
    }


    public void setFootLineColor(int color) {
        this.footColor = color;
        invalidate();
    }


    public void setTextSizeNormal(int textSize) {
        this.textSizeNormal = dp2px(textSize);
        refreshTextStyles();
    }

    public void setTextSizeSelected(int textSize) {
        this.textSizeSelected = dp2px(textSize);
        refreshTextStyles();
    }

    public void setTextColorNormal(int color) {
        this.textColorNormal = color;
        refreshTextStyles();
    }

    public void setTextColorSelected(int color) {
        this.textColorSelected = color;
        refreshTextStyles();
    }


    /**
     * A title reports its item's selected state because setSelected on a ViewGroup passes the
     * state down to its children; the bold flag is not touched here.
     */
    private void refreshTextStyles() {
        for (int i = 0; i < getChildCount(); i++) {
            View titleView = getChildAt(i);
            TextView title = (TextView) titleView.findViewById(R.id.hander_label_title);
            if (title != null) {
                if (title.isSelected()) {
                    title.setTextColor(textColorSelected);
                    title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSelected);
                } else {
                    title.setTextColor(textColorNormal);
                    title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
                }
            }
        }
    }

    private int dp2px(float dp) {
        return DensityUtils.dpToPx(dp);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (ignoreNextPageSelect) {
            ignoreNextPageSelect = false;
            return;
        }

        if (!drawBottomLine) return;

        int itemWidth;
        float offset;
        if (mItemCount != 0) {
            itemWidth = getWidth() / mItemCount;
            // Integer division shrinks the distance from the current tab's resting position into
            // one tab's width. With width 300, 3 tabs, currentIndex 1 and scrollOffset 450, offset
            // is (450 - 300) / 3 = 50, half of a 100 px tab.
            offset = (scrollOffset - (currentIndex * getWidth())) / mItemCount;
        } else {
            // With no items the whole width counts as one tab and the raw offset is used.
            itemWidth = getWidth();
            offset = scrollOffset;
        }

        // The clamped value is written back into the field, so later draws and setters start from
        // it.
        itemLineWidth = itemLineWidth > itemWidth ? itemWidth : itemLineWidth;
        int lineLeftMargin = 0;
        int lineRightMargin = itemWidth;
        // Centers the line in its tab: a 40 px line in a 100 px tab gives margins 30 and 70.
        if (itemLineWidth < itemWidth) {
            lineLeftMargin = (itemWidth - itemLineWidth) / 2;
            lineRightMargin = itemWidth - lineLeftMargin;
        }

        // True during the first half of a tab's travel; at exactly half a tab it is false.
        boolean left = Math.abs(offset) < (itemWidth / 2);

        linePaint.setColor(footColor);

        float lineLeft;
        float lineRight;
        if (caterpillarMode) {
            // A negative offset mirrors the rightward case: the left edge leads at double speed,
            // then the right edge follows.
            if (offset < 0) {
                if (left) {
                    lineLeft = currentIndex * itemWidth + offset * 2 + lineLeftMargin;
                    lineRight = currentIndex * itemWidth + lineRightMargin;
                } else {
                    lineLeft = (currentIndex - 1) * itemWidth + lineLeftMargin;
                    lineRight = currentIndex * itemWidth + lineRightMargin + (offset + itemWidth / 2) * 2;
                }
            } else if (offset > 0) {
                // Continuing the example with margins 30 and 70: offset 25 gives 130 to 220;
                // offset 50 gives 130 to 270, so the right edge has reached the next tab's line;
                // offset 100 gives 230 to 270, the next tab's line.
                if (left) {
                    lineLeft = currentIndex * itemWidth + lineLeftMargin;
                    lineRight = currentIndex * itemWidth + lineRightMargin + offset * 2;
                } else {
                    lineLeft = currentIndex * itemWidth + lineLeftMargin + (offset - itemWidth / 2) * 2;
                    lineRight = (currentIndex + 1) * itemWidth + lineRightMargin;
                }
            } else {
                lineLeft = currentIndex * itemWidth + lineLeftMargin;
                lineRight = currentIndex * itemWidth + lineRightMargin;
            }
        } else {
            // Without caterpillar mode the line keeps its width and slides by the offset.
            lineLeft = currentIndex * itemWidth + offset + lineLeftMargin;
            lineRight = currentIndex * itemWidth + offset + lineRightMargin;
        }

        // The line's bottom is lifted by linePaddingBottom and its height grows upward from there.
        float lineBottom = getHeight() - linePaddingBottom;
        float lineTop = lineBottom - footLineHeight;

        lineRect.left = lineLeft;
        lineRect.right = lineRight;
        lineRect.bottom = lineBottom;
        lineRect.top = lineTop;

        // A radius of half the line height gives fully rounded ends.
        int round = roundCap ? footLineHeight / 2 : 0;
        canvas.drawRoundRect(lineRect, round, round, linePaint);
    }


    private void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
        invalidate();
    }

    /**
     * Skips work when the tab is already current; setCurrentTab then ignores indices outside the
     * title list.
     */
    public synchronized void selectTab(int num) {
        if (currentIndex == num) {
            return;
        }
        setCurrentTab(num);
    }

    /**
     * Must run before a page callback or a layout with a non-zero current index, since both read
     * mViewPager. Replaces every existing item with new ones built from titleInfos.
     */
    public void init(int curIndex, List<TitleInfo> titleInfos, ViewPager viewPager) {
        removeAllViews();
        this.currentIndex = curIndex;
        this.mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(this);
        this.titles = titleInfos;
        mItemCount = titleInfos.size();
        // Each item gets weight 1 against a sum equal to the item count, so every tab takes an
        // equal share of the width.
        this.setWeightSum(mItemCount);

        if (currentIndex > titleInfos.size()) {
            currentIndex = titleInfos.size();
        }
        countViews = new TextView[titleInfos.size()];
        titleViews = new TextView[titleInfos.size()];
        for (int i = 0; i < mItemCount; i++) {
            addTitleItem(titleInfos.get(i), i);
        }
        mViewPager.setCurrentItem(currentIndex);
        invalidate();
        requestLayout();
    }

    /**
     * Inflates one tab item, records its title and count views at pos and tags it with pos for
     * onClick. Relies on currentIndex and the arrays already set by init.
     */
    protected void addTitleItem(TitleInfo titleInfo, int pos) {
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.hander_label_layout, null);
        TextView title = (TextView) relativeLayout.findViewById(R.id.hander_label_title);
        TextView count = (TextView) relativeLayout.findViewById(R.id.hander_label_count);
        countViews[pos] = count;
        titleViews[pos] = title;
        relativeLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        // Flag 1 pads the title's bottom by the line's bottom padding, lifting the text by the
        // same amount.
        if (textCenterFlag == 1) {
            title.setPadding(0, 0, 0, linePaddingBottom);
        }
        title.setText(titleInfo.getName());
        // The count check below overrides this, so the badge shows only for a count above zero.
        count.setVisibility(titleInfo.isCountVisible() ? VISIBLE : GONE);
        if (titleInfo.getCount() > 0) {
            count.setText(String.valueOf(titleInfo.getCount()));
            count.setVisibility(VISIBLE);
        } else {
            count.setVisibility(GONE);
        }


        relativeLayout.setSelected(pos == currentIndex);
        applyItemSelection(relativeLayout, pos == currentIndex);
        relativeLayout.setTag(R.id.tag_pos, pos);
        relativeLayout.setOnClickListener(this);
        addView(relativeLayout);
    }

    @Override
    public void onClick(View v) {
        // Reads the position stored by addTitleItem and animates the pager there; the tab
        // selection then follows through onPageSelected.
        int pos = (int) v.getTag(R.id.tag_pos);
        ignoreNextPageSelect = true;
        mViewPager.setCurrentItem(pos, true);
    }

    public int getTitleCount() {
        return titles != null ? titles.size() : 0;
    }

    public synchronized void setCurrentTab(int num) {
        // Out-of-range indices are ignored, including every index before init sets titles.
        if (num < 0 || num >= getTitleCount()) {
            return;
        }
        // Clears the old item's selected state and styling before currentIndex moves, then applies
        // them to the new item.
        View oldSelected = getChildAt(currentIndex);
        if (oldSelected != null) {
            oldSelected.setSelected(false);
            applyItemSelection(oldSelected, false);
        }
        currentIndex = num;
        View newSelected = getChildAt(currentIndex);
        if (newSelected != null) {
            newSelected.setSelected(true);
            applyItemSelection(newSelected, true);
        }

    }

    private void applyItemSelection(View selectView, boolean selected) {
        if (selectView instanceof RelativeLayout) {
            RelativeLayout relativeLayout = ((RelativeLayout) selectView);
            for (int i = 0; i < relativeLayout.getChildCount(); i++) {
                View t = relativeLayout.getChildAt(i);
                if (t instanceof TextView) {
                    TextView textView = (TextView) t;
                    if (t.getId() == R.id.hander_label_count) {
                        // Count badges always keep 8 sp white text, whether or not the tab is
                        // selected.
                        textView.setTextSize(8);
                        textView.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (selected ? textSizeSelected : textSizeNormal));
                        textView.setTextColor((selected ? textColorSelected : textColorNormal));
                        // Bold is toggled only when enabled; otherwise the paint's bold flag is
                        // left as it is.
                        if (selectedTextBold) {
                            textView.getPaint().setFakeBoldText(selected);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Places the line under a non-zero starting tab before any scroll callback arrives.
        // mViewPager is only read here when currentIndex is non-zero, which init
        // sets.
        if (scrollOffset == 0 && currentIndex != 0) {
            // Example: width 300, no page margin and currentIndex 2 give 600, so onDraw's offset
            // (600 - 600) / n is 0 and the line rests under tab 2.
            scrollOffset = (getWidth() + mViewPager.getPageMargin()) * currentIndex;
        }
    }

    /**
     * Holds one tab's label, badge count and count visibility flag, as read by addTitleItem.
     */
    public static class TitleInfo {
        boolean countVisible;
        int count;
        String name;

        public TitleInfo(String name, int count, boolean countVisible) {
            this.name = name;
            this.count = count;
            this.countVisible = countVisible;
        }

        public boolean isCountVisible() {
            return countVisible;
        }

        public int getCount() {
            return count;
        }

        public String getName() {
            return name;
        }

    }
}
