/*
 * Shows image URLs as square cells in a grid. Each cell is a recycled image view that loads its
 * URL and is then forced to one fixed side length, so every cell is the same size.
 */
package com.android.horoy.horoycommunity.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.horoy.horoycommunity.R;
import com.velriria.horoysdk.framework.util.ImageLoader;
import com.velriria.horoysdk.util.DensityUtils;
import com.velriria.horoysdk.util.DeviceUtils;
import com.velriria.horoysdk.util.ViewUtils;

import java.util.List;

public class OrderDetailsImageAdapter extends BaseAdapter {
    /**
     * Splits the screen width, less 40 dp, into three equal columns, e.g. a 1080 px screen where
     * 40 dp is 120 px gives 960 / 3 = 320 px. Being static final, it is computed once, when the
     * class is first used.
     */
    private static final int imageSize = (DeviceUtils.getScreenWidth() - DensityUtils.dpToPx(40.0F)) / 3;
    private Context mContext;
    private List<String> imageUrls;

    public OrderDetailsImageAdapter(Context mContext, List<String> imageUrls) {
        this.mContext = mContext;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero cells.
        return imageUrls != null && imageUrls.size() != 0 ? imageUrls.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return imageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            ViewHolder holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.order_datails_adapter, parent, false);
            holder.imageView = (ImageView) convertView.findViewById(R.id.gv_item_image);
            convertView.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // mContext is cast to Activity, so the adapter must be built with an Activity.
        ImageLoader.load((Activity)mContext, imageUrls.get(position), holder.imageView);
        // Width and height are both set to imageSize, so cells stay square whatever the layout
        // file sizes them to.
        ViewUtils.setSize(convertView, imageSize, imageSize);
        return convertView;
    }

    private class ViewHolder {
        ImageView imageView;
    }
}
