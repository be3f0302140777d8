/*
 * Vertical ticker of rows, each a round avatar and one line of gray text. startFlipping(List)
 * rebuilds every row from the models and starts the ViewFlipper's timer only when there are at
 * least two rows. release stops the timer and clears the rows. New rows slide in from below while
 * the old row slides up out of view.
 */
package com.android.horoy.horoycommunity.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.android.horoy.horoycommunity.R;
import com.velriria.horoysdk.framework.util.ImageLoader;
import com.velriria.horoysdk.framework.view.CircleImageView;
import com.velriria.horoysdk.util.DensityUtils;
import com.velriria.horoysdk.util.ResourceUtils;

import java.util.List;

/**
 * Scrolls through "user got a coupon" rows (avatar and text), one every few seconds.
 */
public class SKUserFilpper extends ViewFlipper {

    public SKUserFilpper(Context context) {
        super(context);
        // 3000 ms passes between flips, and each slide takes 500 ms.
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /**
     * Moves the view vertically by fractions of its own height: 1 to 0 enters from one height
     * below, and 0 to -1 leaves one height upward.
     */
    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public void startFlipping(List<Model> models) {
        // Stops and clears first, so repeated calls replace the rows instead of adding to them. An
        // empty list leaves no rows and no timer.
        stopFlipping();
        removeAllViews();
        int avatarSize = DensityUtils.dpToPx(24);
        for (Model model : models) {
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            CircleImageView avatar = new CircleImageView(getContext());
            row.addView(avatar, new LinearLayout.LayoutParams(avatarSize, avatarSize));
            // The context is cast to Activity, so this view needs an Activity context.
            ImageLoader.load((Activity) getContext(), model.headUrl, avatar);
            TextView text = new TextView(getContext());
            text.setText(model.text);
            text.setTextColor(ResourceUtils.getColor(R.color.text_gray));
            text.setSingleLine();
            text.setPadding(DensityUtils.dpToPx(8), 0, 0, 0);
            row.addView(text);
            addView(row);
        }
        // A single row has nothing to scroll to.
        if (models.size() > 1) {
            startFlipping();
        }
    }

    public void release() {
        stopFlipping();
        removeAllViews();
    }

    public static class Model {
        public String headUrl;
        public String text;

        public Model(String headUrl, String text) {
            this.headUrl = headUrl;
            this.text = text;
        }
    }
}
