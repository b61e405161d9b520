/*
 * Shows a report screen with a line chart, a bar chart, a healthy-weight caption and optional ads.
 * onCreate builds ReportBinding by hand from the inflated layout and configures both charts. It
 * then calls updateReport, which registers ReportObserver instances on the view model's summary
 * LiveData, on all history items and on the last 120 days of history. The lateinit fields binding,
 * viewModel and settings are set in onCreate before updateReport runs, and invoke from Action
 * reruns updateReport. attachBaseContext applies the language stored in preferences, while
 * applyOverrideConfiguration keeps only the override's uiMode on top of the base configuration.
 */
package com.talnotec.taekwondo.activity.ui.report

import report.ReportAdListener
import report.DayFormatter
import report.ReportViewModel
import locale.LocaleUtils
import app.iter.NativeAdLoader
import report.AxisFormatter
import report.ReportAdCallback
import report.ReportMarker
import report.ReportObserver
import ads.AdManager
import report.ReportBinding
import app.workout.listeners.Action
import com.google.android.gms.ads.AdRequest
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.talnotec.taekwondo.R
import com.talnotec.taekwondo.utils.UserPreferences
import androidx.appcompat.app.AppCompatActivity
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

@SuppressLint("NonConstantResourceId")
class ReportActivity : AppCompatActivity(), Action, SeekBar.OnSeekBarChangeListener, OnChartValueSelectedListener {

    /**
     * Set in onCreate; updateReport and onBackPressed read them, so neither may run before
     * onCreate has assigned all three.
     */
    lateinit var binding: ReportBinding
    lateinit var viewModel: ReportViewModel
    lateinit var settings: UserPreferences

    /**
     * Replaces everything in the override with the base context's resource configuration except
     * uiMode, so the override changes only uiMode.
     */
    override fun applyOverrideConfiguration(configuration: Configuration?) {
        if (configuration != null) {
            val uiMode = configuration.uiMode
            // uiMode is read before setTo because setTo overwrites every field of the
            // configuration, uiMode included.
            configuration.setTo(this.baseContext.resources.configuration)
            configuration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(configuration)
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {

    }

    override fun onNothingSelected() {

    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }

    /**
     * Action callback: rebuilds the report by rerunning updateReport with the current settings and
     * database.
     */
    override fun invoke() {
        updateReport()
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
    /**
     * Reads ST_LANGUAGE from preferences. A value of two characters or fewer, including empty,
     * falls back to the device language, so "de" yields Locale.getDefault().language. A longer
     * value is cut to its first two characters, so "fr-FR" yields "fr".
     */
    override fun attachBaseContext(base: Context) {
        val locale = UserPreferences.getDefault(base).getString("ST_LANGUAGE", "") ?: ""
        var language = locale

        if (locale.isEmpty() || locale.length <= 2) {
            language = Locale.getDefault().language
        } else {
            language = locale.substring(0,2)
        }
        // The wrapped context, not base, is what the activity attaches to, so later resource
        // lookups go through it.
        super.attachBaseContext(LocaleUtils.wrap(base, language))
    }
    @SuppressLint("SetTextI18n")
    fun updateReport() {

        // Empties the line chart's current data sets and redraws it before new observers deliver
        // data; skipped while the chart has no data object, as before anything has been set.
        if (binding.lineChart.data != null) {


            val data = binding.lineChart.data


            val dataSets = data.dataSets
            if (dataSets != null) {
                dataSets.clear()
            }
            data.notifyDataChanged()

            binding.lineChart.invalidate()
        }

        binding.tvUnit.text = settings.weightUnit
        // Each source gets its own ReportObserver bound to this activity, told apart by the second
        // argument: 0 for the summary, 1 for all history items, 2 for the date-ranged history.
        viewModel.summary.liveData.observe(this, ReportObserver(this, 0))
        var healthyWeight = 0f
        // Height is stored in centimetres with a default of 175, and dividing by 100 gives metres.
        // Worked example: 1.75 × 1.75 × 22.9 = 70.13, shown as "70.1"; in pounds 70.13 × 2.20462 =
        // 154.6.
        val heightM: Float = settings.storage.getFloat("CURRENT_HEIGHT", 175f) / 100
        healthyWeight = heightM * heightM * 22.9f
        if (!settings.isKg) {
            healthyWeight *= 2.20462f
        }
        // String.format uses the default locale, so the decimal separator of the caption follows
        // the device locale.
        binding.tvBmi.text = getString(R.string.bmi_caption) + " " + String.format("%.1f", healthyWeight) + settings.weightUnit

        val now = Calendar.getInstance().timeInMillis
        viewModel.database.historyDao.allHistoryItem.observe(this, ReportObserver(this, 1))
        // toDays gives whole days since the Unix epoch counted in UTC, with no time-zone
        // adjustment. For to = 20000 the query covers days 19880 to 20000.
        val to = TimeUnit.MILLISECONDS.toDays(now)
        val from = to - 120
        viewModel.database.historyDao.findHistoryFromTo(from, to).observe(this, ReportObserver(this, 2))

    }

    // Builds the exception thrown when a view of the report layout is missing
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every required child is looked up by id in the inflated root; a missing one throws the
        // NullPointerException from missingView naming that resource.
        val root = layoutInflater.inflate(2131558457, null, false)
        val adView = ViewBindings.findChildViewById(root, 2131361885) as AdView? ?: throw missingView(root, 2131361885)
        val barChart = ViewBindings.findChildViewById(root, 2131362018) as BarChart? ?: throw missingView(root, 2131362018)
        val adContainer = ViewBindings.findChildViewById(root, 2131362295) as FrameLayout? ?: throw missingView(root, 2131362295)
        val lineChart = ViewBindings.findChildViewById(root, 2131362306) as LineChart? ?: throw missingView(root, 2131362306)
        // These two lookups only check that the views exist; their results are not stored in the
        // binding.
        ViewBindings.findChildViewById(root, 2131362748) as TextView? ?: throw missingView(root, 2131362748)
        ViewBindings.findChildViewById(root, 2131362764) as TextView? ?: throw missingView(root, 2131362764)
        val tvWeightLabel = ViewBindings.findChildViewById(root, 2131362834) as TextView? ?: throw missingView(root, 2131362834)
        val tvUnit = ViewBindings.findChildViewById(root, 2131362838) as TextView? ?: throw missingView(root, 2131362838)
        val tvBmi = ViewBindings.findChildViewById(root, 2131362876) as TextView? ?: throw missingView(root, 2131362876)
        val tvBmiLabel = ViewBindings.findChildViewById(root, 2131362880) as TextView? ?: throw missingView(root, 2131362880)
        val tvHistoryLabel = ViewBindings.findChildViewById(root, 2131362893) as TextView? ?: throw missingView(root, 2131362893)
        val tvHistory = ViewBindings.findChildViewById(root, 2131362895) as TextView? ?: throw missingView(root, 2131362895)
        val tvTotalLabel = ViewBindings.findChildViewById(root, 2131362924) as TextView? ?: throw missingView(root, 2131362924)
        val tvTotal = ViewBindings.findChildViewById(root, 2131362971) as TextView? ?: throw missingView(root, 2131362971)
        val reportBinding = ReportBinding()
        reportBinding.adView = adView
        reportBinding.barChart = barChart
        reportBinding.adContainer = adContainer
        reportBinding.lineChart = lineChart
        reportBinding.tvWeightLabel = tvWeightLabel
        reportBinding.tvUnit = tvUnit
        reportBinding.tvBmi = tvBmi
        reportBinding.tvBmiLabel = tvBmiLabel
        reportBinding.tvHistoryLabel = tvHistoryLabel
        reportBinding.tvHistory = tvHistory
        reportBinding.tvTotalLabel = tvTotalLabel
        reportBinding.tvTotal = tvTotal
        // binding is assigned before setContentView and before updateReport further down, which
        // reads it.
        binding = reportBinding
        setContentView(root as RelativeLayout)
        FirebaseAnalytics.getInstance(this).logEvent("scr_report", Bundle())
        // viewModel and settings must both be set before the updateReport call below, which uses
        // them.
        viewModel = ViewModelProvider(this).get(ReportViewModel::class.java)
        settings = UserPreferences(this)
        title = getString(R.string.report)

        binding.lineChart.description.isEnabled = false
        binding.lineChart.setTouchEnabled(true)

        binding.lineChart.setDragDecelerationFrictionCoef(0.9f)

        // enable scaling and dragging
        binding.lineChart.setDragEnabled(true)
        binding.lineChart.setScaleEnabled(false)
        binding.lineChart.setDrawGridBackground(false)
        binding.lineChart.setHighlightPerDragEnabled(false)

        // if disabled, scaling can be done on x- and y-axis separately
        binding.lineChart.setPinchZoom(false)
        binding.lineChart.setDrawGridBackground(false)
        binding.lineChart.setDragEnabled(true)
        binding.lineChart.setScaleEnabled(false)

        binding.lineChart.setDrawGridBackground(false)
        binding.lineChart.invalidate()
        // The line chart's x labels come from AxisFormatter, with granularity 1 so labels fall on
        // whole x steps, and 7 labels requested.
        val xAxis = binding.lineChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textSize = 10f
        xAxis.textColor = resources.getColor(R.color.colorTextPrimary)
        xAxis.setCenterAxisLabels(true)
        xAxis.setDrawGridLines(true)
        xAxis.granularity = 1f
        xAxis.isGranularityEnabled = true
        xAxis.setLabelCount(7)
        xAxis.valueFormatter = AxisFormatter()
        val leftAxis = binding.lineChart.axisLeft
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        leftAxis.textColor = Color.rgb(51, 181, 229)
        leftAxis.setDrawGridLines(true)
        leftAxis.isGranularityEnabled = true
        leftAxis.yOffset = -9f
        leftAxis.textColor = resources.getColor(R.color.colorTextPrimary)
        // Only the left y axis is drawn for the line chart.
        binding.lineChart.axisRight.isEnabled = false

        // This activity receives bar selections through the empty onValueSelected and
        // onNothingSelected callbacks.
        binding.barChart.setOnChartValueSelectedListener(this)
        binding.barChart.setDrawBarShadow(false)
        binding.barChart.setDrawValueAboveBar(true)
        binding.barChart.description.isEnabled = false

        // scaling can now only be done on x- and y-axis separately
        binding.barChart.setMaxVisibleValueCount(60)
        binding.barChart.setPinchZoom(false)
        binding.barChart.setDrawGridBackground(false)
        binding.barChart.setDragEnabled(true)
        binding.barChart.setScaleEnabled(false)
        binding.barChart.setDrawGridBackground(false)
        val xAxis2 = binding.barChart.xAxis
        xAxis2.position = XAxis.XAxisPosition.BOTTOM
        xAxis2.setDrawGridLines(false)
        xAxis2.granularity = 1f
        xAxis2.isGranularityEnabled = true
        xAxis2.setLabelCount(7)
        xAxis2.textColor = resources.getColor(R.color.colorTextPrimary)
        // The same DayFormatter instance serves the bar chart's x axis and ReportMarker, so marker
        // text and axis labels format x values alike.
        val dayFormatter = DayFormatter(1)
        xAxis2.valueFormatter = dayFormatter
        val leftAxis2 = binding.barChart.axisLeft
        leftAxis2.setLabelCount(8, false)
        leftAxis2.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        leftAxis2.spaceTop = 15f

        // Both bar chart y axes start at zero, and spaceTop adds 15 percent of headroom above the
        // tallest bar.
        leftAxis2.axisMinimum = 0f
        leftAxis2.textColor = resources.getColor(R.color.colorTextPrimary)

        val rightAxis = binding.barChart.axisRight
        rightAxis.setDrawGridLines(false)
        rightAxis.setLabelCount(8, false)
        rightAxis.textColor = resources.getColor(R.color.colorTextPrimary)
        rightAxis.axisMinimum = 0f

        val legend = binding.barChart.legend
        legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.form = Legend.LegendForm.SQUARE
        legend.formSize = 9f
        legend.textSize = 11f
        legend.xEntrySpace = 4f
        legend.textColor = resources.getColor(R.color.colorTextPrimary)

        val marker = ReportMarker(this, dayFormatter)
        marker.setChartView(binding.barChart)
        binding.barChart.setMarker(marker)

        // At most 10 x units are visible at once; with dragging on and scaling off, the user
        // scrolls horizontally to reach the rest.
        binding.barChart.setVisibleXRangeMaximum(10f)
        binding.barChart.invalidate()

        // Runs after both charts are configured, so data delivered by the observers lands on
        // charts that already have their axes and formatters set.
        updateReport()
        // Banner first, native ad as fallback, otherwise hide both ad slots
        if (settings.shouldShowAds()) {
            if (AdManager.getInstance().isEnabled("banner_report")) {
                binding.adView.setVisibility(View.GONE)
                // The banner view is set GONE first and is only requested once the splash has been
                // shown. ReportAdListener(this, 3) is attached after loadAd.
                if (settings.shouldShowAds() && settings.isSplashShown) {

                    val adRequest = AdRequest.Builder().build()
                    binding.adView.loadAd(adRequest)
                    binding.adView.setAdListener(ReportAdListener(this, 3))
                }
            } else if (AdManager.getInstance().isEnabled("native_report")) {
                binding.adView.setVisibility(View.GONE)

                if (settings.shouldShowAds() && AdManager.getInstance().isEnabled("native_report")) {
                    // Three ad unit ids are passed to loadNativeAd, and the result is delivered to
                    // ReportAdCallback(this, 0).
                    AdManager.getInstance().loadNativeAd(this, "ca-app-pub-0000000000000000/0000000001", "ca-app-pub-0000000000000000/0000000002", "ca-app-pub-0000000000000000/0000000003", ReportAdCallback(this, 0))
                }
            } else {
                // With neither ad format enabled, both the banner view and its container are
                // hidden.
                binding.adView.setVisibility(View.GONE)
                binding.adContainer.setVisibility(View.GONE)
            }
        } else {
            binding.adView.setVisibility(View.GONE)
        }

        // The interstitial is preloaded only when the request_ads extra is absent or 0, and only
        // if ads are shown and inter_report is enabled.
        if (intent.getIntExtra("request_ads",0) == 0) {
            if (settings.shouldShowAds() && AdManager.getInstance().isEnabled("inter_report")) {
                AdManager.getInstance().loadInterstitial(this, "ca-app-pub-0000000000000000/0000000004", "ca-app-pub-0000000000000000/0000000005", "ca-app-pub-0000000000000000/0000000006", NativeAdLoader(11))
            }
        }

    }

    /**
     * Without ads or with inter_report disabled, back behaves normally. Otherwise
     * super.onBackPressed is not called here, and control passes to AdManager.showInterstitial
     * with ReportAdCallback(this, 1).
     */
    override fun onBackPressed() {
        if (!settings.shouldShowAds() || !AdManager.getInstance().isEnabled("inter_report")) {
            super.onBackPressed()
            return
        }
        AdManager.getInstance().showInterstitial(this, ReportAdCallback(this, 1))
    }
}
