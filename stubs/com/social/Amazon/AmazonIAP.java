// Stand-in for the Amazon app-store purchases bridge: no store is reached and nothing is paid.
package com.social.Amazon;

import android.app.Activity;

public class AmazonIAP {
	public static Activity s_activity;

	public static void registerObserver() {}
	public static void initiate() {}
}
