package callbacks;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.talnotec.taekwondo.R;

/**
 * Banner listener of a screen whose banner (id adView) starts hidden: it shows the banner once an
 * ad has loaded and keeps it hidden when none loads. kind tells which screen's banner it is.
 */
public final class AdListenerCallback extends AdListener {
    public final Activity owner;
    public final int kind;

    public AdListenerCallback(Activity owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded() {
        owner.findViewById(R.id.adView).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        owner.findViewById(R.id.adView).setVisibility(View.GONE);
    }
}
