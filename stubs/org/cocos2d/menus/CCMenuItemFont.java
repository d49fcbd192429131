// Stand-in for the cocos2d-android engine's CCMenuItemFont: a text menu item, rendered by nothing.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;

public class CCMenuItemFont extends CCMenuItem {
	private final String string;

	private CCMenuItemFont(String string, CCNode target, String selector) {
		super(target, selector);
		this.string = string;
	}

	public static CCMenuItemFont item(String value, CCNode target, String selector) {
		return new CCMenuItemFont(value, target, selector);
	}

	public String getString() {
		return string;
	}
}
