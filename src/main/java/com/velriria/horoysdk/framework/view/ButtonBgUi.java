/*
 * A text view whose background and text color follow its enabled, pressed and selected state,
 * built in code rather than from drawable XML. The constructor centres the text, reads colors,
 * stroke, corner radii and ripple options from the ButtonBgUi styleable, fills unset values from
 * defaults, then calls refreshBackground. That builds a StateListDrawable of GradientDrawables,
 * optionally wrapped in a RippleDrawable masked to the same corners, plus a matching
 * ColorStateList for the text. The public fields may be changed directly but take effect only on
 * the next refreshBackground, which setTextColor, setSelected and setEnabled call themselves. A
 * pressed color that is not set is derived by lightening or darkening the default color.
 */
package com.velriria.horoysdk.framework.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.velriria.horoysdk.framework.R;
import com.velriria.horoysdk.util.ViewUtils;

public class ButtonBgUi extends AppCompatTextView {

    /**
     * Every color field below uses 0 to mean unset. loadAttributes replaces 0 with a fallback, so
     * fully transparent black cannot be chosen as an explicit state color.
     */
    public int selectedStrokeColor;

    /**
     * Default-state text color. It is taken from the view after the attributes load and is updated
     * by setTextColor.
     */
    public int currentTextColor;
    /**
     * Uniform corner radius in pixels. When it is non-zero, the four per-corner radii below are
     * ignored.
     */
    public float radius;
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomLeftRadius;
    public float bottomRightRadius;
    /**
     * Applies only on API levels above 21; elsewhere the plain state list is used.
     */
    public boolean ripple;
    /**
     * Fraction used to derive pressedColor from defaultColor. The attribute default is 0.2, and
     * shadeColor clamps it to 0..1.
     */
    public float shadeRatio;
    public int defaultColor;
    public int pressedColor;
    public int pressedStrokeColor;
    public int pressedTextColor;
    public int selectedColor;
    public int selectedTextColor;
    public int strokeColor;
    public int strokeWidth;
    public int unableStrokeColor;
    public int unenableColor;
    public int unenableTextColor;
    private Context mContext;

    /**
     * Marks the status parameter of createStateDrawable. It declares no allowed values, so nothing
     * checks them.
     */
    public @interface VIEW_STATUS {
    }

    public ButtonBgUi(Context context) {
        this(context, null);
    }

    public ButtonBgUi(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Attributes must load before refreshBackground, because refreshBackground reads every field.
     */
    public ButtonBgUi(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        mContext = context;
        setGravity(Gravity.CENTER);
        loadAttributes(attributeSet);
        refreshBackground();
    }

    private void loadAttributes(AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = mContext.obtainStyledAttributes(attributeSet, R.styleable.ButtonBgUi);
        strokeWidth = obtainStyledAttributes.getDimensionPixelOffset(R.styleable.ButtonBgUi_strokeWidth, 0);
        strokeColor = obtainStyledAttributes.getColor(R.styleable.ButtonBgUi_strokeColor, 0);
        pressedStrokeColor = obtainStyledAttributes.getColor(R.styleable.ButtonBgUi_pressedStrokeColor, 0);
        unableStrokeColor = obtainStyledAttributes.getColor(R.styleable.ButtonBgUi_unableStrokeColor, 0);
        selectedStrokeColor = obtainStyledAttributes.getColor(R.styleable.ButtonBgUi_selectStrokeColor, 0);
        pressedColor = obtainStyledAttributes.getColor(R.styleable.ButtonBgUi_pressedColor, 0);
        selectedColor = obtainStyledAttributes.getColor(R.styleable.ButtonBgUi_selectedColor, 0);
        defaultColor = obtainStyledAttributes.getColor(R.styleable.ButtonBgUi_defaultColor, 0);
        unenableColor = obtainStyledAttributes.getColor(R.styleable.ButtonBgUi_unenableColor, 0);
        unenableTextColor = obtainStyledAttributes.getColor(R.styleable.ButtonBgUi_unenableTextColor, 0);
        selectedTextColor = obtainStyledAttributes.getColor(R.styleable.ButtonBgUi_selectedTextColor, 0);
        pressedTextColor = obtainStyledAttributes.getColor(R.styleable.ButtonBgUi_pressedTextColor, 0);
        ripple = obtainStyledAttributes.getBoolean(R.styleable.ButtonBgUi_isRipple, false);
        shadeRatio = obtainStyledAttributes.getFloat(R.styleable.ButtonBgUi_parameter, 0.2f);
        radius = (float) obtainStyledAttributes.getDimensionPixelOffset(R.styleable.ButtonBgUi_raoundRadius, 0);
        topLeftRadius = (float) obtainStyledAttributes.getDimensionPixelOffset(R.styleable.ButtonBgUi_topLeftRadius, 0);
        topRightRadius = (float) obtainStyledAttributes.getDimensionPixelOffset(R.styleable.ButtonBgUi_topRightRadius, 0);
        bottomLeftRadius = (float) obtainStyledAttributes.getDimensionPixelOffset(R.styleable.ButtonBgUi_bottomLeftRadius, 0);
        bottomRightRadius = (float) obtainStyledAttributes.getDimensionPixelOffset(R.styleable.ButtonBgUi_bottomRightRadius, 0);
        // Captured before the fallbacks, so unset state text colors copy the color set in XML.
        currentTextColor = getCurrentTextColor();
        if (unenableColor == 0) {
            unenableColor = defaultColor;
        }
        if (pressedColor == 0) {
            // For example, a default of argb(255,51,102,204) at ratio 0.2 can be lightened and
            // gives argb(255,61,122,244).
            pressedColor = shadeColor(defaultColor, (double) shadeRatio);
        }
        if (selectedColor == 0) {
            selectedColor = defaultColor;
        }
        if (unenableTextColor == 0) {
            unenableTextColor = currentTextColor;
        }
        if (pressedTextColor == 0) {
            pressedTextColor = currentTextColor;
        }
        if (selectedTextColor == 0) {
            selectedTextColor = currentTextColor;
        }
        if (unableStrokeColor == 0) {
            unableStrokeColor = strokeColor;
        }
        if (pressedStrokeColor == 0) {
            pressedStrokeColor = strokeColor;
        }
        if (selectedStrokeColor == 0) {
            selectedStrokeColor = strokeColor;
        }
        // Recycled only after the last read; the TypedArray cannot be used afterwards.
        obtainStyledAttributes.recycle();
    }

    public void refreshBackground() {
        // This only triggers if a caller has reset pressedColor to 0, or if defaultColor is itself
        // 0, whose shade is 0 again.
        if (pressedColor == 0) {
            pressedColor = shadeColor(defaultColor, (double) shadeRatio);
        }
        // New drawables are built on every call rather than the old ones being changed, so edits
        // to any public field are picked up.
        ViewUtils.setBackgroundCompat(this, getBGDrawable());
        // This is the ColorStateList overload, not the int override below, so it does not recurse.
        setTextColor(getTextColorStateList());
    }

    private Drawable getBGDrawable() {
        if (Build.VERSION.SDK_INT <= 21 || !ripple) {
            return getBGStateListDrawable();
        }
        // pressedColor tints the ripple, the state list stays as content, and getShape is the mask
        // that keeps the ripple inside the rounded outline.
        return new RippleDrawable(ColorStateList.valueOf(pressedColor), getBGStateListDrawable(), getShape());
    }

    private StateListDrawable getBGStateListDrawable() {
        // StateListDrawable uses the first entry whose state set matches, so the order of these
        // entries decides precedence between states.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{-16842910}, createStateDrawable(unenableColor, 1));
        stateListDrawable.addState(new int[]{16842919}, createStateDrawable(pressedColor, 3));
        stateListDrawable.addState(new int[]{16842913}, createStateDrawable(selectedColor, 2));
        // An empty state set matches any state, so this fallback must stay last.
        stateListDrawable.addState(new int[0], createStateDrawable(defaultColor, 0));
        return stateListDrawable;
    }

    private ColorStateList getTextColorStateList() {
        // Entries are in the same order as the background's, so text and background change under
        // the same precedence; the last entry uses currentTextColor.
        return new ColorStateList(new int[][]{new int[]{-16842910}, new int[]{16842919}, new int[]{16842913}, new int[0]}, new int[]{unenableTextColor, pressedTextColor, selectedTextColor, currentTextColor});
    }

    @Override
    public void setTextColor(int color) {
        // pressedTextColor follows the new color only while it still equals the old default, that
        // is, while it was never set separately. For example, with both black, setTextColor(white)
        // also makes the pressed text white. Selected and disabled text colors keep their values.
        if (pressedTextColor == currentTextColor) {
            pressedTextColor = color;
        }
        currentTextColor = color;
        refreshBackground();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The state list already reacts to selection; the rebuild also applies any public field
        // changes made since the last refresh.
        refreshBackground();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        refreshBackground();
    }

    /**
     * The fill is always the given color. status picks the stroke color: 1 the disabled one, 2
     * selected, 3 pressed, and any other value the base strokeColor.
     */
    private Drawable createStateDrawable(int color, @VIEW_STATUS int status) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        // With strokeWidth 0 no stroke is drawn at all, even if stroke colors are set.
        if (strokeWidth != 0) {
            switch (status) {
                case 1:
                    gradientDrawable.setStroke(strokeWidth, unableStrokeColor);
                    break;
                case 2:
                    gradientDrawable.setStroke(strokeWidth, selectedStrokeColor);
                    break;
                case 3:
                    gradientDrawable.setStroke(strokeWidth, pressedStrokeColor);
                    break;
                default:
                    gradientDrawable.setStroke(strokeWidth, strokeColor);
                    break;
            }
        }
        // The uniform radius wins. Per-corner radii apply only if at least one is non-zero, in the
        // order top-left, top-right, bottom-right, bottom-left, each repeated for its x and y
        // radius.
        if (radius != 0.0f) {
            gradientDrawable.setCornerRadius(radius);
        } else if (!(topLeftRadius == 0.0f && topRightRadius == 0.0f && bottomRightRadius == 0.0f && bottomLeftRadius == 0.0f)) {
            gradientDrawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
        }
        return gradientDrawable;
    }

    private Drawable getShape() {
        // The mask reads the view's current width and height at draw time, so it follows resizes.
        // Its corner rules match createStateDrawable.
        return new ShapeDrawable(new RectShape() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                RectF rectF = new RectF(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
                if (radius != 0.0f) {
                    canvas.drawRoundRect(rectF, radius, radius, paint);
                } else if (topLeftRadius == 0.0f && topRightRadius == 0.0f && bottomRightRadius == 0.0f && bottomLeftRadius == 0.0f) {
                    canvas.drawRect(rectF, paint);
                } else {
                    Path path = new Path();
                    path.addRoundRect(rectF, new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius}, Path.Direction.CW);
                    canvas.drawPath(path, paint);
                }
            }
        });
    }

    // Lightens the color by the ratio if no channel would reach 255, otherwise darkens it.
    private int shadeColor(int color, double ratio) {
        // With ratio 0 the color comes back unchanged, whichever branch runs; with ratio 1,
        // darkening turns every channel to 0.
        if (ratio < 0.0d) {
            ratio = 0.0d;
        } else if (ratio > 1.0d) {
            ratio = 1.0d;
        }
        return canLighten(color, ratio) ? lightenColor(color, ratio) : darkenColor(color, ratio);
    }

    private boolean canLighten(int color, double ratio) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // A channel c blocks lightening when c*(1+ratio) reaches 255. At ratio 0.2 that is any
        // channel of 213 or more, since 213*1.2=255.6 while 212*1.2=254.4.
        if (((double) red) + (((double) red) * ratio) >= 255.0d || ((double) green) + (((double) green) * ratio) >= 255.0d || ((double) blue) + (ratio * ((double) blue)) >= 255.0d) {
            return false;
        }
        return true;
    }

    private int darkenColor(int color, double ratio) {
        int alpha = Color.alpha(color);
        int red = Color.red(color);
        // Alpha is kept, and each color channel is scaled by (1-ratio) on its own. For example,
        // 220 at ratio 0.2 becomes 176.
        return Color.argb(alpha, darkenChannel(red, ratio), darkenChannel(Color.green(color), ratio), darkenChannel(Color.blue(color), ratio));
    }

    private int lightenColor(int color, double ratio) {
        int alpha = Color.alpha(color);
        int red = Color.red(color);
        return Color.argb(alpha, lightenChannel(red, ratio), lightenChannel(Color.green(color), ratio), lightenChannel(Color.blue(color), ratio));
    }

    private int lightenChannel(int channel, double ratio) {
        // The result is truncated, not rounded: 51 at ratio 0.2 gives 61.2, which becomes 61.
        return (int) Math.min(((double) channel) + (((double) channel) * ratio), 255.0d);
    }

    private int darkenChannel(int channel, double ratio) {
        return (int) Math.max(((double) channel) - (((double) channel) * ratio), 0.0d);
    }
}
