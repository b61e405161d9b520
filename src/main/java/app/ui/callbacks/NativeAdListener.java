/*
 * Bridges native ad loader callbacks to the first-setup screen, with kind choosing the behavior.
 * Kinds 1 and 2 open the main fitness screen and close setup, while kind 0 publishes a loaded ad
 * into the application's shared LiveData for its observers.
 */
package app.ui.callbacks;

import app.iter.NativeAdLoader;

import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.talnotec.taekwondo.FitnessApplication;
import com.talnotec.taekwondo.activity.ui.firstsetup.UserFirstSetupActivity;
import com.talnotec.taekwondo.activity.ui.main.FitnessActivity;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdListener extends NativeAdLoader {
    public final UserFirstSetupActivity activity;
    /**
     * Kinds 1 and 2 act only in navigateToMain and kind 0 only in onNativeAdLoaded; any other
     * value makes both callbacks do nothing.
     */
    public final int kind;

    public NativeAdListener(UserFirstSetupActivity userFirstSetupActivity, int kind) {
        super(11);
        this.kind = kind;
        this.activity = userFirstSetupActivity;
    }

    @Override
    public void navigateToMain() {
        switch (this.kind) {
            case 1:
                UserFirstSetupActivity userFirstSetupActivity = this.activity;
                userFirstSetupActivity.startActivity(new Intent(userFirstSetupActivity, FitnessActivity.class));
                // Finishing removes the setup screen from the back stack, so Back does not return
                // to it.
                userFirstSetupActivity.finish();
                return;
            case 2:
                UserFirstSetupActivity setupActivity = this.activity;
                setupActivity.startActivity(new Intent(setupActivity, FitnessActivity.class));
                setupActivity.finish();
                return;
            default:
                return;
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        switch (this.kind) {
            case 0:
                Log.d("UserFirstSetupActivity", "loadAds native setup onNativeAdLoaded");
                ((MutableLiveData) ((FitnessApplication) this.activity.getApplicationContext()).nativeAdStore.adLoader).setValue(nativeAd);
                return;
            default:
                return;
        }
    }
}
