/*
 * Wraps the director activity's default SharedPreferences for int values. initialize must run
 * after the director has its activity and before any get or put, as preferences starts null;
 * putValue commits synchronously.
 */
package com.zennotix.happyhourslots.common;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.cocos2d.nodes.CCDirector;

public class SharedPref {
	private static SharedPreferences preferences;

	public static void initialize() {
		preferences = PreferenceManager.getDefaultSharedPreferences(CCDirector.sharedDirector().getActivity());
	}

	public static int getIntValue(String key, int defaultValue) {
		return preferences.getInt(key, defaultValue);
	}

	public static void putValue(String key, int value) {
		preferences.edit().putInt(key, value).commit();
	}
}
