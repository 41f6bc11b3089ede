/*
 * Holds a from/to date range for an out-of-office setting, shows each end in its own TextView
 * formatted with DateUtils.YYYYMMDD, and lets the user change either end through a date picker
 * dialog. The constructor runs init, which sets from to now and to 24 hours later. openPicker
 * opens a dialog seeded with the chosen end and tagged with FROM_DATE or TO_DATE. onDateSet reads
 * that tag back, moves the start to midnight and the end to 23:59:59, and reports each change to
 * the listener. setDates overwrites both ends from stored millis without notifying anyone.
 */
package com.sydania.ui.settings.util

import android.app.Activity
import android.content.Context
import android.support.v4.util.Pair
import android.widget.TextView
import com.andfrankly.app.R
import com.sydania.utils.DateUtils
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar
import java.util.Date

class SettingsViewCalendarHelper(
        val context: Context,
        val fromText: TextView,
        val toText: TextView,
        val listener: SettingsCalendarListener?) : DatePickerDialog.OnDateSetListener {

    companion object {
        /**
         * These values serve both as the dialog's fragment tag and as the key passed to the
         * listener.
         */
        const val FROM_DATE = "from"
        const val TO_DATE = "to"
    }

    /**
     * Every lateinit calendar is assigned by the init block during construction, so later calls
     * can read them.
     */
    lateinit var fromDate: Calendar
    lateinit var toDate: Calendar
    lateinit var minDate: Calendar
    lateinit var maxDate: Calendar

    fun setDefaultDates(): Pair<Date, Date> {
        fromDate = Calendar.getInstance()
        toDate = Calendar.getInstance()
        toDate.add(Calendar.HOUR, 24)
        minDate = Calendar.getInstance()
        maxDate = Calendar.getInstance()
        // Calendar months are zero-based, so month 1 is February; the day and time of day keep
        // their current values.
        maxDate.set(Calendar.YEAR, 2030)
        maxDate.set(Calendar.MONTH, 1)

        return Pair(fromDate.time, toDate.time)
    }

    /**
     * Returns the same calendar day at 23:59:59.000 in the default time zone, e.g. 10:15 on some
     * day becomes 23:59:59 that day.
     */
    fun getEndOfDayDate(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }

    init {
        init()
    }

    fun init(): Pair<Date, Date> {
        val dates = setDefaultDates()
        fromText.text = DateUtils.dateToString(fromDate.time, DateUtils.YYYYMMDD)
        toText.text = DateUtils.dateToString(toDate.time, DateUtils.YYYYMMDD)
        return dates
    }

    override fun onDateSet(view: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val date = Calendar.getInstance()
        date.set(Calendar.YEAR, year)
        date.set(Calendar.MONTH, monthOfYear)
        date.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        // The tag is the pickerId given to show(); any tag other than FROM_DATE is handled as the
        // end date.
        if (view.getTag() == FROM_DATE) {
            fromDate = date
            fromDate.set(Calendar.HOUR_OF_DAY, 0)
            fromDate.set(Calendar.MINUTE, 0)
            fromDate.set(Calendar.SECOND, 0)
            fromDate.set(Calendar.MILLISECOND, 0)
            listener?.updateOutOfOfficeDate(FROM_DATE, fromDate.timeInMillis)
            fromText.text = DateUtils.dateToString(fromDate.time, DateUtils.YYYYMMDD)
            // If the new start is not before the end, the end moves to the next day. Example:
            // start 5th 00:00 with end 3rd 23:59:59 gives end 6th 23:59:59.
            if (fromDate.timeInMillis >= toDate.timeInMillis) {
                toDate = fromDate.clone() as Calendar
                //add 24 hours to the from date and set 23:59:59 to move to the end of the next day
                toDate.add(Calendar.HOUR, 24)
                toDate.set(Calendar.HOUR_OF_DAY, 23)
                toDate.set(Calendar.MINUTE, 59)
                toDate.set(Calendar.SECOND, 59)
                toDate.set(Calendar.MILLISECOND, 0)
                toText.text = DateUtils.dateToString(toDate.time, DateUtils.YYYYMMDD)
            }
            // The end is reported after every start change, even when it did not move.
            listener?.updateOutOfOfficeDate(TO_DATE, toDate.timeInMillis)
        } else {
            // The end is not checked against the start here; the to-picker's minimum date keeps it
            // from being earlier.
            toDate = date
            toDate.set(Calendar.HOUR_OF_DAY, 23)
            toDate.set(Calendar.MINUTE, 59)
            toDate.set(Calendar.SECOND, 59)
            toDate.set(Calendar.MILLISECOND, 0)
            listener?.updateOutOfOfficeDate(TO_DATE, toDate.timeInMillis)
            toText.text = DateUtils.dateToString(toDate.time, DateUtils.YYYYMMDD)
        }
    }

    internal fun openPicker(pickerId: String) {
        if (pickerId == TO_DATE) {
            // The dialog opens on the currently held date of the requested end.
            showDatePicker(toDate.get(Calendar.YEAR), toDate.get(Calendar.MONTH), toDate.get(Calendar.DAY_OF_MONTH), pickerId)
        } else {
            showDatePicker(fromDate.get(Calendar.YEAR), fromDate.get(Calendar.MONTH), fromDate.get(Calendar.DAY_OF_MONTH), pickerId)
        }
    }

    internal fun setDates(outOfTheOfficeFrom: Long, outOfTheOfficeTo: Long) {
        // Both ends are taken as given, with no start/end ordering check and no listener call.
        fromDate.timeInMillis = outOfTheOfficeFrom
        toDate.timeInMillis = outOfTheOfficeTo
        fromText.text = DateUtils.dateToString(fromDate.time, DateUtils.YYYYMMDD)
        toText.text = DateUtils.dateToString(toDate.time, DateUtils.YYYYMMDD)
    }

    fun showDatePicker(year: Int, month: Int, day: Int, pickerId: String) {
        val datePickerDialog = DatePickerDialog.newInstance(this, year, month, day)
        if (pickerId == TO_DATE) {
            // The end cannot be picked before the start, and the start cannot be picked before
            // minDate, the helper's creation time.
            datePickerDialog.setMinDate(fromDate)
        } else {
            datePickerDialog.setMinDate(minDate)
        }
        datePickerDialog.setMaxDate(maxDate)
        datePickerDialog.setAccentColor(context.resources.getColor(R.color.question_action_color))
        // The context must be an Activity, or this cast throws ClassCastException.
        datePickerDialog.show((context as Activity).fragmentManager, pickerId)
    }

    interface SettingsCalendarListener {
        /**
         * Called with FROM_DATE or TO_DATE and the new time in epoch milliseconds.
         */
        fun updateOutOfOfficeDate(pickerId: String, timeInMillis: Long)
    }
}
