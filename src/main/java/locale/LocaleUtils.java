package locale;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Gives the screens their language: attachBaseContext passes the base context through wrap.
 */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    /** A context whose resources use the given language, e.g. "en" or "es". */
    public static Context wrap(Context context, String language) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        return context.createConfigurationContext(configuration);
    }
}
