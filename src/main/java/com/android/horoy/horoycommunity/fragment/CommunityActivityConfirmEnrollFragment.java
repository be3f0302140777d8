/*
 * Fragment screen for confirming enrollment in a community activity. It shows activity details
 * from a passed-in result or fetches them by id, fills in the user's name and phone, then loads
 * the user's houses so one can be picked as the enrollment address. Clicks change the chosen
 * house, the participation date and, for per-household limits, the enrollment count. All of these
 * live in fields that submitEnroll reads when it sends the request. The two static startAct
 * overloads go through StarterAspect, each with a closure and a join point built from the static
 * parts set up in the static initializer.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.activity.MineSpaceActivity;
import com.android.horoy.horoycommunity.dialog.RequestResultDialog;
import com.android.horoy.horoycommunity.event.CommunityActivityEnrollEvent;
import com.android.horoy.horoycommunity.manager.AcM;
import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.model.CommunityActivityInfoResp;
import com.android.horoy.horoycommunity.model.HomeProject;
import com.android.horoy.horoycommunity.model.MineHouseListModel;
import com.android.horoy.horoycommunity.model.MineHouseListResult;
import com.android.horoy.horoycommunity.model.UserInfoModel;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.velriria.annoprocessor.annotation.Extra;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Starter;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.aop.StarterAspect;
import com.velriria.horoysdk.framework.dialog.AlertDialog;
import com.velriria.horoysdk.framework.dialog.DatePickDialog;
import com.velriria.horoysdk.framework.dialog.IOSBottomDialog;
import com.velriria.horoysdk.framework.dialog.IOSBottomDialog.OnDialogItemClickListener;
import com.velriria.horoysdk.framework.fragment.BaseFragment;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.model.BaseResultModel;
import com.velriria.horoysdk.framework.util.ImageLoader;
import com.velriria.horoysdk.framework.view.ButtonBgUi;
import com.velriria.horoysdk.framework.view.MImageView;
import com.velriria.horoysdk.util.CharSequenceUtils;
import com.velriria.horoysdk.util.DensityUtils;
import com.velriria.horoysdk.util.DeviceUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.TimeUtils;
import com.velriria.horoysdk.util.To;
import com.velriria.horoysdk.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

import static com.velriria.horoysdk.framework.dialog.IOSBottomDialog.TextColor.Blue;
import static com.velriria.horoysdk.util.TimeUtils.TimeFormat.YYYY_MM_DD;
import static com.velriria.horoysdk.util.TimeUtils.TimeFormat.YYYY_MM_DD2;

@Layout(R.layout.fragment_community_activity_confirm_enroll)
@Title("活动报名")
public class CommunityActivityConfirmEnrollFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Static join point parts: ajc$tjp_0 describes the (Context, Result) startAct overload and
     * ajc$tjp_1 the (Context, String) overload; both are filled once by ajc$preClinit when the
     * class loads.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        ajc$preClinit();
    }

    /**
     * Must run before either startAct is called, because both pass these static parts to
     * Factory.makeJP.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("CommunityActivityConfirmEnrollFragment.java", CommunityActivityConfirmEnrollFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "startAct",
                "com.android.horoy.horoycommunity.fragment.CommunityActivityConfirmEnrollFragment",
                "android.content.Context:com.android.horoy.horoycommunity.model.CommunityActivityInfoResp$Result", "from:model", "", "void"), 182);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "startAct",
                "com.android.horoy.horoycommunity.fragment.CommunityActivityConfirmEnrollFragment",
                "android.content.Context:java.lang.String", "from:id", "", "void"), 194);
    }

    @BindView(R.id.iv_banner)
    MImageView iv_banner;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_enroll)
    TextView tv_enroll;

    @BindView(R.id.tv_addr)
    TextView tv_addr;

    @BindView(R.id.iv_drop_down)
    ImageView iv_drop_down;

    @BindView(R.id.tv_user_addr)
    TextView tv_user_addr;

    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.tv_question)
    TextView tv_question;

    @BindView(R.id.et_answer)
    EditText et_answer;

    @BindView(R.id.layout_enroll_time)
    ViewGroup layout_enroll_time;

    @BindView(R.id.tv_enroll_time)
    TextView tv_enroll_time;

    @BindView(R.id.layout_enroll_count)
    ViewGroup layout_enroll_count;

    @BindView(R.id.tv_enroll_illustration)
    TextView tv_enroll_illustration;

    @BindView(R.id.bt_reduce)
    TextView bt_reduce;

    @BindView(R.id.bt_add)
    TextView bt_add;

    @BindView(R.id.tv_enroll_count)
    TextView tv_enroll_count;

    @BindView(R.id.bt_enroll)
    ButtonBgUi bt_enroll;

    /**
     * Passed-in activity result; when it already carries info, onActivityCreated shows it directly
     * and skips the network load.
     */
    @Extra
    CommunityActivityInfoResp.Result model;

    /**
     * Activity id used by loadActivityInfo when no usable model was passed; it is also the value
     * sent on a reload.
     */
    @Extra
    String id;

    @BindView(R.id.layout_addr)
    ViewGroup layout_addr;

    /**
     * Stays empty until loadHouseList or the address dialog sets it, and submitEnroll refuses to
     * send while it is empty.
     */
    String houseCode = "";      // 选中的房间码
    /**
     * Keeps its default of 1 unless the activity limits per household, in which case
     * showActivityInfo resets it to the lower limit.
     */
    int enrollCount = 1;        // 报名数量

    /**
     * Zero means no date has been chosen yet; bt_enroll blocks submission on zero while the date
     * row is visible.
     */
    long enrollTime;            // 选择的活动参与日期

    /**
     * Never reassigned, so the null check in onClick never fires; entries come in server order and
     * a dialog index maps straight onto them.
     */
    List<MineHouseListModel> houseList = new ArrayList<>();

    /**
     * @param from 跳转的来源页
     */
    @Starter
    public static void startAct(Context from, CommunityActivityInfoResp.Result model) {
        try {
            // The join point carries the call's arguments so the aspect can inspect them before it
            // decides to run the closure.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, null, null, from, model);
            StarterAspect aspect = StarterAspect.aspectOf();
            // The order here must match the casts in StartActResultClosure.run: index 0 Context, 1
            // result, 2 JoinPoint.
            Object[] state = {from, model, point};
            aspect.aroundStarter(new CommunityActivityConfirmEnrollFragment$StartActResultClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            // rethrow$ lets any Throwable from the aspect, checked or not, leave this method
            // without a throws clause.
            throw rethrow$(thrown);
        }
    }

    @Starter
    public static void startAct(Context from, String id) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, null, null, from, id);
            StarterAspect aspect = StarterAspect.aspectOf();
            // Same layout as the other overload, but index 1 is the String id, matching
            // StartActIdClosure.run.
            Object[] state = {from, id, point};
            aspect.aroundStarter(new CommunityActivityConfirmEnrollFragment$StartActIdClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Set before super so the window already hides the keyboard and pans, rather than resizes,
        // when the edit fields take focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onActivityCreated(savedInstanceState);

        // Banner height is 35% of the screen width less two 10dp margins; for example, a 1080px
        // screen at 3x density gives (1080 - 60) * 0.35 = 357px.
        int design = (int) ((DeviceUtils.getScreenWidth() - DensityUtils.dpToPx(10) * 2) * 0.35f);
        ViewUtils.setSize(iv_banner, null, design);

        // Name and phone are read-only because showActivityInfo fills them from the logged-in
        // user's info.
        et_name.setEnabled(false);
        et_phone.setEnabled(false);

        // A model without info counts as missing, so the id path is taken instead.
        if (model != null && model.info != null) {
            showActivityInfo();
        } else {
            loadActivityInfo();
        }
    }

    private void loadActivityInfo() {
        loadDialog.show();
        HttpApi.getCommunityActivityInfo(this, id, new ToErrorCallback<CommunityActivityInfoResp>() {
            @Override
            public void onSuccess(@NonNull CommunityActivityInfoResp response) {
                // A response without result or info is turned into an exception inside onSuccess,
                // so model is never set to an incomplete value.
                if (response.result == null || response.result.info == null) {
                    throw new RuntimeException("请求数据失败");
                }
                model = response.result;
                showActivityInfo();
                loadStatusView.showContent();
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                super.onError(call, e, id);
                // The fragment itself is passed as the click listener; onClick treats
                // R.id.bt_reload as a request to run this load again.
                loadStatusView.showError(CommunityActivityConfirmEnrollFragment.this);
            }

            @Override
            public void onAfter(int id) {
                // onAfter dismisses the loading dialog whether the request succeeded or failed.
                loadDialog.dismiss();
            }
        });

    }

    private void showActivityInfo() {
        ImageLoader.load(this, model.info.imgUrl, iv_banner);
        tv_name.setText(model.info.title);
        String startTime = TimeUtils.formatTime(model.info.beginDateStamp, YYYY_MM_DD2);
        String endTime = TimeUtils.formatTime(model.info.endDateStamp, YYYY_MM_DD2);
        tv_time.setText(String.format("时间：%s - %s", startTime, endTime));

        // limitUnit "1" counts per household and any other value counts per person; the unit word
        // goes into both the limit text and the enrolled text.
        String unit = "1".equals(model.info.limitUnit) ? "户" : "人";
        // With no upper limit the pattern has one slot and the extra unit argument is ignored,
        // giving "不限人数"; with a limit of 20 per person both slots fill, giving "限20人参与".
        String enrollConditions = String.format((model.info.upperLimitCount == 0 ? "不限%s数" : "限%s%s参与"),
                model.info.upperLimitCount == 0 ? unit : model.info.upperLimitCount + "", unit);
        // For example, 5 people enrolled gives "5人报名 / 限20人参与", and the count text "5" is passed
        // on to be colored with text_red.
        tv_enroll.setText(CharSequenceUtils.createColorText(String.format("%s%s报名 / %s",
                model.info.enrollCount, unit, enrollConditions), model.info.enrollCount + "", R.color.text_red));
        // The enroll line is hidden when isEnrolled equals 9 and shown for any other value.
        tv_enroll.setVisibility(9 == model.info.isEnrolled ? View.GONE : View.VISIBLE);

        tv_addr.setText(String.format("地点：%s", model.info.addr));

        UserInfoModel infoModel = AcM.getInstance().getUserInfo();
        // Without user info this returns early, so the question, the preset date, the count picker
        // and the house list are all left unset.
        if (infoModel == null) return;
        et_name.setText(infoModel.userName);
        et_phone.setText(infoModel.mobile);

        tv_question.setText(model.info.enrollQues);
        et_answer.setHint(model.info.quesPlaceholder);

        // Question and answer are shown only when the activity has a question, which is also the
        // case in which bt_enroll requires an answer.
        tv_question.setVisibility(StringUtils.isEmpty(model.info.enrollQues) ? View.GONE : View.VISIBLE);
        et_answer.setVisibility(StringUtils.isEmpty(model.info.enrollQues) ? View.GONE : View.VISIBLE);

        // Comparing formatted day strings treats a single-day activity as one date, so its begin
        // stamp is preset and the user need not open the date picker.
        if (startTime.equals(endTime)) {
            enrollTime = model.info.beginDateStamp;
            tv_enroll_time.setText(TimeUtils.formatTime(model.info.beginDateStamp, YYYY_MM_DD));
        }

        if ("1".equals(model.info.limitUnit)) { // 按户
            tv_enroll_illustration.setText(model.info.houseEnrollExplain);
            layout_enroll_count.setVisibility(View.VISIBLE);
            // The count starts at the household lower limit, which is also the floor that
            // bt_reduce enforces.
            enrollCount = model.info.houseLowerLimitCount;
            updateEnrollCountView();
        } else {
            layout_enroll_count.setVisibility(View.GONE);
        }

        loadHouseList();
    }

    @Override
    @OnClick({R.id.layout_addr, R.id.layout_enroll_time, R.id.bt_reduce, R.id.bt_add, R.id.bt_enroll})
    public void onClick(View v) {
        switch (v.getId()) {
            // This id is not in the OnClick list; clicks arrive here only through the listener
            // handed to loadStatusView.showError.
            case R.id.bt_reload://点击刷新重新加载页面
                loadActivityInfo();
                break;
            case R.id.layout_addr: //地址选择
                // With one house or none there is nothing to choose, which matches the drop-down
                // icon being hidden in loadHouseList.
                if (houseList == null || houseList.size() <= 1) return;
                OnDialogItemClickListener listener = new OnDialogItemClickListener() {
                    @Override
                    public void onItemClick(int which) {
                        // which is an index into houseList because items are added to the dialog
                        // in list order below.
                        MineHouseListModel model = houseList.get(which);
                        houseCode = model.houseCode;
                        tv_user_addr.setText(model.houseName);
                    }
                };
                IOSBottomDialog dialog = new IOSBottomDialog(getActivity()).setCancelable(true).setCanceledOnTouchOutside(true);
                for (MineHouseListModel mh : houseList) {
                    // The current house is shown in blue and the others in gray; a null houseCode
                    // leaves every item gray.
                    dialog.addItem(mh.houseName, (houseCode != null && houseCode.equals(mh.houseCode)) ? Blue : IOSBottomDialog.TextColor.GRAY, listener);
                }
                dialog.showDialog();
                break;
            case R.id.layout_enroll_time://活动报名时间
                if (model == null || model.info == null) return;
                // The picker is bounded by the activity's begin and end stamps; a picked time
                // overwrites enrollTime and the label shown.
                DatePickDialog datePickDialog = new DatePickDialog(getActivity(), 1, model.info.beginDateStamp, model.info.endDateStamp, model.info.beginDateStamp, new DatePickDialog.OnDatePickCallback() {
                    @Override
                    public void onDatePicked(long time) {
                        enrollTime = time;
                        tv_enroll_time.setText(TimeUtils.formatTime(time, YYYY_MM_DD));
                    }
                });
                datePickDialog.show();
                break;
            case R.id.bt_reduce://总报名人数减少
                if (model == null || model.info == null) return;
                // The count never drops below the household lower limit; for example, with a limit
                // of 2 and a count of 2 the press is ignored.
                if (enrollCount <= model.info.houseLowerLimitCount) {
                    return;
                }
                enrollCount--;
                updateEnrollCountView();
                break;
            case R.id.bt_add://总报名人数添加
                if (model == null || model.info == null) return;
                // An upper limit of 0 or less means no cap; with a limit of 3 and a count of 3 the
                // user gets a message and the count stays at 3.
                if (model.info.houseUpperLimitCount > 0 && enrollCount >= model.info.houseUpperLimitCount) {
                    To.showInfo(String.format("每户最多只能参与%s人", model.info.houseUpperLimitCount));
                    return;
                }
                enrollCount++;
                updateEnrollCountView();
                break;
            case R.id.bt_enroll:
                if (model == null || model.info == null) return;
                String answers = et_answer.getText().toString();
                // The date check comes before the answer check, so a form missing both only
                // reports the missing date.
                if (enrollTime == 0 && layout_enroll_time.getVisibility() == View.VISIBLE) {
                    To.showInfo("请选择活动参与时间");
                    return;
                } else if (!StringUtils.isEmpty(model.info.enrollQues) && StringUtils.isEmpty(answers)) {
                    To.showInfo("请填写报名必要信息");
                    return;
                }
                submitEnroll();
                break;
        }
    }

    private void updateEnrollCountView() {
        tv_enroll_count.setText(enrollCount + "");
    }

    private void loadHouseList() {
        loadDialog.show();
        HttpApi.getHouseListByUser(this, "02", ProjectManager.getInstance().getSelectedProjectCode(), new ToErrorCallback<MineHouseListResult>() {
            @Override
            public void onSuccess(@NonNull MineHouseListResult houseListResult) {
                // Clearing first keeps repeated loads from stacking duplicate houses.
                houseList.clear();
                if (houseListResult.getResult() != null) {
                    houseList.addAll(houseListResult.getResult());
                }
                // A user with no houses under the selected project cannot enroll, so the auth
                // dialog takes over the screen.
                if (houseList.size() == 0) {
                    showAuthDialog();
                } else {
                    // The first house is the default choice, which gives submitEnroll a houseCode
                    // without any user action.
                    MineHouseListModel model = houseList.get(0);
                    houseCode = model.houseCode;
                    tv_user_addr.setText(model.houseName);
                    // The drop-down icon appears only when there is a real choice, matching the
                    // guard on layout_addr.
                    iv_drop_down.setVisibility(houseList.size() <= 1 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onAfter(int id) {
                loadDialog.dismiss();
            }
        });
    }

    private void submitEnroll() {
        HomeProject homeProject = ProjectManager.getInstance().getSelectedProject();
        // The project's code and name are part of the request, so submission stops when no project
        // is selected.
        if (homeProject == null) {
            To.showInfo("所在项目未获取，请重新登录");
            return;
        }
        // Both the displayed house name and houseCode must be present, because each is sent with
        // the request.
        if (StringUtils.isEmpty(tv_user_addr.getText().toString()) || StringUtils.isEmpty(houseCode)) {
            To.showInfo("未获取到当前项目下的认证房屋");
            return;
        }
        loadDialog.show();
        // The user id is turned into a string, and enrollTime is formatted as a date, so an unset
        // zero is sent as whatever date stamp 0 formats to; errors use ToErrorCallback's default
        // handling.
        HttpApi.communityActivityEnroll(this, model.info.activityId, et_name.getText().toString(), et_phone.getText().toString(), AcM.getInstance().getUserId() + "", houseCode, tv_user_addr.getText().toString(), homeProject.code, homeProject.name, TimeUtils.formatTime(enrollTime, YYYY_MM_DD), et_answer.getText().toString(), enrollCount, new ToErrorCallback<BaseResultModel>() {
            @Override
            public void onSuccess(@NonNull BaseResultModel baseModel) {
                new RequestResultDialog(getActivity(), true, "报名成功", "报名信息将以短信发送给您", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The event is posted before finish so that subscribers learn of the
                        // enrollment while the host activity is closing.
                        EventBus.getDefault().post(new CommunityActivityEnrollEvent());
                        getActivity().finish();
                    }
                }).show();
            }

            @Override
            public void onAfter(int id) {
                loadDialog.dismiss();
            }
        });
    }

    private void showAuthDialog() {
        // Either choice finishes the host activity; the positive choice first opens
        // MineSpaceActivity.
        new AlertDialog(getActivity())
                .setTitle("没有获取到当前项目下的认证房屋，请先认证")
                .setNegativeButton("下次再说", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().finish();
                    }
                })
                .setPositiveButton("立即认证", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), MineSpaceActivity.class));
                        getActivity().finish();
                    }
                }).show();
    }

    // 供 AroundClosure 调用的 startAct 方法体
    static final void runStartActResult(Context from, CommunityActivityInfoResp.Result model, JoinPoint point) {}

    static final void runStartActId(Context from, String id, JoinPoint point) {}

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
