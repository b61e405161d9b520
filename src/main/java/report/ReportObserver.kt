package report

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.talnotec.taekwondo.R
import com.talnotec.taekwondo.activity.ui.report.ReportActivity
import com.talnotec.taekwondo.model.HistoryItem
import com.talnotec.taekwondo.model.UserObject

/**
 * Fills the report screen from its data: kind 0 the weight rows (weight chart), 1 the whole
 * history (workouts, minutes, calories), 2 the recent history (calories a day). ReportFragment
 * draws its charts and totals with the same functions.
 */
class ReportObserver(private val activity: ReportActivity, private val kind: Int) : Observer<List<*>> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: List<*>) {
        when (kind) {
            0 -> showWeights(activity.binding.lineChart, value as List<UserObject>, activity.settings.isKg)
            1 -> {
                val history = value as List<HistoryItem>
                activity.binding.tvHistory.text = history.size.toString()
                activity.binding.tvTotal.text = minutes(history).toString()
                activity.binding.tvWeightLabel.text = calories(history).toString()
            }
            else -> showCalories(activity.binding.barChart, value as List<HistoryItem>)
        }
    }

    companion object {
        /** The weight rows by date, in kg or lbs. */
        @JvmStatic
        fun showWeights(chart: LineChart, weights: List<UserObject>, kg: Boolean) {
            val entries = weights.sortedBy { it.date }.map { Entry(it.date.toFloat(), if (kg) it.weight else it.lbs) }
            val set = LineDataSet(entries, chart.context.getString(R.string.report_weight))
            val color = ContextCompat.getColor(chart.context, R.color.colorWorkout)
            set.color = color
            set.circleColor = color
            set.setDrawValues(false)
            chart.data = LineData(set)
            chart.invalidate()
        }

        /** The calories of each day of the history, one bar a day. */
        @JvmStatic
        fun showCalories(chart: BarChart, history: List<HistoryItem>) {
            val entries = history.groupBy { it.date }.toSortedMap()
                .map { (day, items) -> BarEntry(day.toFloat(), items.sumOf { it.calories }.toFloat()) }
            val set = BarDataSet(entries, chart.context.getString(R.string.report_calories))
            set.color = ContextCompat.getColor(chart.context, R.color.colorWorkout)
            chart.data = BarData(set)
            chart.invalidate()
        }

        /** Minutes of training in the history (durations are kept in seconds). */
        @JvmStatic
        fun minutes(history: List<HistoryItem>): Int = history.sumOf { it.duration } / 60

        @JvmStatic
        fun calories(history: List<HistoryItem>): Int = history.sumOf { it.calories }
    }
}
