package app.ui.callbacks;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.talnotec.taekwondo.activity.ui.workout.ProgramActivity;

/**
 * Shows a screen's banner once an ad has loaded into it, and keeps it hidden when none does:
 * kind 9 ProgramActivity.
 */
public final class AdLoadListener extends AdListener {
    public final Object owner;
    public final int kind;

    public AdLoadListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded() {
        ((ProgramActivity) owner).binding.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        ((ProgramActivity) owner).binding.adView.setVisibility(View.GONE);
    }
}
