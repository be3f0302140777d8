/*
 * Hosts the four bottom tabs and, once it has fetched the service info it needs, starts the
 * DMVPhoneModel calling session. The tab can be chosen by a saved index, a sticky TabSwitchEvent
 * or a tap on an rg_tab child. Every path sets the status bar color, the visible fragment and a
 * MobClick event together, using arrays indexed by tab position. loadXimoInfo fetches credentials
 * and initVoipPhone installs listeners and logs in. The failure flags those callbacks set are
 * consumed in onResume, which retries and re-registers the call state listener.
 */
package com.android.horoy.horoycommunity.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.activity.ximo.DmCallIncomingActivity;
import com.android.horoy.horoycommunity.activity.ximo.DmCallOutgoingActivity;
import com.android.horoy.horoycommunity.base.BaseApplication;
import com.android.horoy.horoycommunity.event.TabSwitchEvent;
import com.android.horoy.horoycommunity.fragment.CommunityFragment;
import com.android.horoy.horoycommunity.fragment.HomePageFragment;
import com.android.horoy.horoycommunity.fragment.HousekeeperFragment;
import com.android.horoy.horoycommunity.fragment.MineFragment;
import com.android.horoy.horoycommunity.manager.AcM;
import com.android.horoy.horoycommunity.manager.IntegralManager;
import com.android.horoy.horoycommunity.model.XiMoV3Model;
import com.android.horoy.horoycommunity.model.XiMoV3Resp;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.android.horoy.horoycommunity.util.JPushUtil;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.adapter.FragmentAdapter;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.common.StatusBarCompat;
import com.velriria.horoysdk.framework.event.MainActivityCreateEvent;
import com.velriria.horoysdk.framework.http.ToErrorCallback;
import com.velriria.horoysdk.framework.manager.ActivityManager;
import com.velriria.horoysdk.framework.manager.H5PayManager;
import com.velriria.horoysdk.framework.manager.UpdateManager;
import com.velriria.horoysdk.framework.util.MobClick;
import com.velriria.horoysdk.framework.util.SoulPermissionUtil;
import com.velriria.horoysdk.util.L;
import com.velriria.horoysdk.util.ResourceUtils;
import com.veltebex.vphone.config.DMCallState;
import com.veltebex.vphone.entity.VideoDeviceEntity;
import com.veltebex.vphone.exception.DMException;
import com.veltebex.vphone.inter.DMModelCallBack;
import com.veltebex.vphone.inter.DMPhoneMsgListener;
import com.veltebex.vphone.inter.DMVPhoneModel;
import com.ixnotia.toppush.core.TopPushMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Layout(R.layout.activity_main)
public class MainActivity extends BaseActivity implements View.OnClickListener, ActivityManager.IMainActivity {
    /**
     * Both arrays are indexed by tab position: 0 home, 1 housekeeper, 2 community, 3 mine. That
     * order must match the order fragments are added in onCreate and the order of rg_tab's
     * children. Index 3 is the only entry with a different color resource.
     */
    private static final String[] tabNames = new String[]{"home", "housekeeper", "community", "mine"};
    private static final int[] tabColors = new int[]{R.color.black, R.color.black, R.color.black, R.color.my_state_bar_color};

    private FragmentAdapter fragmentAdapter;
    private List<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.rg_tab)
    public RadioGroup rg_tab;

    @BindView(R.id.main_message)
    public RadioButton main_message;

    @BindView(R.id.main_work)
    public RadioButton main_work;

    @BindView(R.id.main_mail)
    public RadioButton main_mail;

    @BindView(R.id.main_my)
    public RadioButton main_my;

    /**
     * Set only by initVoipPhone after a successful loadXimoInfo; the login retry in onResume is
     * skipped while it is null.
     */
    private XiMoV3Model ximoModel;

    private boolean loginFailed;

    /**
     * Set on a business error from loadXimoInfo; onResume clears it before re-requesting.
     */
    private boolean ximoInfoFailed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fragments.add(new HomePageFragment());
        fragments.add(new HousekeeperFragment());
        fragments.add(new CommunityFragment());
        fragments.add(new MineFragment());

        // A pending TabSwitchEvent beats the saved index, which beats the default 0. For example,
        // a recreation saved on tab 2 with a pending event for tab 1 opens tab 1. The chosen index
        // must be 0..3 or the array lookups below throw.
        int currentIndex = 0;
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt("EXTRA_INDEX", 0);
        }
        if (pendingTabEvent != null) {
            currentIndex = pendingTabEvent.tabIndex;
        }
        fragmentAdapter = new FragmentAdapter(this, fragments, R.id.rl_fragment, currentIndex);
        //设置状态栏颜色
        StatusBarCompat.applyStatusBarColor(this, ResourceUtils.getColor(tabColors[currentIndex]));
        // check() only marks the button and does not call onClick, so the status bar color and
        // MobClick event for the starting tab are applied by hand here.
        rg_tab.check(rg_tab.getChildAt(currentIndex).getId());
        MobClick.recordEvent(tabNames[currentIndex]);

        JPushUtil.setAliasForUser();
        JPushUtil.setTagsForProjects();
        EventBus.getDefault().post(new MainActivityCreateEvent());

        //获取积分兑换比例
        IntegralManager.getInstance().fetchRules();
        //加载H5支付平台白名单
        H5PayManager.loadWhiteList();

        //获取XiMo服务信息
        loadXimoInfo();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the tab in view so onCreate can reopen it after recreation; skipped when the
        // adapter was never built.
        if (outState != null && fragmentAdapter != null) {
            outState.putInt("EXTRA_INDEX", fragmentAdapter.getCurrentIndex());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, not just the first, so the permission request and update check
        // repeat each time the screen becomes visible again.
        SoulPermissionUtil.requestPermissionsSilently(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UpdateManager.getInstance().checkUpdate(false);
    }


    @OnClick({R.id.main_message, R.id.main_work, R.id.main_mail, R.id.main_my})
    @Override
    public void onClick(View v) {
        // indexOfChild returns -1 when v is not a direct child of rg_tab, which guards the array
        // lookups below. For a child it is the tab index: the fourth child gives 3, the
        // my_state_bar_color color and the "mine" event.
        int tabIndex = rg_tab.indexOfChild(v);
        if (tabIndex == -1) {
            return;
        }

        StatusBarCompat.applyStatusBarColor(this, ResourceUtils.getColor(tabColors[tabIndex]));
        fragmentAdapter.selectFragment(tabIndex);
        MobClick.recordEvent(tabNames[tabIndex]);
    }

    /**
     * Holds the newest tab switch that arrived before fragmentAdapter existed; a later one
     * replaces it rather than queueing, and onCreate reads it.
     */
    TabSwitchEvent pendingTabEvent;

    /**
     * Sticky and on the main thread. While fragmentAdapter is still null the event is parked for
     * onCreate. Afterwards a simulated tap on the matching rg_tab child goes through the bound
     * click listener into onClick, so color, fragment and analytics change together.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMoonEvent(TabSwitchEvent event) {
        if (event == null || event.tabIndex == -1) {
            return;
        }

        if (fragmentAdapter == null) {
            //只保存最新的事件 这些是最新的命令
            pendingTabEvent = event;
        } else {
            rg_tab.getChildAt(event.tabIndex).performClick();
        }
    }

    /**
     * 初始化VOIP网络电话
     */
    private void initVoipPhone(XiMoV3Model ximoModel) {
        // Stored for onResume, whose login retry reads appId and appSecret from it.
        this.ximoModel = ximoModel;

        //VoIP视频接听挂断铃声消息
        DMVPhoneModel.setMsgListener(new DMPhoneMsgListener() {
            @Override
            public void onMessage(String s) {
                L.e("addMsgListener msg=" + s);
                L.e("addMsgListener msg.length=" + s.length());
                Toast.makeText(MainActivity.this, s, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCode(int i) {
                Log.d(TAG, "dtmf=" + i);//DTMF键值通知
            }

            @Override
            public void onDeviceUpdate(VideoDeviceEntity videoDeviceEntity) {
                //视频设备信息，包括视频图片
                L.e(videoDeviceEntity.toString());
                Bitmap decodedBitmap = videoDeviceEntity.bitmap;
            }
        });

        //传透消息回调函数
        DMVPhoneModel.setPushListener(new DMModelCallBack.DMPushListener() {
            @Override
            public void onPushReceived(TopPushMessage topPushMessage) {
                L.e("onReceivePassThroughMessage");
            }

            @Override
            public void onPushClicked(TopPushMessage topPushMessage) {
                L.e("onNotificationMessageClicked");
            }

            @Override
            public void onPushRegistered(TopPushMessage topPushMessage) {
                L.e("onNotificationMessageArrived");
            }

            @Override
            public void onAliasResult(String view, String cid) {
                L.e("onReceiveCID");
            }
        });

        //手柄挂起状态
        DMVPhoneModel.setHandleListener(new DMModelCallBack.DMHandleListener() {
            @Override
            public void onHandle(int i) {
                if (i == 0) {
                    L.e("onHandleStateReceived status=" + i + ",手柄挂下");
                } else if (i == 1) {
                    L.e("onHandleStateReceived status=" + i + ",手柄拿起");
                }
            }
        });

        // The three listeners and registerCallback are installed before startCall, so the handlers
        // are in place when the login runs; loginCallback reports its outcome.
        DMVPhoneModel.setLogEnabled(true);
        DMVPhoneModel.setCallback(registerCallback);
        L.e("version=" + DMVPhoneModel.getVersion());
        // Logs in with the current user's mobile number; getUserInfo() must not be null at this point.
        DMVPhoneModel.startCall(AcM.getInstance().getUserInfo().getMobile(), ximoModel.appId, ximoModel.appSecret, 1, this, loginCallback);
    }

    //注册状态回调
    private DMModelCallBack.DMCallback registerCallback = new DMModelCallBack.DMCallback() {
        // Registration status is only passed to L.e and nothing in the activity reads it. A null
        // exception means registered; otherwise errorCode picks the message.
        @Override
        public void onError(int errorCode, DMException e) {
            if (e == null) {
                L.e("statusCallback main", "Registered");
            } else {
                // 6: 注册中, 9: 注册失败
                if (errorCode == 6) {
                    L.e("statusCallback main", "Registration in progress");
                } else {
                    if (errorCode == 9) {
                        L.e("statusCallback main", "Registration failed");
                    } else {
                        L.e("statusCallback main", "Not registered");
                    }
                }
            }
        }
    };

    //登录状态回调
    private DMModelCallBack.DMCallback loginCallback = new DMModelCallBack.DMCallback() {
        @Override
        public void onError(int errorCode, DMException e) {
            // On failure the login is retried with the same credentials on the next onResume.
            L.e("loginCallback main", "errorCode=" + errorCode);
            // A null exception is treated as a successful login whatever errorCode holds.
            if (e == null) {
                L.e("登录成功");
            } else {
                L.e("登录失败，errorCode=" + errorCode + ",e=" + e.toString());
                loginFailed = true;
            }
        }
    };

    /**
     * Re-registers callStateListener on every resume, before the retries and the incoming-call
     * check, and calls super last.
     */
    @Override
    protected void onResume() {
        // 设置来电的监听
        DMVPhoneModel.setCallStateListener(callStateListener);

        // Each failure flag is cleared before its retry, so one resume makes at most one attempt
        // of each kind; a new failure sets the flag again for the next resume.
        if (ximoInfoFailed) {
            ximoInfoFailed = false;
            loadXimoInfo();
        }
        if (loginFailed && ximoModel != null) {
            loginFailed = false;
            // The mobile number is read from AcM again here, so the retry uses whichever user is
            // signed in at resume time.
            DMVPhoneModel.startCall(AcM.getInstance().getUserInfo().getMobile(), ximoModel.appId, ximoModel.appSecret, 1, this, loginCallback);
        }

        //检查是否有来电
        if (DMVPhoneModel.isMicrophoneEnabled()) {
            // Opens DmCallIncomingActivity on every resume where isMicrophoneEnabled returns true,
            // separately from callStateListener.
            L.e("find IncomingCall call");
            startActivity(new Intent(this, DmCallIncomingActivity.class));
        }

        super.onResume();
    }

    /**
     * 来电的监听
     */
    private DMModelCallBack.DMCallStateListener callStateListener = new DMModelCallBack.DMCallStateListener() {
        @Override
        public void onCallStateChanged(DMCallState callState, String s) {
            Log.d("CallStateLis main", "value=" + callState.value() + ",message=" + s);
            // Only incomingReceived and outgoingInit open a screen, each a new activity started
            // from this one; every other state is only logged with its value and message.
            if (callState == DMCallState.incomingReceived) {
                startActivity(new Intent(MainActivity.this, DmCallIncomingActivity.class));
            } else if (callState == DMCallState.outgoingInit) {
                Intent intent = new Intent(MainActivity.this, DmCallOutgoingActivity.class);
                MainActivity.this.startActivity(intent);
            }
        }
    };

    private void loadXimoInfo() {
        HttpApi.guardServiceInfo(this, new ToErrorCallback<XiMoV3Resp>() {
            @Override
            public void onSuccess(@NonNull XiMoV3Resp resp) {
                // appServer goes to BaseApplication through initXiMoData before initVoipPhone logs
                // in with the same ximoV3 model. resp.result and its ximoV3 must be non-null here.
                BaseApplication.getBaseApplication().initXiMoData(resp.result.ximoV3.appServer);
                initVoipPhone(resp.result.ximoV3);
            }

            // Business errors re-request on the next onResume; network errors go
            // to the default ToErrorCallback handling and are not retried here.
            @Override
            public void onBusinessError(@NonNull XiMoV3Resp resp) {
                //如果获取失败 就重新调用接口
                ximoInfoFailed = true;
            }
        });
    }
}
