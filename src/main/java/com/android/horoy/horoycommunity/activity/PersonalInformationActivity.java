/*
 * Shows the signed-in user's profile and lets them change their sex, nickname or avatar. Each
 * change is sent to the server and, on success, copied into the locally saved user info. initView
 * loads the profile into result and refreshUserInfo paints it; taps are ignored until that load
 * succeeds. Each edit path first writes the new value into result, then calls modifyUserInfo with
 * a code ("01" sex, "02" nickname, "03" avatar URL). onModifyResult then copies that value from
 * result into the cached UserInfoModel, posts a MineEvent and repaints. Nickname edits go through
 * ChangeUsernameActivity under request code 98.
 */
package com.android.horoy.horoycommunity.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.event.MineEvent;
import com.android.horoy.horoycommunity.manager.AcM;
import com.android.horoy.horoycommunity.model.PersonalInformationResult;
import com.android.horoy.horoycommunity.model.TypeBean;
import com.android.horoy.horoycommunity.model.UserInfoModel;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.dialog.SimpleWheelViewDialog;
import com.velriria.horoysdk.framework.http.HandleHttpErrorUtil;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.http.UploadFileCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.framework.util.RequestPhoto;
import com.velriria.horoysdk.util.NetworkUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人信息
 * <p>
 * 修改个人信息
 */
@Title("个人信息")
@Layout(R.layout.activity_personal_information)
public class PersonalInformationActivity extends BaseActivity implements View.OnClickListener {

    private TextView sexText;
    private TextView phoneText;
    private TextView nameText;
    private TextView handerNameText;
    private ImageView headImageView;

    /**
     * Last loaded profile; it is null until loadUserData succeeds and is edited in place before
     * each modify request.
     */
    private PersonalInformationResult result;
    /**
     * Wheel choices for sex, filled in initData; position 0 is male and 1 is female, matching the
     * start index onClick computes.
     */
    private ArrayList<TypeBean> sexTypes = new ArrayList<>();

    @Override
    public void initView() {
        phoneText = (TextView) findViewById(R.id.personal_phone);
        sexText = (TextView) findViewById(R.id.personal_sex);
        nameText = (TextView) findViewById(R.id.personal_name);
        handerNameText = (TextView) findViewById(R.id.personal_hander_name);
        headImageView = (ImageView) findViewById(R.id.personal_hander_image);

        loadUserData();
    }

    @Override
    public void initData() {
        sexTypes.add(new TypeBean(0, "男"));
        sexTypes.add(new TypeBean(1, "女"));
    }

    public void loadUserData() {
        HttpApi.getUserData(this, new ToErrorCallback<PersonalInformationResult>() {
            @Override
            public void onSuccess(@NonNull PersonalInformationResult personalInformationResult) {
                // A response with no inner result leaves result untouched, so clicks stay ignored.
                if (personalInformationResult.getResult() == null) {
                    To.showErrorRes(R.string.request_data_error);
                    return;
                }

                result = personalInformationResult;
                refreshUserInfo();
            }
        });
    }

    /**
     * The code picks which argument of HttpApi.modifyUserInfo gets the value: "01" sends sex as
     * "m"/"f" in the second slot, "02" the nickname in the third, and "03" the avatar URL in the
     * first. Any other code sends nothing. With no network it shows an error and returns before
     * any request.
     */
    public void modifyUserInfo(String code, String value) {
        if (NetworkUtils.isNetworkUnavailable()) {
            To.showError("网络连接不可用，请稍后再试！");
            return;
        }

        ToErrorCallback toErrorCallback = new ToErrorCallback<BaseResultModel>() {
            @Override
            public void onSuccess(@NonNull BaseResultModel baseResultModel) {
                onModifyResult(code, baseResultModel);
            }
        };

        switch (code) {
            case "01": {
                // The value is the wheel label, so anything other than the male label maps to "f".
                HttpApi.modifyUserInfo(PersonalInformationActivity.this, null, value.equals("男") ? "m" : "f", null, toErrorCallback);
                break;
            }
            case "02": {
                HttpApi.modifyUserInfo(PersonalInformationActivity.this, null, null, value, toErrorCallback);
                break;
            }
            case "03": {
                HttpApi.modifyUserInfo(PersonalInformationActivity.this, value, null, null, toErrorCallback);
                break;
            }
        }

    }

    /**
     * Called only from the success callback. Code 10000 counts as success; any other code goes to
     * the shared HTTP error handler, and the cache is left alone.
     */
    public void onModifyResult(String code, BaseResultModel baseResultModel) {
        loadDialog.dismiss();
        UserInfoModel model = AcM.getInstance().getUserInfo();
        if (baseResultModel.getCode() == 10000) {
            To.showSuccess("修改成功!");
            // 修改本地数据
            if (model != null) {
                switch (code) {
                    case "01": {
                        // the result already holds the "m"/"f" value
                        model.setSex(result.getResult().getSex());
                        break;
                    }
                    case "02": {
                        model.setNickName(result.getResult().getNickName());
                        break;
                    }
                    case "03": {
                        model.setHeadImgUrl(result.getResult().getHeadImgUrl());
                        break;
                    }
                }
                AcM.getInstance().saveUserInfo(model);
            }

            // Posts MineEvent(true) for other subscribers, then repaints from result.
            EventBus.getDefault().post(new MineEvent(true));
            refreshUserInfo();
        } else {
            HandleHttpErrorUtil.handleHttpError(baseResultModel.getCode(), baseResultModel.getDesc());
        }
    }

    /**
     * Reads every field from result, so it must only run once result holds a non-null inner
     * result; sex "m" shows the male label and any other value shows female.
     */
    public void refreshUserInfo() {
        phoneText.setText(result.getResult().getMobile());
        sexText.setText(result.getResult().getSex().equals("m") ? "男" : "女");
        nameText.setText(result.getResult().getNickName());
        handerNameText.setText(result.getResult().getNickName());
        try {
            // Overriding setResource turns the loaded bitmap into a circular drawable. The default
            // head image shows while loading and on failure, and exceptions thrown while setting
            // up the load are caught and only logged.
            Glide.with(this).load(result.getResult().getHeadImgUrl()).asBitmap().placeholder(R.mipmap.default_head_image).error(R.mipmap.default_head_image).centerCrop().into(new BitmapImageViewTarget(headImageView) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    headImageView.setImageDrawable(circularBitmapDrawable);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wired to the three rows by the generated binding; returns at once until the profile has
     * loaded.
     */
    @Override
    @OnClick({R.id.ll_avatar, R.id.ll_name, R.id.ll_sex})
    public void onClick(View v) {
        if (result == null || result.getResult() == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.ll_sex:
                // The wheel starts at 1 unless the label reads male, so an empty label opens on
                // female.
                new SimpleWheelViewDialog<TypeBean>(this, sexTypes, !"男".equals(sexText
                        .getText().toString()) ? 1 : 0, new SimpleWheelViewDialog.OnOkClickListener() {
                    @Override
                    public void onConfirm(int position) {
                        // Writes "m"/"f" into result before the request, and onModifyResult later
                        // copies that value to the cache.
                        result.getResult()
                                .setSex(sexTypes.get(position).getName()
                                        .equals("男") ? "m"
                                        : "f");
                        modifyUserInfo("01", sexTypes.get(position).getName());
                    }
                }) {
                    @Override
                    public String getItemText(TypeBean bean) {
                        return bean.getName();
                    }
                }.showAtBottom();
                break;
            case R.id.ll_name:
                // The current nickname goes out under the "nikeName" key, and onActivityResult
                // reads the edited one back under the same key with request code 98.
                Intent intent = new Intent(PersonalInformationActivity.this,
                        ChangeUsernameActivity.class);
                intent.putExtra("nikeName", result.getResult()
                        .getNickName());
                startActivityForResult(intent, 98);
                break;
            case R.id.ll_avatar:
                pickAvatar();
                break;
        }
    }

    public void pickAvatar() {
        requestCropPhoto(new RequestPhoto.RequestPhotoCallback() {
            @Override
            public void onPhotoBack(@NonNull File[] files) {
                // An empty selection does nothing; only the first file is uploaded.
                if (files.length == 0) {
                    return;
                }
                // 上传文件
                loadDialog.show();
                HttpApi.uploadFiles(PersonalInformationActivity.this, new UploadFileCallback() {
                    @Override
                    public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                        // Closes the dialog opened before the upload, after the base error
                        // handling.
                        super.onError(call, e, id);
                        loadDialog.dismiss();
                    }

                    @Override
                    public void onUploadSuccess(@NonNull List<String> list) {
                        // An empty list or a blank first URL returns without changing the avatar.
                        if (list.size() == 0 || StringUtils.isEmpty(list.get(0))) {
                            return;
                        }

                        String url = list.get(0);
                        // The new URL is written to result before the modify call so that
                        // onModifyResult can copy it.
                        result.getResult().setHeadImgUrl(url);
                        modifyUserInfo("03", url);
                    }

                }, files[0]);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, including a cancelled nickname edit.
        if (resultCode != Activity.RESULT_OK)
            return;
        if (requestCode == 98) {
            // Shows the new nickname in both labels at once, then stores it in result and sends it
            // with code "02".
            String nikeName = data.getStringExtra("nikeName");
            nameText.setText(nikeName);
            handerNameText.setText(nikeName);
            result.getResult().setNickName(nikeName);
            modifyUserInfo("02", nikeName);
        }
    }
}
