package helpers;

import java.util.Locale;

/** Names of the recorded voice clips. */
public final class StringHelper {
    private StringHelper() {
    }

    /**
     * The clip file name of a spoken text, without extension: lower case, each run of other
     * characters than letters and digits replaced by "_", for example "Exercise Front Kick" gives
     * "exercise_front_kick".
     */
    public static String toAudioFileName(String text) {
        String name = text.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]+", "_");
        return name.replaceAll("^_+|_+$", "");
    }
}
