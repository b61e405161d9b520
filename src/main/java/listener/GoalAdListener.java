package listener;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/** Shows the banner once an ad has loaded into it; keeps it hidden when none does. */
public final class GoalAdListener extends AdListener {
    public final AdView adView;

    public GoalAdListener(AdView adView) {
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        adView.setVisibility(View.GONE);
    }
}
