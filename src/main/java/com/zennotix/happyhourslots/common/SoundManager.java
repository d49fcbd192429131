/*
 * A lazily created shared instance steering the engine's single SoundEngine: initialize starts
 * R.raw.background looping in the director's activity, pauseMusic pauses playback and stopMusic
 * releases every loaded sound.
 */
package com.zennotix.happyhourslots.common;

import com.zennotix.happyhourslots.R;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.sound.SoundEngine;

public class SoundManager {
	private static SoundManager sharedSoundManager;

	public static SoundManager sharedSoundManager() {
		if (sharedSoundManager == null) sharedSoundManager = new SoundManager();
		return sharedSoundManager;
	}

	// Starts the looping background music
	public void initialize() {
		SoundEngine.sharedEngine().playSound(CCDirector.sharedDirector().getActivity(), R.raw.background, true);
	}

	public void pauseMusic() {
		SoundEngine.sharedEngine().pauseSound();
	}

	public void stopMusic() {
		SoundEngine.sharedEngine().realesAllSounds();
	}
}
