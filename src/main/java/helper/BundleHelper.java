package helper;

import android.os.Bundle;

/** Builds the extras bundles that screens send. */
public final class BundleHelper {
    private BundleHelper() {
    }

    /** A bundle holding one string. */
    public static Bundle createBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
