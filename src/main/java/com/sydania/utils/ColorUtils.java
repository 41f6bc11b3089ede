package com.sydania.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;

import com.andfrankly.app.R;
import com.sydania.model.question.BoostedQuestion;

import java.util.HashMap;
import java.util.Map;

/**
 * This is the util which will handle colors
 */
public class ColorUtils {
    public static int defaultColor;
    public static int defaultBgColor;
    public static int defaultTextColor;
    public static int defaultQuestionColor;
    public static Map<Integer, Integer> darkerColorMap = new HashMap<>();

    /**
     * This method will scale all color channels by a factor.
     *
     * @param color color to be scaled
     * @param factor factor by which the channels will be scaled
     * @return the newly created color, scaled by the factor with preserved alpha
     */
    public static int scaleColorChannels(int color, float factor) {
        int alpha = Color.alpha(color),
                red = Math.round(Color.red(color) * factor),
                green = Math.round(Color.green(color) * factor),
                blue = Math.round(Color.blue(color) * factor);

        return Color.argb(alpha, Math.min(red, 255), Math.min(green, 255), Math.min(blue, 255));
    }

    /**
     * Darken or lighten a color by factor. Values of factor less than 1 darken the color,
     * values greater than 1 lighten the color
     *
     * @param color color to be darkened or lightened
     * @param factor factor by which the color is changed
     * @return darkened or lightened color
     */
    public static int darkenColor(int color, float factor) {
        return scaleColorChannels(color, factor);
    }

    /**
     * Lighten color by factor. Values of factor greater than 1 lighten the color
     *
     * @param color color to be lightened
     * @param factor factor by which the color is changed
     * @return lightened color
     */
    public static int lightenColor(int color, float factor) {
        return scaleColorChannels(color, factor);
    }

    /**
     * This method will return a full tuple based on a primary color.
     *
     * @param color the primary color.
     * @return a tuple with primary as first color and secondary as second color.
     */
    @NonNull
    public static Tuple<Integer, Integer> getColorsTupleByColor(int color) {
        //map of color -> darker color
        Tuple<Integer, Integer> colors;

        //check if the color exist on the hash map
        if (darkerColorMap.containsKey(color)) {
            colors = new Tuple<>(darkerColorMap.get(color), color);
        } else {
            colors = new Tuple<>(getDarkerColor(color), color);
        }

        return colors;
    }

    /**
     * This method will return a darker color
     *
     * @param color the primary color from witch we want a darker color
     * @return darker color
     */
    public static int getDarkerColor(int color) {
        return darkenColor(color, 0.8f);
    }

    /**
     * This method will return the default app color
     *
     * @return default app color
     */
    public static int getDefaultAppColor() {
        return defaultColor;
    }

    public static int getDefaultBgColor() {
        return defaultBgColor;
    }

    public static int getDefaultQuestionColor() {
        return defaultQuestionColor;
    }

    public static int getDefaultTextColor() {
        return defaultTextColor;
    }

    /**
     * This method will return an ligher color
     *
     * @param color the primary color from witch we want a ligher color
     * @return ligher color
     */
    public static int getLighterColor(int color) {
        return lightenColor(color, 1.2f);
    }

    /**
     * Parse a question color from meta tags
     *
     * @param question The question object that contains the metadata from server
     * @return a tuple, first is primary color and second is the secondary color
     */
    public static Tuple<Integer, Integer> getQuestionColorFromMeta(BoostedQuestion question) {
        int color; //primary question color

        if (question == null || question.metadata == null || question.metadata.size() == 0) {
            color = getDefaultQuestionColor();
        } else {
            if (question.metadata.containsKey("backgroundcolor")) {
                color = parseColor(question.metadata.get("backgroundcolor").get(0));
            } else if (question.metadata.containsKey("background")){
                color = parseColor(question.metadata.get("background").get(0));
            }
            else {
                color = getDefaultQuestionColor();
            }
        }

        return getColorsTupleByColor(color);
    }

    /**
     * Initializes utils and loads default colors from colors.xml
     *
     * @param context context used to acquire default color from colors.xml
     */
    public static void init(Context context) {

        defaultColor = context.getResources().getColor(R.color.accent_pink_dark);
        defaultBgColor = context.getResources().getColor(R.color.white);
        defaultTextColor = context.getResources().getColor(R.color.black);
        defaultQuestionColor = context.getResources().getColor(R.color.green);

        //map each color to its darker variant
        darkerColorMap.put(context.getResources().getColor(R.color.yellow), context.getResources().getColor(R.color.darkYellow));
        darkerColorMap.put(context.getResources().getColor(R.color.coral), context.getResources().getColor(R.color.darkCoral));
        darkerColorMap.put(context.getResources().getColor(R.color.salmon), context.getResources().getColor(R.color.darkSalmon));
        darkerColorMap.put(context.getResources().getColor(R.color.pink), context.getResources().getColor(R.color.darkPink));
        darkerColorMap.put(context.getResources().getColor(R.color.violet), context.getResources().getColor(R.color.darkViolet));
        darkerColorMap.put(context.getResources().getColor(R.color.purple), context.getResources().getColor(R.color.darkPurple));
        darkerColorMap.put(context.getResources().getColor(R.color.blue), context.getResources().getColor(R.color.darkBlue));
        darkerColorMap.put(context.getResources().getColor(R.color.green), context.getResources().getColor(R.color.darkGreen));
        darkerColorMap.put(context.getResources().getColor(R.color.olive), context.getResources().getColor(R.color.darkOlive));
    }

    /**
     * This method will try to parse the int color from string. This is just a safe alternative
     * for the base Color.parse
     *
     * @param colorString the string value of the color
     * @return parsed color or default in case of error
     */
    public static int parseColor(String colorString) {
        try {
            return Color.parseColor(colorString);
        } catch (IllegalArgumentException iae) {
            return getDefaultBgColor();
        } catch (NullPointerException npe) {
            return getDefaultBgColor();
        }
    }

    /**
     * This method will try to parse the int color from string. This is just a safe alternative
     * for the base Color.parse
     *
     * @param colorString the string value of the color
     * @return parsed color or default in case of error
     */
    public static int parseTextColor(String colorString) {
        try {
            return Color.parseColor(colorString);
        } catch (IllegalArgumentException iae) {
            return getDefaultTextColor();
        } catch (NullPointerException npe) {
            return getDefaultTextColor();
        }
    }
}
