package callbacks;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.talnotec.taekwondo.activity.RestTimeActivity;

/**
 * Shows a screen's banner once an ad has loaded into it, and keeps it hidden when none does:
 * kind 14 RestTimeActivity.
 */
public final class AdListenerCallback extends AdListener {
    public final Object owner;
    public final int kind;

    public AdListenerCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded() {
        ((RestTimeActivity) owner).adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        ((RestTimeActivity) owner).adView.setVisibility(View.GONE);
    }
}
