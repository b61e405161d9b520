/*
 * A calendar day decorator that gives Saturdays and Sundays a translucent background colour. The
 * colour's leading 22 is its alpha byte, 34 out of 255, or about 13% opacity.
 */
package app.ui2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;

import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Calendar;

public final class WeekendDecorator implements DayViewDecorator {
    public static final int weekendColor = Color.parseColor("#228BC34A");

    /**
     * One drawable instance is shared by every decorated day.
     */
    public final ColorDrawable highlight = new ColorDrawable(weekendColor);

    @Override
    public final boolean shouldDecorate(CalendarDay day) {
        // The day's own Calendar supplies the weekday, so the check uses java.util.Calendar
        // constants whatever the locale's first day of the week is.
        int weekday = day.getCalendar().get(Calendar.DAY_OF_WEEK);
        return weekday == Calendar.SATURDAY || weekday == Calendar.SUNDAY;
    }

    @Override
    public final void decorate(DayViewFacade view) {
        {
            ColorDrawable drawable = this.highlight;
            if (drawable == null) {
                throw new IllegalArgumentException("Cannot be null");
            } else {
                view.setBackgroundDrawable(drawable);
            }
        }
    }
}
