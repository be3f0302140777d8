/*
 * Runtime-retained type annotation holding one layout resource id; @LayoutRes lets lint reject ids
 * of other resource types.
 */
package com.velriria.horoysdk.framework.annotation;

import android.support.annotation.LayoutRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 布局
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Layout {
    @LayoutRes
	int value();
}
