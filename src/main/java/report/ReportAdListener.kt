package report

import android.view.View
import com.google.android.gms.ads.AdListener
import com.talnotec.taekwondo.activity.ui.report.ReportActivity

/** The report screen's banner: it stays hidden until an ad has loaded into it. */
class ReportAdListener(private val activity: ReportActivity, val kind: Int) : AdListener() {
    override fun onAdLoaded() {
        activity.binding.adView.visibility = View.VISIBLE
    }
}
