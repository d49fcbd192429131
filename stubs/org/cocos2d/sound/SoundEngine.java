// Stand-in for the cocos2d-android engine's SoundEngine: plays nothing, records which sound
// resource plays and whether it is paused.
package org.cocos2d.sound;

import android.content.Context;

public class SoundEngine {
	private static SoundEngine sharedEngine;
	public String playing;
	public boolean paused;

	public static SoundEngine sharedEngine() {
		if (sharedEngine == null) sharedEngine = new SoundEngine();
		return sharedEngine;
	}

	public void playSound(Context context, int resId, boolean loop) {
		playing = context.getResources().getResourceEntryName(resId);
		paused = false;
	}

	public void pauseSound() {
		paused = true;
	}

	public void resumeSound() {
		paused = false;
	}

	public void realesAllSounds() {
		playing = null;
	}
}
