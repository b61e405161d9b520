package app.ui2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import calendar.CalendarDate;
import calendar.DayDecorator;

import dayview.DayViewState;

import time.Weekday;

/**
 * Tints Saturday and Sunday cells with one shared drawable. The colour string is #AARRGGBB, so its
 * leading pair is alpha.
 */
public final class WeekendDecorator implements DayDecorator {
    public static final int weekendColor = Color.parseColor("#228BC34A");

    public final ColorDrawable highlight = new ColorDrawable(weekendColor);

    @Override
    public final boolean isWeekend(CalendarDate day) {
        Weekday weekday = day.date.getDayOfWeek();
        return weekday == Weekday.SATURDAY || weekday == Weekday.SUNDAY;
    }

    @Override
    public final void decorate(DayViewState view) {
        {
            ColorDrawable drawable = this.highlight;
            if (drawable == null) {
                throw new IllegalArgumentException("Cannot be null");
            } else {
                // The background and the decorated flag are always set together.
                view.background = drawable;
                view.decorated = true;
            }
        }
    }
}
