/*
 * Binds views of a suggestion layout into a SuggestionFragment's fields and routes clicks on the
 * two type-selection layouts to its onClick. The constructor looks up each view in the source view
 * and fails if a required one is absent. It keeps the two clickable views so unbind can detach
 * their listeners. unbind clears every bound field, removes those listeners and drops the target,
 * so it works only once; a second call throws IllegalStateException.
 */
package com.android.horoy.horoycommunity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;
import com.velriria.horoysdk.framework.view.PickMultiPhotoView;

public class SuggestionFragment_ViewBinding<T extends SuggestionFragment> implements Unbinder {
    protected T target;
    /**
     * Kept after binding only so unbind can remove the click listener that was set on this view.
     */
    private View viewLayoutSuggestType;
    private View viewLayoutMatterType;

    @UiThread
    public SuggestionFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.tv_suggest_type = Utils.findRequiredViewAsType(source, R.id.tv_suggest_type, "field 'tv_suggest_type'", TextView.class);
        View view;
        // One lookup serves both the field and the click listener, so the same View is cast into
        // the field and stored for unbind.
        view = Utils.findRequiredView(source, R.id.layout_suggest_type, "field 'layout_suggest_type' and method 'onClick'");
        target.layout_suggest_type = Utils.castView(view, R.id.layout_suggest_type, "field 'layout_suggest_type'", LinearLayout.class);
        viewLayoutSuggestType = view;
        // A debouncing listener, so a burst of taps is not all delivered; each delivered click
        // goes to the target's onClick along with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_matter_type = Utils.findRequiredViewAsType(source, R.id.tv_matter_type, "field 'tv_matter_type'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_matter_type, "field 'layout_matter_type' and method 'onClick'");
        target.layout_matter_type = Utils.castView(view, R.id.layout_matter_type, "field 'layout_matter_type'", LinearLayout.class);
        viewLayoutMatterType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.tv_text_count = Utils.findRequiredViewAsType(source, R.id.tv_text_count, "field 'tv_text_count'", TextView.class);
        target.pick_multi_photo_view = Utils.findRequiredViewAsType(source, R.id.pick_multi_photo_view, "field 'pick_multi_photo_view'", PickMultiPhotoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        final T target = this.target;
        // A null target means unbind already ran; failing here keeps the listener removal below
        // from running on views that were already nulled.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tv_suggest_type = null;
        target.layout_suggest_type = null;
        target.tv_matter_type = null;
        target.layout_matter_type = null;
        target.et_content = null;
        target.tv_text_count = null;
        target.pick_multi_photo_view = null;

        viewLayoutSuggestType.setOnClickListener(null);
        viewLayoutSuggestType = null;
        viewLayoutMatterType.setOnClickListener(null);
        viewLayoutMatterType = null;

        this.target = null;
    }
}
