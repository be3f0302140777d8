/*
 * Builds a title bar by inflating a fixed layout into itself and exposing its parts as public
 * fields: a back image, a title, a right text or right image, a second right image and a bottom
 * divider. XML attributes are applied once after inflation, and the setters then change text,
 * visibility and click listeners, each returning this view so calls can be chained. The right side
 * acts as a switch: showing the image hides the text and the other way round.
 */
package com.velriria.horoysdk.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velriria.horoysdk.framework.R;
import com.velriria.horoysdk.util.L;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;

/**
 * 标题栏
 * 可选属性：title/right_text/right_image/right_image_second/no_back/bottom_divider_visiable/back_ground
 */
public class TitleView extends RelativeLayout {

    public TextView tv_title;
    public ImageView leftImage;
    public TextView rightText;
    public ImageView ivRight;
    public LinearLayout rightView;
    public ViewGroup titleLayout;
    public ImageView leftBubble;
    public ImageView rightSecondImage;
    public TextView rightSecondBubbleCount;
    public View rightBubble;

    public View bottomDivider;

    /**
     * Code-only constructor: inflates and sets the fixed id but skips the id check and attribute
     * parsing.
     */
    public TitleView(Context context) {
        super(context);
        init(context);
    }

    /**
     * checkId runs before init, so it reads the id given in XML before init replaces it with
     * R.id.title_view.
     */
    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        checkId();
        init(context);
        parseAttributes(context, attrs);
    }


    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        checkId();
        init(context);
        parseAttributes(context, attrs);
    }

    /**
     * Only warns, on screen and in the log five times; init still overwrites the id afterwards.
     */
    private void checkId() {
        // TitleView 的 Id 固定为 R.id.title_view，设置了其他 Id 时给出提示
        if (this.getId() != View.NO_ID && this.getId() != R.id.title_view) {
            To.showWarning("TitleView Id 固定为 R.id.title_view，请不要自行设置");
            for (int i = 0; i < 5; i++) {
                L.e("TitleView", "TitleView Id 固定为 R.id.title_view，请不要自行设置");
            }
        }
    }

    /**
     * The layout is inflated as children of this view; each lookup assumes its id exists in that
     * layout, and a missing id leaves the field null.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.title_view, this);
        this.setId(R.id.title_view);
        titleLayout = (ViewGroup) findViewById(R.id.container_title);
        tv_title = (TextView) findViewById(R.id.tv_title);
        leftImage = (ImageView) findViewById(R.id.iv_title_back);
        rightText = (TextView) findViewById(R.id.tv_title_right);
        ivRight = (ImageView) findViewById(R.id.iv_title_right);
        rightSecondImage = (ImageView) findViewById(R.id.iv_title_right_second);
        rightBubble = findViewById(R.id.bubble_right);
        rightSecondBubbleCount = (TextView) findViewById(R.id.bubble_count_right_second);
        bottomDivider = findViewById(R.id.diviver_bottom);
        rightView = (LinearLayout) findViewById(R.id.ll_right);
        leftBubble = (ImageView)findViewById(R.id.iv_bubble_left);
    }


    /**
     * Each attribute is applied only when given, so the layout's defaults stay otherwise; an empty
     * title or right text is ignored too. The typed array is recycled at the end and must not be
     * read after that.
     */
    private void parseAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
        String title = typedArray.getString(R.styleable.TitleView_title);
        if (!StringUtils.isEmpty(title)) {
            tv_title.setText(title);
        }

        String rightString = typedArray.getString(R.styleable.TitleView_right_text);
        if (!StringUtils.isEmpty(rightString)) {
            rightText.setText(rightString);
        }

        // A right image takes the place of the right text.
        Drawable rightDrawable = typedArray.getDrawable(R.styleable.TitleView_right_image);
        if (rightDrawable != null) {
            ivRight.setImageDrawable(rightDrawable);
            ivRight.setVisibility(VISIBLE);
            rightText.setVisibility(GONE);
        }
        Drawable rightSecondDrawable = typedArray.getDrawable(R.styleable.TitleView_right_image_second);
        if (rightSecondDrawable != null) {
            rightSecondImage.setImageDrawable(rightSecondDrawable);
            rightSecondImage.setVisibility(VISIBLE);
        }

        boolean no_back = typedArray.getBoolean(R.styleable.TitleView_no_back, false);

        if (no_back) {
            leftImage.setVisibility(GONE);
        }

        // hasValue is checked so that leaving the attribute out keeps the divider's layout
        // visibility instead of forcing the default of true.
        if (typedArray.hasValue(R.styleable.TitleView_bottom_divider_visiable)) {
            boolean visiable = typedArray.getBoolean(R.styleable.TitleView_bottom_divider_visiable, true);
            bottomDivider.setVisibility(visiable ? VISIBLE : GONE);
        }

        int backGroundColor = typedArray.getColor(R.styleable.TitleView_back_ground, -1);
        // Without the attribute the layout's background stays.
        if (typedArray.hasValue(R.styleable.TitleView_back_ground)) {
            titleLayout.setBackgroundColor(backGroundColor);
        }

        typedArray.recycle();
    }


    /**
     * An empty title leaves the current text in place.
     */
    public TitleView setTitle(String title) {
        if (!StringUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        return this;
    }

    /**
     * Switches the right side to text mode; an empty text changes nothing.
     */
    public TitleView setRightText(String title) {
        if (!StringUtils.isEmpty(title)) {
            rightText.setText(title);
            ivRight.setVisibility(GONE);
            rightText.setVisibility(VISIBLE);
        }
        return this;
    }

    /**
     * Also switches the right side to text mode, even when no text has been set.
     */
    public TitleView setRightTextColor(@ColorInt int color){
        rightText.setTextColor(color);
        ivRight.setVisibility(GONE);
        rightText.setVisibility(VISIBLE);
        return this;
    }


    /**
     * Switches to image mode only when ResourceUtils returns a drawable; otherwise the right side
     * stays as it was.
     */
    public TitleView setRightImage(@DrawableRes int res) {
        Drawable rightDrawable = ResourceUtils.getDrawable(res);
        if (rightDrawable != null) {
            ivRight.setImageDrawable(rightDrawable);
            ivRight.setVisibility(VISIBLE);
            rightText.setVisibility(GONE);
        }
        return this;
    }


    /**
     * The same listener goes on the right image and right text, so it fires whichever is showing;
     * the second right image gets none.
     */
    public TitleView setRightClickListener(OnClickListener listener) {
        ivRight.setOnClickListener(listener);
        rightText.setOnClickListener(listener);
        return this;
    }

    public TitleView setOnBackClickListener(OnClickListener listener) {
        leftImage.setOnClickListener(listener);
        return this;
    }

    public TitleView setBottomLineVisible(boolean visible){
        bottomDivider.setVisibility(visible?VISIBLE:GONE);
        return this;
    }
}
