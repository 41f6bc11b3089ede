/*
 * Date helpers for formatting, parsing and question-tab labels. getDay counts whole local-calendar
 * days between now and a date, and getDisplayDay turns that count into today, tomorrow or a
 * weekday label. The month helpers count months back from the current month and format the result
 * with a locale from LanguageUtils. The format patterns are shared as static strings, and
 * stringToDate falls back to the epoch when parsing fails.
 */
package com.sydania.utils;

import android.content.Context;

import com.andfrankly.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * This is 86,400,000 ms, and the product fits in an int before it is widened to long.
     */
    public static long MILLIS_IN_DAY = 60 * 60 * 24 * 1000;
    public static String EEEDDMMM = "EEE MMM dd";
    public static String MMMDD = "MMM dd";

    public static final int DAY_THRESHOLD_FOR_INSIGHT = 8;
    public static String YYYY_MM_DD = "yyyy-MM-dd";
    public static String EEE_DD_MMM_YYYY_HH_mm_SS = "EEE, dd MMM yyyy HH:mm:ss";
    public static String YYYYMMDDHHMMss = "yyyy-MM-dd HH:mm:ss";
    public static String YYYYMMDDHHMM = "yyyy-MM-dd HH:mm";
    public static String YYYYMMDD = "yyyy/MM/dd";
    public static String YYYYMMDDTHHMMSS = "yyyy-MM-dd'T'HH:mm:ss";
    public static String YYYYMMDDTHHMM = "yyyy-MM-dd'T'HH:mm";

    public static String dateToString(Date dateToParse, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
        return dateFormat.format(dateToParse);
    }

    /**
     * Return long day name for a datetime
     *
     * @param date data
     * @return string containing long day
     */
    public static String getLongDayName(Date date) {
        Calendar c = Calendar.getInstance(); // locale-specific
        c.setTime(date);
        return c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, LanguageUtils.getLanguageLocale());
    }

    /**
     * Returns the number of days from today to the given date
     *
     * @return day difference
     */
    public static int getDay(Date date) {
        Calendar todayCal = Calendar.getInstance();
        Calendar questionCal = Calendar.getInstance();
        questionCal.setTime(date);

        // Adding the zone and DST offsets turns UTC millis into local millis, so dividing by a day
        // counts local days. At UTC+2, 23:00 and 01:00 the next local day fall on adjacent day
        // numbers, which gives a difference of 1.
        int todayDay = (int) ((todayCal.getTimeInMillis() + todayCal.get(Calendar.ZONE_OFFSET) + todayCal.get(Calendar.DST_OFFSET)) / MILLIS_IN_DAY);
        int questionDay = (int) ((questionCal.getTimeInMillis() + questionCal.get(Calendar.ZONE_OFFSET) + questionCal.get(Calendar.DST_OFFSET)) / MILLIS_IN_DAY);

        return questionDay - todayDay;
    }

    /**
     * Get day to display on question tab
     *
     * @param context
     * @param date
     * @return
     */
    public static String getDisplayDay(Context context, Date date) {

        int day = getDay(date);

        // Any other value, including past days with negative differences, gets the 'questions on'
        // text followed by the weekday name.
        if (day == 0) {
            return context.getResources().getString(R.string.cmn_general_today);
        } else if (day == 1) {
            return context.getResources().getString(R.string.cmn_general_tomorrow);
        } else {
            String questionOn = context.getResources().getString(R.string.and_questions_on);
            String dayName = getLongDayName(date);
            return questionOn + " " + dayName;
        }
    }

    /**
     * Get time to display on question tab
     *
     * @param date
     * @return
     */
    public static String getDisplayTime(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Uses a 24-hour clock and pads single digits with a zero, so 9:05 becomes 09:05.
        String hour = c.get(Calendar.HOUR_OF_DAY) > 9 ? c.get(Calendar.HOUR_OF_DAY) + "" : "0" + c.get(Calendar.HOUR_OF_DAY);
        String min = c.get(Calendar.MINUTE) > 9 ? c.get(Calendar.MINUTE) + "" : "0" + c.get(Calendar.MINUTE);
        return hour + ":" + min;
    }

    public static String getMonthFullName(int monthNumber) {
        Calendar cal = Calendar.getInstance();
        // monthNumber counts back from the current month, so 0 is this month and 1 is the previous
        // one.
        cal.add(Calendar.MONTH, -monthNumber);
        SimpleDateFormat monthName = new SimpleDateFormat("MMMM", LanguageUtils.localeOf(LanguageUtils.getLanguage()));
        String result = monthName.format(cal.getTime());

        // Upper-cases the first letter and lower-cases the rest, so a locale that gives lower-case
        // month names still shows a capitalised one.
        return monthName.format(cal.getTime()).substring(0, 1).toUpperCase() + result.substring(1).toLowerCase();
    }

    public static String getMonthName(int monthNumber) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -monthNumber);
        SimpleDateFormat monthName = new SimpleDateFormat("MMM", LanguageUtils.localeOf(LanguageUtils.getLanguage()));
        return monthName.format(cal.getTime());
    }

    public static String monthToString(int monthNumber, boolean startOfMonth) {
        Calendar cal = Calendar.getInstance(new Locale(LanguageUtils.getLanguage()));
        cal.add(Calendar.MONTH, -monthNumber);

        // Either the first day or the last day of that month is returned as yyyy-MM-dd.
        // getActualMaximum supplies the last day, for example 30 in a 30-day month.
        if (startOfMonth) {
            cal.set(Calendar.DATE, 1);
        } else {
            cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
        }

        return DateUtils.dateToString(cal.getTime(), DateUtils.YYYY_MM_DD);
    }

    public static Date stringToDate(String dateToConvert, String format) {
        Date convertedDate;
        try {
            convertedDate = new SimpleDateFormat(format, Locale.US).parse(dateToConvert);
        } catch (ParseException e) {
            // An unparseable string, or any other exception such as one from a null input, yields
            // Date(0), the epoch, rather than null.
            convertedDate = new Date(0);
        } catch (Exception ex) {
            convertedDate = new Date(0);
        }
        return convertedDate;
    }
}
