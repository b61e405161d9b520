// Stand-in for Google Mobile Ads (play-services-ads), which this build can't use: no ad is ever served.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
