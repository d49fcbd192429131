/*
 * Robolectric tests drive VegasSlotsActivity through its menus, with stub cocos2d, billing, ad and
 * sound classes recording what happened. launch builds the activity through resume and then drains
 * the main looper, so work posted during start-up, such as billing stub answers, has run. tap
 * searches the whole running scene for a label, activates it through the item's selector and
 * drains the looper again, so purchase callbacks land before the asserts. A SKU counts as paid
 * only after IabHelper.pay; any other purchase gets the stub's failure result.
 */
package com.zennotix.happyhourslots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import com.applovin.adview.AppLovinInterstitialAd;
import com.zennotix.happyhourslots.Layers.CoinsView;
import com.zennotix.happyhourslots.Layers.MainMenuLayer;
import com.zennotix.happyhourslots.util.IabHelper;

import org.cocos2d.menus.CCMenuItemFont;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.sound.SoundEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VegasSlotsActivityTest {
	private static final String SKU = "com.zennotix.happyhourslots.";

	private static ActivityController<VegasSlotsActivity> launch() {
		ActivityController<VegasSlotsActivity> controller = Robolectric.buildActivity(VegasSlotsActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	/**
	 * Depth-first walk that collects every text item under node in child order, so nested menus
	 * and layers added beside the main menu are all found.
	 */
	private static List<CCMenuItemFont> items(CCNode node, List<CCMenuItemFont> found) {
		if (node instanceof CCMenuItemFont) found.add((CCMenuItemFont) node);
		for (CCNode child : node.getChildren()) items(child, found);
		return found;
	}

	private static void tap(String label) {
		// The first item in that order with the label wins; no match fails the test instead of
		// passing silently.
		for (CCMenuItemFont item : items(CCDirector.sharedDirector().getRunningScene(), new ArrayList<CCMenuItemFont>())) {
			if (item.getString().equals(label)) {
				item.activate();
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		throw new AssertionError("no menu item " + label);
	}

	private static int coins(VegasSlotsActivity activity) {
		return PreferenceManager.getDefaultSharedPreferences(activity).getInt("coins", 0);
	}

	@Test
	public void startRunsMainMenuWithMusicAndInterstitial() {
		VegasSlotsActivity activity = launch().get();
		CCNode layer = CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
		assertTrue(layer instanceof MainMenuLayer);
		List<String> labels = new ArrayList<String>();
		for (CCMenuItemFont item : items(layer, new ArrayList<CCMenuItemFont>())) labels.add(item.getString());
		System.out.println("Main menu: " + labels);
		assertEquals(List.of("Buy Coins", "Remove Ads", "More Games"), labels);
		assertEquals("background", SoundEngine.sharedEngine().playing);
		assertSame(activity, AppLovinInterstitialAd.shownIn);
	}

	@Test
	public void paidPacksCreditTheirCoins() {
		VegasSlotsActivity activity = launch().get();
		tap("Buy Coins");
		assertTrue(activity.buyCoinLayer instanceof CoinsView);
		String[] packs = { "coint1k", "coint3k", "coint8k", "coint20k", "coint80k", "coint200k" };
		int[] amounts = { 1000, 3200, 8000, 20000, 80000, 200000 };
		// Running total: after the first two packs it is 1000 + 3200 = 4200, so each tap must
		// credit exactly its own pack.
		int total = 0;
		for (int i = 0; i < packs.length; i++) {
			IabHelper.pay(SKU + packs[i]);
			tap(amounts[i] + " Coins");
			total += amounts[i];
			assertEquals(total, coins(activity));
			assertEquals(amounts[i] + " Coins Bought Successfully!", ShadowToast.getTextOfLatestToast());
		}
		tap("Close");
		// Close removes the CoinsView from the scene, leaving only the main menu layer.
		assertEquals(1, CCDirector.sharedDirector().getRunningScene().getChildren().size());
	}

	@Test
	public void unpaidPackAddsNoCoins() {
		VegasSlotsActivity activity = launch().get();
		tap("Buy Coins");
		tap("8000 Coins");
		assertEquals(0, coins(activity));
		assertNull(ShadowToast.getTextOfLatestToast());
		boolean logged = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Vegas Slots Activity")) logged |= item.msg.startsWith("Error purchasing");
		assertTrue(logged);
	}

	@Test
	public void removeAdsStopsTheNextInterstitial() {
		VegasSlotsActivity activity = launch().get();
		IabHelper.pay(SKU + "removeads");
		tap("Remove Ads");
		assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("isAdRemoved", false));
		VegasSlotsActivity next = launch().get();
		assertTrue(next.isAdsRemoved);
		// The second launch shows no interstitial, so the stub still holds the first activity from
		// its own launch.
		assertNotSame(next, AppLovinInterstitialAd.shownIn);
	}

	@Test
	public void packPaidBeforeStartIsCreditedOnStart() {
		IabHelper.pay(SKU + "coint20k");
		VegasSlotsActivity activity = launch().get();
		assertEquals(20000, coins(activity));
		// A fresh launch still reads 20000, not 40000, so a pack owned at start-up is credited
		// once.
		assertEquals(20000, coins(launch().get()));
	}

	@Test
	public void backClosesMoreGamesThenFinishes() {
		VegasSlotsActivity activity = launch().get();
		tap("More Games");
		// The first back press only closes the more-apps page, which the Chartboost stub marks
		// open; the second finishes the activity.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void musicFollowsTheLifecycle() {
		ActivityController<VegasSlotsActivity> controller = launch();
		SoundEngine sound = SoundEngine.sharedEngine();
		controller.pause();
		assertTrue(sound.paused);
		controller.resume();
		assertFalse(sound.paused);
		// In the stubs only realesAllSounds nulls playing and only CCDirector.end nulls the
		// running scene, so destroy must reach both.
		controller.pause().stop().destroy();
		assertNull(sound.playing);
		assertNull(CCDirector.sharedDirector().getRunningScene());
	}
}
