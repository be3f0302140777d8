/*
 * Shows image URLs as grid cells. Each cell is a recycled view that loads its URL into the image
 * view and then has only its height fixed, to a quarter of the screen width less 70 dp.
 */
package com.android.horoy.horoycommunity.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.velriria.horoysdk.framework.util.ImageLoader;
import com.velriria.horoysdk.util.DensityUtils;
import com.velriria.horoysdk.util.DeviceUtils;
import com.velriria.horoysdk.util.ViewUtils;

import java.util.List;

public class ReleaseDetailsImageAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> imageUrls;

    public ReleaseDetailsImageAdapter(Context mContext, List<String> imageUrls) {
        this.mContext = mContext;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.community_details_image_adapter, parent, false);
            holder.imageView = (ImageView) convertView.findViewById(R.id.community_details_image);
            holder.maskView = (TextView) convertView.findViewById(R.id.tv_mask);
            convertView.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // mContext is cast to Activity, so the adapter must be built with an Activity.
        ImageLoader.load((Activity)mContext, imageUrls.get(position), holder.imageView);
        // Width is passed as null, so only the height is set. For example, a 1080 px screen where
        // 70 dp is 210 px gives 870 / 4, about 217 px.
        ViewUtils.setSize(convertView, null, (DeviceUtils.getScreenWidth() - DensityUtils.dpToPx(70.0F))/4);
        return convertView;
    }

    private class ViewHolder {
        ImageView imageView;
        TextView maskView;
    }
}
