/*
 * Shows the coin balance and a menu of six coin packs plus Close, and starts purchases. Each pack
 * item's tag is its index, so onPack reads PACKS at that index and buys the package-prefixed SKU.
 * The static buy passes the SKU to SessionManager.setSKUToBePurchased, then sends an empty message
 * 0 to the activity's handlerIAP, so it needs the director attached to a VegasSlotsActivity;
 * MainMenuLayer also calls it.
 */
package com.zennotix.happyhourslots.Layers;

import com.zennotix.happyhourslots.SessionManager;
import com.zennotix.happyhourslots.VegasSlotsActivity;
import com.zennotix.happyhourslots.common.Macros;
import com.zennotix.happyhourslots.common.SharedPref;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemFont;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;

public class CoinsView extends CCLayer {
	private static final String[] PACKS = { "coint1k", "coint3k", "coint8k", "coint20k", "coint80k", "coint200k" };
	/**
	 * Amounts line up with PACKS by index and only label the items; index 1 shows "3200 Coins" and
	 * buys coint3k.
	 */
	private static final int[] COINS = { 1000, 3200, 8000, 20000, 80000, 200000 };

	public CoinsView() {
		CCLabel balance = CCLabel.makeLabel("Coins: " + SharedPref.getIntValue("coins", 0), "Arial", 32);
		balance.setPosition(480 * Macros.m_fScaleX, 600 * Macros.m_fScaleY);
		addChild(balance);

		CCMenu menu = CCMenu.menu();
		for (int i = 0; i < PACKS.length; i++) {
			CCMenuItemFont pack = CCMenuItemFont.item(COINS[i] + " Coins", this, "onPack");
			pack.setTag(i);
			menu.addChild(pack);
		}
		menu.addChild(CCMenuItemFont.item("Close", this, "onClose"));
		menu.setPosition(480 * Macros.m_fScaleX, 300 * Macros.m_fScaleY);
		addChild(menu);
	}

	// Hands the SKU on to the activity's IAP handler, which buys it
	public static void buy(String sku) {
		SessionManager.setSKUToBePurchased(sku);
		((VegasSlotsActivity) CCDirector.sharedDirector().getActivity()).handlerIAP.sendEmptyMessage(0);
	}

	public void onPack(Object sender) {
		buy("com.zennotix.happyhourslots." + PACKS[((CCNode) sender).getTag()]);
	}

	public void onClose(Object sender) {
		removeFromParentAndCleanup(true);
	}
}
