/*
 * Shows a list of image urls full screen in a ViewPager built in code, with one zoomable PhotoView
 * per page loaded by ImageLoader and an "n/total" label at the bottom. launch puts the urls and
 * start position into the intent. onCreate reads them back, clamps the position into the list and
 * keeps the label in step with page changes. Tapping any image finishes the activity.
 */
package com.velriria.horoysdk.framework.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velriria.horoysdk.framework.util.ImageLoader;
import com.velriria.horoysdk.framework.view.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Full screen viewer for image urls; swipe between them, pinch to zoom, tap to close.
 */
public class LookBigImageMaxActivity extends BaseActivity {
    private List<String> urls;
    private TextView indexView;

    public static void launch(Activity activity, List<String> urls, int position) {
        // Nothing starts for a null activity or for a null or empty list.
        if (activity == null || urls == null || urls.isEmpty()) return;
        Intent intent = new Intent(activity, LookBigImageMaxActivity.class);
        // Copied into an ArrayList because the intent extra takes only that type.
        intent.putStringArrayListExtra("EXTRA_URLS", new ArrayList<>(urls));
        intent.putExtra("EXTRA_POS", position);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        urls = getIntent().getStringArrayListExtra("EXTRA_URLS");
        // A missing extra becomes an empty list, so the pager shows no pages.
        if (urls == null) {
            urls = new ArrayList<>();
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        root.addView(pager);
        indexView = new TextView(this);
        indexView.setTextColor(Color.WHITE);
        // Converts 24 dp to pixels: a density of 2.0 gives 48.
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        indexView.setPadding(0, 0, 0, pad);
        root.addView(indexView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(container.getContext());
                photoView.enable();
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                ImageLoader.load(LookBigImageMaxActivity.this, urls.get(position), photoView);
                container.addView(photoView);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the page view returned by instantiateItem, which is also that page's key
                // object.
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // Clamps the position into the list: with 3 urls, 5 becomes 2 and -1 becomes 0; an empty
        // list gives 0.
        int pos = Math.max(0, Math.min(getIntent().getIntExtra("EXTRA_POS", 0), urls.size() - 1));
        pager.setCurrentItem(pos);
        // Set directly because setCurrentItem to the page already current, such as 0 on a new
        // pager, does not call onPageSelected.
        showIndex(pos);
    }

    private void showIndex(int position) {
        // Shows the position plus one over the count, for example "2/3" for page 1 of 3; a single
        // image gets no label.
        indexView.setText(urls.size() > 1 ? (position + 1) + "/" + urls.size() : "");
    }
}
