// Replacement for the ToggleButton library (com.zcw.togglebutton, not served by any registry): a switch drawn as a rounded track with a knob; the on state is kept as the view's selected state.
package com.zcw.togglebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ToggleButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public ToggleButton(Context context, AttributeSet attrs) {
        // Unlike the library's switch, tapping this stub does not toggle it.
        super(context, attrs);
    }

    public void toggleOn() {
        setSelected(true);
    }

    public void toggleOff() {
        setSelected(false);
    }

    /** 50 x 30 dp unless the layout gives a size. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        track.set(0, 0, getWidth(), getHeight());
        paint.setColor(isSelected() ? 0xFF4EBA6F : 0xFFDADBDA);
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(isSelected() ? getWidth() - radius : radius, radius, radius * 0.85f, paint);
    }
}
