/*
 * Runtime-visible marker for fields that cBaseJsonObject copies as plain JSON values under their
 * own name.
 */
package com.belroLio.Utils.pJSON.pAnnotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface JSVar{
}
