// Stand-in for the cocos2d-android engine's CCMenu: holds its items, renders nothing.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;

public class CCMenu extends CCNode {
	public static CCMenu menu(CCMenuItem... items) {
		CCMenu menu = new CCMenu();
		for (CCMenuItem item : items) menu.addChild(item);
		return menu;
	}
}
