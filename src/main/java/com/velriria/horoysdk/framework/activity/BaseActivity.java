/*
 * Base screen that gives subclasses a shared lifecycle. On create it registers with
 * ActivityManager, locks portrait, sets the layout named by @Layout, injects intent extras,
 * subscribes to EventBus and then calls initView and initData. Each int setContentView call also
 * applies status-bar state, finds the optional title and load-status views, binds ButterKnife and,
 * in debug mode, overlays an app-id watermark. Handler messages are routed to onHandleMsg.
 * onDestroy undoes the setup: it dismisses the dialog and clears queued messages, cancels requests
 * tagged by getReqTag, releases the photo request and drops the EventBus subscription.
 */
package com.velriria.horoysdk.framework.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.CallSuper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.velriria.horoysdk.framework.R;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.common.ALHandler;
import com.velriria.horoysdk.framework.common.StatusBarCompat;
import com.velriria.horoysdk.framework.config.BaseConfig;
import com.velriria.horoysdk.framework.dialog.LoadDialog;
import com.velriria.horoysdk.framework.drawable.WaterMarkDrawable;
import com.velriria.horoysdk.framework.http.HttpFrom;
import com.velriria.horoysdk.framework.manager.ActivityManager;
import com.velriria.horoysdk.framework.util.ExtraInject;
import com.velriria.horoysdk.framework.util.RequestPhoto;
import com.velriria.horoysdk.framework.view.LoadStatusView;
import com.velriria.horoysdk.framework.view.TitleView;
import com.velriria.horoysdk.util.L;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BaseActivity extends FragmentActivity implements HttpFrom {

    public final String TAG = this.getClass().getSimpleName();
    /**
     * Created during field initialization, so it already exists inside onCreate. BaseHandler
     * routes its messages to onHandleMsg.
     */
    public BaseHandler handler = new BaseHandler(this);
    public LoadDialog loadDialog;
    /**
     * titleView and loadStatusView stay null when the layout has no title_view or load_status_view
     * id.
     */
    public TitleView titleView;
    public LoadStatusView loadStatusView;
    /**
     * Keeps the latest photo request so onActivityResult can forward results and onDestroy can
     * release it. Each new request replaces the previous one.
     */
    public RequestPhoto requestPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in finish; onBackPressed reads the size of this list.
        ActivityManager.getInstance().addActivity(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        loadDialog = new LoadDialog(this);
        injectLayout();
        //注入参数
        ExtraInject.injectExtras(this, this.getIntent().getExtras());
        //注冊广播
        try {
            // EventBus 3 throws when a class has no subscriber methods. The empty catch lets such
            // screens run without subscribing.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
        // Runs after the layout and extras are in place, so subclasses can use bound views and
        // injected fields here.
        initView();
        initData();
    }

    protected void injectLayout() {
        Layout layout = this.getClass().getAnnotation(Layout.class);
        // Without @Layout nothing is set here, and the subclass must call setContentView itself,
        // which still reaches afterSetContentView.
        if(layout == null) return;
        setContentView(layout.value());
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Only this int overload runs the extra setup; the View-based setContentView overloads
        // skip it.
        afterSetContentView();
    }

    private void afterSetContentView() {
        // Runs first so subclasses can replace the status-bar handling; AdvertisementActivity, for
        // example, switches to immersive mode instead.
        initState();
        loadStatusView = (LoadStatusView) findViewById(R.id.load_status_view);
        titleView = (TitleView) findViewById(R.id.title_view);
        if (titleView != null) {
            Title title = this.getClass().getAnnotation(Title.class);
            if (title != null) {
                titleView.setTitle(title.value());
            }
            titleView.setOnBackClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doFinish();
                }
            });
        }
        // Binding needs the content in place, so it comes only after setContentView has inflated
        // the layout.
        ButterKnife.bind(this);

        // In debug mode with an app id, a full-size FrameLayout carrying the watermark is added as
        // the last child of the content root, so it draws above the screen's own layout.
        if(BaseConfig.debugMode){
            if(!StringUtils.isEmpty(BaseConfig.appId)){
                List<String> texts = new ArrayList<>();
                texts.add(BaseConfig.appId);
                FrameLayout frameLayout = new FrameLayout(this);
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                frameLayout.setBackgroundDrawable(new WaterMarkDrawable(this,texts,-30,13));
                ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
                content.addView(frameLayout);
            }
        }
    }

    protected void initState() {
        StatusBarCompat.applyStatusBarColor(this, ResourceUtils.getColor(R.color.status_bar_default));
    }

    public void initView() {

    }

    public void initData() {

    }

    /**
     * 处理Handle消息
     *
     * @param msg
     */
    protected void onHandleMsg(Message msg) {

    }

    public interface OnBackPressedCallback {
        /**
         * 处理回退消息
         *
         * @return true 表示已经处理完毕
         */
        boolean onBackPressed();
    }

    /**
     * When null, back presses go straight to the default handling below.
     */
    public OnBackPressedCallback onBackPressedCallback;

    @Override
    public void onBackPressed() {
        if (onBackPressedCallback != null) {
            if (onBackPressedCallback.onBackPressed()) {
                //消耗事件
                return;
            }
        }
        // On the last tracked screen that is also the main screen, back opens the launcher instead
        // of finishing. For example, with one activity in the list that implements IMainActivity,
        // the app is left running in the background. If the home intent throws, moveTaskToBack is
        // tried, and only if that fails does the screen finish.
        if (ActivityManager.getInstance().activities.size() <= 1 &&
                (this instanceof ActivityManager.IMainActivity)) {
            try {
                Intent i = new Intent(Intent.ACTION_MAIN);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addCategory(Intent.CATEGORY_HOME);
                startActivity(i);
            } catch (Exception e) {
                if (!moveTaskToBack(true)) {
                    doFinish();
                }
            }
        } else {
            doFinish();
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Every forward navigation through this method slides the new screen in from the right.
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_finish_in, R.anim.activity_finish_out);
        // The screen leaves the tracked list as soon as it finishes, before onDestroy runs.
        ActivityManager.getInstance().removeActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Together with the decrement in onStop, this counts activities between onStart and
        // onStop.
        ActivityManager.getInstance().activityCount++;
    }

    @Override
    protected void onStop() {
        super.onStop();
        ActivityManager.getInstance().activityCount--;
    }

    @Override
    protected void onDestroy() {
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Cancels OkHttp calls tagged with this screen's getReqTag value.
        OkHttpUtils.getInstance().cancelTag(getReqTag());
        if (requestPhoto != null) {
            requestPhoto.release();
        }
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    public void doFinish() {
        // finishAfterTransition exists from API 21 and ends in finish(), so the exit animation and
        // removeActivity still run on either path.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            finish();
        }
    }

    public void requestPhoto(int requestCode, RequestPhoto.RequestPhotoCallback cb) {
        requestPhoto = new RequestPhoto(this, requestCode, cb).open();
    }

    public void requestPhoto(int requestCode, int[] modifyRect, RequestPhoto.RequestPhotoCallback cb) {
        requestPhoto = new RequestPhoto(this, requestCode, modifyRect, cb).open();
    }

    public void requestCropPhoto(RequestPhoto.RequestPhotoCallback cb) {
        // Cropped single-photo requests always use request code 1.
        requestPhoto = new RequestPhoto(this, 1, cb).openSingleCrop();
    }

    @Override
    @CallSuper
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is forwarded to the current photo request, whatever its request code.
        if (requestPhoto != null) {
            requestPhoto.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static class BaseHandler extends ALHandler<BaseActivity> {

        public BaseHandler(BaseActivity baseActivity) {
            super(baseActivity);
        }

        @Override
        public void handleWithTarget(Message msg, BaseActivity activity) {
            try {
                // Exceptions from onHandleMsg are logged instead of propagating out of the
                // handler.
                activity.onHandleMsg(msg);
            } catch (Exception e) {
                L.e(this.getClass().getSimpleName(), e);
            }
        }
    }

    @Override
    public String getReqTag() {
        // Class name plus identity hash, such as a name followed by digits, so two instances of
        // the same screen cancel only their own requests.
        return this.getClass().getSimpleName() + hashCode();
    }

    /**
     * Declared final so no subclass can change the request tag between issuing requests and
     * cancelling them in onDestroy.
     */
    public final int hashCode() {
        return super.hashCode();
    }
}
