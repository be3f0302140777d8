/*
 * A form for appending extra text and photos to an existing work order identified by workOrderId.
 * The title's right button ("提交") calls commit, which rejects empty text. If photos are waiting,
 * commit uploads them first and passes the returned file names to submitPlus; otherwise it calls
 * submitPlus with null. submitPlus sends the text and comma-joined file names, and on success
 * posts a WorkOrderChangeEvent and closes the hosting activity.
 */
package com.android.horoy.horoycommunity.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.event.WorkOrderChangeEvent;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.velriria.annoprocessor.annotation.Extra;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.fragment.BaseFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.http.UploadFileCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.framework.view.PickMultiPhotoView;
import com.velriria.horoysdk.util.CollectionUtil;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

@Layout(R.layout.fragment_work_order_plus)
@Title("追加报事内容")
public class WorkOrderPlusFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Filled from the fragment arguments under the "workOrderId" key that
     * WorkOrderPlusFragment$Starter writes.
     */
    @Extra
    String workOrderId;

    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.pick_multi_photo_view)
    PickMultiPhotoView pick_multi_photo_view;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The right title text is set after the base setup in onActivityCreated, when titleView is
        // available.
        titleView.setRightText("提交");
    }

    /**
     * This method is wired to tv_title_right in the view binding class through a debouncing
     * listener, so quick repeated taps do not submit twice.
     */
    @Override
    @OnClick({R.id.tv_title_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                commit();
                break;
            default:
                break;
        }
    }

    private void commit() {
        if (StringUtils.isEmpty(et_content.getText())) {
            To.showInfo("请填写需要追加的报事内容");
            return;
        }
        // Only pending photos trigger an upload; the loading dialog covers the upload and the
        // submit that follows.
        if (pick_multi_photo_view.hasUploadableFiles()) {
            loadDialog.show();
            pick_multi_photo_view.uploadFiles(new UploadFileCallback() {
                @Override
                public void onUploadSuccess(@NonNull List<String> fileNames) {
                    // Submission starts only after every upload succeeds, using the server-side
                    // file names it returns.
                    submitPlus(fileNames);
                }

                @Override
                public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                    super.onError(call, e, id);
                    // On upload failure nothing is submitted; only the dialog is closed and the
                    // form stays open for a retry.
                    loadDialog.dismiss();
                }
            });
        } else {
            submitPlus(null);
        }
    }

    private void submitPlus(@Nullable List<String> fileNames) {
        StringBuilder sb= new StringBuilder();
        // Each name is added as "," plus the name, then the leading comma is removed. For example,
        // ["a.jpg", "b.jpg"] gives ",a.jpg,b.jpg", then "a.jpg,b.jpg". A null or empty list sends
        // "".
        if (!CollectionUtil.isEmpty(fileNames)){//拼接上传成功的文件名
            for (String fileName : fileNames) {
                sb.append(",");
                sb.append(fileName);
            }
            sb.deleteCharAt(0);
        }
        loadDialog.show();
        // The first argument is null here, while the list fragments pass the fragment itself to
        // their HttpApi calls.
        HttpApi.workOrderPlus(null, workOrderId, et_content.getText().toString(), sb.toString(), new ToErrorCallback<BaseResultModel>() {

            @Override
            public void onAfter(int id) {
                // onAfter closes the dialog on both outcomes, including the one opened in commit.
                loadDialog.dismiss();
            }

            @Override
            public void onSuccess(@NonNull BaseResultModel result) {
                To.showInfo("报事追加成功");

                // The event lets other screens that show work orders reload before this screen
                // finishes.
                EventBus.getDefault().post(new WorkOrderChangeEvent());
                getActivity().finish();
            }
        });
    }

}
