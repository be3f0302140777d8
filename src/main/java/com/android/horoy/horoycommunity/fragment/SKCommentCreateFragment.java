/*
 * Collects a review for the order in orderId and posts it. Tapping the title's right text checks
 * that both ratings are set and that the trimmed text is not empty, then shows the load dialog.
 * Photos picked in pick_multi_photo_view are uploaded first and their urls are turned into image
 * models, then submit sends everything with the user's certificate id. On success it posts
 * SKCommentCreateEvent and closes the activity. The dialog is closed on upload failure or once the
 * submit request ends.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.event.SKCommentCreateEvent;
import com.android.horoy.horoycommunity.manager.AcM;
import com.android.horoy.horoycommunity.model.SKCouponPostCommentModel;
import com.android.horoy.horoycommunity.model.UserInfoModel;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.velriria.annoprocessor.annotation.Extra;
import com.velriria.horoysdk.framework.activity.OneFragmentActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.fragment.BaseFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.http.UploadFileCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.framework.view.HoroyRatingBar;
import com.velriria.horoysdk.framework.view.PickMultiPhotoView;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Review of a used coupon or a received order: two star ratings, text and optional photos.
 */
@Layout(R.layout.fragment_sk_comment_create)
@Title("发表评价")
public class SKCommentCreateFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Read from the "orderId" argument, the key startAct writes; it is sent as the id of the order
     * being reviewed.
     */
    @Extra
    String orderId;

    HoroyRatingBar rb_order_score;
    HoroyRatingBar rb_interest_score;
    EditText et_content;
    PickMultiPhotoView pick_multi_photo_view;

    public static void startAct(Context from, String orderId) {
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        OneFragmentActivity.launch(from, SKCommentCreateFragment.class, args);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rb_order_score = (HoroyRatingBar) rootView.findViewById(R.id.rb_order_score);
        rb_interest_score = (HoroyRatingBar) rootView.findViewById(R.id.rb_interest_score);
        et_content = (EditText) rootView.findViewById(R.id.et_content);
        pick_multi_photo_view = (PickMultiPhotoView) rootView.findViewById(R.id.pick_multi_photo_view);
        // The right title text is the submit button, and this fragment's onClick handles it, so
        // onClick has no view-id check.
        titleView.setRightText("提交").setRightClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A rating of 0 means no star was chosen; either rating still at 0 stops the review with a
        // prompt.
        if (rb_order_score.currentStar == 0 || rb_interest_score.currentStar == 0) {
            To.showInfo("请评分");
            return;
        }
        // Text made only of whitespace counts as empty because it is trimmed first.
        if (StringUtils.isEmpty(et_content.getText().toString().trim())) {
            To.showInfo("请填写评价内容");
            return;
        }
        // Shown before the upload so it covers both network steps; the upload error handler or
        // submit's onAfter dismisses it.
        loadDialog.show();
        // Photos are uploaded first; their urls go with the review.
        if (!pick_multi_photo_view.hasUploadableFiles()) {
            // An empty list, not null, is passed when there is nothing to upload.
            submit(new ArrayList<SKCouponPostCommentModel>());
            return;
        }
        pick_multi_photo_view.uploadFiles(new UploadFileCallback() {
            @Override
            public void onUploadSuccess(@NonNull List<String> urlList) {
                List<SKCouponPostCommentModel> images = new ArrayList<>();
                for (String url : urlList) {
                    // The name is the text after the last '/', so "img/x/a.jpg" gives "a.jpg"; a
                    // url with no '/' gives lastIndexOf -1, so the whole url is used.
                    images.add(new SKCouponPostCommentModel(url.substring(url.lastIndexOf('/') + 1), url));
                }
                submit(images);
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                super.onError(call, e, id);
                // Without this the dialog would stay up after a failed upload while nothing is
                // submitted.
                loadDialog.dismiss();
            }
        });
    }

    private void submit(List<SKCouponPostCommentModel> images) {
        UserInfoModel user = AcM.getInstance().getUserInfo();
        // A null user info sends an empty certificate id; both star values are cast to int,
        // dropping any fraction.
        HttpApi.postSKCouponComment(this, user == null ? "" : user.getCertificateId(), (int) rb_order_score.currentStar,
                (int) rb_interest_score.currentStar, orderId, et_content.getText().toString().trim(), images,
                new ToErrorCallback<BaseResultModel>() {
                    @Override
                    public void onSuccess(@NonNull BaseResultModel result) {
                        To.showInfo("评价成功");
                        // Posted before the activity finishes, so subscribers hear of the new
                        // review.
                        EventBus.getDefault().post(new SKCommentCreateEvent());
                        getActivity().finish();
                    }

                    @Override
                    public void onAfter(int id) {
                        // Runs once the request ends and closes the dialog opened in onClick.
                        loadDialog.dismiss();
                    }
                });
    }
}
