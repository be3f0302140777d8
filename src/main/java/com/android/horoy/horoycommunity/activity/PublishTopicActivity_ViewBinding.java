/*
 * Butter Knife binding for PublishTopicActivity. The constructor looks up the required photo
 * picker in source and assigns it to the activity's field; the lookup fails if the view is missing
 * or has a different type. unbind clears that field and the target, and calling unbind a second
 * time throws IllegalStateException.
 */
package com.android.horoy.horoycommunity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.horoy.horoycommunity.R;
import com.velriria.horoysdk.framework.view.PickMultiPhotoView;

public class PublishTopicActivity_ViewBinding<T extends PublishTopicActivity> implements Unbinder {
    protected T target;

    @UiThread
    public PublishTopicActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.pick_multi_photo_view = Utils.findRequiredViewAsType(source, R.id.pick_multi_photo_view, "field 'pick_multi_photo_view'", PickMultiPhotoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.pick_multi_photo_view = null;

        this.target = null;
    }
}
