/*
 * Fills a grid with at most three images from a URL list. When there are more than three, the
 * third cell shows a "+n" count of the rest. Each cell is sized from a third of the screen width
 * less 24dp. The context is cast to Activity for image loading, so it must be one.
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

public class CommunityImageAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> imageUrls;

    public CommunityImageAdapter(Context mContext, List<String> imageUrls) {
        this.mContext = mContext;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        // The count is capped at three: five URLs give three cells, and null or empty gives none.
        return imageUrls == null || imageUrls.size() == 0 ? 0 : (imageUrls.size() > 3 ? 3 : imageUrls.size());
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
        View view = convertView;
        ViewHolder holder;

        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.community_image_adapter, parent, false);
            holder.imageView = (ImageView) view.findViewById(R.id.community_image);
            holder.moreText = (TextView) view.findViewById(R.id.tv_more);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ImageLoader.load((Activity) mContext, imageUrls.get(position), holder.imageView);

        // With five URLs, position 2 shows "+2"; the else branch hides the label again on recycled
        // views.
        if (position == 2 && imageUrls.size() > 3) {
            holder.moreText.setVisibility(View.VISIBLE);
            holder.moreText.setText("+" + (imageUrls.size() - 3));
        } else {
            holder.moreText.setVisibility(View.GONE);
        }
        // For example, a 1080px-wide screen at density 3 gives (1080 - 72) / 3 = 336px.
        ViewUtils.setSize(view, null, (DeviceUtils.getScreenWidth() - DensityUtils.dpToPx(24.0F))/3);
        return view;
    }

    private class ViewHolder {
        ImageView imageView;
        TextView moreText;
    }
}
