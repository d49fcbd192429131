// Stand-in for the cocos2d-android engine's CCDirector: hands on the activity and keeps the running
// scene; no GL surface is driven and nothing is rendered.
package org.cocos2d.nodes;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGSize;

public class CCDirector {
	private static CCDirector sharedDirector;
	private Activity activity;
	private CCScene runningScene;

	public static CCDirector sharedDirector() {
		if (sharedDirector == null) sharedDirector = new CCDirector();
		return sharedDirector;
	}

	public void attachInView(View view) {
		activity = (Activity) view.getContext();
	}

	public Activity getActivity() {
		return activity;
	}

	public CGSize winSize() {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		return CGSize.make(metrics.widthPixels, metrics.heightPixels);
	}

	public void runWithScene(CCScene scene) {
		runningScene = scene;
	}

	public CCScene getRunningScene() {
		return runningScene;
	}

	/**
	 * Only clears the running scene; the engine's end() also stops its loop and releases the
	 * scene.
	 */
	public void end() {
		runningScene = null;
	}

	public void setDeviceOrientation(int orientation) {}
	public void setScreenSize(float width, float height) {}
	public void setAnimationInterval(double interval) {}
	public void setDisplayFPS(boolean display) {}
	public void onPause() {}
	public void onResume() {}
}
