/*
 * Shows an order's processing records as a vertical timeline. Each row has notes, a description, a
 * date, a time, a marker icon, a connecting line and a nested three-column grid of record images.
 * A row is fully built only when the list view has none to recycle: the holder, grid layout,
 * spacing decoration, image adapter and tap-to-enlarge handler are all attached then, and later
 * binds only refill data. Binding styles position 0 apart from the rest, hides the line under the
 * last row, and replaces the grid's image list with the record's comma-separated URLs.
 */
package com.android.horoy.horoycommunity.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.model.OrderDetailsModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velriria.horoysdk.framework.activity.LookBigImageMaxActivity;
import com.velriria.horoysdk.framework.util.ImageLoader;
import com.velriria.horoysdk.framework.view.GridDecoration;
import com.velriria.horoysdk.util.DensityUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderDetailsAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<OrderDetailsModel> list;

    public OrderDetailsAdapter(Context context, List<OrderDetailsModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_trace_layout, null);
            holder = new ViewHolder();
            holder.dealNotesView = (TextView) convertView.findViewById(R.id.dealNotes);
            holder.descriptionView = (TextView) convertView.findViewById(R.id.description);
            holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.imageView = (ImageView) convertView.findViewById(R.id.image);
            holder.lineView = (View) convertView.findViewById(R.id.line);
            holder.rcv_images = (RecyclerView) convertView.findViewById(R.id.rcv_images);
            convertView.setTag(holder);
            // The grid setup sits inside the inflate branch so that a recycled row keeps its one
            // decoration and touch listener instead of gaining another on every bind.
            holder.rcv_images.setLayoutManager(new GridLayoutManager(context,
                    3));
            // Starts empty and is the list handed to the grid adapter; the bind step below refills
            // the adapter's data rather than replacing the adapter.
            final List<String> images = new ArrayList<>();
            holder.rcv_images.addItemDecoration(new GridDecoration(3, DensityUtils.DP_5, DensityUtils.DP_5));
            holder.rcv_images.setAdapter(new BaseQuickAdapter<String,
                    BaseViewHolder>(R.layout.item_image_workorder, images) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    // Each grid cell's root view is the image view that receives the URL; context
                    // is cast to Activity here, so the adapter must be built with an Activity.
                    ImageLoader.load((Activity) context, item, (ImageView) helper.getConvertView());
                }
            });
            holder.rcv_images.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view,
                                         final int position) {
                    // Opens the full-size viewer on this row's image list, starting at the tapped
                    // cell; this position is the cell index inside the grid, not the outer row
                    // position.
                    LookBigImageMaxActivity.launch((Activity) context, images, position);
                }
            });
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderDetailsModel model = list.get(position);
        holder.dealNotesView.setText(model.getDealNotes());
        holder.descriptionView.setText(model.getDescription());
        // createDate is parsed in year-month-day hour:minute:second form and shown split in two:
        // month-day goes to tv_date and hour:minute to tv_time.
        holder.tv_date.setText(TimeUtils.formatTime(TimeUtils.parseTime(model.getCreateDate(), TimeUtils.TimeFormat.YYYY_MM_DD_HH_MM_SS), TimeUtils.TimeFormat.MM_DD));
        holder.tv_time.setText(TimeUtils.formatTime(TimeUtils.parseTime(model.getCreateDate(), TimeUtils.TimeFormat.YYYY_MM_DD_HH_MM_SS), TimeUtils.TimeFormat.HH_MM));
        // Position 0 gets the look_all_color text and the jin marker, and every other row gets
        // gray text and the wan marker. Both branches set every property, so a recycled row never
        // keeps the other style.
        if (position == 0) {
            holder.tv_date.setTextColor(context.getResources().getColor(R.color.look_all_color));
            holder.tv_time.setTextColor(context.getResources().getColor(R.color.look_all_color));
            holder.descriptionView.setTextColor(context.getResources().getColor(R.color.look_all_color));
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.jin));
        } else {
            holder.tv_date.setTextColor(context.getResources().getColor(R.color.text_gray));
            holder.tv_time.setTextColor(context.getResources().getColor(R.color.text_gray));
            holder.descriptionView.setTextColor(context.getResources().getColor(R.color.text_gray));
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.wan));
        }
        // The connecting line is hidden only under the last row, e.g. with 4 records only position
        // 3 has none.
        holder.lineView.setVisibility(list.size() - 1 == position ? View.GONE : View.VISIBLE);
        try {
            // Takes the grid adapter's current data list and clears it, so a recycled row drops
            // the previous record's images before the new ones are added.
            List<String> imageUrls = ((BaseQuickAdapter) holder.rcv_images.getAdapter()).getData();
            imageUrls.clear();
            // An empty imgUrl leaves the grid empty; otherwise it is split on commas, e.g.
            // "a.jpg,b.jpg" gives two cells.
            if (!StringUtils.isEmpty(model.getImgUrl())) {
                imageUrls.addAll(Arrays.asList(model.getImgUrl().split(",")));
            }
            // The inner grid only redraws once it is told its data changed.
            holder.rcv_images.getAdapter().notifyDataSetChanged();
        } catch (Exception e) {}
        return convertView;
    }

    private static class ViewHolder {
        public TextView dealNotesView;
        public TextView descriptionView;
        public TextView tv_date;
        public TextView tv_time;
        public ImageView imageView;
        public View lineView;
        public RecyclerView rcv_images;
    }


}
