/*
 * Shows a calendar above a list of workout history, one month at a time. onCreate binds five
 * required child views, puts a SectionedAdapter into the RecyclerView, gets a ReportViewModel and
 * loads the current month. The calendar listeners are built with this activity.
 * loadHistoryForMonth turns a month into a range of epoch days, queries HistoryDao for it and
 * swaps the observed LiveData, so only one month feeds LiveDataObserver. Clicking an item that has
 * a plan opens PreviewActivity, and the menu offers going back or a confirmation dialog.
 */
package com.talnotec.taekwondo.activity.ui.history

import sectioned.SectionedAdapter
import app.ui.callbacks.LiveDataObserver
import com.talnotec.taekwondo.databinding.ActivityHistoryBinding
import app.ui2.WeekendDecorator
import app.diet.food.DialogOkListener
import app.adapter.HistoryItemListener
import report.ActivityCalendarListener
import report.ReportViewModel

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBindings
import com.google.android.gms.ads.AdView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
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
 * Receives list clicks through HistoryItemListener; binding, adapter and viewModel are lateinit
 * and set only in onCreate, so reading them earlier throws.
 */
class HistoryActivity : AppCompatActivity(), HistoryItemListener {
    lateinit var binding: ActivityHistoryBinding
    lateinit var adapter: SectionedAdapter
    lateinit var viewModel: ReportViewModel
    /** The month's history being shown; the screen observes one month at a time. */
    var monthHistory: LiveData<List<HistoryItem>>? = null
    @JvmField
    val dateFormat: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent and not attached; setContentView attaches the root once every
        // child is found.
        val view = layoutInflater.inflate(2131558442, null, false)
        // missingId always holds the ID currently being looked up, so when a lookup returns null
        // the exception at the end names that first missing view; the nesting order decides which
        // one is reported.
        var missingId = 2131361885
        // The ad view only has to be present here; it is not passed into the binding.
        if (ViewBindings.findChildViewById<AdView>(view, 2131361885) != null) {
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
                            // The root must be a RelativeLayout; any other root type throws
                            // ClassCastException here.
                            val layout = view as RelativeLayout
                            binding = ActivityHistoryBinding(layout, calendarView, progressBar, recyclerView, emptyText)
                            setContentView(layout)
                            adapter = SectionedAdapter()
                            (binding.recycler as RecyclerView).isNestedScrollingEnabled = false
                            (binding.recycler as RecyclerView).layoutManager = GridLayoutManager(this, 1)
                            (binding.recycler as RecyclerView).adapter = adapter
                            viewModel = ViewModelProvider(this)[ReportViewModel::class.java]

                            (binding.emptyView as TextView).visibility = View.GONE
                            (binding.progress as ProgressBar).visibility = View.VISIBLE
                            // The current month is loaded before any listener is set, so the
                            // screen queries data without waiting for a calendar event.
                            var selectedMonth = CalendarDay.today()
                            loadHistoryForMonth(selectedMonth)
                            (binding.calendar as MaterialCalendarView).setOnDateChangedListener(ActivityCalendarListener(this))
                            (binding.calendar as MaterialCalendarView).setOnMonthChangedListener(ActivityCalendarListener(this))
                            (binding.calendar as MaterialCalendarView).addDecorators(WeekendDecorator())
                            // Reached only when all five views were found; it skips the throw
                            // below.
                            return
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    // Loads the history between the first and the last day of the month, counted in epoch days
    fun loadHistoryForMonth(selectedMonth: CalendarDay) {
        val calendar = Calendar.getInstance()
        // Epoch days start at UTC midnight, so the month's days are counted in UTC.
        calendar.timeZone = TimeZone.getTimeZone("UTC")
        calendar.set(Calendar.YEAR, selectedMonth.year)
        // Both count months from 0.
        calendar.set(Calendar.MONTH, selectedMonth.month)
        // Day 1 of the month; the hour, minute and millisecond fields stay as getInstance() set
        // them.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // The time of day from getInstance() is kept, and the UTC millis are truncated to whole
        // days without any zone offset.
        val epochDayStart = TimeUnit.MILLISECONDS.toDays(calendar.timeInMillis)
        // Adding a month to day 1 lands on day 1 of the next month, and stepping back one day
        // gives the month's last day at the same time of day; for a 31-day month epochDayEnd is
        // epochDayStart + 30, for a 28-day month it is + 27.
        calendar.add(Calendar.MONTH, 1)
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        val epochDayEnd = TimeUnit.MILLISECONDS.toDays(calendar.timeInMillis)
        (binding.progress as ProgressBar).visibility = View.VISIBLE
        // The month shown before stops updating the screen.
        monthHistory?.removeObservers(this)
        // The DAO returns a new LiveData for this range, and it replaces the field before anything
        // observes it.
        monthHistory = (viewModel.database.historyDao as HistoryDao)
            .findHistoryFromTo(epochDayStart, epochDayEnd)
        // The activity is the lifecycle owner, so updates arrive only while it is started, and the
        // observer is dropped when it is destroyed.
        monthHistory!!.observe(this, LiveDataObserver(this, 7))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Returning true lets the inflated history menu be shown.
        menuInflater.inflate(R.menu.menu_history, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the action bar's up button, and it is handled like the back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else if (item.itemId == R.id.eHistory) {
            val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(this)
            builder.setMessage(getString(R.string.eraceH))
            builder.setNegativeButton(getString(android.R.string.cancel), null)
            // Cancel has a null listener, so it only closes the dialog; only OK hands control to a
            // DialogOkListener built with this activity and 1.
            builder.setPositiveButton(getString(android.R.string.ok), DialogOkListener(this, 1))
            builder.show()
            return true
        } else super.onOptionsItemSelected(item)
    }

    override fun onItemClick(item: HistoryItem?) {
        // item!! throws NullPointerException on a null item; an item without programObject is
        // ignored and nothing opens.
        val planObject = item!!.programObject
        if (planObject != null) {
            val intent = Intent(this, PreviewActivity::class.java)
            val bundle: Bundle = Bundle()
            // The plan and its day index travel to PreviewActivity under the keys "PLAN" and
            // "DAY_NUMBER".
            bundle.putParcelable("PLAN", planObject)
            bundle.putInt("DAY_NUMBER", item.dayIndex)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    companion object {
        const val UNSET_INDEX: Int = 0
    }
}
