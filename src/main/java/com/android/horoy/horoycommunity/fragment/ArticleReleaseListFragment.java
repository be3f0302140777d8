/*
 * Lists the user's item-release passes for the selected project and lets the user open a pass's
 * details, use an available pass, or start a new application. loadData pages through the server
 * list. When the first page is empty, a header row built from the item layout appears and acts as
 * the apply button, and the title's right-hand apply text is blanked. Each row's status code picks
 * its icon and background, and only status "02" can be used. A ReleaseEvent delivered on the main
 * thread forces a refresh.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.activity.ApplyReleaseActivity;
import com.android.horoy.horoycommunity.activity.ApplyReleaseDetailsActivity;
import com.android.horoy.horoycommunity.activity.UseImmediatelyActivity;
import com.android.horoy.horoycommunity.event.ReleaseEvent;
import com.android.horoy.horoycommunity.manager.AcM;
import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.model.ArticleReleaseResult;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriria.horoysdk.framework.activity.OneFragmentActivity;
import com.velriria.horoysdk.framework.annotation.ItemLayout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.fragment.BaseListFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.TimeUtils;
import com.velriria.horoysdk.util.To;
import com.velriria.horoysdk.util.ViewUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ItemLayout(R.layout.article_release_adapter)
@Title("物业放行")
public class ArticleReleaseListFragment extends BaseListFragment {

    /**
     * Only taps on the child views registered in fillReleaseItem arrive here, so onReleaseClick
     * switches on the tapped view's id.
     */
    @Override
    protected void onChildClicked(BaseQuickAdapter quickAdapter, View view, @NonNull Object itemValue) {
        onReleaseClick(quickAdapter, view, (ArticleReleaseResult.ArticleRelease) itemValue);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object itemData) {
        ArticleReleaseResult.ArticleRelease item = (ArticleReleaseResult.ArticleRelease) itemData;
        fillReleaseItem(helper, item);
    }

    public static void startAct(@NonNull Context startContext) {
        if (startContext == null) return;
        OneFragmentActivity.launch(startContext, ArticleReleaseListFragment.class, null);
    }

    @Override
    protected void init() {
        super.init();
        // The fragment handles taps on the title's right-hand text, and onClick maps them to the
        // apply screen.
        titleView.setRightClickListener(this);
        recyclerView.setBackgroundColor(ResourceUtils.getColor(R.color.white));
        collapseEmptyView();
        // The header reuses the row layout as a placeholder. Its two buttons are made invisible
        // rather than gone, so the row keeps its size, and clicks on the header go to onClick.
        LayoutInflater.from(getActivity()).inflate(R.layout.article_release_adapter, headerLayout, true);
        headerLayout.findViewById(R.id.article_see_details).setVisibility(View.INVISIBLE);
        headerLayout.findViewById(R.id.article_use_immediately).setVisibility(View.INVISIBLE);
        headerLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class sees every click first. After that, only the rl_header id and the title's
        // right text start the apply activity.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_header:
            case R.id.tv_title_right:
                startActivity(new Intent(getActivity(), ApplyReleaseActivity.class));
                break;
        }
    }

    protected void onReleaseClick(BaseQuickAdapter quickAdapter, View view, @NonNull ArticleReleaseResult.ArticleRelease item) {
        Intent item_intent = null;
        // A tap on any registered view other than these two ids does nothing.
        switch (view.getId()) {
            case R.id.article_see_details:
                item_intent = new Intent(getActivity(), ApplyReleaseDetailsActivity.class);
                // passId is concatenated with an empty string, so the extra is always sent as a
                // String whatever passId's type.
                item_intent.putExtra("PassId", item.passId + "");
                getActivity().startActivity(item_intent);
                break;
            case R.id.article_use_immediately:
                // Only status "02" can be used, and any other, empty or null status shows an info
                // message instead. The whole item goes into the intent, so its type must be
                // Serializable or Parcelable.
                if (!StringUtils.isEmpty(item.status) && item.status.equals("02")) {
                    item_intent = new Intent(getActivity(), UseImmediatelyActivity.class);
                    item_intent.putExtra("Article", item);
                    getActivity().startActivity(item_intent);
                } else {
                    To.showInfo("您的放行条暂时不可用！");
                }
                break;

        }
    }

    @Override
    protected void loadData(final int pageNo) {
        // The project code and the user id are read at each load, and the user id is turned into a
        // string by concatenation.
        HttpApi.getArticleReleaseList(this, pageNo, ProjectManager.getInstance().getSelectedProjectCode(), AcM.getInstance().getUserId() + "", new ToErrorCallback<ArticleReleaseResult>() {
            @Override
            public void onSuccess(@NonNull ArticleReleaseResult loadResult) {
                onDataLoaded(loadResult.getResult());
                // condition is true when the page returned no rows. Page 1 with zero rows shows
                // the header and blanks the right text, leaving the header as the way to apply.
                // Page 1 with rows, or any later page, hides the header and shows the apply text.
                boolean condition = loadResult.getResult() == null || loadResult.getResult().size() == 0;
                headerLayout.setVisibility(pageNo == 1 && condition ? View.VISIBLE : View.GONE);
                titleView.setRightText(pageNo == 1 && condition ? "" : "申请");
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                super.onError(call, e, id);
                onLoadMoreError();
                // On failure the header shows only when no rows are loaded at all. This is judged
                // from the base class's items list, not from the failed page.
                headerLayout.setVisibility(items == null || items.size() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    protected void fillReleaseItem(BaseViewHolder helper, ArticleReleaseResult.ArticleRelease item) {
        // An empty pass date shows blank text. Otherwise the full date-time is reformatted to the
        // month-and-day form.
        helper.setText(R.id.handling_time, StringUtils.isEmpty(item.passDate) ? "" :  TimeUtils.formatTime(TimeUtils.parseTime(item.passDate, TimeUtils.TimeFormat.YYYY_MM_DD_HH_MM_SS), TimeUtils.TimeFormat.CN_MM_DD));
        helper.setText(R.id.article_use_immediately, "立即使用");
        helper.setText(R.id.house_address, item.houseName);
        helper.setText(R.id.house_feedback, "的物品放行条");
        // The cast requires article_type to be an ImageView in the row layout.
        setStatusIcon(item.status, (ImageView) helper.getView(R.id.article_type));
        // The item background depends on status "02"; a null status uses the unavailable
        // background.
        ViewUtils.setBackgroundCompat(helper.getConvertView(), ResourceUtils.getDrawable("02".equals(item.status) ? R.mipmap.article_release_item_bg : R.mipmap.unavailable_image_bg));
        // Registering these two child ids is what routes their taps to onChildClicked.
        helper.addOnClickListener(R.id.article_see_details);
        helper.addOnClickListener(R.id.article_use_immediately);
    }

    public void setStatusIcon(String status, ImageView articleTypeImage) {
        // A null status is mapped to an empty string so the switch on a String does not throw.
        // Codes outside "00" to "05" leave the icon's background as it was.
        switch (status == null ? "" : status) {
            case "00":
                articleTypeImage.setBackgroundResource(R.mipmap.refuse_image);
                break;
            case "01":
                articleTypeImage.setBackgroundResource(R.mipmap.under_review_type);
                break;
            case "02":
                articleTypeImage.setBackgroundResource(R.mipmap.available_image);
                break;
            case "03":
                articleTypeImage.setBackgroundResource(R.mipmap.cancelled_type);
                break;
            case "04":
                articleTypeImage.setBackgroundResource(R.mipmap.have_refused);
                break;
            case "05":
                articleTypeImage.setBackgroundResource(R.mipmap.expired_image);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(ReleaseEvent event) {
        // The refresh indicator is turned on before onRefresh reloads the list. The MAIN thread
        // mode lets this touch the views directly.
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

}
