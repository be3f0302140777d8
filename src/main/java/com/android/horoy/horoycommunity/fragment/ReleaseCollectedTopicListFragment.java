package com.android.horoy.horoycommunity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.manager.AcM;
import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.model.CommunitySubclassResult;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.velriria.horoysdk.framework.activity.OneFragmentActivity;
import com.velriria.horoysdk.framework.annotation.ItemLayout;
import com.velriria.horoysdk.framework.http.ToErrorCallback;

/**
 * Topics of one user: type 1 my posts, 2 my collections, 3 another user's collections, 4 another
 * user's posts.
 */
@ItemLayout(R.layout.community_subclass_adapter)
public class ReleaseCollectedTopicListFragment extends TopicListFragment {
    private int type;
    private String userId;

    /** Opens the current user's posts (1) or collections (2) as a page of its own. */
    public static void startAct(Context from, int type) {
        // String concatenation turns the user id into the string form that the argument bundle
        // stores.
        OneFragmentActivity.launch(from, ReleaseCollectedTopicListFragment.class, args(type, AcM.getInstance().getUserId() + ""));
    }

    /** A tab of another user's posts (4) or collections (3). */
    public static ReleaseCollectedTopicListFragment newInstance(int type, String userId) {
        ReleaseCollectedTopicListFragment fragment = new ReleaseCollectedTopicListFragment();
        fragment.setArguments(args(type, userId));
        return fragment;
    }

    /**
     * Both entry points build their arguments here, so the keys always match what init reads back.
     */
    private static Bundle args(int type, String userId) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("userId", userId);
        // Config "00" makes each row show its topic type, as in the list of all topics.
        args.putString("EXTRA_POSITION", "00");
        return args;
    }

    @Override
    protected void init() {
        super.init();
        // getArguments() is set only through startAct or newInstance; a fragment made with the
        // bare constructor would throw here.
        type = getArguments().getInt("type");
        userId = getArguments().getString("userId");
        // Only the current user's own lists show a title. Types 3 and 4 leave the title view as
        // the parent set it.
        if (type == 1 || type == 2) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setTitle(type == 1 ? "我的发布" : "我的收藏");
        }
    }

    @Override
    protected void requestTopics(int pageIndex, ToErrorCallback<CommunitySubclassResult> callback) {
        // type and userId reach the server unchanged, so they choose which list comes back.
        // Results are limited to the selected project.
        HttpApi.getTopicListOther(this, type, pageIndex, pageSize, ProjectManager.getInstance().getSelectedProjectCode(), userId, "", callback);
    }
}
