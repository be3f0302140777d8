/*
 * Shows a paged list of announcements for the currently selected project, and each row opens that
 * announcement's page in a web view. The base list fragment calls loadData with a page number. The
 * response's inner results list goes to onDataLoaded, and a failed request goes to
 * onLoadMoreError. convert casts each item and delegates to fillAnnouncementItem, and taps reach
 * openAnnouncement through onItemClicked.
 */
package com.android.horoy.horoycommunity.fragment;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.model.AnnouncementCenterModel;
import com.android.horoy.horoycommunity.model.AnnouncementCenterResult;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriria.horoysdk.framework.activity.OneFragmentActivity;
import com.velriria.horoysdk.framework.annotation.ItemLayout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.config.BaseConfig;
import com.velriria.horoysdk.framework.fragment.BaseListFragment;
import com.velriria.horoysdk.framework.fragment.BaseWebFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.util.MobClick;
import com.velriria.horoysdk.util.TimeUtils;

import okhttp3.Call;

@ItemLayout(R.layout.message_center_adapter)
@Title("社区公告")
public class AnnouncementListFragment extends BaseListFragment {

    @Override
    protected void onItemClicked(BaseQuickAdapter quickAdapter, View view, @NonNull Object itemValue) {
        openAnnouncement(quickAdapter, view, (AnnouncementCenterModel.AnnouncementCenter) itemValue);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object itemData) {
        AnnouncementCenterModel.AnnouncementCenter item = (AnnouncementCenterModel.AnnouncementCenter)itemData;
        fillAnnouncementItem(helper, item);
    }


    /**
     * Opens the list in a single-fragment host activity with no arguments.
     */
    public static void startAct(Activity startActivity){
        OneFragmentActivity.launch(startActivity, AnnouncementListFragment.class, null);
    }

    @Override
    protected void init() {
        super.init();
        MobClick.recordEvent("announcement");
    }

    protected void openAnnouncement(BaseQuickAdapter quickAdapter, View view, @NonNull AnnouncementCenterModel.AnnouncementCenter item) {

        // The page address is the configured channel prefix joined directly to the item's URL,
        // with no separator added between them.
        BaseWebFragment.start(getActivity(), BaseConfig.channelName + item.getAnnoUrl(), "公告详情");
    }

    @Override
    protected void loadData(final int pageNo) {
        // The project code is read at each load, so a refresh after the selected project changes
        // fetches that project's announcements. pageSize comes from the base list fragment.
        HttpApi.getAnnoList(this, ProjectManager.getInstance().getSelectedProjectCode(), pageNo, pageSize, new ToErrorCallback<AnnouncementCenterResult>(){
            @Override
            public void onSuccess(@NonNull AnnouncementCenterResult loadResult) {
                // A null outer result and a null inner list both pass null to onDataLoaded, so an
                // empty response is left to the base list logic.
                onDataLoaded(loadResult.getResult() == null ? null : loadResult.getResult().getResults());
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                // The superclass handles the error first, and then onLoadMoreError tells the base
                // list that this page failed.
                super.onError(call, e, id);
                onLoadMoreError();
            }
        });
    }

    protected void fillAnnouncementItem(BaseViewHolder helper, AnnouncementCenterModel.AnnouncementCenter item) {

        // In this adapter library setGone with false makes the view gone, so the unread dot is
        // hidden on every announcement row.
        helper.setGone(R.id.message_center_red_dot, false);
        helper.setText(R.id.message_center_centext, item.getTextContentNoHtml());
        helper.setText(R.id.message_center_title, item.getTitle());
        // The publish date is parsed as a full date-time and reformatted to month and day only, so
        // year, hours, minutes and seconds are dropped from the row.
        helper.setText(R.id.message_center_time, TimeUtils.formatTime(TimeUtils.parseTime(item.getPublishDate(), TimeUtils.TimeFormat.YYYY_MM_DD_HH_MM_SS), TimeUtils.TimeFormat.MM_DD));

    }
}
