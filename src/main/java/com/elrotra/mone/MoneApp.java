/*
 * Keeps process-wide state for the app as static fields: the current activity, the cart, a pending
 * count, a selected index and a list of pending presence updates. It also wraps several
 * SharedPreferences files: "user_info" holds the store and branch ids, store name and code, and
 * catalog expiry; "login" holds the catalog-only flag; "version" holds the encrypted dashboard and
 * image URLs. loadPreferences reads through the instance set in onCreate, and getEditor writes
 * through appContext, so both need onCreate to have run first. The cart is built on first access,
 * either from the copy in shared preferences or as a new saved cart.
 */
package com.elrotra.mone;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.support.multidex.MultiDex;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.Cart;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.chat.utils.UserPresence;

import io.branch.referral.Branch;

import java.util.ArrayList;

public class MoneApp extends ModelApp {
  private static Activity activity;
  private static boolean ready;

  private static MoneApp instance = null;
  private static Location location;
  private static int pendingCount;
  /**
   * Stays at -1 until setSelectedIndex stores another value.
   */
  private static int selectedIndex = -1;
  private static int listSpan;
  private static ArrayList<UserPresence> pendingUpdates = new ArrayList<>();
  /**
   * Reads "catalog_only" from the "login" file and gives false when the key was never written.
   */
  public static boolean isCatalogOnly() {
    return MoneApp.loadPreferences("login", 0)
        .getBoolean("catalog_only", false);
  }

  private static Cart cart;

  private static Context appContext;

  public static int getAddMore() {
   return getCart().getAddMore();
  }

  public static void setAddMore(int aCount) {
    MoneApp.getCart().setAddMore(aCount);
  }

  /**
   * getCart is called only for its side effect of filling the static cart field. The field is then
   * read directly.
   */
  public static int getCartItemCount() {
    if (cart == null) {
      MoneApp.getCart();
    }
    return cart.getCartItemCount();
  }

  public static Cart getCart() {
    if (cart == null) {
      initCart();
    }
    return cart;
  }

  /**
   * When no stored cart exists, a new one is saved right away so later reads find it. Otherwise
   * the stored cart is read a second time and kept.
   */
  private static void initCart() {
    if (Cart.getCartFromSharedPreference() == null) {
      cart = new Cart();
      cart.saveToSharedPreference();
    } else {
      cart = Cart.getCartFromSharedPreference();
    }
  }

  /**
   * Only updates the cart's date. Any saving happens inside Cart.
   */
  public static void saveCart() {
    getCart().updateCartDate();
  }

  public static boolean isReady() {
    return ready;
  }

  /**
   * The URL is stored encrypted under "dashboardUrl" and decrypted on every call. The result is
   * null when the key is absent.
   */
  public static String getDashboardUrl() {
    SharedPreferences preferences = MoneApp.loadPreferences("version", 0);
    String dashboard_url = preferences.getString("dashboardUrl", null);
    if (dashboard_url != null) {
      dashboard_url = CipherUtils.decrypt(dashboard_url);
return dashboard_url;
    } else {
      return null;
    }
  }

  /**
   * Unlike getDashboardUrl, a missing "imageUrl" gives an empty string, not null.
   */
  public static String getImageUrl() {
    SharedPreferences preferences = MoneApp.loadPreferences("version", 0);
    String image_url = preferences.getString("imageUrl", null);
    if (image_url != null) {
      image_url = CipherUtils.decrypt(image_url);
      return image_url;
    } else {
      return "";
    }
  }

  /**
   * The path is appended directly to the decrypted dashboard URL with no separator added.
   */
  public static String getTransactionResponseUrl() {
    return getDashboardUrl() + "payment/TransactionResponse";
  }

  public static String getCheckSumUrl() {
    return getDashboardUrl() + "payment/GenerateCheckSum";
  }

  public static void setActivity(Activity aActivity) {
    activity = aActivity;
  }

  public static Activity getActivity() {
    return activity;
  }

  /**
   * MultiDex.install runs after super and before onCreate, so classes in secondary dex files can
   * load from the start.
   */
  @Override protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    MultiDex.install(this);
  }

  @Override public void onCreate() {
    super.onCreate();
    // Sets the shared log tag, starts Branch, then records the static instance and context that
    // the preference helpers depend on.
    MoneApp.logTag = "One111";
    Branch.getAutoInstance(this);
    // Only the first created instance is kept as the singleton, but appContext is overwritten each
    // time.
    if (instance == null) {
      instance = this;
    }
    appContext = this;
  }

  public static MoneApp getInstance() {
    return instance;
  }

  public static void setBranchId(int aBranchId) {
    // apply writes asynchronously, but later reads in the same process already see the new value.
    MoneApp.getEditor("user_info", 0).putInt("BId", aBranchId).apply();
  }

  public static void setStoreId(int aStoreId) {
    MoneApp.getEditor("user_info", 0).putInt("SId", aStoreId).apply();
  }

  public static int getBranchId() {
    SharedPreferences sharedPreferences = MoneApp.loadPreferences("user_info", 0);
    // Gives 0 when no branch id was ever stored.
    return sharedPreferences.getInt("BId", 0);
  }

  public static int getStoreId() {
    SharedPreferences sharedPreferences = MoneApp.loadPreferences("user_info", 0);
    return sharedPreferences.getInt("SId", 0);
  }

  /**
   * Writes 0, the same as the read default, so the ids then read as unset. The store name and code
   * are left as they are.
   */
  public static void clearUserInfo() {
    setStoreId(0);
    setBranchId(0);
  }

  /**
   * Acts only when a stored cart exists: it clears the stored cart and rebuilds the static cart
   * through initCart. With nothing stored, the in-memory cart is kept unchanged.
   */
  public static void refreshCart() {
    if (Cart.getCartFromSharedPreference() != null) {
      Cart.getCartFromSharedPreference().clear();
      initCart();
    }
  }

  public static Location getLocation() {
    return location;
  }

  public static void setCart(Cart aCart) {
    cart = aCart;
  }

  // The mode argument is ignored; preferences are always opened in private mode
  public static SharedPreferences.Editor getEditor(String key, int aInt) {
    // Uses appContext, so this fails before onCreate has set it.
    return appContext.getSharedPreferences(key, 0).edit();
  }

  public static void setInitStoreName(String storeName) {
    getEditor("user_info",0).putString("init_store_name", storeName).apply();
  }

  public static String getInitStoreName() {
    return MoneApp.loadPreferences("user_info", 0)
        .getString( "init_store_name", "");
  }

  public static void setInitStoreCode(String code) {
    getEditor("user_info",0).putString("init_store_code", code).apply();
  }

  public static void setStoreMultiselect(boolean aMultiselect) {
    getEditor("user_info",0).putBoolean("is_store_multiselect", aMultiselect).apply();
  }

  public static String getInitStoreCode() {
    return MoneApp.loadPreferences("user_info", 0)
        .getString("init_store_code", "");
  }

  public static SharedPreferences loadPreferences(String fileName, int viewMode) {
    // Unlike getEditor, this passes viewMode through, and it goes through the singleton instance.
    return getInstance().getSharedPreferences(fileName, viewMode);
  }

  // Stores the expiry one day after the given time
  public static void setCatalogExpiryTime(long aExpiryTime) {
    // For example, an argument of 1,000 ms stores 86,401,000 ms.
    MoneApp.getEditor("user_info", 0)
        .putLong("catalog_expiry_time", aExpiryTime + 86400000L)
        .apply();
  }

  /**
   * The catalog is valid while the stored expiry is at or after the current time. With no stored
   * expiry, the default of 0 makes this false. Both values are logged on every call.
   */
  public static boolean isCatalogValid() {
    long l =
        MoneApp.loadPreferences("user_info", 0).getLong("catalog_expiry_time", 0);
    Logger.logInfo("expiry_time", "" + l);
    Logger.logInfo("System.currentTimeMillis()", System.currentTimeMillis() + "");
    if (l >= System.currentTimeMillis()) {
      return true;
    }
    return false;
  }
  public static void placeholder() { }

  public static int getPendingCount() {
    return pendingCount;
  }

  public static void setPendingCount(int aPendingCount) {
    pendingCount = aPendingCount;
  }

  public static String getCartDate() {
   return getCart().getCartDate();
  }

  /**
   * Rebuilds the list if it was set to null. It returns the shared live list, so callers change
   * global state through it.
   */
  public static ArrayList<UserPresence> getPendingUpdates() {
    if (pendingUpdates == null) {
      pendingUpdates = new ArrayList<>();
    }
    return pendingUpdates;
  }

  public static int getSelectedIndex() {
    return selectedIndex;
  }

  public static void setSelectedIndex(int aSelectedIndex) {
    selectedIndex = aSelectedIndex;
  }

  // The same accessors under the names other callers use.
  public static SharedPreferences getPreferences(String fileName, int mode) {
    return loadPreferences(fileName, mode);
  }

  public static SharedPreferences getPrefs(String fileName, int mode) {
    return loadPreferences(fileName, mode);
  }

  public static SharedPreferences getSharedPrefs(String fileName, int mode) {
    return loadPreferences(fileName, mode);
  }

  public static SharedPreferences.Editor getPreferencesEditor(String key, int mode) {
    return getEditor(key, mode);
  }

  public static SharedPreferences.Editor getPrefsEditor(String key, int mode) {
    return getEditor(key, mode);
  }

  public static SharedPreferences.Editor editPreferences(String key, int mode) {
    return getEditor(key, mode);
  }

  public static String getBaseUrl() {
    return getDashboardUrl();
  }

  public static int getCartCount() {
    return getCartItemCount();
  }

  /**
   * Returns the stored branch id under another name.
   */
  public static int getCatalogId() {
    return getBranchId();
  }

  public static boolean isBrandingEnabled() {
    return isReady();
  }

  public static boolean isCacheEnabled() {
    return isCatalogValid();
  }

  /**
   * The exact negation of isCatalogValid, so an expiry that was never set counts as expired.
   */
  public static boolean isCatalogExpired() {
    return !isCatalogValid();
  }

  public static void resetCart() {
    refreshCart();
  }

  public static void setCurrentActivity(Activity aActivity) {
    setActivity(aActivity);
  }

  public static void setListSpan(int aListSpan) {
    listSpan = aListSpan;
  }
}
