/*
 * Stand-in for the maker's operation-log annotation, which no registry serves. Nothing here records it:
 * the maker's log aspect is not part of this service.
 */
package com.tormeria.log.annotation;

import com.tormeria.log.enums.LogActionType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Log {

    String value() default "";

    boolean enable() default true;

    LogActionType type() default LogActionType.SELECT;
}
