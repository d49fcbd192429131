// Stand-in for the cocos2d-android engine's CCNode: keeps the scene tree, renders and places nothing.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

public class CCNode {
	private final List<CCNode> children = new ArrayList<CCNode>();
	private CCNode parent;
	private int tag;

	public CCNode addChild(CCNode child) {
		children.add(child);
		child.parent = this;
		return this;
	}

	public List<CCNode> getChildren() {
		return children;
	}

	public CCNode getParent() {
		return parent;
	}

	public void removeFromParentAndCleanup(boolean cleanup) {
		parent.children.remove(this);
		parent = null;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public int getTag() {
		return tag;
	}

	/**
	 * Discards the position, which cocos2d stores on the node.
	 */
	public void setPosition(float x, float y) {}
}
