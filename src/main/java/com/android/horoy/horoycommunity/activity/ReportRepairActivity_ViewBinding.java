/*
 * Binds the views of a repair-report screen from a source view into fields of a
 * ReportRepairActivity and routes clicks on four of them to the activity's single onClick. The
 * constructor looks up each required view, stores it on the target, and attaches debounced
 * listeners. It also keeps its own references to the clickable views. unbind reverses all of this
 * once: it nulls the target's fields, detaches every listener and drops the target, so it must not
 * run twice.
 */
package com.android.horoy.horoycommunity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;
import com.velriria.horoysdk.framework.view.PickMultiPhotoView;

/**
 * Generic over T so the same binding also fills the fields of a subclass of ReportRepairActivity.
 */
public class ReportRepairActivity_ViewBinding<T extends ReportRepairActivity> implements Unbinder {
	/**
	 * Holds the activity between the constructor and unbind; unbind nulls it last and relies on
	 * that null to detect a second call.
	 */
	protected T target;

	/**
	 * These four views are kept so that unbind can detach their listeners. The two radio buttons
	 * have no field on the target, so these are the only references to them.
	 */
	private View layoutTypeView;
    private View selectAddressView;
    private View materialsView;
    private View serviceView;

    @UiThread
	public ReportRepairActivity_ViewBinding(final T target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is absent or the view is not of the given class;
		// the quoted text only labels that error message.
		target.pick_photo_view = Utils.findRequiredViewAsType(source, R.id.pick_photo_view, "field 'pick_photo_view'", PickMultiPhotoView.class);

		// One lookup serves both the field and the click handler, which is why the description
		// names both.
		View layoutType = Utils.findRequiredView(source, R.id.layout_type, "field 'layout_type' and method 'onClick'");
		target.layout_type = Utils.castView(layoutType, R.id.layout_type, "field 'layout_type'", LinearLayout.class);
		layoutTypeView = layoutType;
		// Each listener hands the clicked view to target.onClick, so the activity must tell the
		// sources apart by view id.
		layoutType.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});

		target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.report_repair_et = Utils.findRequiredViewAsType(source, R.id.report_repair_et, "field 'report_repair_et'", EditText.class);
        target.report_address = Utils.findRequiredViewAsType(source, R.id.report_address, "field 'report_address'", EditText.class);
		target.report_phone = Utils.findRequiredViewAsType(source, R.id.report_phone, "field 'report_phone'", EditText.class);
		target.report_name = Utils.findRequiredViewAsType(source, R.id.report_name, "field 'report_name'", EditText.class);
		target.et_count = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'et_count'", TextView.class);
		
		View selectAddress = Utils.findRequiredView(source, R.id.selsect_address, "field 'selsect_address' and method 'onClick'");
		target.selsect_address = Utils.castView(selectAddress, R.id.selsect_address, "field 'selsect_address'", ImageView.class);
		selectAddressView = selectAddress;
		selectAddress.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});

		target.tv_estimated_time = Utils.findRequiredViewAsType(source, R.id.tv_estimated_time, "field 'tv_estimated_time'", TextView.class);
		target.rg_charges = Utils.findRequiredViewAsType(source, R.id.rg_work_order_charges, "field 'rg_charges'", RadioGroup.class);

		// rb_materials and rb_service are bound for clicks only and never stored on the target.
		// mRadio is reassigned below only after the first view has been saved to materialsView and
		// given its listener.
		View mRadio = Utils.findRequiredView(source, R.id.rb_materials, "method 'onClick'");
		materialsView = mRadio;

        mRadio.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });


        mRadio = Utils.findRequiredView(source, R.id.rb_service, "method 'onClick'");
		serviceView = mRadio;

        mRadio.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind fails here instead of dereferencing views that are already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.pick_photo_view = null;
		target.layout_type = null;
		target.tv_type = null;
		target.report_repair_et = null;
		target.report_address = null;
        target.report_phone= null;
        target.report_name = null;
        target.et_count = null;
		target.selsect_address = null;
		target.tv_estimated_time = null;
		target.rg_charges = null;

		// Listeners are removed before the references are dropped, because the listeners capture
		// target and would keep the activity reachable from the views.
		layoutTypeView.setOnClickListener(null);
		layoutTypeView = null;

		selectAddressView.setOnClickListener(null);
		selectAddressView = null;

        materialsView.setOnClickListener(null);
		materialsView = null;

        serviceView.setOnClickListener(null);
		serviceView = null;

		// Cleared last so that the null check at the top marks the binding as spent.
		this.target = null;
	}
}
