package com.velriria.horoysdk.framework.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 请求注解
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Post {
    /**
     * When false, the body is sent and the response read without the 3DES encoding.
     */
    boolean encrypt() default true;

    /**
     * When true, the prefix_url string resource is prepended to value.
     */
    boolean usePrefix() default false;

    String value() default "";
}
