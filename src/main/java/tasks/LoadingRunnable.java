package tasks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.activity.ui.LoadingActivity;

/**
 * The end of LoadingActivity's welcome-back pause (kind 2, the only kind the app makes): shows an
 * app-open ad when one loads, then closes the HUD and the activity, which leaves the user on the
 * screen they came back to.
 */
public final class LoadingRunnable implements Runnable {
    public final LoadingActivity activity;
    public final int kind;

    public LoadingRunnable(LoadingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        AppOpenAd.load(activity, activity.getString(R.string.open_resume_id), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                close();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError error) {
                                close();
                            }
                        });
                        ad.show(activity);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        close();
                    }
                });
    }

    private void close() {
        if (activity.welcomeDialog != null && activity.welcomeDialog.isShowing()) {
            activity.welcomeDialog.dialog.dismiss();
        }
        activity.finish();
    }
}
