// Stand-in for the cocos2d-android engine's CCLabel: a text node that renders nothing.
package org.cocos2d.nodes;

public class CCLabel extends CCNode {
	public static CCLabel makeLabel(String string, String fontName, float fontSize) {
		return new CCLabel();
	}
}
