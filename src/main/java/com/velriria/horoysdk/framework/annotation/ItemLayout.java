/*
 * Runtime-retained type annotation holding a single int value, read by reflection from the
 * annotated class.
 */
package com.velriria.horoysdk.framework.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 列表项布局
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ItemLayout {
	int value();
}
