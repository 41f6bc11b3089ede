/*
 * Reads the area label placement JSON from the app assets into a shared static string.
 * getAreaLabelSizes parses that string with Gson, so loadJSONFromAsset must run first.
 */
package com.sydania.utils;

import android.content.Context;

import com.sydania.model.question.AreaLabelModel;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;

public class AssetsUtil {
    public static String json = "";

    public static AreaLabelModel getAreaLabelSizes() {
        Gson gson = new Gson();
        return gson.fromJson(json, AreaLabelModel.class);
    }

    public static String loadJSONFromAsset(Context context) {
        try {
            InputStream is = context.getAssets().open("area_label_placement.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            // json is assigned only after a successful read, so here it keeps its earlier value.
            return null;
        }
        return json;
    }


}
