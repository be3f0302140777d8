/*
 * Binds the views of a topic-detail layout to fields of a TopicDetailFragment and sends clicks on
 * eight of them to the fragment's single onClick(View). The constructor looks up each id under
 * source, casts it to the field's type and, for clickable views, also keeps the View in a private
 * field so unbind can detach the listener later. The binding should be built once after the layout
 * exists and unbound at most once: unbind nulls every field it set, removes the eight listeners
 * and then clears target, so a second call throws.
 */
package com.android.horoy.horoycommunity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;
import com.velriria.horoysdk.framework.view.BaseWebView;
import com.velriria.horoysdk.framework.view.ButtonBgUi;
import com.velriria.horoysdk.framework.view.CircleImageView;
import com.velriria.horoysdk.framework.view.MImageView;
import com.velriria.horoysdk.framework.view.YdjyViewPager;

/**
 * Typed on T so a subclass of TopicDetailFragment can be bound with the same code; every field
 * assignment below writes straight into the target's fields.
 */
public class TopicDetailFragment_ViewBinding<T extends TopicDetailFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled last in unbind; null here is what marks the binding as
   * already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the matching target field is nulled
   * separately, so the binding needs its own reference.
   */
  private View viewIvAvatar;

  private View viewIvContent;

  private View viewFlImages;

  private View viewBtnAll;

  private View viewBtnJustMaster;

  private View viewBtnCommentSend;

  private View viewBtnPraise;

  private View viewLayoutTopicContent;

  @UiThread
  public TopicDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException if the id is absent under source, and the
    // quoted description goes into that message; every lookup below fails the same way, so a
    // layout missing any of these ids cannot be bound.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar' and method 'onClick'");
    // castView throws if the found view is not a CircleImageView, so the layout type and the field
    // type must match.
    target.iv_avatar = Utils.castView(view, R.id.iv_avatar, "field 'iv_avatar'", CircleImageView.class);
    viewIvAvatar = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // re-enables it on its next posted message, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight clickable views share this handler and each passes the clicked view, so the
        // fragment must tell the sources apart from the view itself.
        target.onClick(v);
      }
    });
    // Views with no click handler are found and cast in one call and get no private field, because
    // unbind has no listener to remove from them.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
    target.tv_read_count = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tv_read_count'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_content, "field 'iv_content' and method 'onClick'");
    target.iv_content = Utils.castView(view, R.id.iv_content, "field 'iv_content'", MImageView.class);
    viewIvContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rcv_images = Utils.findRequiredViewAsType(source, R.id.rcv_images, "field 'rcv_images'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_images, "field 'fl_images' and method 'onClick'");
    target.fl_images = Utils.castView(view, R.id.fl_images, "field 'fl_images'", FrameLayout.class);
    viewFlImages = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_all, "field 'btn_all' and method 'onClick'");
    target.btn_all = Utils.castView(view, R.id.btn_all, "field 'btn_all'", TextView.class);
    viewBtnAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View with no cast, so any view type in the layout is accepted for this id.
    target.indicator_all = Utils.findRequiredView(source, R.id.indicator_all, "field 'indicator_all'");
    view = Utils.findRequiredView(source, R.id.btn_just_master, "field 'btn_just_master' and method 'onClick'");
    target.btn_just_master = Utils.castView(view, R.id.btn_just_master, "field 'btn_just_master'", TextView.class);
    viewBtnJustMaster = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Paired with btn_just_master as the second tab indicator; bound as a plain View like
    // indicator_all.
    target.indicator_just_master = Utils.findRequiredView(source, R.id.indicator_just_master, "field 'indicator_just_master'");
    target.ll_comment_type = Utils.findRequiredViewAsType(source, R.id.ll_comment_type, "field 'll_comment_type'", LinearLayout.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", YdjyViewPager.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_comment_send, "field 'btn_comment_send' and method 'onClick'");
    target.btn_comment_send = Utils.castView(view, R.id.btn_comment_send, "field 'btn_comment_send'", ButtonBgUi.class);
    viewBtnCommentSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_praise, "field 'btn_praise' and method 'onClick'");
    target.btn_praise = Utils.castView(view, R.id.btn_praise, "field 'btn_praise'", TextView.class);
    viewBtnPraise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_topic_content, "field 'layout_topic_content' and method 'onClick'");
    // Cast only to ViewGroup, so the layout may use any container here; the whole container is the
    // click target.
    target.layout_topic_content = Utils.castView(view, R.id.layout_topic_content, "field 'layout_topic_content'", ViewGroup.class);
    viewLayoutTopicContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_official = Utils.findRequiredViewAsType(source, R.id.iv_official, "field 'iv_official'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BaseWebView.class);
    target.webView_file = Utils.findRequiredViewAsType(source, R.id.webView_file, "field 'webView_file'", RecyclerView.class);
    target.webview_attachment = Utils.findRequiredViewAsType(source, R.id.webview_attachment, "field 'webview_attachment'", TextView.class);
  }

  /**
   * Annotated so that a subclass overriding unbind must call this version, or the fields and
   * listeners set here stay in place.
   */
  @CallSuper
  @Override
  public void unbind() {
    // Read into a local once, so the check and all the clearing below act on the same instance.
    T target = this.target;
    // A second unbind, or one after the target was cleared, fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each bound field drops the fragment's references to the views, so the view hierarchy
    // can be collected once the fragment lets it go.
    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_date = null;
    target.tv_comment_count = null;
    target.tv_read_count = null;
    target.tv_content = null;
    target.iv_content = null;
    target.rcv_images = null;
    target.fl_images = null;
    target.btn_all = null;
    target.indicator_all = null;
    target.btn_just_master = null;
    target.indicator_just_master = null;
    target.ll_comment_type = null;
    target.app_bar_layout = null;
    target.viewpager = null;
    target.coordinator = null;
    target.refresh_layout = null;
    target.et_comment = null;
    target.btn_comment_send = null;
    target.btn_praise = null;
    target.layout_bottom = null;
    target.layout_topic_content = null;
    target.iv_official = null;
    target.webView = null;
    target.webView_file = null;
    target.webview_attachment = null;

    // Each anonymous listener holds the target, so removing it from the view breaks the
    // view-to-fragment reference; the view fields are nulled after use because they are not needed
    // again.
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewIvContent.setOnClickListener(null);
    viewIvContent = null;
    viewFlImages.setOnClickListener(null);
    viewFlImages = null;
    viewBtnAll.setOnClickListener(null);
    viewBtnAll = null;
    viewBtnJustMaster.setOnClickListener(null);
    viewBtnJustMaster = null;
    viewBtnCommentSend.setOnClickListener(null);
    viewBtnCommentSend = null;
    viewBtnPraise.setOnClickListener(null);
    viewBtnPraise = null;
    viewLayoutTopicContent.setOnClickListener(null);
    viewLayoutTopicContent = null;

    // Cleared last, after all fields and listeners, so the guard above trips on any later call.
    this.target = null;
  }
}
