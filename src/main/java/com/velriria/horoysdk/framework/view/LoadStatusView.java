/*
 * Shows a placeholder over page content for three states: hidden, empty data and failed load. The
 * constructors inflate a fixed layout, force the view's id, start hidden, and then apply XML
 * attributes that may override the empty-state image and title and the subtitle and button text.
 * Each show method first records the new state, then offers it to an optional
 * OnStatusChangeListener. If that listener returns true, the widgets and visibility are left
 * untouched. The setEmptyText and setEmptyImage setters only store values, so they take effect at
 * the next showNoData call.
 */
package com.velriria.horoysdk.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velriria.horoysdk.framework.R;
import com.velriria.horoysdk.util.L;
import com.velriria.horoysdk.util.NetworkUtils;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;

/**
 * 加载状态视图(网络错误,无数据页面)视图
 */
public class LoadStatusView extends LinearLayout {

    /**
     * The state starts as GONE, and showContent sets it back to GONE; getLoadStatue reports
     * whichever show method ran last, even when a listener consumed it.
     */
    public enum LoadStatue {
        GONE,
        NO_DATA,
        NET_BREAK,
    }

    public ImageView statusImage;
    public TextView titleView;
    public TextView subTitleView;
    public TextView reloadButton;
    /**
     * Replaced by the no-data title attribute or by setEmptyText, and only when the new text is
     * non-empty.
     */
    private String noDataTitle = "这里空空如也~";
    /**
     * showError picks this text or requestFailedText by network availability when the caller gives
     * no message.
     */
    private String netBreakTip = "您的网络开小差啦~";
    private String requestFailedText = "请求失败啦";
    /**
     * Filled in by init with the default mipmap, except in the layout editor, where it stays null
     * because applyAttributes is skipped too.
     */
    private Drawable noDataImage = null;
    private LoadStatue loadStatue = LoadStatue.GONE;
    private OnStatusChangeListener statusChangeListener;

    public LoadStatusView(Context context) {
        super(context);
        init(context);
    }

    public LoadStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The check must run before init, because init overwrites the id, and a later check would
        // always see the fixed value.
        checkFixedId();
        init(context);
        // In the layout editor the styled attributes are not read, so the defaults from init
        // remain.
        if (isInEditMode()) return;
        applyAttributes(context, attrs);
    }

    public LoadStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        checkFixedId();
        init(context);
        if (isInEditMode()) return;
        applyAttributes(context, attrs);
    }

    /**
     * An id of -1 (View.NO_ID) means none was set in XML; any id other than the fixed one triggers
     * one toast and five error logs, and init replaces it anyway.
     */
    private void checkFixedId() {
        if (getId() == -1 || getId() == R.id.load_status_view) return;

        To.showInfo("LoadStatusView Id 固定为 R.id.load_status_view，请不要自行设置");
        for (int i = 0; i < 5; i++) {
            L.e("LoadStatusView", "LoadStatusView Id 固定为 R.id.load_status_view，请不要自行设置");
        }
    }

    private void init(Context context) {
        // Every instance gets the same id whatever the XML says, which is what checkFixedId warns
        // about.
        setId(R.id.load_status_view);
        LayoutInflater.from(context).inflate(R.layout.view_load_status, this);
        // Stays hidden until showError or showNoData makes it visible.
        setVisibility(GONE);
        statusImage = (ImageView) findViewById(R.id.image_load_status);
        titleView = (TextView) findViewById(R.id.text_title_load_status);
        subTitleView = (TextView) findViewById(R.id.text_sub_title_load_status);
        reloadButton = (TextView) findViewById(R.id.bt_reload);
        if (isInEditMode()) return;
        noDataImage = ResourceUtils.getDrawable(R.mipmap.no_data);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        // Each attribute overrides only when it is present or non-empty; the title and image are
        // stored for showNoData, while the subtitle and button text go straight into the widgets.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadStatusView);

        Drawable notDataImage = a.getDrawable(R.styleable.LoadStatusView_load_status_no_data_image);
        if (notDataImage != null) {
            noDataImage = notDataImage;
        }

        String notDataTitle = a.getString(R.styleable.LoadStatusView_load_status_no_data_title);
        if (!StringUtils.isEmpty(notDataTitle)) {
            noDataTitle = notDataTitle;
        }

        String subTitle = a.getString(R.styleable.LoadStatusView_load_status_sub_title);
        if (!StringUtils.isEmpty(subTitle)) {
            subTitleView.setText(subTitle);
        }

        String reloadButtonString = a.getString(R.styleable.LoadStatusView_load_status_btn_text);
        if (!StringUtils.isEmpty(reloadButtonString)) {
            reloadButton.setText(reloadButtonString);
        }

        a.recycle();
    }

    public void showContent() {
        loadStatue = LoadStatue.GONE;
        // A listener returning true takes over the display; loadStatue was already updated above,
        // so getLoadStatue still reflects the new state.
        if (statusChangeListener != null && statusChangeListener.onStatusChange(this, loadStatue))
            return;
        LoadStatusView.this.setVisibility(GONE);
    }

    public void showError() {
        showError("", null);
    }

    public void showError(OnClickListener listener) {
        showError("", listener);
    }

    public void showError(String message, OnClickListener listener) {
        loadStatue = LoadStatue.NET_BREAK;
        if (statusChangeListener != null && statusChangeListener.onStatusChange(this, loadStatue))
            return;
        statusImage.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.net_error));
        // A null or empty message selects an automatic title, netBreakTip when the network is
        // unavailable and requestFailedText otherwise; showError("Timeout", l) shows "Timeout" as
        // given.
        titleView.setText(StringUtils.isEmpty(message) ? (NetworkUtils.isNetworkUnavailable() ? netBreakTip : requestFailedText) : message);
        // This resets the button text on every error, replacing any text set from the button-text
        // attribute.
        reloadButton.setText("重新加载");
        titleView.setVisibility(VISIBLE);
        subTitleView.setVisibility(VISIBLE);
        reloadButton.setVisibility(VISIBLE);
        // A null listener keeps whatever listener the button already had instead of clearing it.
        if (listener != null) {
            reloadButton.setOnClickListener(listener);
        }
        LoadStatusView.this.setVisibility(VISIBLE);
    }

    public void showNoData() {
        loadStatue = LoadStatue.NO_DATA;
        if (statusChangeListener != null && statusChangeListener.onStatusChange(this, loadStatue))
            return;
        titleView.setText(noDataTitle);
        statusImage.setImageDrawable(noDataImage);
        // Subtitle and button are hidden for the empty state; showError turns them visible again.
        subTitleView.setVisibility(GONE);
        reloadButton.setVisibility(GONE);
        LoadStatusView.this.setVisibility(VISIBLE);
    }

    public LoadStatue getLoadStatue() {
        return loadStatue;
    }

    /**
     * Empty text is ignored; the stored title appears only at the next showNoData call and returns
     * this for chaining.
     */
    public LoadStatusView setEmptyText(String noDataTitle) {
        if (!StringUtils.isEmpty(noDataTitle)) {
            this.noDataTitle = noDataTitle;
        }
        return this;
    }

    /**
     * If the resource yields no drawable, the previous image is kept.
     */
    public LoadStatusView setEmptyImage(@DrawableRes int noDataImageId) {
        Drawable drawable = ResourceUtils.getDrawable(noDataImageId);
        if (drawable != null) {
            this.noDataImage = drawable;
        }
        return this;
    }

    /**
     * Unlike showError, passing null here clears the button's listener.
     */
    public LoadStatusView setReloadClickListener(@Nullable OnClickListener listener) {
        reloadButton.setOnClickListener(listener);
        return this;
    }

    public void setOnStatusChangeListener(OnStatusChangeListener statusChangeListener) {
        this.statusChangeListener = statusChangeListener;
    }

    /**
     * Return true to handle the state change yourself and skip the view's own updates.
     */
    public interface OnStatusChangeListener {
        boolean onStatusChange(LoadStatusView view, LoadStatue loadStatue);
    }
}
