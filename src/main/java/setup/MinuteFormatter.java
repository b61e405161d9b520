package setup;

import android.widget.NumberPicker;

import java.util.Locale;

/** Shows the reminder minutes with two digits (07, not 7). */
public final class MinuteFormatter implements NumberPicker.Formatter {
    @Override
    public String format(int value) {
        return String.format(Locale.US, "%02d", value);
    }
}
