/*
 * Extends an EditText with a search icon on the left and a clear icon on the right. A text watcher
 * shows the clear icon only while the text is not empty, and a touch released over the icon's area
 * empties the text. The clear icon comes from the cleanDrawable attribute, or from a default image
 * when the attribute is missing.
 */
package com.velriria.horoysdk.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.velriria.horoysdk.framework.R;
import com.velriria.horoysdk.framework.callback.TextWatcher;
import com.velriria.horoysdk.util.DensityUtils;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.ViewUtils;

/**
 * 带清除按钮的EditText
 */

public class CleanEditText extends AppCompatEditText {
    public Drawable clearDrawable;

    public CleanEditText(Context context) {
        this(context, null);
    }

    public CleanEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CleanEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.CleanEditText);
        clearDrawable = array.getDrawable(R.styleable.CleanEditText_cleanDrawable);
        array.recycle();
        init();
    }

    private void init() {
        ViewUtils.setCompoundDrawable(this, R.mipmap.ic_search_gray, ViewUtils.Direction.LEFT);
        if (clearDrawable == null) {
            clearDrawable = ResourceUtils.getDrawable(R.mipmap.ic_clean_text_default);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set here to
        // its minimum size.
        clearDrawable.setBounds(0, 0, clearDrawable.getMinimumWidth(), clearDrawable.getMinimumHeight());
        setCompoundDrawablePadding(DensityUtils.dpToPx(10));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (clearDrawable == null) return;
                // Keeps the left, top and bottom drawables and swaps only the right one.
                Drawable[] drawable = getCompoundDrawables();
                setCompoundDrawables(drawable[0],
                        drawable[1],
                        (s.length() > 0) ? clearDrawable : null,
                        drawable[3]);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The hit test runs only while a right drawable is showing.
            if (getCompoundDrawables()[2] != null) {
                // The hit zone runs from 10 dp left of the total right padding, which includes the
                // icon's width, to the view's right edge.
                boolean touchable = event.getX() > (getWidth()
                        - getTotalPaddingRight() - DensityUtils.dpToPx(10)) && (event.getX() < getWidth());
                if (touchable) {
                    this.setText("");
                }
            }
        }
        // The event is passed on either way, so normal touch handling such as cursor placement
        // still runs.
        return super.onTouchEvent(event);
    }

    /**
     * Shows or hides the clear icon without checking the text; the next text change sets the icon
     * again.
     */
    public void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }
}
