package report

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Labels the x values of the calorie chart with their day, "dd/MM". A value counts units of
 * daysPerUnit days since the epoch (1: the history's dateId).
 */
class DayFormatter(private val daysPerUnit: Int) : ValueFormatter() {
    // dateId counts whole UTC days, so the day is read in UTC.
    private val format = SimpleDateFormat("dd/MM", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    override fun getFormattedValue(value: Float): String =
        format.format(Date(TimeUnit.DAYS.toMillis(value.toLong() * daysPerUnit)))
}
