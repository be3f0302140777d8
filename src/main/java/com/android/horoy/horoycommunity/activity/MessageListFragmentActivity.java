/*
 * Shows topic messages in three tabs, reply, praise and favorite, once the server's read status
 * arrives, and marks topic messages as updated along the way. loadReadStatus requests the status
 * and hands the result to showMessageTabs. showMessageTabs either rebuilds the pager and indicator
 * with a per-tab flag or passes the error code on. A CommunityMessageListEvent with enabled set
 * re-runs the whole load.
 */
package com.android.horoy.horoycommunity.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.event.CommunityMessageEvent;
import com.android.horoy.horoycommunity.event.CommunityMessageListEvent;
import com.android.horoy.horoycommunity.fragment.TopicCollectMsgListFragment;
import com.android.horoy.horoycommunity.fragment.TopicPraiseListFragment;
import com.android.horoy.horoycommunity.fragment.TopicReplyListFragment;
import com.android.horoy.horoycommunity.model.MessageListModel;
import com.android.horoy.horoycommunity.model.MessageListResult;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.adapter.RetainFragmentAdapter;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.http.HandleHttpErrorUtil;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.framework.view.CaterpillarIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Layout(R.layout.activity_message_fragment)
@Title("消息")
public class MessageListFragmentActivity extends BaseActivity {
    private CaterpillarIndicator indicator;
    private ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();

    public void loadReadStatus() {
        // The raw ToErrorCallback delivers a BaseResultModel, which is cast to MessageListResult;
        // the response must really be that type or the cast throws.
        HttpApi.getTopicMsgReadStatus(this, new ToErrorCallback() {
            @Override
            public void onSuccess(@NonNull BaseResultModel model) {
                showReadStatus((MessageListResult) model);
            }

            public void showReadStatus(@NonNull MessageListResult model) {
                showMessageTabs(model);
            }
        });

    }

    public void showMessageTabs(MessageListResult model) {
        // 10000 is treated as success; any other code goes to handleHttpError with the server's
        // code and description.
        if (model.getCode() == 10000) {
            // Sent before the tabs are built and not waited for; only its success posts
            // CommunityMessageEvent(true, false).
            HttpApi.updateTopicMsg(this, new ToErrorCallback<BaseResultModel>() {
                @Override
                public void onSuccess(@NonNull BaseResultModel model) {
                    EventBus.getDefault().post(new CommunityMessageEvent(true, false));
                }
            });
            MessageListModel model1 = model.getResult();
            indicator = (CaterpillarIndicator) findViewById(R.id.title_bar);
            viewPager = (ViewPager) findViewById(R.id.viewpage);
            // Clearing first keeps a reload from stacking a second set of three fragments; a fresh
            // adapter then replaces the old one on the pager.
            fragments.clear();
            fragments.add(new TopicReplyListFragment());
            fragments.add(new TopicPraiseListFragment());
            fragments.add(new TopicCollectMsgListFragment());
            RetainFragmentAdapter fragmentAdapter = new RetainFragmentAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(fragmentAdapter);
            List<CaterpillarIndicator.TitleInfo> titles = new ArrayList<CaterpillarIndicator.TitleInfo>();
            // Each title's flag is true unless the matching server field equals "00". For example,
            // getIsComment "01" with the other two "00" flags only 回复. These fields must be
            // non-null or equals throws.
            titles.add(new CaterpillarIndicator.TitleInfo("回复", 0,
                    !model1.getIsComment().equals("00")));
            titles.add(new CaterpillarIndicator.TitleInfo("赞", 0,
                    !model1.getIsBelaud().equals("00")));
            titles.add(new CaterpillarIndicator.TitleInfo("收藏", 0,
                    !model1.getIsFavorite().equals("00")));
            indicator.setTextColorNormal(getResources().getColor(R.color.black));
            indicator.init(0, titles, viewPager);
        } else {
            HandleHttpErrorUtil.handleHttpError(model.getCode(), model.getDesc());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadReadStatus();
    }


    /**
     * Runs on the main thread; a disabled event is ignored and an enabled one repeats the full
     * request and rebuild.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(CommunityMessageListEvent event) {
        if (event.getEnabled()) {
            loadReadStatus();
        }
    }

}
