/*
 * Marker annotation for types with source retention, so it exists only while compiling and never
 * reaches class files.
 */
package com.velriria.annoprocessor.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.SOURCE)
public @interface AutoStarter {

}
