/*
 * Runtime-visible marker for classes that cBaseJsonObject maps and for fields holding nested
 * mapped objects.
 */
package com.belroLio.Utils.pJSON.pAnnotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE,ElementType.FIELD})
public @interface JSObject{
}
