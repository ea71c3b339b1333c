/*
 * Marks a field whose null value ExcludeNullTypeAdapterFactory drops from written JSON; runtime
 * retention lets reflection see it.
 */
package com.fenrazo.anat.common.gson;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ExcludeNull {
}
