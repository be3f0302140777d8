/*
 * Keeps an ordered list of picked photo files and rebuilds all child views from it whenever it
 * changes, then lays those children out as a four-column grid of square cells. refresh() is the
 * only place that turns the list into views: one cell per file with a remove badge, followed by an
 * add tile while there is room. Tapping the add tile asks the hosting BaseActivity for up to the
 * remaining number of photos, and the callback appends them and refreshes. uploadFiles hands the
 * current list, in grid order, to CommonHttpApi.
 */
package com.velriria.horoysdk.framework.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.http.CommonHttpApi;
import com.velriria.horoysdk.framework.http.HttpFrom;
import com.velriria.horoysdk.framework.http.UploadFileCallback;
import com.velriria.horoysdk.framework.util.ImageLoader;
import com.velriria.horoysdk.framework.util.RequestPhoto;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked photos, each removable, with an add tile while fewer than maxPhotos are
 * picked; the photos are then uploaded in the order shown.
 */
public class PickMultiPhotoView extends ViewGroup {
    private static final int COLUMNS = 4;

    /**
     * Public and mutable, but changing it does not rebuild the grid, so the add tile and the pick
     * limit only follow a new value on the next refresh().
     */
    public int maxPhotos = 9;
    private final List<File> files = new ArrayList<>();
    /**
     * 8dp converted to px, used between cells and also to size the remove badge (3 × gap, so
     * 24dp).
     */
    private final int gap;

    public PickMultiPhotoView(Context context) {
        this(context, null);
    }

    public PickMultiPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (8 * getResources().getDisplayMetrics().density);
        // Builds the initial views, so an empty picker already shows the add tile.
        refresh();
    }

    public boolean hasUploadableFiles() {
        return !files.isEmpty();
    }

    public void uploadFiles(UploadFileCallback callback) {
        // When the context is not an HttpFrom, null is passed as the source.
        HttpFrom from = getContext() instanceof HttpFrom ? (HttpFrom) getContext() : null;
        CommonHttpApi.uploadFiles(from, callback, files.toArray(new File[0]));
    }

    private void pickPhotos() {
        // Does nothing when the view is not hosted by a BaseActivity.
        if (!(getContext() instanceof BaseActivity)) return;
        ((BaseActivity) getContext()).requestPhoto(maxPhotos - files.size(), new RequestPhoto.RequestPhotoCallback() {
            @Override
            public void onPhotoBack(@NonNull File[] photos) {
                // The size check caps the list even if more photos come back than were asked for:
                // with a maximum of 9 and 7 already picked, 3 returned photos add only 2.
                for (File f : photos) {
                    if (files.size() < maxPhotos) files.add(f);
                }
                refresh();
            }
        });
    }

    private void refresh() {
        // Starts from an empty view group each time, so the files list is the only state and views
        // never drift from it.
        removeAllViews();
        for (final File file : files) {
            FrameLayout cell = new FrameLayout(getContext());
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadFile(file, image);
            cell.addView(image);
            TextView remove = new TextView(getContext());
            remove.setText("×");
            remove.setTextColor(Color.WHITE);
            remove.setBackgroundColor(0x88000000);
            remove.setGravity(Gravity.CENTER);
            // A square badge of 3 × gap, pinned to the top end corner over the image.
            cell.addView(remove, new FrameLayout.LayoutParams(gap * 3, gap * 3, Gravity.TOP | Gravity.END));
            remove.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the first list entry equal to this file, then rebuilds the grid.
                    files.remove(file);
                    refresh();
                }
            });
            addView(cell);
        }
        // Added after the photo cells, so it takes the next free grid slot and disappears once the
        // list is full.
        if (files.size() < maxPhotos) {
            TextView add = new TextView(getContext());
            add.setText("+");
            add.setTextSize(32);
            add.setTextColor(0xFF999999);
            add.setGravity(Gravity.CENTER);
            add.setBackgroundColor(0xFFF2F2F2);
            add.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickPhotos();
                }
            });
            addView(add);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Cell side = (inner width − three gaps) / 4; for example width 1000px, no padding and gap
        // 24 gives (1000 − 72) / 4 = 232. Math.max keeps it at 0 when the view is too narrow.
        int cell = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - gap * (COLUMNS - 1)) / COLUMNS);
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        // Ceiling division: 9 children give 3 rows, 4 give 1, 0 give 0.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        // Three rows of 232 with gap 24 need 3 × 232 + 2 × 24 = 744px plus vertical padding; no
        // rows need only the padding.
        int height = getPaddingTop() + getPaddingBottom() + rows * cell + Math.max(0, rows - 1) * gap;
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children were measured square, so the measured width also serves as the height.
            int size = child.getMeasuredWidth();
            // Child i goes to column i % 4 and row i / 4, so child 5 is in column 1 of row 1.
            int left = getPaddingLeft() + (i % COLUMNS) * (size + gap);
            int top = getPaddingTop() + (i / COLUMNS) * (size + gap);
            child.layout(left, top, left + size, top + size);
        }
    }
}
