/*
 * Screen for posting a community topic made of text, optional photos, or both. initView starts
 * loading the topic types, and the title bar's right action checks that there is content and that
 * types were loaded, then shows a bottom wheel dialog listing the type names. Confirming a type
 * calls submitTopic: it uploads any pending photos first and joins their URLs, then postTopic
 * sends the topic with the selected project and the chosen type. A successful post sends
 * CommunitySubclassEvent(true) on EventBus and closes the screen.
 */
package com.android.horoy.horoycommunity.activity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.event.CommunitySubclassEvent;
import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.model.HomeProject;
import com.android.horoy.horoycommunity.model.PublishTopicTypeResult;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.dialog.SimpleWheelViewDialog;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.http.UploadFileCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.framework.view.PickMultiPhotoView;
import com.velriria.horoysdk.util.SoftkeyUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

@Layout(R.layout.activity_publish_topic)
@Title("发布话题")
public class PublishTopicActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned by PublishTopicActivity_ViewBinding.
     */
    @BindView(R.id.pick_multi_photo_view)
    PickMultiPhotoView pick_multi_photo_view;
    private EditText contentEditText;
    /**
     * Starts empty and only loadTopicTypes fills it; while it stays empty, the post action stops
     * with an error instead of showing the type dialog.
     */
    private List<PublishTopicTypeResult.PublishTopicType> topicTypes = new ArrayList<>();

    @Override
    public void initView() {
        // Keeps the soft keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        titleView.setRightText("发帖").setRightClickListener(this);
        contentEditText = findViewById(R.id.publish_topic_et);
        loadTopicTypes();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_title_right) {
            SoftkeyUtils.hideSoftKeyboard(this);
            // A post is rejected only when both the text and the photos are missing, so text alone
            // or photos alone is enough.
            if (StringUtils.isEmpty(contentEditText.getText().toString())
                    && !pick_multi_photo_view.hasUploadableFiles()) {
                To.showInfo("请填入你要发表的内容");
                return;
            }

            if (topicTypes.size() == 0) {
                To.showError("没有获取到帖子类型数据");
                return;
            }

            // The wheel starts on index 0, and which is an index into topicTypes, the same list
            // the dialog shows.
            new SimpleWheelViewDialog<PublishTopicTypeResult.PublishTopicType>(this, topicTypes, 0, new SimpleWheelViewDialog.OnOkClickListener() {
                @Override
                public void onConfirm(int which) {
                    SoftkeyUtils.hideSoftKeyboard(PublishTopicActivity.this);
                    submitTopic(topicTypes.get(which));
                }
            }) {
                @Override
                public String getItemText(PublishTopicTypeResult.PublishTopicType topicType) {
                    return toTypeLabel(topicType);
                }

                // Plain helper used only by getItemText, so the wheel shows each type's name.
                public String toTypeLabel(PublishTopicTypeResult.PublishTopicType type) {
                    return type.getTypeName();
                }
            }.showAtBottom();
        }
    }

    /**
     * 提交话题
     *
     * @param topicType <p/>
     *                  步骤一：选择帖子类型{
     *                  获取帖子分类，显示分类选择控件 submitTopic
     *                  }
     *                  步骤二：填写帖子内容并提交{
     *                  检查是固有含有图片未上传，如果有就上传，上传完成后提交帖子 postTopic
     *                  否则直接提交帖子 postTopic
     *                  }
     */
    public void submitTopic(final PublishTopicTypeResult.PublishTopicType topicType) {
        // With no photos to upload, the topic is posted with a null URL string and an image count
        // of 0.
        if (!pick_multi_photo_view.hasUploadableFiles()) {
            loadDialog.show();
            postTopic(null, 0, topicType);
            return;
        }
        loadDialog.show();
        pick_multi_photo_view.uploadFiles(new UploadFileCallback() {
            @Override
            public void onUploadSuccess(@NonNull List<String> urlList) {
                // The URLs are joined with a leading comma that replaceFirst then removes; for
                // example, ["a","b"] gives ",a,b" and then "a,b", and an empty list gives "".
                String urls = "";
                for (String url : urlList) {
                    urls += "," + url;
                }
                postTopic(urls.replaceFirst(",", ""), urlList.size(), topicType);
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                // The upload failed, so no post is made; hiding the dialog here is needed because
                // postTopic, which would otherwise hide it, never runs.
                super.onError(call, e, id);
                loadDialog.dismiss();
            }

        });
    }

    public void loadTopicTypes() {
        loadDialog.show();
        HttpApi.getTopicType(this, new ToErrorCallback<PublishTopicTypeResult>() {
            @Override
            public void onSuccess(@NonNull PublishTopicTypeResult model) {
                // A null or empty result leaves topicTypes empty, so later post attempts stop at
                // the type check in onClick.
                if (model.getResult() == null
                        || model.getResult().size() == 0) {
                    To.showError("没有获取到帖子类型");
                } else {
                    topicTypes.addAll(model.getResult());
                }
            }

            @Override
            public void onAfter(int code) {
                loadDialog.dismiss();
            }
        });
    }

    /**
     * 发帖
     *
     * @param imageUrlStr
     */
    public void postTopic(String imageUrlStr, int imgSize, final PublishTopicTypeResult.PublishTopicType topicType) {
        final HomeProject project = ProjectManager.getInstance().getSelectedProject();
        // No request is sent on this path, so the dialog has to be dismissed here rather than in
        // onAfter.
        if (project == null) {
            To.showError("项目参数未获取");
            loadDialog.dismiss();
            return;
        }

        String content = contentEditText.getText().toString();
        // Whatever StringUtils treats as empty is sent as an empty string.
        if (StringUtils.isEmpty(content)) {
            content = "";
        }

        // The arguments are positional: the project name goes once by itself and once joined with
        // the house name, followed by the type code, the image count and a fixed empty string.
        HttpApi.createTopic(this, content,
                project.getName(),
                imageUrlStr,
                topicType.getTypeName(),
                project.getCode(),
                project.getName() + project.getHouseName(),
                topicType.getTypeCode(),
                imgSize,
                "",
                new ToErrorCallback<BaseResultModel>() {

                    @Override
                    public void onSuccess(@NonNull BaseResultModel model) {
                        // Announces the new topic on EventBus before the screen closes.
                        EventBus.getDefault().post(new CommunitySubclassEvent(true));
                        To.showSuccess("发布成功!");
                        finish();
                    }

                    @Override
                    public void onAfter(int code) {
                        loadDialog.dismiss();
                    }
                });
    }
}
