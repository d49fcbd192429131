// Stand-in for AppLovin's interstitial ad: shows nothing, records the activity it was shown in.
package com.applovin.adview;

import android.app.Activity;

public class AppLovinInterstitialAd {
	public static Activity shownIn;

	public static void show(Activity activity) {
		shownIn = activity;
	}
}
