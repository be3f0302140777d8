/*
 * Dialog base class that can inflate its own layout from a Layout annotation on the subclass and
 * binds ButterKnife fields whenever content is set. Both setContentView overloads end in the View
 * one, which records contentView and binds. setWidth, show and dismiss each swallow any exception
 * they hit.
 */
package com.velriria.horoysdk.framework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.velriria.horoysdk.framework.R;
import com.velriria.horoysdk.framework.annotation.Layout;

/**
 * BaseDialog.java
 * <p>
 * 对话框基类
 */
public class BaseDialog extends Dialog {

	public View contentView;

	public BaseDialog(@NonNull Context context) {
		this(context, R.style.Dialog);
	}

	public BaseDialog(@NonNull Context context, @StyleRes int themeResId) {
		super(context, themeResId);
		// getClass() returns the concrete subclass, so the annotation is read from it; without the
		// annotation no content is set and contentView stays null.
		Layout annotation = getClass().getAnnotation(Layout.class);
		if (null == annotation) {
			return;
		}
		contentView = LayoutInflater.from(context).inflate(annotation.value(), null);
		setContentView(contentView);
	}

	@Override
	public void setContentView(int layoutResID) {
		setContentView(LayoutInflater.from(getContext()).inflate(layoutResID, null));
	}

	@Override
	public void setContentView(View view) {
		this.contentView = view;
		super.setContentView(view);
		// Binding after super.setContentView lets ButterKnife find views in the new content, and
		// it repeats on every content change.
		ButterKnife.bind(this);
	}

	public void setWidth(int width) {
		try {
			WindowManager.LayoutParams params = getWindow().getAttributes();
			params.width = width;
			getWindow().setAttributes(params);
		} catch (Exception e) {

		}
	}

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) { }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) { }
    }
}
