package com.sydania.ui.base;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options type that GlideRequests stores (as Glide's annotation processor writes it
 * for CustomGlideModule, which adds no options of its own).
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
