/*
 * Shows a month calendar, a workout history list and an optional banner ad inside a fragment.
 * onCreateView binds six required child views into a HistoryComponentHub. onViewCreated then sets
 * up the SectionedAdapter, the ReportViewModel, the calendar listeners and the load of the current
 * month, logs a screen event and decides whether to request a banner. loadHistoryForMonth turns a
 * month into an epoch-day range, queries HistoryDao and swaps the observed LiveData, which is tied
 * to the view's lifecycle rather than the fragment's. Clicking an item that has a plan opens
 * PreviewActivity.
 */
package com.talnotec.taekwondo.activity.ui.history

import sectioned.SectionedAdapter
import callback.AdStateListener
import app.ui.callbacks.LiveDataObserver
import app.history.util.HistoryComponentHub
import app.ui2.WeekendDecorator
import app.adapter.HistoryItemListener
import report.FragmentCalendarListener
import report.ReportViewModel
import com.talnotec.taekwondo.utils.UserPreferences

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.viewbinding.ViewBindings
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.talnotec.taekwondo.R
import com.talnotec.taekwondo.activity.ui.workout.PreviewActivity
import com.talnotec.taekwondo.model.HistoryItem
import com.talnotec.taekwondo.utils.HistoryDao
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import org.threeten.bp.LocalDate

/**
 * binding is set in onCreateView, while adapter, viewModel and purchaseHelper are set in
 * onViewCreated; all are lateinit, so none may be read before those calls.
 */
class HistoryFragment : Fragment(), HistoryItemListener {
    lateinit var binding: HistoryComponentHub
    lateinit var adapter: SectionedAdapter
    lateinit var viewModel: ReportViewModel
    lateinit var purchaseHelper: UserPreferences
    /**
     * Set in onCreate from requireContext(), which throws IllegalStateException if the fragment is
     * not attached.
     */
    var attachedContext: Context? = null
    val dateFormat: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    /** The month's history being shown; the screen observes one month at a time. */
    var monthHistory: LiveData<List<HistoryItem>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the host activity's title each time this fragment is created.
        requireActivity().setTitle(R.string.main3Title)
        attachedContext = this.requireContext()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // The inflater and container passed in are not used; the view is inflated from the
        // fragment's own layoutInflater with no parent, and the fragment manager attaches the
        // returned root.
        val view = this.layoutInflater.inflate(2131558534, null, false)
        // missingId tracks the ID being looked up, so the exception below names the first child
        // that is missing, in this nesting order.
        var missingId = 2131361885
        val adView = ViewBindings.findChildViewById<AdView>(view, 2131361885)
        if (adView != null) {
            missingId = 2131361993
            val calendarView = ViewBindings.findChildViewById<MaterialCalendarView>(view, 2131361993)
            if (calendarView != null) {
                missingId = 2131362551
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, 2131362551)
                if (progressBar != null) {
                    missingId = 2131362577
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362577)
                    if (recyclerView != null) {
                        missingId = 2131362902
                        val emptyText = ViewBindings.findChildViewById<TextView>(view, 2131362902)
                        if (emptyText != null) {
                            // The root must be a RelativeLayout, or this cast throws
                            // ClassCastException.
                            val layout = view as RelativeLayout
                            // The ad view is kept in the binding as primary, because onViewCreated
                            // loads ads into it.
                            binding = HistoryComponentHub(layout, adView, calendarView, progressBar, recyclerView, emptyText)
                            return layout
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?,
    ) {
        // Runs after onCreateView, so binding is already set; a new adapter is made each time the
        // view is recreated.
        adapter = SectionedAdapter()
        (binding.quaternary as RecyclerView).isNestedScrollingEnabled = false
        // Logs the same named event with an empty bundle on every view creation.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("scr_history_fr", Bundle())
        (binding.quaternary as RecyclerView).layoutManager = GridLayoutManager(requireContext(), 1)
        (binding.quaternary as RecyclerView).adapter = adapter
        // ViewModelProvider(this) scopes the view model to the fragment, so the same instance
        // survives view recreation.
        viewModel = ViewModelProvider(this)[ReportViewModel::class.java]

        (binding.quinary as TextView).visibility = View.GONE
        (binding.tertiary as ProgressBar).visibility = View.VISIBLE
        // LocalDate.now() uses the device's default time zone, so the first month shown is the
        // local current month.
        var selectedMonth = CalendarDay.from(LocalDate.now())
        loadHistoryForMonth(selectedMonth)
        (binding.secondary as MaterialCalendarView).setOnDateChangedListener(FragmentCalendarListener(this))
        (binding.secondary as MaterialCalendarView).setOnMonthChangedListener(FragmentCalendarListener(this))
        (binding.secondary as MaterialCalendarView).addDecorators(WeekendDecorator())

        purchaseHelper = UserPreferences(requireContext())
        (binding.primary as AdView).visibility = View.GONE
        if (purchaseHelper.shouldShowAds() && purchaseHelper.isBannerAdEnabled()) {
            val adRequest: AdRequest = AdRequest.Builder().build()
            (binding.primary as AdView).loadAd(adRequest)
            (binding.primary as AdView).adListener = AdStateListener(this, 2)
        }
    }

    override fun onItemClick(item: HistoryItem?) {
        // item!! throws NullPointerException on a null item, and items without programObject open
        // nothing.
        val planObject = item!!.programObject
        if (planObject != null) {
            val intent = Intent(this.requireActivity(), PreviewActivity::class.java)
            val bundle: Bundle = Bundle()
            // The plan and its day index go to PreviewActivity under the keys "PLAN" and "DAY".
            bundle.putParcelable("PLAN", planObject)
            bundle.putInt("DAY", item.dayIndex)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    // Loads the history between the first and the last day of the month, counted in epoch days
    fun loadHistoryForMonth(selectedMonth: CalendarDay) {
        val calendar = Calendar.getInstance()
        // Epoch days start at UTC midnight, so the month's days are counted in UTC.
        calendar.timeZone = TimeZone.getTimeZone("UTC")
        // CalendarDay.date is a LocalDate whose monthValue runs from 1 to 12, while Calendar.MONTH
        // runs from 0 to 11; for monthValue 3, Calendar.MONTH is set to 2.
        calendar.set(Calendar.YEAR, selectedMonth.date.year)
        calendar.set(Calendar.MONTH, selectedMonth.date.monthValue - 1)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // The time of day from getInstance() is kept, and toDays truncates the UTC millis to a
        // whole day count.
        val epochDayStart = TimeUnit.MILLISECONDS.toDays(calendar.timeInMillis)
        // Day 1 plus one month, minus one day, gives the month's last day at the same time of day,
        // so for a 30-day month epochDayEnd is epochDayStart + 29.
        calendar.add(Calendar.MONTH, 1)
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        val epochDayEnd = TimeUnit.MILLISECONDS.toDays(calendar.timeInMillis)
        (binding.tertiary as ProgressBar).visibility = View.VISIBLE
        // The month shown before stops updating the screen, and the view's end ends the observing.
        monthHistory?.removeObservers(viewLifecycleOwner)
        // The DAO returns a new LiveData for this range, and it replaces the field before
        // observing starts.
        monthHistory = (viewModel.database.historyDao as HistoryDao)
            .findHistoryFromTo(epochDayStart, epochDayEnd)
        // viewLifecycleOwner throws IllegalStateException when no view exists, so this call is
        // only valid between onCreateView and onDestroyView.
        monthHistory!!.observe(viewLifecycleOwner, LiveDataObserver(this, 8))
    }
}
