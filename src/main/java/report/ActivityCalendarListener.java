/*
 * Forwards both calendar events, picking a day and paging to another month, to
 * HistoryActivity.loadHistoryForMonth with the day the calendar reports, so both paths load
 * history the same way.
 */
package report;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.talnotec.taekwondo.activity.ui.history.HistoryActivity;

/** The history calendar's listener: the month of the day picked or paged to is loaded. */
public final class ActivityCalendarListener implements OnDateSelectedListener, OnMonthChangedListener {
    public final HistoryActivity activity;

    public ActivityCalendarListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // The selected flag is ignored, so deselecting a day also reloads its month.
        activity.loadHistoryForMonth(date);
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        activity.loadHistoryForMonth(date);
    }
}
