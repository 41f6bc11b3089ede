/*
 * Marks the app's Glide module so Glide's annotation processing generates its API.
 */
package com.sydania.ui.base;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class CustomGlideModule extends AppGlideModule {}
