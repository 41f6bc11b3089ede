/*
 * Runtime-retained marker annotation with no members or target restriction.
 */
package com.sydania.api.converter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Json {
}
