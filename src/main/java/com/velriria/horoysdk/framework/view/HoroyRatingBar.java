/*
 * Lays out five square star views. Each is painted by a StarDrawable whose fill fraction comes
 * from the rating through setStar, so a partial star shows clipped gold over grey. The layout
 * takes every touch and maps the finger's x to a rating. That rating goes through setStar's
 * rounding, and the listener hears only real changes.
 */
package com.velriria.horoysdk.framework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of five stars. While clickable, a touch sets the rating and tells the listener.
 */
public class HoroyRatingBar extends LinearLayout {
    private static final int STARS = 5;

    public enum StepSize {
        Half, Full
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    /**
     * The rating shown, 0 to 5 once rounded by setStar, which also updates the star fills.
     */
    public float currentStar;
    private StepSize stepSize = StepSize.Full;
    private OnRatingChangeListener onRatingChangeListener;

    public HoroyRatingBar(Context context) {
        this(context, null);
    }

    public HoroyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STARS; i++) {
            View star = new View(context);
            star.setBackground(new StarDrawable());
            LayoutParams lp = new LayoutParams(size, size);
            // Stars are 20 dp square, with a gap of a quarter star after each star but the last;
            // at density 3 that is 60 px stars and 15 px gaps.
            lp.rightMargin = i < STARS - 1 ? size / 4 : 0;
            addView(star, lp);
        }
        setClickable(true);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
    }

    public void setStepSize(StepSize stepSize) {
        this.stepSize = stepSize;
    }

    public void setStar(float star) {
        star = Math.max(0, Math.min(STARS, star));
        // Half rounds to the nearest half (3.3 → 6.6 → 7 → 3.5, while 3.2 → 3.0). Full rounds up
        // (3.2 → 4), so any value above zero shows at least one star.
        currentStar = stepSize == StepSize.Half ? Math.round(star * 2) / 2f : (float) Math.ceil(star);
        for (int i = 0; i < STARS; i++) {
            StarDrawable d = (StarDrawable) getChildAt(i).getBackground();
            // A star's fill is what remains of the rating after the stars before it, kept within
            // 0..1: rating 3.5 fills stars 0–2, half of star 3 and none of star 4.
            d.fill = Math.max(0, Math.min(1, currentStar - i));
            d.invalidateSelf();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Taking every touch keeps the events from reaching the star views, so onTouchEvent sees
        // them all.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || !isClickable()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // Starts at one star, so a touch left of the first star rates 1.
            float rating = 1;
            for (int i = 0; i < STARS; i++) {
                View star = getChildAt(i);
                // The last star whose left edge is at or before the touch wins. With lefts 0, 75,
                // 150… and width 60, x = 170 is star 2 at part 0.33, giving 2.5 with Half or 3
                // with Full. x = 140, in a gap, gives 2.
                if (event.getX() >= star.getLeft()) {
                    float part = (event.getX() - star.getLeft()) / star.getWidth();
                    rating = i + (stepSize == StepSize.Half && part < 0.5f ? 0.5f : 1f);
                }
            }
            float old = currentStar;
            setStar(rating);
            // Compared after rounding, so moving within the same half or whole star does not call
            // the listener again.
            if (old != currentStar && onRatingChangeListener != null) {
                onRatingChangeListener.onRatingChange(currentStar);
            }
        }
        return true;
    }

    private static class StarDrawable extends Drawable {
        float fill;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        @Override
        protected void onBoundsChange(Rect b) {
            path.reset();
            float cx = b.exactCenterX(), cy = b.exactCenterY(), r = Math.min(b.width(), b.height()) / 2f;
            for (int i = 0; i < 10; i++) {
                double a = Math.PI / 5 * i - Math.PI / 2;
                // Ten points 36° apart, starting straight up and alternating between the full
                // radius and 0.4 of it, trace a five-pointed star.
                float rr = i % 2 == 0 ? r : r * 0.4f;
                float x = cx + (float) (rr * Math.cos(a)), y = cy + (float) (rr * Math.sin(a));
                if (i == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            path.close();
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            paint.setColor(0xFFDDDDDD);
            canvas.drawPath(path, paint);
            if (fill > 0) {
                canvas.save();
                // Keeps only the left fill fraction of the bounds: fill 0.5 on 60 px bounds leaves
                // the left 30 px gold.
                canvas.clipRect(b.left, b.top, b.left + b.width() * fill, b.bottom);
                paint.setColor(0xFFFFB400);
                canvas.drawPath(path, paint);
                canvas.restore();
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
