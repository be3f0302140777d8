/*
 * Lets the user write a suggestion, choose its category, matter type and optional photos, and
 * submit it to one of two endpoints. When pageType is 0, the category row is hidden and the
 * category is fixed to the second entry of suggestTypes; that entry also requires a matter type,
 * whose options loadMatterTypes fetches when the page starts and again on demand. The title's
 * right button validates the input, uploads any photos first, joins their URLs with commas and
 * calls the submit method that matches selectedSuggestType. A successful submission finishes the
 * host activity. startAct opens the page through StarterAspect.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.model.HomeProject;
import com.android.horoy.horoycommunity.model.SuggestMatterTypeResp;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.velriria.annoprocessor.annotation.Extra;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Starter;
import com.velriria.horoysdk.framework.aop.StarterAspect;
import com.velriria.horoysdk.framework.callback.TextWatcher;
import com.velriria.horoysdk.framework.dialog.IOSBottomDialog;
import com.velriria.horoysdk.framework.fragment.BaseFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.http.UploadFileCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.framework.view.PickMultiPhotoView;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;

import java.util.List;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * <p>描述：意见建议 </p>
 */
@Layout(R.layout.activity_suggestions)
public class SuggestionFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Applied to pageType and to the startAct parameter; the code itself only tells 0 apart from
     * every other value.
     */
    public @interface PageType {
    }

    /**
     * Describes the startAct join point; the static block sets it through ajc$preClinit before
     * startAct can use it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    @Extra
    @PageType
    int pageType;

    @BindView(R.id.layout_suggest_type)
    LinearLayout layout_suggest_type;
    @BindView(R.id.tv_suggest_type)
    TextView tv_suggest_type;
    @BindView(R.id.layout_matter_type)
    LinearLayout layout_matter_type;
    @BindView(R.id.tv_matter_type)
    TextView tv_matter_type;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_text_count)
    TextView tv_text_count;
    @BindView(R.id.pick_multi_photo_view)
    PickMultiPhotoView pick_multi_photo_view;

    /**
     * Index 0 routes to submitAppSuggest and index 1 to submitPropertySuggest, which alone needs a
     * matter type; other code refers to these entries by index, so their order matters.
     */
    String[] suggestTypes = {"APP产品问题", "物业相关问题"};
    String selectedSuggestType;
    /**
     * Null until the first matter-type request succeeds; the matter-type branch of onClick
     * requests the list again while it is null or empty.
     */
    List<SuggestMatterTypeResp.Model> matterTypes;
    SuggestMatterTypeResp.Model selectedMatterType;

    private static void ajc$preClinit() {
        Factory factory = new Factory("SuggestionFragment.java", SuggestionFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "startAct", "com.android.horoy.horoycommunity.fragment.SuggestionFragment",
                        "android.content.Context:int", "from:pageType", "", "void"), 81);
    }

    // The call is routed through StarterAspect, which opens the page
    @Starter
    public static void startAct(Context from, @PageType int pageType) {
        try {
            // Packs the call's arguments into a JoinPoint and a closure and lets StarterAspect
            // decide how to run it; a Throwable from the aspect is rethrown unchanged through
            // rethrow$.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null, from, Conversions.intObject(pageType));
            StarterAspect aspect = StarterAspect.aspectOf();
            Object[] args = {from, Conversions.intObject(pageType), point};
            aspect.aroundStarter(new SuggestionFragment$AjcClosure1(args).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Original body of startAct; the aspect does the work
    static final void startActBody(Context from, int pageType, JoinPoint point) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps the soft keyboard hidden when the page opens, even though it contains an EditText.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The right-hand title text acts as the submit button; its clicks come to onClick under
        // R.id.tv_title_right.
        titleView.setTitle(pageType == 0 ? "投诉建议" : "意见建议").setRightText("提交").setRightClickListener(this);

        if (pageType == 0) {
            layout_suggest_type.setVisibility(View.GONE);
            // The user never picks a category in this mode, so it is preset to the property entry,
            // and a matter type is still required before submitting.
            selectedSuggestType = suggestTypes[1];
        }

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against a fixed 120; this listener only displays the
                // count and does not limit input.
                tv_text_count.setText(editable.length() + "/120");
            }
        });
        // Fetched up front so the matter-type dialog usually has options the first time it opens.
        loadMatterTypes();
    }

    @OnClick({R.id.layout_suggest_type, R.id.layout_matter_type})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_suggest_type:
                IOSBottomDialog.OnDialogItemClickListener suggestTypeClickListener = new IOSBottomDialog.OnDialogItemClickListener() {
                    @Override
                    public void onItemClick(int which) {
                        selectedSuggestType = suggestTypes[which];
                        tv_suggest_type.setText(selectedSuggestType);
                        // Choosing the app category hides the matter-type row, since only the
                        // property category needs a matter type; an earlier selectedMatterType is
                        // kept.
                        layout_matter_type.setVisibility(which == 0 ? View.GONE : View.VISIBLE);
                    }
                };
                IOSBottomDialog suggestTypeDialog = new IOSBottomDialog(getActivity())
                        .setTitle("请选择意见建议类型");
                for (String type : suggestTypes) {
                    // The current choice is drawn blue and the rest gray; the shared listener
                    // indexes suggestTypes with the position it receives, so items are added in
                    // array order.
                    suggestTypeDialog.addItem(type,
                            type.equals(selectedSuggestType) ? IOSBottomDialog.TextColor.Blue : IOSBottomDialog.TextColor.GRAY, suggestTypeClickListener);
                }
                suggestTypeDialog.showDialog();
                break;

            case R.id.layout_matter_type:
                // With no options loaded, no dialog opens; an error shows and a new request
                // starts, so the user has to tap again once it completes.
                if (matterTypes == null || matterTypes.size() == 0) {
                    To.showError("事项分类可选列表未获取");
                    loadMatterTypes();
                    return;
                }

                IOSBottomDialog.OnDialogItemClickListener matterTypeClickListener = new IOSBottomDialog.OnDialogItemClickListener() {
                    @Override
                    public void onItemClick(int which) {
                        selectedMatterType = matterTypes.get(which);
                        tv_matter_type.setText(selectedMatterType.name);
                    }
                };

                IOSBottomDialog matterTypeDialog = new IOSBottomDialog(getActivity())
                        .setTitle("请选择事项所属分类");
                for (SuggestMatterTypeResp.Model matterType : matterTypes) {
                    matterTypeDialog.addItem(matterType.name,
                            matterType.equals(selectedMatterType) ? IOSBottomDialog.TextColor.Blue : IOSBottomDialog.TextColor.GRAY, matterTypeClickListener);
                }
                matterTypeDialog.showDialog();
                break;

            case R.id.tv_title_right:
                // Checks run in order (content, category, then matter type for the property
                // category only); the first failure shows a warning and stops.
                if (TextUtils.isEmpty(et_content.getText().toString())) {
                    To.showWarning("意见建议的内容不能为空!");
                    return;
                }

                if (StringUtils.isEmpty(selectedSuggestType)) {
                    To.showWarning("请选择意见建议类型");
                    return;
                }

                if (suggestTypes[1].equals(selectedSuggestType) && selectedMatterType == null) {
                    To.showWarning("请选择事项所属分类");
                    return;
                }

                // Without photos, the matching submit method gets an empty string as its file URL.
                if (!pick_multi_photo_view.hasUploadableFiles()) {
                    if (suggestTypes[0].equals(selectedSuggestType)) {
                        submitAppSuggest("");
                    }
                    if (suggestTypes[1].equals(selectedSuggestType)) {
                        submitPropertySuggest("");
                    }
                    return;
                }

                pick_multi_photo_view.uploadFiles(new UploadFileCallback() {
                    @Override
                    public void onUploadSuccess(@NonNull List<String> urls) {
                        // Each URL is prefixed with a comma and the first comma is then removed:
                        // [a, b] gives ",a,b" and then "a,b", and an empty list gives "".
                        String fileUrls = "";
                        for (String fileUrl : urls) {
                            fileUrls += "," + fileUrl;
                        }
                        fileUrls = fileUrls.replaceFirst(",", "");

                        // Exactly one of the two checks can match, because selectedSuggestType
                        // passed the empty check above and comes only from suggestTypes.
                        if (suggestTypes[0].equals(selectedSuggestType)) {
                            submitAppSuggest(fileUrls);
                        }
                        if (suggestTypes[1].equals(selectedSuggestType)) {
                            submitPropertySuggest(fileUrls);
                        }
                    }

                    @Override
                    public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                        // Dismisses loadDialog only on upload failure; on success, the submit
                        // methods show the dialog and dismiss it themselves.
                        super.onError(call, e, id);
                        loadDialog.dismiss();
                    }
                });
                break;
        }
    }

    private void loadMatterTypes() {
        loadDialog.show();
        // On success the whole list is replaced; a failure leaves matterTypes unchanged, which is
        // null on the first attempt.
        HttpApi.getSuggestMatterTypes(this, ProjectManager.getInstance().getSelectedProjectCode(), new ToErrorCallback<SuggestMatterTypeResp>() {
            @Override
            public void onSuccess(@NonNull SuggestMatterTypeResp resp) {
                matterTypes = resp.result;
            }

            @Override
            public void onAfter(int id) {
                loadDialog.dismiss();
            }
        });
    }

    /**
     * Sends only the text and the file URLs; on success it shows a thanks toast and finishes the
     * host activity, and onAfter closes the dialog.
     */
    public void submitAppSuggest(String fileUrl) {
        loadDialog.show();
        HttpApi.postAppSuggest(this, et_content.getText().toString(), fileUrl, new ToErrorCallback<BaseResultModel>() {
            @Override
            public void onSuccess(@NonNull BaseResultModel resp) {
                To.showSuccess("谢谢您的意见反馈，我们会尽快处理!");
                getActivity().finish();
            }

            @Override
            public void onAfter(int id) {
                loadDialog.dismiss();
            }
        });
    }

    public void submitPropertySuggest(String fileUrl) {
        HomeProject project = ProjectManager.getInstance().getSelectedProject();
        // With no selected project, submission stops with a warning before any dialog is shown.
        if (project == null) {
            To.showWarning("未获取项目数据，请尝试重新登录");
            return;
        }

        loadDialog.show();
        // Sends the project's code and name, the house code and name, the text, the file URLs and
        // the matter type; selectedMatterType is non-null here, because onClick rejects the
        // property category without one.
        HttpApi.postPropertySuggest(this,
                project.code, project.name, project.houseCode, project.houseName,
                et_content.getText().toString(), fileUrl,
                selectedMatterType.code, selectedMatterType.name, new ToErrorCallback<BaseResultModel>() {
                    @Override
                    public void onSuccess(@NonNull BaseResultModel resp) {
                        To.showSuccess("谢谢您的意见反馈，我们会尽快处理!");
                        getActivity().finish();
                    }

                    @Override
                    public void onAfter(int id) {
                        loadDialog.dismiss();
                    }
                });
    }

    /**
     * Lets startAct rethrow any Throwable, checked ones included, without declaring it: the cast
     * to T is erased, so the original object is thrown unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
