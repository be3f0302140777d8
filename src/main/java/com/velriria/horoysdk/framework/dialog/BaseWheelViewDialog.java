/*
 * Bottom popup that hosts a three-column wheel picker inflated from a fixed layout. The
 * constructor asks the subclass, through buildWheelData, to turn its input object into nested
 * items and hands them to the wheel view. Because this runs inside the superclass constructor, the
 * subclass's own field initialisers have not yet run, so buildWheelData should rely only on its
 * argument. show() anchors the popup to the bottom of the activity window and dims that window
 * until dismissal. The done button passes the wheel view to the listener and then dismisses.
 */
package com.velriria.horoysdk.framework.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velriria.horoysdk.framework.R;
import com.velriria.horoysdk.framework.view.wheelview.views.ThreeWheelView;
import com.velriria.horoysdk.util.ViewUtils;

import java.util.List;
import java.util.Map;

public abstract class BaseWheelViewDialog<T> extends PopupWindow {
  private Activity activity;
  TextView doneButton;
  TextView cancelButton;

  public interface OnOkClickListener {
    void onOkClick(ThreeWheelView wheel);
  }

  public ThreeWheelView wheelView;

  public BaseWheelViewDialog(final Activity activity, final OnOkClickListener listener,
      int layoutId, T data) {
    super(activity);
    this.activity = activity;
    View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_three_wheel, null);
    doneButton = (TextView) contentView.findViewById(R.id.btn_done);
    cancelButton = (TextView) contentView.findViewById(R.id.btn_cancel);
    wheelView = (ThreeWheelView) contentView.findViewById(R.id.three_wheel_view);

    doneButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (listener != null) {
          listener.onOkClick(wheelView);
        }
        // Dismiss runs after the listener, so the listener can still read the wheel's current
        // selection.
        dismiss();
      }
    });

    cancelButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dismiss();
      }
    });

    // Each first-level item maps to its second-level items, and each of those maps to a list of
    // third-level items; layoutId is passed on to the wheel view unchanged.
    wheelView.setData(layoutId, buildWheelData(data));

    setContentView(contentView);
    setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
    setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    setOutsideTouchable(true);
    // ARGB colour whose alpha is 0x4C = 76 of 255, about 30% opaque black.
    ColorDrawable dw = new ColorDrawable(0x4C000000);
    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    setFocusable(true);
    setBackgroundDrawable(dw);
    setAnimationStyle(R.style.AnimBottom);
  }

  public abstract Map<ThreeWheelView.Item, Map<ThreeWheelView.Item, List<ThreeWheelView.Item>>>
  buildWheelData(@Nullable T object);

  public BaseWheelViewDialog show() {
    try {
      // Anchored to the decor view with Gravity.BOTTOM and zero offsets, so with MATCH_PARENT
      // width it spans the bottom edge. If this call throws, the dimming and the dismiss listener
      // below are skipped.
      showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
      setBackgroundAlpha(true);
      // Registered again on every show, replacing any earlier listener, so the window is undimmed
      // whenever the popup closes.
      setOnDismissListener(new OnDismissListener() {
        @Override public void onDismiss() {
          setBackgroundAlpha(false);
        }
      });

    } catch (Exception e) {}

    return this;
  }

  @Override public void dismiss() {
    try {
      super.dismiss();
    } catch (Exception e) {
      // ignore exception
    }
  }

  /**
   * Passing true dims the activity window and false restores it.
   */
  public void setBackgroundAlpha(boolean darkAlpha) {
    ViewUtils.setWindowDimmed(activity, darkAlpha);
  }
}
