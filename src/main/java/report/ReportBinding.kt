/*
 * Holds the report screen's views as lateinit properties that must be assigned before use; reading
 * one earlier throws UninitializedPropertyAccessException. The ad callbacks show adView or hide
 * adContainer through it.
 */
package report

import android.widget.FrameLayout
import android.widget.TextView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.google.android.gms.ads.AdView

/** The views of the report screen (activity_report) that ReportActivity and its helpers use. */
class ReportBinding {
    lateinit var adView: AdView
    lateinit var barChart: BarChart
    lateinit var adContainer: FrameLayout
    lateinit var lineChart: LineChart
    lateinit var tvWeightLabel: TextView
    lateinit var tvUnit: TextView
    lateinit var tvBmi: TextView
    lateinit var tvBmiLabel: TextView
    lateinit var tvHistoryLabel: TextView
    lateinit var tvHistory: TextView
    lateinit var tvTotalLabel: TextView
    lateinit var tvTotal: TextView
}
