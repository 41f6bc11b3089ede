/*
 * Static, stateless helpers for insight views. They set the weight and color of bar views inside a
 * LinearLayout and give two labels one shared text size. They parse answer strings into single
 * floats or comma-separated pairs, then average them through fromStringToFloat and
 * convertStringToFloats. They also round floats in US number format and split '|'-delimited meta
 * strings.
 */
package com.sydania.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v4.widget.TextViewCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydania.model.insight.AnswerData;
import com.sydania.model.insight.Insight;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class InsightUtils {
    /**
     * Scales by densityDpi / 160, the baseline density, so on a 480 dpi screen 10 dp gives 10 * 3
     * = 30 px; the result is not rounded.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    /**
     * Sets the weight to 1 - distance, so a distance of 0.25 gives weight 0.75. The parent must be
     * a LinearLayout, or the cast throws ClassCastException.
     */
    public static void changeSBCandleWeight(View candle, float distance) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) candle.getLayoutParams();
        params.weight = 1 - distance;
        // Setting the params back makes the view request a new layout, so the changed weight takes
        // effect.
        candle.setLayoutParams(params);
    }

    public static void changeCandleWeight(View candle, float distance) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) candle.getLayoutParams();
        params.weight = distance;
        candle.setLayoutParams(params);
    }


    public static void changeCandleColor(View candle, String resource) {
        // An empty string leaves the background as it is. Any other value must be a string
        // Color.parseColor accepts, such as "#RRGGBB", or it throws IllegalArgumentException.
        if (resource.length() > 0) {
            candle.setBackgroundColor(Color.parseColor(resource));
        }
    }

    /**
     * The int is applied as a packed ARGB color, not looked up as a color resource ID.
     */
    public static void changeCandleColor(View candle, int resource) {
        candle.setBackgroundColor(resource);
    }

    public static Tuple<String, String> generateWeeksRangeValue(Insight insight) {
        Tuple<String, String> weeksRangeValue = null;
        if (insight != null && insight.getParameters() != null && insight.getParameters().getAskedWeeks() != null) {
            List<Integer> askedWeeks = insight.getParameters().getAskedWeeks();

            if (askedWeeks.size() == 1) {
                weeksRangeValue = new Tuple<>(askedWeeks.get(0).toString(), "");
            } else if (askedWeeks.size() > 1) {
                // A null insight, null parameters, null weeks or an empty list give null.
                // Otherwise it takes the first and last weeks in list order without sorting, so
                // [3, 4, 5] gives ("3", "5"), while a single week gives (week, "").
                weeksRangeValue = new Tuple<>(askedWeeks.get(0).toString(), askedWeeks.get(askedWeeks.size() - 1).toString());
            }
        }
        return weeksRangeValue;
    }

    /**
     * Whichever branch runs, bigLabel ends up showing smallMinLabel and smallLabel ends up showing
     * bigMaxLabel, both at the same size. The label given the longer string is autosized between 6
     * and 12 dp, and its size is copied to the other label.
     */
    public static void setMinTextSize(TextView bigLabel, String bigMaxLabel, TextView smallLabel, String smallMinLabel) {

        if (smallMinLabel.length() > bigMaxLabel.length()) {
            bigLabel.setVisibility(View.INVISIBLE);
            bigLabel.setText(smallMinLabel);
            android.support.v4.widget.TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(bigLabel, 6, 12, 1, TypedValue.COMPLEX_UNIT_DIP);
            // Posting delays the copy until after the queued layout pass, when getTextSize returns
            // the autosized value in pixels. The label stays INVISIBLE rather than GONE so that it
            // can still be measured.
            bigLabel.post(() -> {
                smallLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, bigLabel.getTextSize());
                smallLabel.setText(bigMaxLabel);
                bigLabel.setVisibility(View.VISIBLE);
            });

        } else {
            smallLabel.setVisibility(View.INVISIBLE);
            smallLabel.setText(bigMaxLabel);
            android.support.v4.widget.TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(smallLabel, 6, 12, 1, TypedValue.COMPLEX_UNIT_DIP);
            smallLabel.post(() -> {
                bigLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallLabel.getTextSize());
                bigLabel.setText(smallMinLabel);
                smallLabel.setVisibility(View.VISIBLE);
            });
        }
    }

    public static Float getAverageFloatFromList(List<AnswerData> answerDataList) {
        // An empty list gives null. Entries with null data count as 0 but still add to the
        // divisor, so ["2", "4", null] averages 6 / 3 = 2.
        if (answerDataList.size() == 0) return null;

        int allAnswersCount = 0;
        float average = 0f;
        for (AnswerData answer : answerDataList) {
            average += fromStringToFloat(answer);
            allAnswersCount++;
            long answerCount = answer.getAnswerCount();
        }

        average = average / (allAnswersCount);
        return average;
    }

    public static Tuple<Float, Float> getAverageMapValueFromList(List<AnswerData> answerDataList) {
        if (answerDataList.size() == 0) return null;

        int allAnswersCount = 0;
        float averageOne = 0f;
        float averageTwo = 0f;
        for (AnswerData answer : answerDataList) {

            // Null or empty entries are skipped and not counted. If every entry is skipped, both
            // results are 0 / 0 and come out as NaN. Otherwise each coordinate is averaged on its
            // own: "1,2" and "3, 4" give (2.0, 3.0).
            if (answer.getAnswerData() != null && !answer.getAnswerData().isEmpty()) {
                averageOne += convertStringToFloats(answer.getAnswerData()).first;
                averageTwo += convertStringToFloats(answer.getAnswerData()).second;
                allAnswersCount++;
            }
        }

        return new Tuple<Float, Float>(averageOne / (allAnswersCount), averageTwo / (allAnswersCount));
    }

    public static float fromStringToFloat(AnswerData answer) {
        float value = 0;
        if (answer.getAnswerData() != null) {
            // Trims the string before parsing. Text that is not a number throws
            // NumberFormatException, and it is not caught here.
            value = Float.parseFloat(answer.getAnswerData().trim());
        }
        return value;
    }

    public static Tuple<Float, Float> convertStringToFloats(String data) {
        Tuple<Float, Float> oneTwoPair = null;
        // Splits on commas with any surrounding whitespace, so "12.5 , 7" gives (12.5, 7.0); any
        // parts after the second are ignored.
        List<String> pairsList = Arrays.asList(data.split("\\s*,\\s*"));
        try {
            oneTwoPair = new Tuple<Float, Float>(Float.parseFloat(pairsList.get(0)), Float.parseFloat(pairsList.get(1)));
        } catch (Exception e) {
            // Fewer than two parts, or a part that can't be parsed, end up here and yield (0, 0).
            // A null data string throws before the try is reached.
            oneTwoPair = new Tuple<Float, Float>(0f, 0f);
        }

        return oneTwoPair;
    }

    public static String roundFloatToString(Float value) {
        // Locale.US fixes '.' as the decimal point and ',' for grouping, and the default HALF_EVEN
        // rounding turns 0.25 into "0.2".
        DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        format.setMaximumFractionDigits(1);
        return format.format(value);
    }

    public static Float roundFloat(Float value) {
        NumberFormat nf = NumberFormat.getInstance(Locale.US);
        // Grouping is off so that the formatted text, such as "1234.6", parses back with
        // Float.valueOf. Under HALF_EVEN, 3.14 returns 3.1.
        nf.setGroupingUsed(false);
        nf.setMinimumFractionDigits(0);
        nf.setMaximumFractionDigits(1);
        return Float.valueOf(nf.format(value));
    }

    public static Float roundFloat(Float value, RoundingMode roundingMode) {
        NumberFormat nf = NumberFormat.getInstance(Locale.US);
        nf.setGroupingUsed(false);
        nf.setMinimumFractionDigits(0);
        nf.setMaximumFractionDigits(1);
        // With RoundingMode.HALF_UP, 2.25 becomes 2.3 instead of the HALF_EVEN result 2.2.
        nf.setRoundingMode(roundingMode);
        return Float.valueOf(nf.format(value));
    }

    public static Float roundFloatDown(Float value) {
        NumberFormat nf = NumberFormat.getInstance(Locale.US);
        nf.setGroupingUsed(false);
        nf.setMinimumFractionDigits(0);
        nf.setMaximumFractionDigits(1);
        // DOWN truncates toward zero, so 2.79 gives 2.7 and -2.79 gives -2.7.
        nf.setRoundingMode(RoundingMode.DOWN);
        return Float.valueOf(nf.format(value));
    }

    public static Float roundFloatWithMaxTwoDigits(Float value) {
        NumberFormat nf = NumberFormat.getInstance(Locale.US);
        nf.setGroupingUsed(false);
        nf.setMinimumFractionDigits(0);
        nf.setMaximumFractionDigits(2);
        return Float.valueOf(nf.format(value));
    }

    public static String getTopCircleSubtitleFromMeta(String metaInfo) {
        // Returns the text before the first '|', so "A|B" gives "A". With no '|' the index is -1
        // and substring throws StringIndexOutOfBoundsException.
        int delimiterPosition = metaInfo.indexOf("|");
        return metaInfo.substring(0, delimiterPosition);
    }

    public static String getCircleImageUrlFromMeta(String metaInfo) {
        int delimiterPosition = metaInfo.indexOf("|");
        // Keeps everything from the first '|' on, then strips every '|', so "A|B" gives "B" and
        // "A|B|C" gives "BC". With no '|', substring(-1) throws.
        return metaInfo.substring(delimiterPosition).replace("|", "");
    }
}
