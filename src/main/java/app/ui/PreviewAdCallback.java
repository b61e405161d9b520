package app.ui;

import android.widget.Toast;

import adcore.AdFailure;
import ads.AdCallback;
import ads.LoadedAd;

import com.talnotec.taekwondo.activity.ui.workout.PreviewActivity;

/**
 * Ad callback for the preview screen. A loaded ad is handed to the activity, and a failure only
 * shows a short toast.
 */
public final class PreviewAdCallback extends AdCallback {
    public final PreviewActivity activity;

    public PreviewAdCallback(PreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    @Override
    public final void onAdFailedToLoad(AdFailure adError) {
        Toast.makeText(this.activity, "Can not load video, error: " + adError.message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // This cast assumes every loaded object is a LoadedAd; any other type throws
        // ClassCastException.
        this.activity.loadedAd = (LoadedAd) obj;
    }
}
