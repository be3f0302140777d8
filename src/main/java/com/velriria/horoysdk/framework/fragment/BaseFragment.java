/*
 * Gives app fragments a shared lifecycle: onCreate builds a loading dialog, onCreateView inflates
 * the layout named by @Layout or getLayoutId, binds ButterKnife views, registers with EventBus and
 * wires the optional title bar, and onActivityCreated injects arguments into fields and announces
 * the fragment with a FragmentCreateEvent. Teardown mirrors this. onDestroyView cancels HTTP
 * requests tagged with getReqTag, releases any photo request and unregisters from EventBus, then
 * onDestroy drops queued handler messages and closes the dialog. Photo picking keeps only the
 * latest RequestPhoto and feeds it activity results.
 */
package com.velriria.horoysdk.framework.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.velriria.horoysdk.framework.R;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.common.ALHandler;
import com.velriria.horoysdk.framework.dialog.LoadDialog;
import com.velriria.horoysdk.framework.event.FragmentCreateEvent;
import com.velriria.horoysdk.framework.http.HttpFrom;
import com.velriria.horoysdk.framework.util.ExtraInject;
import com.velriria.horoysdk.framework.util.RequestPhoto;
import com.velriria.horoysdk.framework.view.LoadStatusView;
import com.velriria.horoysdk.framework.view.TitleView;
import com.velriria.horoysdk.util.L;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * BaseFragment 抽象类
 *
 */
public abstract class BaseFragment extends Fragment implements HttpFrom {

    /**
     * Holds the most recent photo request only; each requestPhoto call replaces it, and
     * onActivityResult and onDestroyView act on whichever is current.
     */
    protected RequestPhoto requestPhoto;

    public static class BaseHandler extends ALHandler<BaseFragment> {

        public BaseHandler(BaseFragment target) {
            super(target);
        }

        @Override
        public void handleWithTarget(Message msg, BaseFragment target) {
            // A failure in a subclass's onHandleMsg is logged under this handler's class name
            // instead of propagating out of message dispatch.
            try {
                target.onHandleMsg(msg);
            } catch (Exception e) {
                L.e(getClass().getSimpleName(), e);
            }
        }
    }

    /** 消息处理句柄 */
    public BaseHandler handler = new BaseHandler(this);
    /** 日志标签 */
    public final String TAG = getClass().getSimpleName();

    protected View rootView = null;

    /** 加载状态view */
    public LoadStatusView loadStatusView;
    /** 标题view */
    public TitleView titleView;
    /** 加载窗 **/
    public LoadDialog loadDialog;

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadDialog = new LoadDialog(getActivity());
    }


    @Override
    @CallSuper
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Layout layout = getClass().getAnnotation(Layout.class);
        // @Layout wins over getLayoutId; layout resource 0 cannot be inflated, so a subclass must
        // supply one of the two.
        rootView = inflater.inflate(layout == null ? getLayoutId() : layout.value(), container, false);
        //注入butterknife
        ButterKnife.bind(this, rootView);

        // EventBus rejects a subscriber class that has no @Subscribe methods, so the exception is
        // swallowed and such fragments simply stay unregistered.
        try {
            //注册EventBus
            EventBus.getDefault().register(this);
        } catch (Exception ignore) {
        }

        loadStatusView = (LoadStatusView) rootView.findViewById(R.id.load_status_view);

        titleView = (TitleView) rootView.findViewById(R.id.title_view);
        if (titleView != null) {
            Title title = getClass().getAnnotation(Title.class);
            if (title != null) {
                titleView.setTitle(title.value());
            }

            titleView.setOnBackClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getActivity returns null once the fragment is detached; the catch keeps a
                    // late back tap from crashing.
                    try {
                        Activity activity = getActivity();
                        if (activity instanceof BaseActivity) {
                            ((BaseActivity) activity).doFinish();
                        } else {
                            activity.finish();
                        }
                    } catch (Exception ignore) {
                    }
                }
            });
        }

        return rootView;
    }

    protected int getLayoutId() {
        return 0;
    }

    @CallSuper
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //注入值
        ExtraInject.injectExtras(this, getArguments());
        //发布通知
        EventBus.getDefault().post(new FragmentCreateEvent(this));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        //取消网络请求
        OkHttpUtils.getInstance().cancelTag(getReqTag());
        //释放图片请求
        if (requestPhoto != null) {
            requestPhoto.release();
        }
        //取消EventBus
        try {
            // Paired with the register call in onCreateView, so a recreated view registers again
            // without a double registration.
            EventBus.getDefault().unregister(this);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (handler != null) {
            // A null token removes every pending callback and message, so nothing reaches
            // onHandleMsg after destruction.
            handler.removeCallbacksAndMessages(null);
        }
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // Delegates to the host activity, so any start logic that activity applies also covers
        // fragment launches; getActivity must not be null here.
        getActivity().startActivity(intent);
    }

    /*
        添加过渡动画
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // super keeps this fragment as the receiver of onActivityResult; the slide transition is
        // then applied to the host activity.
        super.startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    public void requestPhoto(int request, RequestPhoto.RequestPhotoCallback callback) {
        requestPhoto = new RequestPhoto(this, request, callback).open();
    }

    public void requestPhoto(
            int request, @RequestPhoto.ImageSource int[] allowedSources, RequestPhoto.RequestPhotoCallback callback) {

        requestPhoto = new RequestPhoto(this, request, allowedSources, callback).open();
    }

    public void requestCropPhoto(RequestPhoto.RequestPhotoCallback callback) {
        requestPhoto = new RequestPhoto(this, 1, callback).openSingleCrop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestPhoto != null) {
            // Every result is passed through without filtering by request code.
            requestPhoto.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 处理Handler消息的方法
     *
     * @param msg
     */
    protected void onHandleMsg(Message msg) {

    }


    @Override
    public String getReqTag() {
        // Class name plus identity hash, e.g. "NewsFragment" and 12345 give "NewsFragment12345",
        // so two instances of one class normally get different tags and onDestroyView cancels only
        // this instance's requests.
        return getClass().getSimpleName() + hashCode();
    }
}
