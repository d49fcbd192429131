package com.zennotix.happyhourslots.common;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGSize;

public class Macros {
	// The window's scale against the 960x640 design size
	public static float m_fScaleX = 1, m_fScaleY = 1;

	public static void INIT_SIZE_SCALE() {
		CGSize size = CCDirector.sharedDirector().winSize();
		m_fScaleX = size.width / 960f;
		m_fScaleY = size.height / 640f;
	}
}
