/*
 * Form for evaluating a community activity, hosted in a OneFragmentActivity opened by startAct.
 * The title bar's "提交" button checks the text and the logged-in user, then posts the comment
 * together with the user's name, mobile and avatar. On success it posts a
 * CommunityActivityEvaluateEvent so lists can refresh, and closes the host activity; the loading
 * dialog stays up until the request finishes either way.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.event.CommunityActivityEvaluateEvent;
import com.android.horoy.horoycommunity.manager.AcM;
import com.android.horoy.horoycommunity.model.UserInfoModel;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.velriria.annoprocessor.annotation.Extra;
import com.velriria.horoysdk.framework.activity.OneFragmentActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.fragment.BaseFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;

import org.greenrobot.eventbus.EventBus;

/**
 * Evaluation of an ended community activity the user took part in.
 */
@Layout(R.layout.fragment_community_activity_evaluate)
@Title("活动评价")
public class CommunityActivityEvaluateFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Read from the fragment arguments under the key "activityId", which is the key startAct
     * writes.
     */
    @Extra
    String activityId;

    EditText et_content;

    /**
     * Launches the fragment in a generic single-fragment host with the activity id as its only
     * argument.
     */
    public static void startAct(Context from, String activityId) {
        Bundle args = new Bundle();
        args.putString("activityId", activityId);
        OneFragmentActivity.launch(from, CommunityActivityEvaluateFragment.class, args);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looked up after the view exists; onClick relies on this having run.
        et_content = (EditText) rootView.findViewById(R.id.et_content);
        // The title's right text is the only view wired to this fragment as click listener, so
        // every onClick is a submit.
        titleView.setRightText("提交").setRightClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The text is trimmed first, so input of only spaces counts as empty and is refused with a
        // hint.
        String content = et_content.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            To.showInfo("请填写评价内容");
            return;
        }
        UserInfoModel user = AcM.getInstance().getUserInfo();
        // Without user info the submit stops silently, with no message and no request.
        if (user == null) {
            return;
        }
        // Shown before the request; onAfter dismisses it whether the request succeeded or failed.
        loadDialog.show();
        HttpApi.communityActivityComment(this, activityId, content, user.getUserName(), user.getMobile(), user.getHeadImgUrl(),
                new ToErrorCallback<BaseResultModel>() {
                    @Override
                    public void onSuccess(@NonNull BaseResultModel result) {
                        To.showInfo("评价成功");
                        // CommunityActivityMyEnrollListFragment subscribes to this event and
                        // reloads, so the entry changes from "去评价" to "已结束".
                        EventBus.getDefault().post(new CommunityActivityEvaluateEvent());
                        // Closing the host activity also closes this form, since the fragment is
                        // its only content.
                        getActivity().finish();
                    }

                    @Override
                    public void onAfter(int id) {
                        loadDialog.dismiss();
                    }
                });
    }
}
