/*
 * Formats, parses and compares dates for display, using the device's default locale and time zone.
 * The Long helpers read epoch milliseconds and compare calendar fields against a fresh Calendar
 * for the current moment. timeString and timeAgoForChat combine the today, yesterday, same-year
 * and same-week checks into labels. A null receiver gives an empty string, 0, false or null,
 * depending on the helper. An unparseable string falls back to now in setDateFromString and to
 * null in dateWithFormat.
 */
package tv.gatsby.app.utils.extensions

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.max

fun Date?.formattedString(format: String = "EEE, dd MMM yyyy") : String {
    if (this == null) {
        return ""
    }
    val sdf = SimpleDateFormat(format, Locale.getDefault())
    return sdf.format(this) ?: ""
}

fun Date?.dayMonthString() : String {
    if (this == null) {
        return ""
    }
    val sdf = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
    return sdf.format(this) ?: ""
}

fun Date?.age() : Int {
    if (this == null) {
        return 0
    }
    val currentYear = Calendar.getInstance().run {
        get(Calendar.YEAR)
    }
    val objCalendar = Calendar.getInstance().apply { time = this@age }
    // Counts calendar years inclusively and ignores month and day: a date one year back gives 2,
    // the current year gives 1, and a later year is clamped to 0.
    return max(currentYear - objCalendar.get(Calendar.YEAR) + 1, 0)
}

fun Calendar.getDateString(year: Int, month: Int, day: Int): String {
    val sdf = SimpleDateFormat("MMM/dd/yyyy", Locale.getDefault())
    set(year, month, day)
    return sdf.format(time)
}

fun Calendar.setDateFromString(timeString: String?): Calendar {
    if (timeString != null) {
        val sdf = SimpleDateFormat("MMM/dd/yyyy", Locale.getDefault())
        // Mutates and returns the receiver; a parse failure or a null result sets the current time
        // instead of throwing.
        val objCalendar = this.apply {
            time = try {
                sdf.parse(timeString) ?: Date()
            } catch (e: Exception) {
                Date()
            }
        }
        return objCalendar
    } else {
        return this.apply { time = Date() }
    }
}

fun Long?.isYesterday(): Boolean {
    if (this == null) {
        return false
    }
    val currentYear = Calendar.getInstance().run {
        get(Calendar.YEAR)
    }
    val currentDay = Calendar.getInstance().run {
        get(Calendar.DAY_OF_YEAR)
    }
    val objCalendar = Calendar.getInstance().apply {
        timeInMillis = this@isYesterday
    }
    val compareYear = objCalendar.get(Calendar.YEAR)
    val compareDay = objCalendar.get(Calendar.DAY_OF_YEAR)
    // Within one year, the day-of-year difference must be exactly 1. Across a year boundary, it
    // counts as yesterday only when today is day 1 and the timestamp falls on the last day of the
    // last month of its year.
    if (currentYear == compareYear) {
        return (currentDay - compareDay == 1)
    } else {
        if (currentYear - compareYear == 1) {
            return (currentDay == 1 && objCalendar.get(Calendar.MONTH) == objCalendar.getActualMaximum(Calendar.MONTH) && objCalendar.get(Calendar.DAY_OF_MONTH) == objCalendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        }
        return false
    }
}

fun Long?.calculatePeriodYears(): Int? {
    if (this == null) {
        return null
    }
    val currentYear = Calendar.getInstance().run {
        get(Calendar.YEAR)
    }
    val objCalendar = Calendar.getInstance().apply {
        timeInMillis = this@calculatePeriodYears
    }
    // Subtracts calendar years only, so a timestamp from the final day of last year already gives
    // 1.
    return currentYear - objCalendar.get(Calendar.YEAR)
}

fun Long?.formattedDateString(dateFormat: String): String? {
    if (this == null) {
        return null
    }
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
    return sdf.format(calendar.time)
}

fun Long?.yearString(): String? {
    if (this == null) {
        return null
    }
    return this.formattedDateString("yyyy")
}

fun Long?.timeString(): String? {
    if (this == null) {
        return null
    }
    // Today shows the clock time, yesterday a fixed word, and anything else a short numeric date.
    return when {
        DateUtils.isToday(this) -> {
            this.formattedDateString("h:mm a")
        }
        this.isYesterday() -> {
            "Yesterday"
        }
        else -> {
            this.formattedDateString("M/d/yy")
        }
    }
}

fun Long?.timeStringForChat(): String? {
    if (this == null) {
        return null
    }
    return this.formattedDateString("h:mm a")
}

fun Long?.isSameYear(): Boolean {
    if (this == null) {
        return false
    }
    val currentYear = Calendar.getInstance().run {
        get(Calendar.YEAR)
    }
    val objCalendar = Calendar.getInstance().apply { timeInMillis = this@isSameYear }
    return currentYear == objCalendar.get(Calendar.YEAR)
}

fun Long?.isSameMonth(): Boolean {
    if (this == null) {
        return false
    }
    val currentMonth = Calendar.getInstance().run {
        get(Calendar.MONTH)
    }
    val objCalendar = Calendar.getInstance().apply { timeInMillis = this@isSameMonth }
    // Compares MONTH alone, without checking the year.
    return currentMonth == objCalendar.get(Calendar.MONTH)
}

fun Long?.isSameWeek(): Boolean {
    if (this == null) {
        return false
    }
    val currentWeek = Calendar.getInstance().let {
        it.get(Calendar.WEEK_OF_YEAR)
    }
    val objCalendar = Calendar.getInstance().apply { timeInMillis = this@isSameWeek }
    // WEEK_OF_YEAR depends on the default locale's first day of the week and is compared without
    // the year; timeAgoForChat checks the year first.
    return currentWeek == objCalendar.get(Calendar.WEEK_OF_YEAR)
}

fun Long?.timeAgoForChat(): String? {
    if (this == null) {
        return null
    }
    if (this.isSameYear()) {
        if (this.isSameWeek()) {
            return if (DateUtils.isToday(this)) {
                "today at " + this.formattedDateString("h:mm a")
            } else if (this.isYesterday()) {
                "yesterday at " + this.formattedDateString("h:mm a")
            } else {
                // Counts days as a day-of-year difference: day 100 now and day 97 for the
                // timestamp gives "3 days ago".
                val currentDay = Calendar.getInstance().run {
                    get(Calendar.DAY_OF_YEAR)
                }
                val objCalendar = Calendar.getInstance().apply { timeInMillis = this@timeAgoForChat }
                val compareDay = objCalendar.get(Calendar.DAY_OF_YEAR)
                (currentDay - compareDay).toString() + " days ago"
            }
        } else {
            return this.formattedDateString("MMM d")
        }
    } else {
        return this.formattedDateString("MMM d, yyyy")
    }
}

fun Long?.relativeTimeSpanString(): String? {
    if (this == null) {
        return null
    }
    return DateUtils.getRelativeTimeSpanString(this).toString()
}

fun String?.dateWithFormat(format: String = "yyyy-MM-dd"): Date? {
    if (this == null) {
        return null
    }
    val sdf = SimpleDateFormat(format, Locale.getDefault())
    // A string that does not match the format gives null instead of an exception.
    return try {
        sdf.parse(this)
    } catch (e: Exception) {
        null
    }
}
