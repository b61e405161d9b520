package callbacks;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.talnotec.taekwondo.activity.DietActivity;
import com.talnotec.taekwondo.activity.MealDetailActivity;

/**
 * A screen's banner listener: the banner, hidden until then, shows once an ad has loaded. Kind 12 is
 * DietActivity's banner, kind 13 MealDetailActivity's.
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
        switch (kind) {
            case 12:
                ((DietActivity) owner).binding.adView.setVisibility(View.VISIBLE);
                break;
            case 13:
                ((MealDetailActivity) owner).adView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
