/*
 * Runtime-visible annotation for types, carrying parallel name and alias arrays and a strict flag
 * that defaults to false.
 */
package com.hy.sfacer.common.abtest;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface AbTestSpec {
    String[] names();
    String[] aliases();

    boolean strict() default false;
}
