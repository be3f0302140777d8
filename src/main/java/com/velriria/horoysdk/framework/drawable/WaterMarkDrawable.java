/*
 * Draws translucent text lines as a rotated, repeated grid over the drawable's bounds. Each tile
 * stacks the lines one line height apart; the tile spacing comes from the widest line and the line
 * count. The grid is laid over a square as wide as the bounds' diagonal, so the rotation leaves no
 * corner bare.
 */
package com.velriria.horoysdk.framework.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * Repeats the given lines of text, rotated, across the whole bounds.
 */
public class WaterMarkDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> texts;
    private final int degrees;

    /**
     * @param degrees  rotation of the text
     * @param fontSize text size in sp
     */
    public WaterMarkDrawable(Context context, List<String> texts, int degrees, int fontSize) {
        this.texts = texts;
        this.degrees = degrees;
        // Black with low alpha so the pattern stays faint; setAlpha later replaces this alpha.
        paint.setColor(0x22000000);
        // scaledDensity turns sp into px, so the text follows the user's font-size setting.
        paint.setTextSize(fontSize * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float lineHeight = paint.getTextSize() * 1.5f;
        float textWidth = 0;
        for (String t : texts) {
            textWidth = Math.max(textWidth, paint.measureText(t));
        }
        // Example: text size 30 px and a widest line of 200 px give lineHeight 45 and stepX 200 +
        // 90 = 290; with two lines stepY is 45 × 5 = 225, which is two text lines plus three blank
        // ones per row.
        float stepX = textWidth + lineHeight * 2;
        float stepY = lineHeight * (texts.size() + 3);
        // The rotated grid must still cover every corner, so it spans the diagonal.
        float diag = (float) Math.hypot(b.width(), b.height());
        canvas.save();
        canvas.rotate(degrees, b.centerX(), b.centerY());
        // The grid spans a square of side diag centred on the bounds; for 1080 × 1920 bounds that
        // is about 2203 px, so rows run from the centre minus 1101 to the centre plus 1101.
        for (float y = b.centerY() - diag / 2; y < b.centerY() + diag / 2; y += stepY) {
            for (float x = b.centerX() - diag / 2; x < b.centerX() + diag / 2; x += stepX) {
                for (int i = 0; i < texts.size(); i++) {
                    // y is the text baseline, so each further line of a tile sits one lineHeight
                    // lower.
                    canvas.drawText(texts.get(i), x, y + i * lineHeight, paint);
                }
            }
        }
        canvas.restore();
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
