/*
 * Lets the user view, register or delete a face-pass image for the current project on a screen
 * that switches between a view mode and a register mode. loadFacePass fetches the stored image and
 * sets the widgets either for a stored face, with the button reading "删除", or for none, with the
 * button reading "注册人脸通行". onClick dispatches on the clicked view and uses that button text to
 * choose between deleteFacePass and opening the register panel. In register mode the user picks a
 * photo into selectedFiles and submitFacePass uploads it. Submit and delete both reload through
 * loadFacePass on success, and each request shows loadDialog and dismisses it in onAfter.
 */
package com.android.horoy.horoycommunity.activity;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.model.FacePassResp;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.base.Initor;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.framework.util.ImageLoader;
import com.velriria.horoysdk.framework.util.RequestPhoto;
import com.velriria.horoysdk.util.Base64Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Layout(R.layout.activity_face_pass)
@Title(value = "人脸通行")
public class FacePassActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.submit_face_pass_rl)
    RelativeLayout submit_face_pass_rl;
    @BindView(R.id.iv_face_pass)
    ImageView iv_face_pass;
    @BindView(R.id.registration_face_pass_btn)
    TextView registration_face_pass_btn;
    @BindView(R.id.no_data_tv)
    TextView no_data_tv;
    @BindView(R.id.select_image_btn)
    TextView select_image_btn;
    @BindView(R.id.submit_image_btn)
    TextView submit_image_btn;
    @BindView(R.id.registration_failed_tv)
    TextView registration_failed_tv;

    /**
     * True while the stored image or placeholder is shown; false while the register panel is open,
     * which changes what the title back button does.
     */
    private boolean isViewMode = true;
    /**
     * Passed unchanged to requestPhoto when picking an image.
     */
    public int[] photoModes = new int[]{0, 1};
    /**
     * Replaced on each photo pick; submitFacePass uploads only element 0.
     */
    public List<File> selectedFiles = new ArrayList<>();
    /**
     * Last successful load response; deleteFacePass reads the id of its first entry.
     */
    private FacePassResp facePassResp;

    @Override
    public void initView() {
        registration_face_pass_btn.setOnClickListener(this);
        submit_image_btn.setOnClickListener(this);
        select_image_btn.setOnClickListener(this);
        // Routes title back clicks to onClick, where the iv_title_back case handles them.
        titleView.setOnBackClickListener(this);
        loadFacePass();
    }


    private void loadFacePass() {
        loadDialog.show();
        HttpApi.getFacePassImag(this, Initor.initor.getProjectCode(), new ToErrorCallback<FacePassResp>() {
            @Override
            public void onSuccess(@NonNull FacePassResp resp) {
                registration_failed_tv.setVisibility(View.GONE);
                isViewMode = true;
                facePassResp = resp;
                // Any non-empty result counts as a stored face: only the first entry's image is
                // shown, and the button becomes the delete action. A null or empty result takes
                // the register branch.
                if (resp != null && resp.result != null && resp.result.size() > 0) {
                    no_data_tv.setVisibility(View.GONE);
                    submit_face_pass_rl.setVisibility(View.GONE);
                    registration_face_pass_btn.setText("删除");
                    registration_face_pass_btn.setVisibility(View.VISIBLE);
                    ImageLoader.load(FacePassActivity.this, resp.result.get(0).faceImage, iv_face_pass);
                } else {
                    no_data_tv.setVisibility(View.VISIBLE);
                    submit_face_pass_rl.setVisibility(View.GONE);
                    registration_face_pass_btn.setText("注册人脸通行");
                    registration_face_pass_btn.setVisibility(View.VISIBLE);
                    ImageLoader.loadResource(R.mipmap.face_pass_icon, iv_face_pass);
                }
            }

            @Override
            public void onBusinessError(@NonNull FacePassResp result) {
                // Only reveals the failure text; the other widgets keep the state left by the
                // previous load.
                registration_failed_tv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAfter(int id) {
                loadDialog.dismiss();
            }
        });
    }

    private void submitFacePass() {
        // nothing to submit until a photo has been picked
        if (selectedFiles.isEmpty()) {
            return;
        }
        loadDialog.show();
        String path = selectedFiles.get(0).getPath();
        // The first picked file is read from its path, encoded to Base64 and sent as the image.
        String imagBase64 = Base64Utils.encodeFileToBase64(path);
        HttpApi.submitFacePassImag(this, Initor.initor.getProjectCode(), imagBase64, new ToErrorCallback<BaseResultModel>() {
            @Override
            public void onSuccess(@NonNull BaseResultModel result) {
                loadFacePass();
            }

            @Override
            public void onAfter(int id) {
                loadDialog.dismiss();
            }
        });
    }

    private void deleteFacePass() {
        loadDialog.show();
        // Relies on facePassResp holding at least one entry. That holds when the button reads
        // "删除", because only a load with a non-empty result sets that text.
        HttpApi.deleteFacePassImag(this, Initor.initor.getProjectCode(), String.valueOf(facePassResp.result.get(0).id), new ToErrorCallback<BaseResultModel>() {
            @Override
            public void onSuccess(@NonNull BaseResultModel result) {
                loadFacePass();
            }

            @Override
            public void onAfter(int id) {
                loadDialog.dismiss();
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_image_btn:
                submitFacePass();
                break;
            case R.id.registration_face_pass_btn:
                // The button's visible text decides which action runs, so this string and the one
                // set in loadFacePass must stay identical.
                if (registration_face_pass_btn.getText().toString().equals("删除")) {
                    deleteFacePass();
                } else {
                    // Opens the register panel and hides the placeholder text and this button
                    // until back or a reload restores the button.
                    isViewMode = false;
                    submit_face_pass_rl.setVisibility(View.VISIBLE);
                    no_data_tv.setVisibility(View.GONE);
                    registration_face_pass_btn.setVisibility(View.GONE);
                }
                break;
            case R.id.select_image_btn:
                requestPhoto(1, photoModes, new RequestPhoto.RequestPhotoCallback() {
                    @Override
                    public void onPhotoBack(@NonNull File[] files) {
                        // Clearing before adding keeps only the latest pick, so a new pick
                        // replaces the earlier one instead of extending it. The first file is
                        // previewed in the same ImageView that shows the stored face.
                        FacePassActivity.this.selectedFiles.clear();
                        FacePassActivity.this.selectedFiles.addAll(Arrays.asList(files));
                        ImageLoader.loadFile(selectedFiles.get(0), iv_face_pass);
                    }
                });
                break;
            case R.id.iv_title_back: {
                // In view mode back closes the screen; in register mode it only closes the panel
                // and brings back the button, leaving any picked files in selectedFiles.
                if (isViewMode) {
                    finish();
                } else {
                    isViewMode = true;
                    submit_face_pass_rl.setVisibility(View.GONE);
                    registration_face_pass_btn.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }

}
