/*
 * Copies the given days into a hash set so the calendar's check for each day is a constant-time
 * lookup, and gives each matching day the same marker drawable, loaded once from resources.
 */
package decorators;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.talnotec.taekwondo.R;

import java.util.Collection;
import java.util.HashSet;

/** Marks the calendar days that have a workout in the history. */
public final class HistoryDayDecorator implements DayViewDecorator {
    private final HashSet<CalendarDay> days;
    private final Drawable mark;

    public HistoryDayDecorator(Context context, Collection<CalendarDay> days) {
        // Because of the copy, later changes to the caller's collection do not change which days
        // are marked.
        this.days = new HashSet<>(days);
        this.mark = ContextCompat.getDrawable(context, R.drawable.history_day_marked);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return days.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(mark);
    }
}
