/*
 * Builds the main menu of Buy Coins, Remove Ads and More Games; each item calls the public method
 * of this layer named by its string, so those strings must match the method names. Buy Coins adds
 * a fresh CoinsView to this layer's parent, not to the menu, and stores it in the activity's
 * buyCoinLayer; Remove Ads buys the removeads SKU through CoinsView.buy.
 */
package com.zennotix.happyhourslots.Layers;

import com.zennotix.happyhourslots.VegasSlotsActivity;
import com.zennotix.happyhourslots.common.Macros;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemFont;
import org.cocos2d.nodes.CCDirector;

public class MainMenuLayer extends CCLayer {

	public MainMenuLayer() {
		CCMenu menu = CCMenu.menu(CCMenuItemFont.item("Buy Coins", this, "onBuyCoins"),
				CCMenuItemFont.item("Remove Ads", this, "onRemoveAds"),
				CCMenuItemFont.item("More Games", this, "onMoreGames"));
		menu.setPosition(480 * Macros.m_fScaleX, 320 * Macros.m_fScaleY);
		addChild(menu);
	}

	private static VegasSlotsActivity activity() {
		return (VegasSlotsActivity) CCDirector.sharedDirector().getActivity();
	}

	public void onBuyCoins(Object sender) {
		CoinsView coinsView = new CoinsView();
		getParent().addChild(coinsView);
		activity().buyCoinLayer = coinsView;
	}

	public void onRemoveAds(Object sender) {
		CoinsView.buy("com.zennotix.happyhourslots.removeads");
	}

	public void onMoreGames(Object sender) {
		activity().moreGames();
	}
}
