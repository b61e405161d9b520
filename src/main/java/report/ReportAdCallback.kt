package report

import android.view.View
import ads.AdManager
import app.iter.NativeAdLoader
import com.google.android.gms.ads.nativead.NativeAd
import com.talnotec.taekwondo.R
import com.talnotec.taekwondo.activity.ui.report.ReportActivity

/**
 * Ad callbacks of the report screen. Kind 0: the native ad, shown in the ad slot (the slot is
 * hidden when none loads). Kind 1: the interstitial on back, after which the screen closes.
 */
class ReportAdCallback(private val activity: ReportActivity, kind: Int) : NativeAdLoader(kind) {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        if (type == 0) {
            AdManager.showNativeAd(activity, nativeAd, R.layout.native_ad_report, activity.binding.adContainer)
        }
    }

    override fun onNativeAdFailed() {
        if (type == 0) {
            activity.binding.adContainer.visibility = View.GONE
        }
    }

    override fun navigateToMain() {
        if (type == 1) {
            activity.finish()
        }
    }
}
