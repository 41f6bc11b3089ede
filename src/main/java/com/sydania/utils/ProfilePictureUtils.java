/*
 * Loads the image at Util.getUserImageUrl() and the stored company logo into image views with
 * Picasso, with a placeholder for the user image.
 */
package com.sydania.utils;

import android.content.Context;
import android.widget.ImageView;

import com.andfrankly.app.R;
import com.sydania.preferences.UserPreferences;
import com.jalnorio.frankly.util.Util;
import com.squareup.picasso.Picasso;

public class ProfilePictureUtils {
    public static void setProfileImage(Context context, ImageView profileImage) {
        Picasso.get()
                .load(Util.getUserImageUrl())
                .placeholder(R.drawable.ic_profile)
                .into(profileImage);
    }

    public static void setupProfileImage(Context context, ImageView profileImage) {
        // Invalidating the URL first drops Picasso's cached copy, so a changed image at the same
        // URL is fetched again instead of shown from cache.
        Picasso.get().invalidate(Util.getUserImageUrl());
        ProfilePictureUtils.setProfileImage(context, profileImage);
    }

    public static void setupCompanyImage(Context context, ImageView profileImage) {
        String companyImage = UserPreferences.get().getCompanyLogo();
        // An empty logo URL loads nothing and leaves the view as it was. Otherwise the cache is
        // invalidated before loading, as for the user image.
        if (companyImage.length() > 0) {
            Picasso.get()
                    .invalidate(companyImage);
            Picasso.get()
                    .load(companyImage)
                    .into(profileImage);
        }

    }

}
