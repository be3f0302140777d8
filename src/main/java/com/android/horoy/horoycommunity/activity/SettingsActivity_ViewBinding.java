/*
 * Connects SettingsActivity to its layout. The constructor looks up each required view in source,
 * stores typed references in the target's fields, and makes six views forward clicks to
 * target.onClick through debouncing listeners. The click views are also kept here so that unbind
 * can detach their listeners, null the target's view fields and clear target. After that, a second
 * unbind throws.
 */
package com.android.horoy.horoycommunity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;
import com.zcw.togglebutton.ToggleButton;

public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {
    /**
     * Set to null by unbind; a null target is how unbind detects a second call.
     */
    protected T target;
    private View layoutStartPageClickView;
    private View toggleStartPageClickView;
    private View logoutClickView;
    private View cacheSizeClickView;
    private View versionClickView;
    private View protocolClickView;

    @UiThread
    public SettingsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from source or the view has another
        // type; the quoted description appears in that error message.
        target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
        target.tv_cache_size = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tv_cache_size'", TextView.class);
        target.bubble_new_version = Utils.findRequiredView(source, R.id.bubble_new_version, "field 'bubble_new_version'");
        // The start-page row is both a field and a click source, so it is looked up once, cast
        // into the field, and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.layout_start_page_setting, "field 'layout_start_page_setting' and method 'onClick'");
        target.layout_start_page_setting = Utils.castView(view, R.id.layout_start_page_setting, "field 'layout_start_page_setting'", ViewGroup.class);
        layoutStartPageClickView = view;
        // DebouncingOnClickListener drops a click that arrives before its reset has run on the
        // main thread, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tbt_start_page, "field 'tbt_start_page' and method 'onClick'");
        target.tbt_start_page = Utils.castView(view, R.id.tbt_start_page, "field 'tbt_start_page'", ToggleButton.class);
        toggleStartPageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The logout, cache, version and protocol views have no field in the activity; they are
        // found only to attach click forwarding.
        view = Utils.findRequiredView(source, R.id.bt_logout, "method 'onClick'");
        logoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_cache_size, "method 'onClick'");
        cacheSizeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_version, "method 'onClick'");
        versionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
        protocolClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Prevents a second unbind from dereferencing the click views, which were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tv_version = null;
        target.tv_cache_size = null;
        target.bubble_new_version = null;
        target.layout_start_page_setting = null;
        target.tbt_start_page = null;
        // Each listener is removed before its reference is dropped, so the views no longer hold
        // the target through the anonymous listener.
        layoutStartPageClickView.setOnClickListener(null);
        layoutStartPageClickView = null;
        toggleStartPageClickView.setOnClickListener(null);
        toggleStartPageClickView = null;
        logoutClickView.setOnClickListener(null);
        logoutClickView = null;
        cacheSizeClickView.setOnClickListener(null);
        cacheSizeClickView = null;
        versionClickView.setOnClickListener(null);
        versionClickView = null;
        protocolClickView.setOnClickListener(null);
        protocolClickView = null;
        this.target = null;
    }
}
