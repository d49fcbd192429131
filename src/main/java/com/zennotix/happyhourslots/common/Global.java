package com.zennotix.happyhourslots.common;

public class Global {
	// Set when a coin pack has been bought
	public static boolean isPurchasedCOIN_1000, isPurchasedCOIN_3200, isPurchasedCOIN_8000;
	public static boolean isPurchasedCOIN_20000, isPurchasedCOIN_80000, isPurchasedCOIN_200000;
}
