/*
 * Hosts the game and its in-app billing. onCreate reads the stored ad-removal flag, sets up the ad
 * SDK and the billing helper, builds the cocos2d GL view and director, and runs a scene holding
 * the main menu layer. Billing moves through chained listeners: a successful setup queries the
 * inventory, and either a finished purchase or an owned coin pack leads to consumeAsync. A
 * successful consume credits coins or ad removal through the static update method. Purchases start
 * when handlerIAP gets a message, and the lifecycle callbacks forward pause, resume and teardown
 * to the director, the sound engine and the ad bridges.
 */
package com.zennotix.happyhourslots;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.zennotix.happyhourslots.Layers.CoinsView;
import com.zennotix.happyhourslots.Layers.MainMenuLayer;
import com.zennotix.happyhourslots.common.Global;
import com.zennotix.happyhourslots.common.Macros;
import com.zennotix.happyhourslots.common.SharedPref;
import com.zennotix.happyhourslots.common.SoundManager;
import com.zennotix.happyhourslots.util.IabHelper;
import com.zennotix.happyhourslots.util.IabResult;
import com.zennotix.happyhourslots.util.Inventory;
import com.zennotix.happyhourslots.util.Purchase;
import com.social.Amazon.AmazonAd;
import com.social.Amazon.AmazonIAP;
import com.social.ChartboostX.ChartboostXBridge;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGSize;

public class VegasSlotsActivity extends Activity {

	/**
	 * GL surface the cocos2d director draws into; onCreate attaches it and makes it the content
	 * view.
	 */
	private CCGLSurfaceView mGLSurfaceView;

	private static String TAG = "Vegas Slots Activity";
	
	// In App purchases start

		public boolean isAdsRemoved = false;

		/**
		 * Holds the last inventory returned by a successful query.
		 */
		private Inventory inventoryActivity;
		/**
		 * Created in onCreate and set to null in onDestroy. The consume listener,
		 * actuallyBuyProduct and onActivityResult all check it for null before using it.
		 */
		IabHelper mHelper;
		
		/**
		 * Handles the inventory query started after setup. An owned remove-ads purchase is written
		 * to the isAdRemoved preference and nothing is consumed. Otherwise only the first owned
		 * coin pack, in the order 1k, 3k, 8k, 20k, 80k, 200k, is consumed and then credited by
		 * mConsumeFinishedListener. So owning both 1k and 3k consumes only 1k during this query.
		 */
		IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
			public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
				// When the query fails, no inventory is stored and nothing is consumed.
				if(!result.isFailure()){
					inventoryActivity = inventory;
					
					if(inventory.hasPurchase("com.zennotix.happyhourslots.removeads")){
						// Remove Ads purchase has been made, store the "ads removed" state.
						boolean isAdRemoved = inventory.hasPurchase("com.zennotix.happyhourslots.removeads");
						// Uses the context field, which onCreate assigns before billing setup
						// starts.
						SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
						SharedPreferences.Editor editor = sharedPref.edit();
						editor.putBoolean("isAdRemoved",isAdRemoved);
						editor.commit();
					}
					else if(inventory.hasPurchase("com.zennotix.happyhourslots.coint1k")){
						mHelper.consumeAsync(inventory.getPurchase("com.zennotix.happyhourslots.coint1k"), mConsumeFinishedListener);
					}
					else if(inventory.hasPurchase("com.zennotix.happyhourslots.coint3k")){
						mHelper.consumeAsync(inventory.getPurchase("com.zennotix.happyhourslots.coint3k"), mConsumeFinishedListener);
					}
					else if(inventory.hasPurchase("com.zennotix.happyhourslots.coint8k")){
						mHelper.consumeAsync(inventory.getPurchase("com.zennotix.happyhourslots.coint8k"), mConsumeFinishedListener);
					}
					else if(inventory.hasPurchase("com.zennotix.happyhourslots.coint20k")){
						mHelper.consumeAsync(inventory.getPurchase("com.zennotix.happyhourslots.coint20k"), mConsumeFinishedListener);
					}
					else if(inventory.hasPurchase("com.zennotix.happyhourslots.coint80k")){
						mHelper.consumeAsync(inventory.getPurchase("com.zennotix.happyhourslots.coint80k"), mConsumeFinishedListener);
					}
					else if(inventory.hasPurchase("com.zennotix.happyhourslots.coint200k")){
						mHelper.consumeAsync(inventory.getPurchase("com.zennotix.happyhourslots.coint200k"), mConsumeFinishedListener);
					}
				}
			}
		};
		
		// Listener that's called when we finish a purchase flow.
		IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
			// A failed purchase is logged and not credited. Every successful purchase, remove-ads
			// included, goes to consumeAsync, so all crediting happens in the consume listener.
			public void onIabPurchaseFinished(IabResult result, Purchase purchase)
			{
				try{
					 Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);
					 
				       if (result.isFailure()) {
				          Log.d(TAG, "Error purchasing: " + result);
				          return;
				       }
				       else {
				    	 mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				       }
				    	 	
				}
				catch(Exception ex){
					// Any exception thrown while logging or starting the consume is shown to the
					// user as a dialog holding the full stack trace.
					AlertDialog alert = new AlertDialog.Builder(VegasSlotsActivity.this.context).create();
					StringWriter errors = new StringWriter();
					ex.printStackTrace(new PrintWriter(errors));
					
					alert.setMessage(errors.toString());
					alert.show();
				}
			}
		};
		
		IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
	      	           
			// Reached after a consume started either by a purchase or by the inventory query.
			public void onConsumeFinished(Purchase purchase, IabResult result)
			{
				Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

				// if we were disposed of in the meantime, quit.
				if (mHelper == null)return;

					 // Only a successful consume credits anything. Each known SKU calls update and
					 // then shows a toast whose count matches nCoin in update, for example 3k
					 // credits 3200. An unknown SKU is not credited but still logs success.
					 if(result.isSuccess()){
							// determine coin count from SKU
							if(purchase.getSku().equals("com.zennotix.happyhourslots.coint1k")){
								
								update(VegasSlotsActivity.this.context, purchase.getSku());
								Toast.makeText(getApplicationContext(), "1000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
							}
							else if(purchase.getSku().equals("com.zennotix.happyhourslots.coint3k")){
								
								update(VegasSlotsActivity.this.context, purchase.getSku());
								Toast.makeText(getApplicationContext(), "3200 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
							}
							else if(purchase.getSku().equals("com.zennotix.happyhourslots.coint8k")){
								
								update(VegasSlotsActivity.this.context, purchase.getSku());
								Toast.makeText(getApplicationContext(), "8000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
							}
							else if(purchase.getSku().equals("com.zennotix.happyhourslots.coint20k")){
								
								update(VegasSlotsActivity.this.context, purchase.getSku());
								Toast.makeText(getApplicationContext(), "20000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
							}
							else if(purchase.getSku().equals("com.zennotix.happyhourslots.coint80k")){
								
								update(VegasSlotsActivity.this.context, purchase.getSku());
								Toast.makeText(getApplicationContext(), "80000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
							}
							else if(purchase.getSku().equals("com.zennotix.happyhourslots.coint200k")){
								
								update(VegasSlotsActivity.this.context, purchase.getSku());
								Toast.makeText(getApplicationContext(), "200000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
							}
							else if(purchase.getSku().equals("com.zennotix.happyhourslots.removeads")){
									
								// For remove-ads the toast is shown before update, the reverse of
								// the coin branches.
								Toast.makeText(getApplicationContext(), "Congratulations! Ads have been removed", Toast.LENGTH_LONG).show();
								VegasSlotsActivity.update(VegasSlotsActivity.this.context, "com.zennotix.happyhourslots.removeads");
							}
			                Log.d(TAG, "Consumption successful. Provisioning.");
				      }
				      else {
				        Log.d(TAG, "Error while consuming: " + result);
					}
				Log.d(TAG, "End consumption flow.");
			}
		};
		// In App purchases end
	

	
	public CoinsView buyCoinLayer;

	
	@Override
	public void onCreate( Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		// Check whether the app needs to show an interstitial ad
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		// The key is written by the inventory listener or by update. When it is missing, false is
		// read and the interstitial is shown.
		isAdsRemoved = sharedPref.getBoolean("isAdRemoved",false);
		
		AppLovinSdk.initializeSdk(this);
		if(isAdsRemoved == false){
			AppLovinInterstitialAd.show(this);
		}
		
		// In-app purchases setup
		context = this;
		
		String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
		// context is assigned just before this, ahead of startSetup, because the billing listeners
		// read it.
		mHelper = new IabHelper(this, base64EncodedPublicKey);

		// Query the store for the IAP SKUs so the user can make a purchase
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			// Runs when setup completes. Only on success is the inventory queried, with item
			// details requested for all seven SKUs.
			public void onIabSetupFinished(IabResult result)
			{
				if (!result.isSuccess()) {
					// Oh noes, there was a problem.
					Log.d(TAG, "Problem setting up In-app Billing: " + result);
				}
				else {
					// Hooray, IAB is fully set up. Now, let's get an inventory of stuff we own.
					Log.d(TAG, "Hooray, IAB is fully set up! " + result);
					
			        List<String> additionalSkuList = new ArrayList<String>();
			        additionalSkuList.add("com.zennotix.happyhourslots.removeads");
			        additionalSkuList.add("com.zennotix.happyhourslots.coint1k");
			        additionalSkuList.add("com.zennotix.happyhourslots.coint3k");
			        additionalSkuList.add("com.zennotix.happyhourslots.coint8k");
			        additionalSkuList.add("com.zennotix.happyhourslots.coint20k");
			        additionalSkuList.add("com.zennotix.happyhourslots.coint80k");
			        additionalSkuList.add("com.zennotix.happyhourslots.coint200k");
			        
						try {
							// An IllegalStateException from the helper is swallowed, so no
							// inventory is processed for this launch.
							mHelper.queryInventoryAsync(true,additionalSkuList,mGotInventoryListener);
						}
						catch (IllegalStateException e) {
						}
				}
			}
		});
		mHelper.enableDebugLogging(true);
		
		
		// Window features must be requested before setContentView, which runs further down.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Director settings
		mGLSurfaceView = new CCGLSurfaceView(this);

		CCDirector director = CCDirector.sharedDirector();
		director.attachInView(mGLSurfaceView);
		director.setDeviceOrientation(1);
		setContentView(mGLSurfaceView);

		// winSize is read only after the view is attached, and is used just for logging.
		CGSize size = CCDirector.sharedDirector().winSize();
		Log.i("size =", String.format("width = %f, height = %f", size.width, size.height));

		director.setScreenSize(960f, 640f);
		// A frame interval of 1/60 second targets 60 frames per second.
		CCDirector.sharedDirector().setAnimationInterval(1.0f / 60.0f);

		CCDirector.sharedDirector().setDisplayFPS(false);

		// init size scale and configmodel
		Macros.INIT_SIZE_SCALE();

		// init sharedpref
		SharedPref.initialize();

		// init soundengine
		SoundManager.sharedSoundManager().initialize();

		// initSocial creates handlerIAP, so purchases routed through the handler depend on
		// onCreate getting this far.
		initSocial();

		// run scene
		CCScene scene = CCScene.node();
		scene.addChild(new MainMenuLayer());

		// The scene starts only after sizes, preferences and sound are initialised above.
		CCDirector.sharedDirector().runWithScene(scene);
		
	}
	
	
	// Routes responses from the Google Billing Server to our IAB.
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// While mHelper is null, for example after onDestroy, the result is dropped without
		// reaching super. Otherwise super gets it only if the helper does not claim it.
		if (mHelper != null) {
			// Pass on the activity result to the helper for handling
			if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
				super.onActivityResult(requestCode, resultCode, data);
			}
		}
	}
	
	/**
	 * Set to this in onCreate. The billing listeners read it, and it is the context passed to
	 * update.
	 */
	Context context;
	
		/**
		 * Every message starts a purchase and its contents are ignored. The handler reads the SKU
		 * from SessionManager and casts the director's activity to VegasSlotsActivity, so senders
		 * must store the SKU first. It is built with the no-argument constructor in initSocial,
		 * which binds it to the looper of the thread running onCreate.
		 */
		public static class VegaSlotHandlerIAP extends Handler {
			@Override
			public void handleMessage(final Message msg) {
				super.handleMessage(msg);
				((VegasSlotsActivity) CCDirector.sharedDirector().getActivity()).actuallyBuyProduct(SessionManager.getSKUToBePurchased());
			}
		}

	
		/**
		 * Null until initSocial runs.
		 */
		public VegaSlotHandlerIAP handlerIAP;
		
		// Starts a purchase procedure for the given SKU
		public void actuallyBuyProduct(String SKU) {
			 Log.d(TAG, "actuallyBuyProduct and SKU" + SKU);
			
			if(mHelper != null) {
				try {
					// Request code 10001 comes back through onActivityResult, and the developer
					// payload is empty. When mHelper is null the call does nothing and gives no
					// feedback.
					mHelper.launchPurchaseFlow(this, SKU, 10001, mPurchaseFinishedListener, "");
				}
				catch (IllegalStateException e) {
					// Gives toast to user
					Toast.makeText(this, "Please retry in a few seconds.", Toast.LENGTH_SHORT).show();
				}
			}
		}
		
		// Credits the purchased SKU
		public static void update(Context context, String SKU) {

			// Matches the SKU ignoring case, sets the matching Global flag, and chooses nCoin. It
			// then adds nCoin to the "coins" value in SharedPref. For example, the 8k SKU turns a
			// balance of 500 into 8500. Remove-ads or an unknown SKU leaves nCoin at 0, so the
			// balance is written back unchanged.
			SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
			
			int nCoin = 0;
			if("com.zennotix.happyhourslots.coint1k".equalsIgnoreCase(SKU)){
				Global.isPurchasedCOIN_1000=true; nCoin = 1000;
				settings.edit().putBoolean("com.zennotix.happyhourslots.coint1k", false);
			}
			else if("com.zennotix.happyhourslots.coint3k".equalsIgnoreCase(SKU)){
				Global.isPurchasedCOIN_3200=true; nCoin = 3200;
				settings.edit().putBoolean("com.zennotix.happyhourslots.coint3k", false);
			}
			else if("com.zennotix.happyhourslots.coint8k".equalsIgnoreCase(SKU)){
				Global.isPurchasedCOIN_8000=true; nCoin = 8000;
				settings.edit().putBoolean("com.zennotix.happyhourslots.coint8k", false);
			}
			else if("com.zennotix.happyhourslots.coint20k".equalsIgnoreCase(SKU)){
				Global.isPurchasedCOIN_20000=true; nCoin = 20000;
				settings.edit().putBoolean("com.zennotix.happyhourslots.coint20k", false);
			}
			else if("com.zennotix.happyhourslots.coint80k".equalsIgnoreCase(SKU)){
				Global.isPurchasedCOIN_80000=true; nCoin = 80000;
				settings.edit().putBoolean("com.zennotix.happyhourslots.coint80k", false);
			}
			else if("com.zennotix.happyhourslots.coint200k".equalsIgnoreCase(SKU)){
				Global.isPurchasedCOIN_200000=true; nCoin = 200000;
				settings.edit().putBoolean("com.zennotix.happyhourslots.coint200k", false);
			}
			else if("com.zennotix.happyhourslots.removeads".equalsIgnoreCase(SKU)){
				// Only the preference changes here, not the running activity's isAdsRemoved field.
				// The new value is read when onCreate next runs.
				SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
				SharedPreferences.Editor editor = sharedPref.edit();
				editor.putBoolean("isAdRemoved",true);
				editor.commit();
			}
			int currentCoin = SharedPref.getIntValue("coins", 0);
			currentCoin = currentCoin + nCoin;
			SharedPref.putValue("coins", currentCoin);

		}

	/**
	 * Configures ChartboostXBridge with the id and signature from string resources and caches its
	 * content, then gives AmazonIAP this activity and initialises AmazonAd. The last step creates
	 * the purchase handler.
	 */
	public void initSocial() {
		// Chartboost : Start
		ChartboostXBridge.initChartboostXBridge(this);
		ChartboostXBridge.setAppId(getResources().getString(R.string.chartboost_app_id));
		ChartboostXBridge.setAppSignature(getResources().getString(R.string.chartboost_app_signature));
		ChartboostXBridge.install();
		ChartboostXBridge.cacheMoreApps();
		ChartboostXBridge.cacheInterstitial();
		// Chartboost : End

		// Amazon - Fire Store : Start
		AmazonIAP.s_activity=this;
		AmazonAd.init(this);
		AmazonAd.showAd();
		AmazonAd.hideAd();
		// Amazon - Fire Store : End

		handlerIAP = new VegaSlotHandlerIAP();
	}

	/**
	 * Has an empty body and does nothing.
	 */
	public static void requestFacebookLogin() {
	}

	/**
	 * Registers the AmazonIAP observer on every start.
	 */
	@Override
	public void onStart() {
		super.onStart();

		ChartboostXBridge.onStart();
		AmazonIAP.registerObserver();
	}

	@Override
	public void onPause() {
		super.onPause();

		// Music and the director are paused together so the game neither plays nor animates while
		// in the background.
		SoundManager.sharedSoundManager().pauseMusic();
		CCDirector.sharedDirector().onPause();
	}

	@Override
	public void onStop() {
		super.onStop();

		ChartboostXBridge.onStop();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Sound resumes through SoundEngine directly, not through SoundManager. Every resume also
		// calls AmazonIAP.initiate and re-initialises the Chartboost bridge with this activity.
		SoundEngine.sharedEngine().resumeSound();
		CCDirector.sharedDirector().onResume();
		
		AmazonIAP.initiate();
		ChartboostXBridge.initChartboostXBridge(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		SoundManager.sharedSoundManager().stopMusic();
		CCDirector.sharedDirector().end();

		// Chartboost : Start
		ChartboostXBridge.onDestroy();
		// Chartboost : End

		// Amazon - Fire Store : Start
		AmazonAd.destroy();

		// After dispose, mHelper is set to null so that late consume callbacks return early and
		// onActivityResult drops results.
		if (mHelper != null) mHelper.dispose();
		mHelper = null;
		
	}

	@Override
	public void onBackPressed() {
		// The Chartboost bridge handles the back press first, and a true result consumes it.
		if (ChartboostXBridge.onBackPressed() == true) {
			return;
		}
		else
			super.onBackPressed();
	}

	/**
	 * Opens the Chartboost more-apps view that initSocial cached.
	 */
	public void moreGames() {
		// Chartboost - More Apps
		ChartboostXBridge.showMoreApps();
	}
}
