/*
 * Shows another user's profile: avatar, nickname and an official badge at the top, and a two-tab
 * pager of topic lists below. onCreate wires the views, builds one
 * ReleaseCollectedTopicListFragment per tab for the user id from the "UserId" Intent extra, and
 * links the pager to the indicator. It then starts loadUserInfo, whose callback fills the header
 * when the request returns. Any click that reaches onClick leaves the screen.
 */
package com.android.horoy.horoycommunity.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.fragment.ReleaseCollectedTopicListFragment;
import com.android.horoy.horoycommunity.model.FriendResult;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.adapter.RetainFragmentAdapter;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.common.StatusBarCompat;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.util.ImageLoader;
import com.velriria.horoysdk.framework.view.CaterpillarIndicator;
import com.velriria.horoysdk.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_friend_information)
public class FriendInformationActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_official)
    ImageView iv_official;
    private CaterpillarIndicator titleIndicator;
    private ViewPager viewPager;
    private RetainFragmentAdapter pagerAdapter;
    private ImageView headImage;
    private TextView nameText;
    /**
     * Read from the "UserId" extra in onCreate and shared by both fragments and the profile
     * request; if the extra is missing it stays null and is passed along as null.
     */
    private String userId;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarCompat.applyStatusBarColor(this,ResourceUtils.getColor(R.color.my_state_bar_color));

        findViewById(R.id.firend_break).setOnClickListener(this);
        titleIndicator = (CaterpillarIndicator) findViewById(R.id.title_bar);
        headImage = (ImageView) findViewById(R.id.firend_image);
        nameText = (TextView) findViewById(R.id.firend_name);

        viewPager = (ViewPager) findViewById(R.id.viewpage);
        this.userId = getIntent().getStringExtra("UserId");
        // Fragment order fixes the pager pages: position 0 gets the fragment built with 4 and
        // position 1 the one built with 3, matching the title order added below.
        fragments.add(ReleaseCollectedTopicListFragment.newInstance(4, userId));
        fragments.add(ReleaseCollectedTopicListFragment.newInstance(3, userId));
        pagerAdapter = new RetainFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        List<CaterpillarIndicator.TitleInfo> titles = new ArrayList<>();
        titles.add(new CaterpillarIndicator.TitleInfo("主贴", 0, false));
        titles.add(new CaterpillarIndicator.TitleInfo("收藏", 0, false));
        titleIndicator.setTextColorNormal(getResources().getColor(R.color.black));
        // Starts the indicator on page 0 with the two titles, in the same order as the fragments.
        titleIndicator.init(0, titles, viewPager);
        // Runs after userId and the views are set, because the callback writes into headImage,
        // nameText and iv_official.
        loadUserInfo();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // firend_break is the view given this listener in onCreate, and every id falls to
            // default, so any click acts as back.
            default:
                onBackPressed();
                break;
        }
    }

    public void loadUserInfo() {
        loadDialog.show();
        HttpApi.getOtherUserInfo(this, userId, new ToErrorCallback<FriendResult>() {
            @Override
            public void onSuccess(@NonNull FriendResult result) {
                // A response without a result body leaves the header untouched; onAfter still
                // dismisses the dialog.
                if (result.getResult() == null) {
                    return;
                }
                ImageLoader.load(FriendInformationActivity.this, result.getResult().getHeadImgUrl(), headImage);
                nameText.setText(result.getResult().getNickName());
                iv_official.setVisibility(result.getResult().isOfficialUser() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onAfter(int id) {
                loadDialog.dismiss();
            }

        });
    }
}
