package com.sydania.ui.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.bumptech.glide.Glide;

/**
 * Entry point to Glide that hands out GlideRequests (as Glide's annotation processor writes it for
 * CustomGlideModule). The casts hold because GeneratedRequestManagerFactory builds every request
 * manager as a GlideRequests.
 */
public final class GlideApp {

    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull View view) {
        return (GlideRequests) Glide.with(view);
    }
}
