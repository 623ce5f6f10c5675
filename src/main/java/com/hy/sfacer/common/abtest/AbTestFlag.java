/*
 * Runtime annotation for fields that carries enabled, cached, lazy, priority and level settings,
 * each with a default value.
 */
package com.hy.sfacer.common.abtest;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * RUNTIME retention keeps these values readable by reflection on the annotated field while the app
 * runs.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface AbTestFlag
{
    boolean enabled() default true;
    boolean cached() default  false;
    boolean lazy() default false;
    int priority() default 1;

    int level() default 0;
}
