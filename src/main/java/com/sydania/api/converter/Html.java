/*
 * Runtime-retained marker that BaseConverter checks to pick the HTML converter.
 */
package com.sydania.api.converter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Html {}
