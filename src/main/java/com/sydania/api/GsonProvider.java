package com.sydania.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sydania.utils.DateUtils;

/**
 * The one Gson setup shared by the network layer and the stored preferences. Dates use the
 * pattern the settings screens build them with.
 */
public class GsonProvider {

    public static Gson createGson() {
        return new GsonBuilder()
                .setDateFormat(DateUtils.YYYYMMDDTHHMM)
                .create();
    }
}
