// Stand-in for the Amazon ad banner: no ad service is reached, nothing is shown.
package com.social.Amazon;

import android.app.Activity;

public class AmazonAd {
	public static void init(Activity activity) {}
	public static void showAd() {}
	public static void hideAd() {}
	public static void destroy() {}
}
