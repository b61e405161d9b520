package report

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/** Labels the weight chart's x values, days since the epoch (a weight row's date), "d MMM". */
class AxisFormatter : ValueFormatter() {
    // A weight row's date counts whole UTC days, so the day is read in UTC.
    private val format = SimpleDateFormat("d MMM", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    override fun getFormattedValue(value: Float): String =
        format.format(Date(TimeUnit.DAYS.toMillis(value.toLong())))
}
