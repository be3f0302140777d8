/*
 * Shows up to three community topics, each with avatar, "#type# content" title, user name,
 * relative time, view count, and a top badge and an official badge. Each topic's comma-separated
 * image URLs are split into imageUrlLists in the constructor and again on every
 * notifyDataSetChanged, so index i always matches topicInfos.get(i). A topic with exactly one
 * image shows a single ImageView loaded through Glide, with its height scaled from the bitmap's
 * aspect ratio and remembered per position in imageSizes. Any other count shows a grid backed by a
 * new CommunityImageAdapter. The holder keeps the Glide target so each rebind can cancel the
 * previous load.
 */
package com.android.horoy.horoycommunity.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.model.CommunityBaseModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.velriria.horoysdk.framework.util.ImageLoader;
import com.velriria.horoysdk.framework.view.CircleImageView;
import com.velriria.horoysdk.util.DensityUtils;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePageAdapter extends BaseAdapter {
    private  Context mContext;
    private  List<CommunityBaseModel> topicInfos;
    private CommunityImageAdapter imageAdapter;

    /**
     * Per position, the single image's width is stored in right and its height in bottom after the
     * first load, so later binds can size the view before the bitmap arrives.
     */
    private Map<Integer, Rect> imageSizes = new HashMap<>();

    /**
     * Split URL lists, aligned by index with topicInfos.
     */
    private List<List<String>> imageUrlLists = new ArrayList<>();


    public HomePageAdapter(Context mContext, List<CommunityBaseModel> topicInfos) {
        this.mContext = mContext;
        this.topicInfos = topicInfos;
        splitImageUrls(topicInfos);
    }

    @Override
    public void notifyDataSetChanged() {
        splitImageUrls(topicInfos);
        super.notifyDataSetChanged();
    }

    private void splitImageUrls(List<CommunityBaseModel> topicInfos) {
        imageUrlLists.clear();
        if (topicInfos != null && topicInfos.size() > 0) {
            for (CommunityBaseModel model : topicInfos) {
                List<String> urls = new ArrayList<>();
                if (!TextUtils.isEmpty(model.getImgUrl())) {
                    // "a.jpg,b.jpg" becomes two URLs, while a null or empty value leaves an empty
                    // list, which takes the grid branch with no cells.
                    urls.addAll(Arrays.asList(model.getImgUrl().split(",")));
                }
                imageUrlLists.add(urls);
            }
        }
    }

    @Override
    public int getCount() {
        // Caps the rows at three, even when imageUrlLists holds more entries.
        return topicInfos == null || topicInfos.size() == 0 ? 0 : (topicInfos.size()>3 ? 3 : topicInfos.size());
    }

    @Override
    public Object getItem(int position) {
        return topicInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.community_subclass_adapter, parent, false);
            holder.subclassTitle = (TextView) view.findViewById(R.id.subclass_title);
            holder.subclassName = (TextView) view.findViewById(R.id.subclass_name);
            holder.subclassTime = (TextView) view.findViewById(R.id.subclass_time);
            holder.readingVolumeText = (TextView) view.findViewById(R.id.subclass_reading_volume);
            holder.avatarImage = (CircleImageView) view.findViewById(R.id.mine_crop_image);
            holder.imageGrid = (GridView) view.findViewById(R.id.subclass_gv);
            holder.singleImage = (ImageView) view.findViewById(R.id.iv_single_image);
            holder.topText = (TextView) view.findViewById(R.id.tv_top);
            holder.bottomDivider = view.findViewById(R.id.divider_bottom);
            holder.iv_official = (ImageView) view.findViewById(R.id.iv_official);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final CommunityBaseModel model = topicInfos.get(position);
        // The top badge shows only when getIsTop equals "01"; the emptiness check comes first, so
        // equals is never called on null.
        holder.topText.setVisibility(!StringUtils.isEmpty(model.getIsTop()) && model.getIsTop().equals("01") ? View.VISIBLE : View.GONE);

        holder.bottomDivider.setVisibility(View.GONE);
  
        holder.iv_official.setVisibility(model.isOfficialUser() ? View.VISIBLE : View.GONE);

        // Cancels the request from this view's previous bind, so a late bitmap for another topic
        // cannot land in this row.
        if (holder.singleImageTarget != null) {
            Glide.clear(holder.singleImageTarget);
            holder.singleImageTarget = null;
        }

        List<String> imageUrls = imageUrlLists.get(position);
        if (imageUrls.size() == 1) {
            holder.singleImage.setVisibility(View.VISIBLE);
            holder.imageGrid.setVisibility(View.GONE);

            // The height is 200dp for a portrait or unknown size, else scaled; with 200dp at
            // 600px, a 1000x500 image gives 600 * 500 / 1000 = 300px, multiplied before dividing
            // to keep integer precision.
            final Rect rect = imageSizes.get(position);
            if (rect == null) {
                setViewHeight(holder.singleImage, DensityUtils.dpToPx(200.0F));
            } else {
                if (rect.bottom > rect.right) {
                    setViewHeight(holder.singleImage, DensityUtils.dpToPx(200.0F));
                } else {
                    setViewHeight(holder.singleImage, DensityUtils.dpToPx(200.0F) * rect.bottom / rect.right);
                }
            }

            final ViewHolder finalHolder = holder;
            holder.singleImageTarget = Glide.with(mContext)
                    .load(imageUrls.get(0))
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into( new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(Exception e, Drawable drawable) {
                            // On failure the view shows the default image instead of whatever the
                            // recycled view last held.
                            finalHolder.singleImage.setImageDrawable(ResourceUtils.getDrawable(R.drawable.default_image));
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            if (resource == null) {
                                return;
                            }
                            finalHolder.singleImage.setImageBitmap(resource);
                            // Same height rule as above, now from the real bitmap, so the first
                            // display is corrected once it loads.
                            if (resource.getHeight() > resource.getWidth()) {
                                setViewHeight(finalHolder.singleImage, DensityUtils.dpToPx(200.0F));
                            } else {
                                setViewHeight(finalHolder.singleImage,
                                        DensityUtils.dpToPx(200.0F) * resource.getHeight() / resource.getWidth());
                            }

                            // rect was captured at bind time, so the size is stored only when none
                            // was known.
                            if (rect == null) {
                                imageSizes.put(position, new Rect(0, 0, resource.getWidth(), resource.getHeight()));
                            }
                        }
                    });
        } else {
            // Each bind builds a new CommunityImageAdapter; the grid is made non-clickable,
            // unpressed and disabled, so its cells do not react to touches.
            imageAdapter = new CommunityImageAdapter(mContext, imageUrls);
            holder.imageGrid.setClickable(false);
            holder.imageGrid.setPressed(false);
            holder.imageGrid.setEnabled(false);
            holder.imageGrid.setAdapter(imageAdapter);
            holder.singleImage.setVisibility(View.GONE);
            holder.imageGrid.setVisibility(View.VISIBLE);
        }

        // Casts the context, so the adapter must be created with an Activity.
        ImageLoader.load((Activity) mContext, model.getHeadImgUrl(), holder.avatarImage);
        holder.subclassTitle.setText("#" + model.getTypeName() + "# " + model.getContent());
        holder.subclassName.setText(model.getUserName());
        // createDate must match the YYYY_MM_DD_HH_MM_SS format for parsing before it is shown as a
        // relative time.
        holder.subclassTime.setText(TimeUtils.formatRelativeTime(
                TimeUtils.parseTime(model.getCreateDate(), TimeUtils.TimeFormat.YYYY_MM_DD_HH_MM_SS)));
        holder.readingVolumeText.setText(model.getPageViews() + "人已阅读");

        return view;
    }

    /**
     * The view must already have layout params, which it gets from inflation; reassigning them
     * makes the new height take effect.
     */
    private void setViewHeight(@NonNull View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    private class ViewHolder {
        TextView subclassTitle;
        TextView subclassName;
        TextView subclassTime;
        TextView readingVolumeText;
        CircleImageView avatarImage;
        GridView imageGrid;
        ImageView singleImage;
        /**
         * Pending Glide target for singleImage, kept so the next bind can clear it.
         */
        SimpleTarget<Bitmap> singleImageTarget;
        ImageView iv_official;
        TextView topText;
        View bottomDivider;
    }


}
