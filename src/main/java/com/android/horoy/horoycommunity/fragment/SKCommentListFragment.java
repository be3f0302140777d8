/*
 * Shows a paged list of coupon comments: either the comments for one company or, when no company
 * id is set, the current user's own. init picks the mode, loadData fetches a page from the
 * matching endpoint, and the callbacks hand rows to onDataLoaded. convert binds each row through
 * fillCommentView. Rows with images get a nested three-column grid whose adapter is cached per row
 * position. Tapping an image reads the model and index tagged on the views and opens a full-screen
 * viewer at that index, while startAct is passed through StarterAspect before its body runs.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.model.MySKCouponCommentListResp;
import com.android.horoy.horoycommunity.model.SKCouponCommentListResp;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriria.annoprocessor.annotation.Extra;
import com.velriria.horoysdk.framework.activity.LookBigImageMaxActivity;
import com.velriria.horoysdk.framework.annotation.ItemLayout;
import com.velriria.horoysdk.framework.annotation.Starter;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.aop.StarterAspect;
import com.velriria.horoysdk.framework.fragment.BaseListFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.util.ImageLoader;
import com.velriria.horoysdk.framework.util.MobClick;
import com.velriria.horoysdk.framework.view.DividerDecoration;
import com.velriria.horoysdk.framework.view.YdjyGridLayoutManager;
import com.velriria.horoysdk.util.DensityUtils;
import com.velriria.horoysdk.util.DeviceUtils;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@ItemLayout(R.layout.item_sk_comment)
@Title("评价")
public class SKCommentListFragment extends BaseListFragment {
    /**
     * Static join point describing startAct, built in ajc$preClinit when the class loads and used
     * by startAct to create each call's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * When empty, init treats the screen as the user's own comments.
     */
    @Extra
    String companyId;
    /**
     * Set in init; it picks the endpoint loadData calls and decides whether anonymous comments
     * hide the author.
     */
    boolean isMyComments;
    /**
     * Image-grid adapters keyed by the outer row's layout position, so a row bound again at that
     * position reuses its adapter instead of creating one.
     */
    private SparseArray<BaseQuickAdapter> imageAdapters = new SparseArray<>();
    /**
     * The cell's parent is the image RecyclerView, which carries the comment model under
     * tag_model, and the cell carries its own index under tag_pos. All of the comment's image
     * paths are collected so the viewer can page through them, starting at the tapped one.
     */
    private View.OnClickListener imageClickListener = v -> {
        // Drops any pending messages on the shared handler before the viewer opens.
        handler.removeCallbacksAndMessages(null);
        try {
            SKCouponCommentListResp.Model model = (SKCouponCommentListResp.Model) ((View) v.getParent()).getTag(R.id.tag_model);
            int pos = (int) v.getTag(R.id.tag_pos);
            List<String> images = new ArrayList<>();
            for (SKCouponCommentListResp.Image image : model.img) {
                images.add(image.natrualPath);
            }
            LookBigImageMaxActivity.launch(getActivity(), images, pos);

        } catch (Exception e) {
        }
    };

    static {
        // Builds ajc$tjp_0 during class initialisation, before startAct can use it.
        ajc$preClinit();
    }

    // AspectJ join point for the execution of startAct
    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("SKCommentListFragment.java", SKCommentListFragment.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("9", "startAct",
                "com.android.horoy.horoycommunity.fragment.SKCommentListFragment",
                "android.content.Context:java.lang.String", "from:companyId", "", "void"), 63);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        // Every item handed to onDataLoaded by either request is cast to this model.
        SKCouponCommentListResp.Model model = (SKCouponCommentListResp.Model) o;
        fillCommentView(holder, model);
    }

    // The call is routed through StarterAspect's around advice
    @Starter
    public static void startAct(Context context, String companyId) {
        try {
            // Captures this call's arguments into a join point the advice can inspect.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null, context, companyId);
            StarterAspect aspect = StarterAspect.aspectOf();
            Object[] os = {context, companyId, point};
            // The closure carries context, companyId and the join point, and the aspect's around
            // advice controls whether startActAdvice runs through it.
            aspect.aroundStarter(new SKCommentListFragment$AjcClosure1(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            // Checked throwables from the advice are rethrown as they are, without being declared,
            // by rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    protected void init() {
        super.init();
        // An empty companyId selects the user's own comments and the "my comments" title.
        isMyComments = StringUtils.isEmpty(companyId);
        if (isMyComments) {
            titleView.setTitle("我的评价");
            MobClick.recordEvent("my_comments");
        } else {
            // The event name carries the company id; for example, id 42 records
            // company_comments_42.
            MobClick.recordEvent("company_comments_" + companyId);
        }
        recyclerView.setBackgroundColor(ResourceUtils.getColor(R.color.white));
        recyclerView.addItemDecoration(new DividerDecoration(1, DensityUtils.dpToPx(18), 0, R.color.divider));
    }

    @Override
    protected void loadData(int page) {
        if (!isMyComments) {
            // Page and page size are sent as strings; for example, page 2 with pageSize 10 sends
            // "2" and "10".
            HttpApi.getSKCouponCompanyCommentList(this, companyId, page + "", pageSize + "", new ToErrorCallback<SKCouponCommentListResp>() {
                @Override
                public void onSuccess(@NonNull SKCouponCommentListResp response) {
                    // Only the appraisal list inside result becomes list rows.
                    onDataLoaded(response.result.appraisal);
                }

                @Override
                public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                    super.onError(call, e, id);
                    // After the default error handling, onLoadMoreError tells the list this page
                    // failed.
                    onLoadMoreError();
                }
            });
        } else {
            HttpApi.getMySKCouponComment(this, page + "", pageSize + "", new ToErrorCallback<MySKCouponCommentListResp>() {
                @Override
                public void onSuccess(@NonNull MySKCouponCommentListResp response) {
                    onDataLoaded(response.result);
                }

                @Override
                public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                    super.onError(call, e, id);
                    onLoadMoreError();
                }
            });
        }
    }

    protected void fillCommentView(BaseViewHolder holder, SKCouponCommentListResp.Model model) {
        holder.setText(R.id.tv_content, model.evaluationContent);
        holder.setText(R.id.tv_date, TimeUtils.formatTime(model.createTime, TimeUtils.TimeFormat.YYYY_MM_DD));
        // The SKU name is dropped when it equals the product name, leaving a trailing space; for
        // example, "Tea" with SKU "Tea 500g" gives "Tea Tea 500g".
        holder.setText(R.id.tv_sku, model.productName + " " + (model.productName.equals(model.skuName) ? "" : model.skuName));
        // The real avatar and name show on the user's own list, or on a company list when
        // isIncognito is not "1". Otherwise an empty image path and a fixed anonymous label are
        // used.
        if (isMyComments || !"1".equals(model.isIncognito)) {
            ImageLoader.load(this, model.userImage, (ImageView) holder.getView(R.id.iv_avatar));
            holder.setText(R.id.tv_name, model.userName);
        } else {
            ImageLoader.load(this, "", (ImageView) holder.getView(R.id.iv_avatar));
            holder.setText(R.id.tv_name, "匿名用户");
        }

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rcv_images);
        // Rows without images hide the grid and return here, leaving any adapter and tag from an
        // earlier binding in place.
        if (model.img == null || model.img.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            return;
        }

        holder.addOnClickListener(R.id.rcv_images);
        recyclerView.setVisibility(View.VISIBLE);
        // imageClickListener reads this tag from the parent of the tapped cell.
        recyclerView.setTag(R.id.tag_model, model);
        // Recycled rows already have a layout manager and a decoration, and these checks stop a
        // second one being added.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new YdjyGridLayoutManager(getActivity(), 3));
        }
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerDecoration(DensityUtils.dpToPx(6), 0, 0, R.color.transparent));
        }

        // Adapters are cached by layout position and reused when that position binds again. A
        // cached adapter is given the bound comment's image list.
        BaseQuickAdapter imageAdapter = imageAdapters.get(holder.getLayoutPosition());
        if (imageAdapter != null) {
            // setNewData gives the cached adapter this comment's images, so a reused position
            // never shows the earlier comment's pictures.
            imageAdapter.setNewData(model.img);
            recyclerView.setAdapter(imageAdapter);
        } else {
            imageAdapter = new BaseQuickAdapter<SKCouponCommentListResp.Image, BaseViewHolder>(R.layout.item_image_upload, model.img) {
                @Override
                protected void convert(BaseViewHolder helper, SKCouponCommentListResp.Image item) {
                    //调整itemView的宽高
                    View itemView = helper.getConvertView();
                    ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                    // Each cell is a square one third of the screen width less 104dp; for example,
                    // on a 1080px screen at 3x density, (1080 - 312) / 3 = 256px.
                    layoutParams.width = (DeviceUtils.getScreenWidth() - DensityUtils.dpToPx(104)) / 3;
                    layoutParams.height = layoutParams.width;
                    itemView.setLayoutParams(layoutParams);

                    ImageView imageView = (ImageView) helper.getView(R.id.iv_image);
                    ImageLoader.load(SKCommentListFragment.this, item.natrualPath, imageView);

                    // The upload layout's delete button is hidden, because this grid only displays
                    // images.
                    helper.setGone(R.id.btn_delete, false);
                    // The cell's index within the grid, read back by imageClickListener as the
                    // viewer's starting page.
                    itemView.setTag(R.id.tag_pos, helper.getLayoutPosition());
                    itemView.setOnClickListener(imageClickListener);
                }
            };
            recyclerView.setAdapter(imageAdapter);
            // Stored under the same layout position that was looked up above.
            imageAdapters.put(holder.getLayoutPosition(), imageAdapter);
        }
    }

    // Body of startAct, run through the aspect closure
    static final void startActAdvice(Context context, String companyId, JoinPoint point) {}

    /**
     * Throws any Throwable without a checked-exception declaration, because the cast to the type
     * parameter T is unchecked. The return type only lets callers write throw rethrow$(...) so the
     * compiler sees the method end.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
