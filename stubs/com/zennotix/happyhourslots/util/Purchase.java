// Stand-in for Google Play billing's Purchase: the SKU bought.
package com.zennotix.happyhourslots.util;

public class Purchase {
	private final String sku;

	Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}

	public String toString() {
		return "Purchase(" + sku + ")";
	}
}
