/*
 * Keeps the SKU the user chose to buy in a static field that the purchase handler reads later. The
 * lazily created singleton instance holds no state of its own, and cloning it is refused.
 */
package com.zennotix.happyhourslots;

public class SessionManager {
	
	private static SessionManager singletonObject;
	
	private static String SKUToBePurchased;
	
	public static String getSKUToBePurchased(){
		return SKUToBePurchased;
	}
	
	public static void setSKUToBePurchased(String sku){
		SKUToBePurchased = sku;
	}
	
	public static synchronized SessionManager getSingletonObject() {
		if(singletonObject == null) {
			singletonObject = new SessionManager();
		}
		return singletonObject;
	}
	
	public Object clone() throws CloneNotSupportedException {
		throw new CloneNotSupportedException();
	}
}
