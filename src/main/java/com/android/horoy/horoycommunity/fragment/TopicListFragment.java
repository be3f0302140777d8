/*
 * Shows a paged list of community topics for one config code and the currently selected project.
 * loadData fetches a page through requestTopics; on success, a first-page load clears the
 * per-topic url and grid-adapter caches, cacheImageUrls splits each topic's comma-separated image
 * field into imageUrls, and the items go to onDataLoaded. bindTopic then lays out each row as no
 * image, one image sized from a cached or freshly decoded width and height, or a grid with an
 * adapter cached per topic id. A row click opens the topic detail by topic id; EventBus events
 * either refresh the list or remove a deleted topic from items.
 */
package com.android.horoy.horoycommunity.fragment;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.adapter.CommunityImageAdapter;
import com.android.horoy.horoycommunity.event.CommunitySubclassEvent;
import com.android.horoy.horoycommunity.event.HomeEvent;
import com.android.horoy.horoycommunity.event.TopicDeleteEvent;
import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.model.CommunityBaseModel;
import com.android.horoy.horoycommunity.model.CommunitySubclassResult;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriria.horoysdk.framework.annotation.ItemLayout;
import com.velriria.horoysdk.framework.fragment.BaseListFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.util.ImageLoader;
import com.velriria.horoysdk.util.DensityUtils;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.TimeUtils;
import com.velriria.horoysdk.util.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ItemLayout(R.layout.community_subclass_adapter)
public class TopicListFragment extends BaseListFragment {
    private String configCode;
    /**
     * Topic id to image size, with right holding the width and bottom the height of the first
     * decoded bitmap; unlike the other two maps it is not cleared when page 1 reloads.
     */
    private Map<String, Rect> imageSizes = new HashMap<>();
    /**
     * Topic id to its list of image urls; an entry with an empty list means the topic has no
     * images.
     */
    private Map<String, List<String>> imageUrls = new HashMap<>();
    /**
     * Grid adapters reused when a multi-image row is bound again, keyed by topic id and cleared on
     * a first-page load.
     */
    private Map<String, CommunityImageAdapter> imageAdapters = new HashMap<>();

    @Override
    protected void onItemClicked(BaseQuickAdapter adapter, View view, @NonNull Object t) {
        openTopicDetail(adapter, view, (CommunityBaseModel) t);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object t) {
        bindTopic(helper, (CommunityBaseModel) t);
    }

    /**
     * The code is stored under the same "EXTRA_POSITION" key that init reads back, so the two
     * strings must match.
     */
    public static TopicListFragment newInstance(String configCode) {
        TopicListFragment fargment = new TopicListFragment();
        Bundle data = new Bundle();
        data.putString("EXTRA_POSITION", configCode);
        fargment.setArguments(data);
        return fargment;
    }

    @Override
    protected void init() {
        super.init();
        // Without arguments the code falls back to "", which is then sent as the topic-list
        // filter.
        configCode = getArguments() == null ? "" : getArguments().getString("EXTRA_POSITION");
        titleView.setVisibility(View.GONE);
    }

    /**
     * 从网络获取数据
     */
    @Override
    protected void loadData(final int pageIndex) {
        requestTopics(pageIndex, new ToErrorCallback<CommunitySubclassResult>() {
            @Override
            public void onSuccess(@NonNull CommunitySubclassResult response) {
                // Page 1 is a fresh load, so cached urls and grid adapters from the previous list
                // are dropped before the new ones are added.
                if (pageIndex == 1) {
                    imageUrls.clear();
                }
                if (pageIndex == 1) {
                    imageAdapters.clear();
                }
                if (response.getResult() != null && response.getResult().getResults() != null) {
                    cacheImageUrls(response.getResult().getResults());
                }
                // A missing result passes null on to onDataLoaded rather than an empty list.
                onDataLoaded(response.getResult() == null ? null : response.getResult().getResults());
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                super.onError(call, e, id);
                // Calls super first so the base callback's error handling runs, then reports the
                // failed page to the list.
                onLoadMoreError();
            }
        });
    }

    /**
     * Protected so a subclass can change the query; this version always sends the fixed "PROJECT"
     * scope, two empty strings and the selected project's code with the page and page size.
     */
    protected void requestTopics(int pageIndex, ToErrorCallback<CommunitySubclassResult> callback) {
        HttpApi.getTopicList(this, configCode, "PROJECT", "", "", ProjectManager.getInstance().getSelectedProjectCode(), pageIndex, pageSize, callback);
    }

    protected void openTopicDetail(BaseQuickAdapter adapter, View view, @NonNull CommunityBaseModel communityBaseModel) {
        TopicDetailFragment.startAct(getActivity(), communityBaseModel.getTopicId());
    }

    protected void bindTopic(BaseViewHolder helper, final CommunityBaseModel communityBaseModel) {

        helper.setGone(R.id.iv_official, communityBaseModel.isOfficialUser());
        // setGone shows the view when the flag is true, so the top marker appears only when
        // getIsTop is exactly "01"; the empty check comes first so a null value is never compared.
        helper.setGone(R.id.tv_top, (!StringUtils.isEmpty(communityBaseModel.getIsTop()) && communityBaseModel.getIsTop().equals("01")));

        // Urls come from the cache filled in loadData, not from the model, so a topic bound before
        // its page was cached shows no images.
        List<String> urls = imageUrls.get(communityBaseModel.getTopicId());
        if (urls == null || urls.size() == 0) {
            helper.setGone(R.id.subclass_gv, false);
            helper.setGone(R.id.iv_single_image, false);
        } else if (urls.size() == 1) {
            helper.setGone(R.id.subclass_gv, false);
            helper.setGone(R.id.iv_single_image, true);

            final Rect imageSize = imageSizes.get(communityBaseModel.getTopicId());
            final ImageView imageView = helper.getView(R.id.iv_single_image);

            //图片的宽高改变
            if (imageSize == null) {
                ViewUtils.setSize(imageView, null, DensityUtils.dpToPx(200));
            } else {
                // Taller-than-wide images are capped at 200dp; wider ones scale by height over
                // width, e.g. with 200dp = 400px and a stored 800x400 size, 400 * 400 / 800 =
                // 200px. The multiply comes first so integer division does not truncate to zero.
                if (imageSize.bottom > imageSize.right) {
                    ViewUtils.setSize(imageView, null, DensityUtils.dpToPx(200));
                } else {
                    ViewUtils.setSize(imageView, null, DensityUtils.dpToPx(200) * imageSize.bottom / imageSize.right);
                }
            }

            // The previous Glide target is kept in the view's tag; clearing it stops an earlier
            // load for a recycled row from writing its bitmap into this row.
            Object previousTarget = imageView.getTag(R.id.iv_single_image);
            if (previousTarget instanceof SimpleTarget) {
                Glide.clear((SimpleTarget<?>) previousTarget);
            }
            imageView.setTag(R.id.iv_single_image, Glide.with(TopicListFragment.this).load(urls.get(0)).asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    imageView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.default_image));
                }

                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    if (resource == null) {
                        return;
                    }
                    imageView.setImageBitmap(resource);

                    // Recomputes the height from the real bitmap with the same rule as above, so
                    // the 200dp placeholder used on a first bind is corrected once the image
                    // arrives.
                    if (resource.getHeight() > resource.getWidth()) {
                        ViewUtils.setSize(imageView, null, DensityUtils.dpToPx(200));
                    } else {
                        ViewUtils.setSize(imageView, null, DensityUtils.dpToPx(200) * resource.getHeight() / resource.getWidth());
                    }
                    // Only the first decoded size is stored, so later binds of this topic size the
                    // view correctly before any load finishes.
                    if (imageSize == null) {
                        imageSizes.put(communityBaseModel.getTopicId(), new Rect(0, 0, resource.getWidth(), resource.getHeight()));
                    }

                }
            }));
        } else {
            // One adapter per topic id is reused so binding the row again does not rebuild the
            // grid's adapter.
            CommunityImageAdapter adapter = imageAdapters.get(communityBaseModel.getTopicId());
            if (adapter == null) {
                adapter = new CommunityImageAdapter(getActivity(), urls);
                imageAdapters.put(communityBaseModel.getTopicId(), adapter);
            }
            GridView gridView = helper.getView(R.id.subclass_gv);
            //禁止GridView的点击事件
            gridView.setClickable(false);
            gridView.setPressed(false);
            gridView.setEnabled(false);

            gridView.setAdapter(adapter);
            helper.setGone(R.id.iv_single_image, false);
            helper.setGone(R.id.subclass_gv, true);
        }

        ImageLoader.load(this, communityBaseModel.getHeadImgUrl(), (ImageView) helper.getView(R.id.mine_crop_image));
        TextView content = helper.getView(R.id.subclass_title);
        if (configCode.equals("00")) {
            content.setText("#" + communityBaseModel.getTypeName() + "# " + communityBaseModel.getContent());
        } else {
            content.setText(communityBaseModel.getContent());
        }
        String s = content.getText().toString();
        // An empty title collapses to zero height so it leaves no gap above the image; -2 is the
        // value of WRAP_CONTENT.
        int p = StringUtils.isEmpty(s) ? 0 : -2; //高度-0或者包裹中容
        //动态改变文字与顶部空间
        ViewUtils.setSize(helper.getView(R.id.subclass_title), null, p);

        helper.setText(R.id.subclass_name, communityBaseModel.getUserName());
        // With no create date the time view keeps whatever text it held before, since rows are
        // reused.
        if (!StringUtils.isEmpty(communityBaseModel.getCreateDate())) {
            helper.setText(R.id.subclass_time, TimeUtils.formatRelativeTime(TimeUtils.parseTime(communityBaseModel.getCreateDate(), TimeUtils.TimeFormat.YYYY_MM_DD_HH_MM_SS)));
        }
        helper.setText(R.id.subclass_reading_volume, String.valueOf(communityBaseModel.getPageViews()) + "人已阅读");

    }

    private void cacheImageUrls(List<CommunityBaseModel> communityBaseModels) {
        if (communityBaseModels == null || communityBaseModels.size() == 0) {
            return;
        }
        for (CommunityBaseModel communityBaseModel : communityBaseModels) {
            // A fresh list per topic replaces any earlier entry for the same id. split drops
            // trailing empty strings, so "a.jpg,b.jpg" gives two urls and "a.jpg," gives one.
            List urls = new ArrayList<>();
            if (!TextUtils.isEmpty(communityBaseModel.getImgUrl())) {
                urls.addAll(Arrays.asList(communityBaseModel.getImgUrl().split(",")));
            }
            imageUrls.put(communityBaseModel.getTopicId(), urls);
        }
    }

    /**
     * 收到事件执行的操作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(CommunitySubclassEvent event) {
        // Both refresh events show the spinner first, then start a reload from page 1 through
        // onRefresh.
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(HomeEvent event) {
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    /**
     * 删除事件，异常拦截
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(TopicDeleteEvent event) {
        try {
            if (items != null) {
                for (CommunityBaseModel communityBaseModel : (List<CommunityBaseModel>) items) {
                    // Compares by topic id, calling equals on the listed item's id, and redraws
                    // the whole list after a removal.
                    if (communityBaseModel.getTopicId().equals(event.topicId)) {
                        items.remove(communityBaseModel);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (Exception e) {

        }


    }

}
