package app.ui;

// The MaterialCalendarView role of app.ui.PageChangeHandler (kind 1: the calendar's own page listener,
// library code under project names), moved here unchanged: no app code creates it and the
// calendar's internals are not in the build.

import calendar.CalendarMonth;
import calendar.MonthChangedListener;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class PageChangeHandler {

    public final void onPageSelected(int i) {
        switch (this.kind) {
            case 1: {
                MaterialCalendarView materialCalendarView = (MaterialCalendarView) this.target;
                // The previous month must be copied before z is overwritten with the month of the
                // selected page.
                materialCalendarView.a.i = materialCalendarView.z;
                materialCalendarView.z = materialCalendarView.f.m.getItem(i);
                // d() runs after z is updated, so it sees the new month; the month listener is
                // optional and fires last.
                materialCalendarView.d();
                CalendarMonth date = materialCalendarView.z;
                MonthChangedListener onMonthChangedListener = materialCalendarView.H;
                if (onMonthChangedListener != null) {
                    onMonthChangedListener.onMonthChanged(date);
                    return;
                }
                return;
            }
        }
    }
}
