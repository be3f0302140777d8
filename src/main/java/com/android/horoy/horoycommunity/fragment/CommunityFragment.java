/*
 * Community tab with a tab strip and a pager holding one topic list per topic type from the
 * server's "topicType" configuration. The title bar has no back icon, a "发布" text that opens topic
 * publishing and a message icon that opens the message list. Topic types and message read status
 * are requested separately when the fragment is created; the read status shows or hides the red
 * bubble and is fetched again on each CommunityMessageEvent.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.activity.MessageListFragmentActivity;
import com.android.horoy.horoycommunity.activity.PublishTopicActivity;
import com.android.horoy.horoycommunity.adapter.CommunityFragmentAdapter;
import com.android.horoy.horoycommunity.event.CommunityMessageEvent;
import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.model.MessageListModel;
import com.android.horoy.horoycommunity.model.MessageListResult;
import com.android.horoy.horoycommunity.model.SystemConfigResult;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.fragment.BaseFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.view.HoroyPagerSlidingTabStrip;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main tab 2: one topic list per topic type, the entry to publishing a topic and to the topic
 * messages, whose red dot shows unread replies, likes or favourites.
 */
@Layout(R.layout.fragment_community)
@Title("社区")
public class CommunityFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Both views are looked up in onActivityCreated before the topic types are requested.
     */
    HoroyPagerSlidingTabStrip tabs;
    ViewPager viewPager;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tabs = (HoroyPagerSlidingTabStrip) rootView.findViewById(R.id.tabs);
        viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
        // As a main tab it has no back button.
        titleView.leftImage.setVisibility(View.GONE);
        // The right text is tv_title_right and starts topic publishing in onClick.
        titleView.setRightText("发布").setRightClickListener(this);
        titleView.rightSecondImage.setImageResource(R.mipmap.ic_message);
        titleView.rightSecondImage.setVisibility(View.VISIBLE);
        // The second right image is iv_title_right_second and opens the message list in onClick.
        titleView.rightSecondImage.setOnClickListener(this);
        // The two requests are independent; a failure of one does not stop the other.
        loadTopicTypes();
        loadReadStatus();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                startActivity(new Intent(getActivity(), PublishTopicActivity.class));
                break;
            case R.id.iv_title_right_second:
                startActivity(new Intent(getActivity(), MessageListFragmentActivity.class));
                break;
            case R.id.bt_reload:
                loadTopicTypes();
                break;
        }
    }

    private void loadTopicTypes() {
        // The project code is read at request time, so the topic types match the currently
        // selected project.
        HttpApi.getSysConfig(this, ProjectManager.getInstance().getSelectedProjectCode(), "topicType", new ToErrorCallback<SystemConfigResult>() {
            @Override
            public void onSuccess(@NonNull SystemConfigResult result) {
                // The content is shown before the emptiness check, so an empty reply leaves an
                // empty page without tabs rather than an error.
                loadStatusView.showContent();
                if (result.result == null || result.result.size() == 0) {
                    return;
                }
                // The adapter uses the child fragment manager because the topic pages live inside
                // this fragment; the tab strip is bound only after the adapter is set.
                viewPager.setAdapter(new CommunityFragmentAdapter(getChildFragmentManager(), result.result));
                tabs.setViewPager(viewPager);
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                super.onError(call, e, id);
                // This fragment is the click listener for the error view, whose reload button
                // reloads only the topic types, not the read status.
                loadStatusView.showError(CommunityFragment.this);
            }
        });
    }

    private void loadReadStatus() {
        // No error handler is added, so a failed request leaves the bubble as it was.
        HttpApi.getTopicMsgReadStatus(this, new ToErrorCallback<MessageListResult>() {
            @Override
            public void onSuccess(@NonNull MessageListResult result) {
                MessageListModel model = result.getResult();
                // "00" means nothing unread of that kind.
                boolean unread = model != null && (!"00".equals(model.getIsComment())
                        || !"00".equals(model.getIsBelaud()) || !"00".equals(model.getIsFavorite()));
                titleView.rightBubble.setVisibility(unread ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommunityMessageEvent(CommunityMessageEvent event) {
        // Re-reads the status so the bubble follows reads made on the message pages.
        loadReadStatus();
    }
}
