// Stand-in for the Chartboost ad bridge: no ad service is reached. It keeps whether the more-apps
// page is open, which a back press closes.
package com.social.ChartboostX;

import android.app.Activity;

public class ChartboostXBridge {
	private static boolean moreAppsShown;

	public static void showMoreApps() {
		moreAppsShown = true;
	}

	public static boolean onBackPressed() {
		boolean closed = moreAppsShown;
		moreAppsShown = false;
		return closed;
	}

	public static void initChartboostXBridge(Activity activity) {}
	public static void setAppId(String appId) {}
	public static void setAppSignature(String appSignature) {}
	public static void install() {}
	public static void cacheMoreApps() {}
	public static void cacheInterstitial() {}
	public static void onStart() {}
	public static void onStop() {}
	public static void onDestroy() {}
}
