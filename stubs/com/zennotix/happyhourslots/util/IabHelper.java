// Stand-in for Google Play in-app billing: no store is reached. Setup, inventory query, purchase and
// consume answer on the main looper after the call returns. Every SKU is unpaid unless a test's own
// call to pay() marks it paid; a paid SKU is owned until it is consumed.
package com.zennotix.happyhourslots.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IabHelper {
	private static final Set<String> paid = new HashSet<String>();
	private static final IabResult OK = new IabResult(0, "OK");
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean disposed;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	/**
	 * The key is ignored; Google's billing helper keeps it to verify the signature of each
	 * purchase it returns.
	 */
	public IabHelper(Context context, String base64PublicKey) {}

	public static void pay(String sku) {
		paid.add(sku);
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		answer(() -> listener.onIabSetupFinished(OK));
	}

	public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus, QueryInventoryFinishedListener listener) {
		answer(() -> {
			HashMap<String, Purchase> owned = new HashMap<String, Purchase>();
			for (String sku : paid) owned.put(sku, new Purchase(sku));
			listener.onQueryInventoryFinished(OK, new Inventory(owned));
		});
	}

	public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
		answer(() -> {
			if (paid.contains(sku)) listener.onIabPurchaseFinished(OK, new Purchase(sku));
			else listener.onIabPurchaseFinished(new IabResult(1, "Unpaid"), null);
		});
	}

	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
		answer(() -> {
			paid.remove(purchase.getSku());
			listener.onConsumeFinished(purchase, OK);
		});
	}

	/**
	 * Always false here; Google's helper returns true for its own purchase request code after
	 * handling the result.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void enableDebugLogging(boolean enable) {}

	public void dispose() {
		disposed = true;
	}

	private void answer(Runnable answer) {
		handler.post(() -> {
			if (!disposed) answer.run();
		});
	}
}
