/*
 * Gathers static helpers that the app's screens call directly. Some write shared preferences,
 * clearing or saving login, social-login, location and store state in the "login", "user_info" and
 * "social_login" files. Others rebuild a UserInfo from those encrypted values, or build dialogs,
 * snackbars, badges and error panels. saveLoginInfo and saveCustomerDetails encrypt values with
 * CipherUtils, and getSocialUserInfo and getCurrentUserInfo decrypt the same keys, so key names
 * and the user type values 1 and 4 must stay in step across them. Two static fields,
 * progressDialog and snackbar, keep the one progress dialog and the last duration snackbar, so
 * later hide or dismiss calls can reach them. Other helpers format prices and addresses, parse an
 * XML address list and encrypted QR parameters, and start dial, map, mail, share and store
 * intents.
 */
package com.elrotra.mone.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.transition.Explode;
import android.transition.Fade;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elrotra.framework.utils.ExternalLogWriter;
import com.elrotra.framework.utils.Logger;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.AddressURLVersion;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.dialogs.DialogClickListener;
import com.elrotra.mone.receivers.AlarmReceiver;
import com.elrotra.mone.views.widgets.BadgeDrawable;
import com.elrotra.mone.views.widgets.ErrorView;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Contains common programming utilities.
 */
public class AppUtils {
  /**
   * Log tag passed to every Logger call in this class except those in parseXml and joinStrings.
   */
  private static final String TAG = "t";

  /**
   * map containing the fonts loaded from the assets folder.
   */
  private static final Hashtable<String, Typeface> typefaceCache = new Hashtable<String, Typeface>();

  /**
   * regex expression for validating email.
   */
  public static final Pattern EMAIL_PATTERN = Pattern
      .compile("[a-zA-Z0-9\\+\\._%\\-\\+]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");

  /**
   * private objects for static views.
   */
  private static Dialog progressDialog = null;
  /**
   * Last snackbar made by showSnackbarWithDuration, and the one dismissSnackbar closes.
   * showSnackbar uses a local variable and never sets this field, so its snackbars cannot be
   * reached through dismissSnackbar.
   */
  private static Snackbar snackbar;

  /**
   * Disables copy-paste and other menu items of editText.
   */
  public static void disableTextContextMenu(EditText editText) {
    // Before Honeycomb, text editing offers a long-press context menu, so emptying that menu is
    // enough. From Honeycomb on, the copy and paste bar is an action mode, which the callback
    // refuses to start.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
      editText.setOnCreateContextMenuListener(new ContextMenuCreator());
    } else {
      editText.setCustomSelectionActionModeCallback(new SelectionActionCallback());
    }
  }

  /**
   * Returns device density.
   */
  public static float getDensity(Context context) {
    // Scale factor from dp to pixels; for example, 2.0 means one dp is drawn as two pixels.
    return context.getResources().getDisplayMetrics().density;
  }

  /**
   * Shows an indefinite snackbar with up to five lines and dismisses it after the given delay.
   */
  public static void showSnackbar(View container, String msg, int duration) {
    // Made indefinite so the bar stays until the posted DismissRunnable runs. The duration
    // argument is a delay in milliseconds, not a Snackbar LENGTH constant.
    Snackbar snackbar = Snackbar.make(container, msg, Snackbar.LENGTH_INDEFINITE);
    TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
    // Lets long messages wrap across up to five lines.
    textView.setMaxLines(5);
    snackbar.show();

    // new Handler() binds to the calling thread's Looper, so this must be called from a thread
    // that has one, such as the main thread. For example, a duration of 4000 keeps the snackbar
    // visible for about four seconds before the runnable dismisses it.
    new Handler().postDelayed(new DismissRunnable(snackbar), duration);
  }

  /**
   * Returns typeface for the specified asset.
   */
  public static Typeface getTypeface(Context c, String assetPath) {
    // Locking on the cache makes the check-then-put atomic, so two threads asking for the same
    // asset load it only once.
    synchronized (typefaceCache) {
      if (!typefaceCache.containsKey(assetPath)) {
        // A failed load is logged and returns null without caching anything, so the next call for
        // the same path tries the asset again.
        try {
          Typeface t = Typeface.createFromAsset(c.getAssets(), assetPath);
          typefaceCache.put(assetPath, t);
        } catch (Exception e) {
          Logger.debug(TAG, "Could not get1 typeface '" + assetPath
              + "' because " + e.getMessage());
          return null;
        }
      }
      return typefaceCache.get(assetPath);
    }
  }

  /**
   * Clears the login preferences.
   */
  public static void clearLoginPrefs() {
    // Passing null to putString removes the key. This removes the email, the last delivery address
    // and the selected category key's value, but writes 0 for the category, while
    // resetSelectedCategory writes -1.
    MoneApp.getEditor("login", Context.MODE_PRIVATE).putString("email", null).commit();
    MoneApp.getEditor("user_info", Context.MODE_PRIVATE).putString("lastDelAdd", null).
        putInt("selectedCategory", 0).commit();
  }

  /**
   * Shows one shared, non-cancelable progress dialog with an optional message; hideProgressDialog
   * is its counterpart.
   */
  public static void showProgressDialog(Context context, String message) {
    // context must be an Activity, or the cast throws ClassCastException. A null context or a
    // finishing activity only writes a log line.
    if (context != null && !((Activity) context).isFinishing()) {
      // Only one progress dialog exists at a time. If it is already showing, this call is ignored
      // and its message is not changed.
      if (progressDialog != null && progressDialog.isShowing()) {
        return;
      }
      // The new dialog replaces the static reference, which keeps this activity's dialog until
      // hideProgressDialog clears it.
      progressDialog = new Dialog(context);
      progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      try {
        // First attempt at hiding the title divider, looking up the framework id by its full name.
        // Any failure is printed and skipped, so the dialog is still shown.
        int dividerId = progressDialog.getContext().getResources().
            getIdentifier("android:id/titleDivider", null, null);
        View divider = progressDialog.findViewById(dividerId);
        if (divider != null) {
          divider.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      try {
        // Second attempt: centers the title text vertically and looks the divider id up again
        // through the system resources. Either lookup may yield 0 or a null view, which the null
        // checks skip.
        TextView text = (TextView) progressDialog.findViewById(android.R.id.title);

        if (text != null) {
          text.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        }
        int resourceId = Resources.getSystem().getIdentifier("titleDivider", "id",
            "android");
        View divider = progressDialog.findViewById(resourceId);
        if (divider != null) {
          divider.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

      // The custom layout must contain R.id.txtMessage, because that view is used without a null
      // check.
      progressDialog.setContentView(R.layout.dialog_custome_progressbar);
      TextView progressBarText = (TextView) progressDialog.findViewById(R.id.txtMessage);
      // message must not be null. An empty string keeps whatever text the layout defines.
      if (!message.equals("")) {
        progressBarText.setText(message);
      }
      // Not cancelable, so back presses and outside taps cannot close it; hideProgressDialog is
      // the way to remove it.
      progressDialog.setCancelable(false);
      // Checked again because the activity may have begun finishing while the dialog was being
      // built.
      if (!((Activity) context).isFinishing()) {
        progressDialog.show();
      }

    } else {
      Logger.debug(TAG, String.valueOf(context) + " Context Null");
    }
  }

  /**
   * msg must parse as a double, or NumberFormatException is thrown. US symbols keep the separator
   * as '.', so "12.5" gives "12.50" and "3" gives "3.00". When the first result does not end in
   * ".00", it is parsed and formatted again, which yields the same two-decimal string.
   */
  public static String formatPriceString(String msg) {
    double value = Double.parseDouble(msg);
    // DecimalFormat rounds half-even by default, so "0.125" becomes "0.12".
    DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
    String formattedValue = df.format(value);
    value = Double.parseDouble(formattedValue);
    return formattedValue.endsWith(".00") ? formattedValue : String.valueOf(df.format(value));
  }

  /**
   * Clears the last data sync date.
   */
  public static void clearLastSyncDate() {
    MoneApp.getEditor("login", Context.MODE_PRIVATE).putString("last_sync_date", null).commit();
  }

  /**
   * Unlike formatPriceString, this uses the default locale's symbols, so on a device whose locale
   * uses a decimal comma, "2.5" formats as "2,50".
   */
  public static String formatToTwoDecimals(String str) {
    double value = Double.parseDouble(str);
    DecimalFormat df = new DecimalFormat("0.00");
    return df.format(value);
  }

  /**
   * Clears the user remark.
   */
  public static void clearRemark() {
    MoneApp.getEditor("user_info", Context.MODE_PRIVATE).putString("remark", null).commit();
  }


  /**
   * Logs out the customer. Clears all the logged in prefs
   */
  public static void logout() {
    // Editor.clear() is applied before all puts when the edit is saved, whatever the call order.
    // The login file ends up holding only these reset values, such as an empty customerId and
    // signupORLoginOnce set to true, and every other login key, such as password or remember_me,
    // is removed. apply() writes asynchronously, unlike the commit() calls elsewhere.
    MoneApp.getEditor("login", Context.MODE_PRIVATE)
        .putBoolean("signupORLoginOnce", true)
        .putString("customerId", "")
        .putString("customerMobile", "")
        .putInt("customerCountry", 0)
        .putString("customerImage", "")
        .putString("email", "")
        .putString("name", "")
        .putString("tokenId", "")
        .putString("deviceId", "")
        .putBoolean("isMerchant", false)
        .putString("StoreDetails", "")
        .putInt("CHAT_ID", 0)
        .clear().apply();

    MoneApp.clearUserInfo();
  }

  /**
   * Reset the selected category.
   */
  public static void resetSelectedCategory() {
    MoneApp.getEditor("user_info", Context.MODE_PRIVATE).putInt("selectedCategory", -1).commit();
  }

  /**
   * Returns a custom-filled social login object from the logged in social networking user data.
   */
  public static UserInfo getSocialUserInfo() {
    // Checks ids in a fixed priority: a stored facebook id wins over a google id, and only when
    // neither exists does it use the manual login keys.
    SharedPreferences socialLoginPref = MoneApp.loadPreferences("social_login", Context.MODE_PRIVATE);
    SharedPreferences authPref = MoneApp.loadPreferences("login", Context.MODE_PRIVATE);
    String customer_Id = authPref.getString("customerId", null);
    if (customer_Id != null) {
      // These prefs values are written encrypted by saveLoginInfo and saveCustomerDetails, so each
      // one is decrypted before use.
      customer_Id = CipherUtils.decrypt(customer_Id);
    }
    String fbId = socialLoginPref.getString("facebookId", null);
    if (fbId != null) {
      fbId = CipherUtils.decrypt(fbId);
    }
    String googleId = socialLoginPref.getString("googleId", null);
    if (googleId != null) {
      googleId = CipherUtils.decrypt(googleId);
    }

    // Returned still null when the branch taken lacks a needed value, or when no customer id
    // exists for a manual login.
    UserInfo userInfo = null;
    if (fbId != null || googleId != null) {
      if (fbId != null) {
        String userName = CipherUtils.decrypt(socialLoginPref.getString("fb_userName", null));
        String email = CipherUtils.decrypt(socialLoginPref.getString("email", null));
        if (userName == null || email == null) {
          return userInfo;
        }
        // Type 1 matches the facebook branch of saveLoginInfo, which wrote fb_userName and email
        // from a UserInfo.
        userInfo = new UserInfo(fbId, userName, email, 1,
            customer_Id);
      } else {
        // Reads the google keys written by saveLoginInfo, where googleEmail holds the account
        // email and name holds the user name.
        String userName = CipherUtils.decrypt(socialLoginPref.getString("googleEmail", null));
        String email = CipherUtils.decrypt(socialLoginPref.getString("name", null));
        if (userName == null || email == null) {
          return userInfo;
        }
        // Type 4 matches the google branch of saveLoginInfo. The second argument is the value read
        // from "name" and the third the value from "googleEmail", the same order as in the
        // facebook call.
        userInfo = new UserInfo(googleId, email, userName, 4,
            customer_Id);
      }
    } else {
      SharedPreferences loginPref = MoneApp.loadPreferences("login", Context.MODE_PRIVATE);
      if (customer_Id != null) {
        String userName = CipherUtils.decrypt(loginPref.getString("user_name", null));
        String password = CipherUtils.decrypt(loginPref.getString("password", null));
        if (userName == null || password == null) {
          return userInfo;
        }
        // Manual login uses type 2 and passes the decrypted customer id twice. user_name holds the
        // email that saveLoginInfo's manual branch stored.
        userInfo = new UserInfo(2, customer_Id, userName, password,
            customer_Id);
      }
    }

    return userInfo;
  }

  /**
   * Full display height in pixels, taken from the application's resources, so no activity is
   * needed.
   */
  public static int getScreenHeight() {
    return MoneApp.getInstance().getResources().getDisplayMetrics().heightPixels;
  }

  /**
   * Width counterpart of getScreenHeight, in pixels.
   */
  public static int getScreenWidth() {
    return MoneApp.getInstance().getResources().getDisplayMetrics().widthPixels;
  }

  /**
   * Returns the ID string of the default time zone, for example "Europe/London", read from a fresh
   * Calendar.
   */
  public static String getTimeZoneId() {

    Date currentDate = new Date();
    TimeZone tz = Calendar.getInstance().getTimeZone();
    tz.getDisplayName(tz.inDaylightTime(currentDate), TimeZone.LONG);
    return tz.getID();
  }

  /**
   * Returns a custom-filled social login object from the logged in social networking user data.
   * If the user is not logged in using any social networking site, then a generic userinfo
   * containing currently logged in user profile's name and id is returned.
   *
   * @return the custom user info object
   */
  public static UserInfo getCurrentUserInfo() {
    // Uses the same priority and decryption as getSocialUserInfo: facebook, then google, then the
    // manual login keys, returning null for an incomplete branch.
    SharedPreferences socialLoginPref = MoneApp.
        loadPreferences("social_login", Context.MODE_PRIVATE);
    SharedPreferences authPref = MoneApp.loadPreferences("login", Context.MODE_PRIVATE);
    String customerId = authPref.getString("customerId", null);
    if (customerId != null) {
      customerId = CipherUtils.decrypt(customerId);
    }
    String fbId = socialLoginPref.getString("facebookId", null);
    if (fbId != null) {
      fbId = CipherUtils.decrypt(fbId);
    }
    String googleId = socialLoginPref.getString("googleId", null);
    if (googleId != null) {
      googleId = CipherUtils.decrypt(googleId);
    }

    UserInfo userInfo;
    if (fbId != null || googleId != null) {
      if (fbId != null) {
        String userName = CipherUtils.decrypt(socialLoginPref.getString("fb_userName", null));
        String email = CipherUtils.decrypt(socialLoginPref.getString("email", null));
        if (userName == null || email == null) {
          userInfo = null;
        } else {
          userInfo = new UserInfo(fbId, userName, email, 1,
              customerId);
        }
      } else {
        String googleEmail = CipherUtils.decrypt(socialLoginPref.getString("googleEmail", null));
        String googleUserName = CipherUtils.decrypt(socialLoginPref.getString("name", null));
        if (googleEmail == null || googleUserName == null) {
          userInfo = null;
        } else {
          // Arguments follow the facebook branch's order: id, user name, email, type 4, customer
          // id.
          userInfo = new UserInfo(googleId, googleUserName, googleEmail, 4,
              customerId);
        }
      }
    } else {
      SharedPreferences loginPref = MoneApp.loadPreferences("login", Context.MODE_PRIVATE);
      // Without a stored customer id there is no manual user, so the result is null.
      if (customerId != null) {
        String userName = CipherUtils.decrypt(loginPref.getString("user_name", null));
        String password = CipherUtils.decrypt(loginPref.getString("password", null));
        if (userName == null || password == null) {
          userInfo = null;
        } else {
          userInfo = new UserInfo(2, customerId, userName, password,
              customerId);
        }
      } else {
        userInfo = null;
      }
    }

    // The merchant flag and store details come from the login prefs that saveCustomerDetails
    // writes; StoreDetails stays a JSON string.
    if (userInfo != null) {
      userInfo.setIsMerchant(MoneApp.loadPreferences("login", Context.MODE_PRIVATE).getBoolean("isMerchant", false));
      userInfo.setStoreDetails(MoneApp.loadPreferences("login", Context.MODE_PRIVATE).getString("StoreDetails", null));
    }

    return userInfo;
  }

  /**
   * Leaves the dialog alone when none is showing. An error from dismiss, for example when its
   * window is already gone, is logged instead of thrown.
   */
  public static void hideProgressDialog() {
    try {
      if (progressDialog != null && progressDialog.isShowing()) {
        progressDialog.dismiss();
      }
    } catch (Throwable th) {
      Logger.debug(TAG, "hideProgressDialog");
      ExternalLogWriter.writeErrorLog(th.getMessage());
    } finally {
      // Cleared in every case, so the next showProgressDialog builds a new dialog instead of
      // finding an old one.
      progressDialog = null;
    }
  }

  /**
   * Dismisses a showing snackbar.
   */
  public static void dismissSnackbar() {
    // Only the snackbar stored by showSnackbarWithDuration can be reached here.
    if (snackbar != null && snackbar.isShown()) {
      snackbar.dismiss();
    }
  }

  /**
   * Gates API 21 calls, such as the window transitions in setActivityTransitions.
   */
  public static boolean isLollipopOrAbove() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
  }

  /**
   * Clears the selected currency.
   */
  public static void clearCurrency() {
    MoneApp.getEditor("user_info", Context.MODE_PRIVATE).
        putString("currency", null).commit();
  }

  /**
   * Clears the delivery charge for the user.
   */
  public static void clearDeliveryCharge() {
    // Stores 0 rather than removing the key.
    MoneApp.getEditor("user_info", Context.MODE_PRIVATE).putFloat("deliveryCharge", 0).commit();
  }

  /**
   * Clears the location info from the loggedin user.
   */
  public static void clearLocation() {
    // Writes fixed values instead of removing the keys: 0 for both ids and 1000 for both latitude
    // and longitude.
    MoneApp.getEditor("user_info", Context.MODE_PRIVATE).
        putInt("cityId", 0).putInt("areaId", 0).
        putFloat("latitude", 1000).putFloat("longitude", 1000).commit();
  }

  /**
   * Clears the location info and the selected location of the logged in user.
   */
  public static void clearLocationAndSelection() {
    // Same reset as clearLocation, plus removal of selectedLocation, all saved in one commit.
    MoneApp.getEditor("user_info", Context.MODE_PRIVATE).
        putInt("cityId", 0).putInt("areaId", 0).
        putFloat("latitude", 1000).putFloat("longitude", 1000).
        putString("selectedLocation", null).commit();
  }

  /**
   * Clears the order reference.
   */
  public static void clearOrderRef() {
    MoneApp.getEditor("user_info", Context.MODE_PRIVATE).
        putString("orderRef", null).
        commit();
  }

  /**
   * Clears the store ids from the logged in user.
   */
  public static void clearStoreIds() {
    // Stores 0 for both ids. clearStoreName writes the same values and also removes storeName.
    MoneApp.getEditor("user_info", Context.MODE_PRIVATE).
        putInt("storeId", 0).putInt("branch_Id", 0).commit();
  }

  /**
   * Clears the selected store name of the logged in user and clears the selected store ids.
   */
  public static void clearStoreName() {
    MoneApp.getEditor("user_info", Context.MODE_PRIVATE).
        putString("storeName", null).
        putInt("storeId", 0).
        putInt("branch_Id", 0).
        commit();
  }

  /**
   * Hides a visible software keyboard.
   */
  public static void hideKeyboard(Activity activity) {
    if (activity != null) {
      // A null activity does nothing. The decor view's window token works whichever view has
      // focus. HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
      InputMethodManager inputManager = (InputMethodManager)
          activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      inputManager.hideSoftInputFromWindow(
          activity.getWindow().
              getDecorView().getWindowToken(),
          InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }

  /**
   * Focuses the specified view and shows the software keyboard.
   */
  public static void showKeyboard(Activity activity, View view) {
    // If the view cannot take focus, nothing changes and no keyboard is requested.
    if (view.requestFocus()) {
      activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
  }

  /**
   * Removes the last character from the input string.
   *
   * @param str input string
   */
  public static String removeLastChar(String str) {
    // null and empty strings are returned unchanged. Otherwise one character is cut, so "abc,"
    // becomes "abc".
    String strResult = str;
    if (str != null && str.length() != 0) {
      strResult = str.substring(0, str.length() - 1);
    }
    return strResult;
  }

  /**
   * Sets-up activity transitions and animations using Android's Transitions API.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public static void setActivityTransitions(Window window) {
    // The TargetApi annotation only silences lint; this runtime check keeps older devices from
    // calling the API 21 transition methods.
    if (isLollipopOrAbove()) {
      // Each of the four window slots gets its own transition instance: enter and reenter fade
      // over 600 ms, and exit and return explode over 300 ms.
      Fade mFade = new Fade();
      mFade.setDuration(600);
      Explode mExplode = new Explode();
      mExplode.setDuration(300);
      Fade mFade2 = new Fade();
      mFade2.setDuration(600);
      Explode mExplode2 = new Explode();
      mExplode2.setDuration(300);
      window.setEnterTransition(mFade);
      window.setExitTransition(mExplode);
      window.setReenterTransition(mFade2);
      window.setReturnTransition(mExplode2);
    }
  }

  /**
   * Clears the user full name.
   */
  public static void clearUserName() {
    MoneApp.getEditor("login", Context.MODE_PRIVATE).putString("name", null).commit();
  }

  /**
   * Starts an intent to handle phone calls.
   */
  public static void dialPhoneNumber(Context context, String number) {
    try {
      // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
      // call permission is needed.
      Intent intent = new Intent(Intent.ACTION_DIAL);
      intent.setData(Uri.parse("tel:" + number));
      context.startActivity(intent);
    } catch (ActivityNotFoundException ex) {
      ex.printStackTrace();
      // Without a dialer app, this falls back to an in-app dialog, and showDialog needs context to
      // be an Activity.
      String APP_NAME = context.getString(R.string.app_name_mone);
      showDialog(context, APP_NAME, "Device does not support calls",
          context.getString(R.string.btn_ok));
    }
  }

  /**
   * Starts google maps navigation to the specified coordinates.
   */
  public static void openMap(Activity activity, double latitude, double longitude) {
    // Builds a google.navigation URI with "lat,lng" as the destination, using Java's default
    // double text; for example, 25.2 and 55.3 give "q=25.2,55.3".
    Uri uri = Uri.parse("google.navigation:q=" + latitude + "," + longitude);
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    // Restricted to the Maps package. If that app is absent, startActivity throws
    // ActivityNotFoundException to the caller, since nothing here catches it.
    intent.setPackage("com.google.android.apps.maps");
    activity.startActivity(intent);
  }

  /**
   * Clears the google account prefs.
   */
  public static void clearGoogleLogin() {
    // Removing these three keys means getSocialUserInfo and getCurrentUserInfo no longer take the
    // google branch.
    MoneApp.getEditor("social_login", Context.MODE_PRIVATE).putString("googleId", null).
        putString("googleEmail", null).putString("name", null).commit();
  }

  public static boolean isValidEmailOrEmpty(final String email) {

    // email must not be null, because trim() is called on it. Blank or whitespace-only input
    // counts as valid, so "  " returns true.
    if (TextUtils.isEmpty(email.trim())) {
      return true;
    }

    // The untrimmed string is matched, so surrounding spaces make a non-empty address fail.
    return EMAIL_PATTERN.matcher(email).matches();
  }

  public static String getDeviceId(Context context) {
    String deviceId;
    TelephonyManager telephonyManager = (TelephonyManager)
        context.getSystemService(Context.TELEPHONY_SERVICE);
    // Returns null when READ_PHONE_STATE is not granted. The permission is only checked here,
    // never requested.
    if (android.support.v4.content.ContextCompat.checkSelfPermission(context,
        Manifest.permission.READ_PHONE_STATE) !=
        PackageManager.PERMISSION_GRANTED) {
      deviceId = null;
    } else {
      // When the telephony id is null or empty, falls back to the Settings.Secure ANDROID_ID.
      deviceId = telephonyManager.getDeviceId();
      Logger.info(TAG, "IMEI=>" + deviceId);
      if (deviceId == null || deviceId.equalsIgnoreCase("")) {
        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
      }
    }

    return deviceId;
  }

  /**
   * Registers a repeating alarm after specified time from now.
   */
  public static void registerAlarm(Context context, long timeToTrigger) {

    Logger.debug(TAG, "registerAlarmManager()");

    Calendar updateTime = Calendar.getInstance();
    // Logs the absolute first trigger time in epoch milliseconds, then the interval.
    Logger.debug(TAG, "updateTime   :  " + (updateTime.getTimeInMillis() + timeToTrigger));
    Logger.debug(TAG, "timeToTrigger:  " + timeToTrigger);
    Intent downloader = new Intent(context, AlarmReceiver.class);
    // Request code 0 with the same explicit intent identifies a single PendingIntent, and
    // FLAG_UPDATE_CURRENT reuses it. Registering again therefore replaces the earlier alarm
    // instead of adding a second one.
    PendingIntent recurringDownload = PendingIntent.getBroadcast(context,
        0, downloader, PendingIntent.FLAG_UPDATE_CURRENT);
    AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    // First fires timeToTrigger ms from now, then repeats at that interval on wall-clock time,
    // waking the device. For example, 3600000 fires in one hour and hourly after that.
    alarms.setRepeating(AlarmManager.RTC_WAKEUP, updateTime.getTimeInMillis() + timeToTrigger,
        timeToTrigger, recurringDownload);

  }

  /**
   * Cancels a registered alarm.
   */
  public static void cancelAlarm(Context context) {

    Logger.debug(TAG, "unregisterAlarmManager()");

    try {
      // Rebuilds a PendingIntent equal to the one from registerAlarm, with the same receiver and
      // request code 0, which is what AlarmManager.cancel matches on.
      PendingIntent sender = PendingIntent.getBroadcast(context, 0,
          new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
      AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
      alarmManager.cancel(sender);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Removes the encrypted user password from the prefs.
   */
  public static void clearPassword() {
    MoneApp.getEditor("login", Context.MODE_PRIVATE).putString("password", null).commit();
  }

  /**
   * Opens google play store.
   */
  public static void openPlayStore(Context context) {
    Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
    Intent goToMarket =
        new Intent(Intent.ACTION_VIEW, uri);
    try {
      context.startActivity(goToMarket);
    } catch (ActivityNotFoundException e) {
      Toast.makeText(context,
          context.getString(R.string.msg_google_play_store_app_missing), Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Shows a dialog box with handled ok button.
   */
  public static void showDialogWithHandleButton(final Context context, String title,
                                                String message,
                                                String okButtonTitle,
                                                int requestCode,
                                                DialogClickListener listener) {

    // context must be an Activity that implements DialogClickListener.ItemSelectedCallback,
    // because both casts below are unchecked.
    if (context != null && !((Activity) context).isFinishing()) {
      AlertDialog alerDlg = new AlertDialog.Builder(context).create();
      alerDlg.setTitle(title);

      String messageStr = message;
      // Upper-cases the first character only when the message has more than one, so "try again"
      // becomes "Try again" while "a" stays as is. A null message throws.
      if (message.length() > 1) {
        messageStr = Character.toString(message.charAt(0)).toUpperCase() + message.substring(1);
      }
      alerDlg.setMessage(messageStr);

      // Not cancelable, so the user must press the positive button to close it.
      alerDlg.setCancelable(false);

      // The listener is configured before being attached, so its click can report requestCode back
      // to the activity.
      listener.configure(requestCode, (DialogClickListener.ItemSelectedCallback) context);
      alerDlg.setButton(DialogInterface.BUTTON_POSITIVE, okButtonTitle, listener);

      alerDlg.show();
    } else {
      ExternalLogWriter.writeErrorLog(String.valueOf(context) + " context null for showDialogWithHandleButton");
    }
  }

  /**
   * Shows a dialog box without title with handled ok button. The title argument is ignored.
   */
  public static void showUntitledDialogWithHandleButton(final Context context, String title,
                                                        String message,
                                                        String okButtonTitle,
                                                        int requestCode,
                                                        DialogClickListener listener) {

    // Same flow as showDialogWithHandleButton, but setTitle is never called, so title has no
    // effect. The error log text names the other method.
    if (context != null && !((Activity) context).isFinishing()) {
      AlertDialog alerDlg = new AlertDialog.Builder(context).create();

      String messageStr = message;
      if (message.length() > 1) {
        messageStr = Character.toString(message.charAt(0)).toUpperCase() + message.substring(1);
      }
      alerDlg.setMessage(messageStr);

      alerDlg.setCancelable(false);

      listener.configure(requestCode, (DialogClickListener.ItemSelectedCallback) context);
      alerDlg.setButton(DialogInterface.BUTTON_POSITIVE, okButtonTitle, listener);

      alerDlg.show();
    } else {
      ExternalLogWriter.writeErrorLog(String.valueOf(context) + " context null for showDialogWithHandleButton");
    }
  }

  /**
   * Shows a dialog box with an ok button handled by listener; a DialogClickListener reports
   * requestCode to the context.
   */
  public static void showDialogWithButton(Context context, String title, String message,
                                          String okButtonTitle, int requestCode,
                                          DialogInterface.OnClickListener listener) {
    if (context == null || ((Activity) context).isFinishing()) {
      return;
    }
    // Configures the listener only when both sides support it, so any plain OnClickListener and
    // any Activity context work here. Unlike the other dialogs, the message is shown without
    // capitalization.
    if (listener instanceof DialogClickListener && context instanceof DialogClickListener.ItemSelectedCallback) {
      ((DialogClickListener) listener).configure(requestCode, (DialogClickListener.ItemSelectedCallback) context);
    }
    AlertDialog alerDlg = new AlertDialog.Builder(context).create();
    alerDlg.setTitle(title);
    alerDlg.setMessage(message);
    alerDlg.setCancelable(false);
    alerDlg.setButton(DialogInterface.BUTTON_POSITIVE, okButtonTitle, listener);
    alerDlg.show();
  }

  /**
   * Parses an xml string into an xml Document.
   *
   * @param strXML xml string to parse
   * @return the returned xml document
   */
  public static Document parseXml(String strXML) {
    DocumentBuilder objDocumentBuilder = null;
    DocumentBuilderFactory objDocumentBuilderFactory = null;
    Document doc = null;

    // Turning off external general and parameter entities stops the parser from loading files or
    // URLs named in a DOCTYPE. A parser that rejects these feature names keeps its defaults.
    objDocumentBuilderFactory = DocumentBuilderFactory.newInstance();
    try {
      objDocumentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      objDocumentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    } catch (ParserConfigurationException e) {
      // not every parser supports these features
    }
    try {

			/* Create object of DocumentBuilder */
      objDocumentBuilder = objDocumentBuilderFactory.newDocumentBuilder();
      InputSource is = new InputSource(
          new StringReader(strXML));
      // Parses the string's bytes in the platform default charset. Any parse, configuration or I/O
      // error is logged and returns null, so callers must check the result.
      doc = objDocumentBuilder.parse(new ByteArrayInputStream(strXML.getBytes()));


    } catch (ParserConfigurationException e) {
      Logger.debug("Error: ", e.getMessage());
      return null;
    } catch (SAXException e) {
      Logger.debug("Error: ", e.getMessage());
      return null;
    } catch (IOException e) {
      Logger.debug("Error: ", e.getMessage());
      return null;
    }

    return doc;
  }

  /**
   * Decrypts the specified string and returns its params in the key=value pair format as a map.
   *
   * @param encryptedUri the encrypted string
   */
  public static HashMap<String, String> parseQrCodeParams(String encryptedUri) {
    // A null input returns null without any decryption.
    Logger.verbose(TAG, "goForStoreQrCode : " + encryptedUri);
    if (encryptedUri == null) {
      return null;
    }
    try {
      // Spaces are turned back into '+' before decryption, so "ab cd" becomes "ab+cd".
      String decryptedString = CipherUtils.decrypt(encryptedUri.replace(" ", "+"));
      StringTokenizer st = new StringTokenizer(decryptedString, "&");
      HashMap<String, String> qrCodeParams = new HashMap<String, String>();
      while (st.hasMoreTokens()) {
        // Keeps only tokens with exactly one '=': "a=1&b&c=2=3" yields {a=1}, and a repeated key
        // keeps its last value.
        String[] keyvalue = st.nextToken().split("=");
        if (keyvalue.length == 2) {
          qrCodeParams.put(keyvalue[0], keyvalue[1]);
        }
      }
      return qrCodeParams;
    } catch (Throwable th) {
      // Any failure, including a decryption error, returns null rather than a partial map.
      return null;
    }
  }

  /**
   * Shows a snackbar for the specified view.
   *
   * @param container the view to which snackbar is to be attached
   * @param msg       the snackbar message
   * @param duration  the snackbar duration
   */
  public static void showSnackbarWithDuration(View container, String msg, int duration) {
    // Kept in the static field so dismissSnackbar can close it later; each call replaces the
    // earlier reference. duration goes straight to Snackbar, so it takes a Snackbar duration value
    // such as LENGTH_LONG.
    snackbar = Snackbar.make(container, msg, duration);
    snackbar.show();
  }

  /**
   * Fills and shows an error panel; an empty message reads as the server error.
   */
  public static void showErrorView(ErrorView errorView, int title, String message, boolean retry, int image) {
    Context context = errorView.getContext();
    // title and image are resource ids. A null or empty message is replaced by the server error
    // string, and retry only controls whether the retry button is visible.
    errorView.setConfig(ErrorView.Config.builder().title(context.getString(title))
        .subtitle(TextUtils.isEmpty(message) ? context.getString(R.string.msg_server_error_message1) : message)
        .retryText(context.getString(R.string.btn_retry)).retryVisible(retry).image(image).build());
    errorView.setVisibility(View.VISIBLE);
  }

  /**
   * Checks whether the input string is valid email.
   *
   * @param email input string
   * @return whether the string is valid email or not.
   */
  public static boolean isValidEmail(String email) {
    return EMAIL_PATTERN.matcher(email).matches();
  }


  /**
   * Rounds by formatting with US symbols and parsing back, so 3.14159 gives 3.14 and 2.0 stays
   * 2.0. Ties round half-even.
   */
  public static double roundToTwoDecimals(double d) {
    DecimalFormat twoDForm = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
    return Double.parseDouble(twoDForm.format(d));
  }

  /**
   * Shows a dialog box with ok button. The title is not shown.
   *
   * @param context
   * @param title         the dialog box title
   * @param message       the dialog box message
   * @param okButtonTitle the title of ok button
   */
  public static void showDialog(final Context context, String title, String message,
                                String okButtonTitle) {

    // context must be an Activity; when it is null or finishing, only an error log is written. The
    // title argument is never shown, because setTitle is not called.
    if (context != null && !((Activity) context).isFinishing()) {
      AlertDialog alerDlg = new AlertDialog.Builder(context).create();

      String messageStr = message;
      if (message.length() > 1) {
        messageStr = Character.toString(message.charAt(0)).
            toUpperCase() + message.substring(1);
      }
      alerDlg.setMessage(messageStr);

      alerDlg.setCancelable(false);
      // Not cancelable, so pressing this single button is the user's way to close the dialog.
      alerDlg.setButton(DialogInterface.BUTTON_POSITIVE, okButtonTitle,
          new NoOpClickListener());

      if (!alerDlg.isShowing()) {
        alerDlg.show();
      }
    } else {
      ExternalLogWriter.writeErrorLog(String.valueOf(context) + " context null for showDialog");
    }
  }

  /**
   * Shows the error code of a failed location services connection.
   */
  public static void showErrorDialog(Activity activity, int errorCode) {
    // Routed through showDialog, so the app name passed as the title is not displayed; the message
    // is "Connection failed: " followed by the code.
    showDialog(activity, activity.getString(R.string.app_name_mone), "Connection failed: " + errorCode,
        activity.getString(R.string.btn_ok));
  }

  /**
   * Returns the formatted badge string for the specified counter value.
   *
   * @return the formatted string
   */
  public static String formatBadgeCount(int badgeCount) {
    // Counts above 99 show "99+", and counts below 10 are zero-padded, so 5 gives "05" and 0 gives
    // "00". Values from 10 to 99 are shown as they are.
    String countStr;
    if (badgeCount > 99) {
      countStr = "99+";
    } else if (badgeCount < 10) {
      countStr = "0" + badgeCount;
    } else {
      countStr = String.valueOf(badgeCount);
    }
    return countStr;
  }

  /**
   * Clears the facebook prefs.
   */
  public static void clearFacebookLogin() {
    // Removes the three facebook keys, so the readers fall through to the google or manual branch.
    MoneApp.getEditor("social_login", Context.MODE_PRIVATE).putString("facebookId", null).
        putString("fb_userName", null).putString("email", null).commit();
  }

  /**
   * Parses the specified xml file containing server API urls and current API version codes.
   *
   * @param response the xml file string
   * @return a model object containing API data.
   */
  public static AddressURLVersion parseAddressUrls(String response) {
    try {
      AddressURLVersion addressURLVersion = null;
      // Searches every AppId element whose value attribute equals the fixed id, then takes the
      // first Address child whose serviceVersion equals the fixed version, ignoring case.
      Document dom = parseXml(response);

      // A null document from parseXml makes this throw, and the catch below turns that into a null
      // result.
      NodeList nodes = dom.getElementsByTagName("AppId");
      for (int i = 0; i < nodes.getLength(); i++) {
        Element node = (Element) nodes.item(i);
        String value = node.getAttribute("value");
        if ("One111".equals(value)) {
          NodeList elements = node.getElementsByTagName("Address");
          for (int j = 0; j < elements.getLength(); j++) {
            Element element = (Element) elements.item(j);
            if (element.getAttribute("serviceVersion").equalsIgnoreCase("52.0")) {

              // Only serviceVersion and serviceUrl are copied unconditionally; each optional
              // attribute is set only when present, so absent ones stay unset.
              addressURLVersion = new AddressURLVersion();
              addressURLVersion.setAddressURLVersion(element.getAttribute("serviceVersion"));
              addressURLVersion.setAddressURL(element.getAttribute("serviceUrl"));

              if (element.hasAttribute("dashboardUrl")) {
                addressURLVersion.setDashboardUrl(element.getAttribute("dashboardUrl"));
              }
              if (element.hasAttribute("imageUrl")) {
                addressURLVersion.setImageUrl(element.getAttribute("imageUrl"));
              }
              if (element.hasAttribute("aboutUsUrl")) {
                addressURLVersion.setAboutUsUrl(element.getAttribute("aboutUsUrl"));
              }
              if (element.hasAttribute("createStoreUrl")) {
                addressURLVersion.setCreateStoreUrl(element.getAttribute("createStoreUrl"));
              }
              if (element.hasAttribute("termsConditionUrl")) {
                addressURLVersion.setTermsConditionUrl(element.getAttribute("termsConditionUrl"));
              }
              if (element.hasAttribute("privacyPolicyUrl")) {
                addressURLVersion.setPrivacyPolicyUrl(element.getAttribute("privacyPolicyUrl"));
              }
              if (element.hasAttribute("apiUrl")) {
                addressURLVersion.setApiUrl(element.getAttribute("apiUrl"));
              }
              if (element.hasAttribute("addressXmlReloadTime")) {
                addressURLVersion.setAddressXmlReloadTime(element.getAttribute("addressXmlReloadTime"));
              }
              Logger.debug(TAG, addressURLVersion.getAddressURL() + " " + addressURLVersion.getAddressURLVersion());
              // break leaves only the inner loop, so a later AppId with the same value and a
              // matching Address replaces this result.
              break;
            }
          }
        }
      }
      // null when no AppId and Address pair matched.
      return addressURLVersion;
    } catch (Throwable th) {
      return null;
    }
  }

  /**
   * Removes the customer id from the prefs.
   */
  public static void clearCustomerId() {
    MoneApp.getEditor("login", Context.MODE_PRIVATE).putString("customerId", null).commit();
  }

  /**
   * Tries to copy the specified text into clipboard.
   */
  public static boolean copyToClipboard(Context context, String textToCopy) {
    boolean success = true;
    try {
      int currentapiVersion = Build.VERSION.SDK_INT;
      // Before Honeycomb, only the text ClipboardManager exists; later versions take a ClipData.
      if (currentapiVersion < Build.VERSION_CODES.HONEYCOMB) {
        android.text.ClipboardManager clipboard = (android.text.ClipboardManager)
            context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(textToCopy);
      } else {
        android.content.ClipboardManager clipboard =
            (android.content.ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text serves as both the clip label and its content.
        ClipData clip = ClipData.newPlainText(textToCopy, textToCopy);
        clipboard.setPrimaryClip(clip);
      }
    } catch (Exception e) {
      // Any failure, such as a missing clipboard service, returns false instead of throwing.
      success = false;
    }
    return success;
  }

  /**
   * Shows a dialog box with handled ok or cancel buttons.
   *
   * @param posListener         the listener for positive button.
   * @param negListener         the listener for negative button.
   */
  public static void showDialogWithTwoButtons(final Context context, String title,
                                              String message,
                                              String positiveButtonTitle,
                                              String negativeButtonTitle,
                                              int requestCode,
                                              DialogInterface.OnClickListener posListener,
                                              DialogInterface.OnClickListener negListener) {

    // context must be an Activity that implements DialogClickListener.ItemSelectedCallback. The
    // cast to the callback runs even when neither listener uses it.
    if (context != null && !((Activity) context).isFinishing()) {
      String messageStr = message;
      if (message.length() > 1) {
        messageStr = Character.toString(message.charAt(0)).
            toUpperCase() + message.substring(1);
      }
      AlertDialog alerDlg = new AlertDialog.Builder(context).
          create();
      alerDlg.setMessage(messageStr);
      alerDlg.setCancelable(false);

      DialogClickListener.ItemSelectedCallback cb =
          (DialogClickListener.ItemSelectedCallback) context;
      // Each DialogClickListener gets the same requestCode and activity callback. Listeners of
      // other types are attached unchanged.
      if (posListener instanceof DialogClickListener) ((DialogClickListener) posListener).configure(requestCode, cb);
      if (negListener instanceof DialogClickListener) ((DialogClickListener) negListener).configure(requestCode, cb);

      alerDlg.setButton(DialogInterface.BUTTON_POSITIVE, positiveButtonTitle,
          posListener);
      alerDlg.setButton(DialogInterface.BUTTON_NEGATIVE, negativeButtonTitle,
          negListener);

      alerDlg.show();
    } else {
      ExternalLogWriter.writeErrorLog(String.valueOf(context) + " context null for showDialogWithTwoHandleButton");
    }
  }

  /**
   * Counts the occurrence of a specific character in a string.
   */
  public static int countChar(String textStr, char ch) {
    // Returns -1 for null, so callers can tell it apart from zero matches; for example, "a,b,c"
    // with ',' gives 2.
    if (textStr == null) {
      return -1;
    }
    int count = 0;
    for (int i = 0; i < textStr.length(); i++) {
      if (textStr.charAt(i) == ch) {
        count++;
      }
    }
    return count;
  }

  /**
   * Shares the specified html text as plain text through a chooser.
   */
  public static void shareText(Context context, String text) {
    try {
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType("text/plain");
      // Html.fromHtml drops tags and decodes entities, so "<b>Hi</b> &amp; bye" is shared as "Hi &
      // bye". The text's bytes in the default charset are decoded as UTF-8, and naming that
      // charset is where the checked exception comes from.
      intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(new String(text.getBytes(), "UTF-8")).toString());
      // A chooser appears every time, with no default app remembered.
      context.startActivity(Intent.createChooser(intent, context.getString(R.string.lbl_share)));
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
  }

  /**
   * Stores the encrypted login data of the customer in the prefs.
   */
  public static void saveLoginInfo(CustomerLoginResponse response, UserInfo userInfo) {
    // Every login type first saves the encrypted customer id and remember_me in their own commit.
    MoneApp.getEditor("login", Context.MODE_PRIVATE)
        .putBoolean("signupORLoginOnce", true)
        .putString("customerId", CipherUtils.encrypt(String.valueOf(response.getCustomerId())))
        .putBoolean("remember_me", true)
        .commit();
    // User type 1 writes the facebook keys and type 4 the google keys that getSocialUserInfo and
    // getCurrentUserInfo read back. Any other type is saved as a manual login, with the email
    // stored as user_name alongside the password.
    if (userInfo.getmUserType() == 1) {
      try {
        // For social logins, encryption or storage errors are only logged, and the customerId
        // commit above stays in place.
        MoneApp.getEditor("social_login", Context.MODE_PRIVATE)
            .putString("facebookId", CipherUtils.encrypt(userInfo.getmUserId()))
            .putString("email", CipherUtils.encrypt(userInfo.getmEmail()))
            .putString("fb_userName", CipherUtils.encrypt(userInfo.getmUserName()))
            .commit();
      } catch (Exception e) {
        Logger.debug(TAG, e.toString());
      }
    } else if (userInfo.getmUserType() == 4) {
      try {
        MoneApp.getEditor("social_login", Context.MODE_PRIVATE)
            .putString("googleId", CipherUtils.encrypt(userInfo.getmUserId()))
            .putString("googleEmail", CipherUtils.encrypt(userInfo.getmEmail()))
            .putString("name", CipherUtils.encrypt(userInfo.getmUserName()))
            .commit();
      } catch (Exception e) {
        Logger.debug(TAG, e.toString());
      }
    } else {
      // The manual branch has no try/catch, so an encryption error here reaches the caller.
      MoneApp.getEditor("login", Context.MODE_PRIVATE)
          .putString("manualCustomerId", CipherUtils.encrypt(String.valueOf(response.customerId)))
          .putString("user_name", CipherUtils.encrypt(userInfo.getmEmail()))
          .putString("password", CipherUtils.encrypt(userInfo.getmPassword()))
          .putString("customerId", CipherUtils.encrypt(String.valueOf(response.customerId)))
          .putBoolean("isProfileUpdated", true)
          .commit();
    }
  }

  /**
   * Stores the customer details of the login response in the prefs.
   */
  public static void saveCustomerDetails(CustomerLoginResponse response, String tokenId, String deviceId) {
    // A missing mobile, image or email is stored as an unencrypted "", while the name is always
    // encrypted. tokenId and deviceId are stored as given, StoreDetails is saved as JSON for
    // getCurrentUserInfo, and logout later resets these keys.
    MoneApp.getEditor("login", Context.MODE_PRIVATE)
        .putBoolean("signupORLoginOnce", true)
        .putString("customerId", CipherUtils.encrypt(String.valueOf(response.getCustomerId())))
        .putString("customerMobile",
            TextUtils.isEmpty(response.getMobile()) ? "" : CipherUtils.encrypt(response.getMobile()))
        .putInt("customerCountry", response.getCountryId())
        .putString("customerImage",
            TextUtils.isEmpty(response.getCustomerImage()) ? ""
                : CipherUtils.encrypt(response.getCustomerImage()))
        .putString("email",
            !TextUtils.isEmpty(response.getEmail()) ? CipherUtils.encrypt(response.getEmail()) : "")
        .putString("name", CipherUtils.encrypt(response.getName()))
        .putString("tokenId", tokenId)
        .putInt("merchant_chat_id", response.getMerchantChatId())
        .putString("deviceId", deviceId)
        .putBoolean("remember_me", true)
        .putBoolean("isMerchant", response.isMerchant())
        .putString("StoreDetails", ModelApp.getJsonHelper().toJson(response.getStoreDetails()))
        .commit();
  }

  /**
   * Recycles the bitmap background of the view and unbinds its children.
   */
  public static void unbindDrawables(View view) {
    try {
      System.out.println("UNBINDING" + view);
      // A bitmap background is recycled, so it must not be shared with any view still on screen;
      // setCallback(null) then detaches the drawable from the view.
      if (view.getBackground() != null) {
        if (view.getBackground() instanceof BitmapDrawable) {
          ((BitmapDrawable) view.getBackground()).getBitmap().recycle();
        }
        view.getBackground().setCallback(null);
      }
      // Children are unbound depth-first, before removeAllViews, because the loop needs them still
      // attached to reach them.
      if (view instanceof ViewGroup) {
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
          unbindDrawables(((ViewGroup) view).getChildAt(i));
        }
        ((ViewGroup) view).removeAllViews();
      }
    } catch (ClassCastException e) {
      // backgrounds that are not bitmaps are ignored
    } catch (Exception e) {
      // An error inside a child's call is caught within that call, so the parent goes on with its
      // next child.
      e.printStackTrace();
    }
  }

  /**
   * Opens a mail composer for the recipients, preferring the gmail app when installed.
   */
  public static void sendEmail(String[] recipients, Context context) {
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.putExtra(Intent.EXTRA_EMAIL, recipients);
    intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_TEXT, "");
    ResolveInfo gmailInfo = null;
    // Scans every activity that accepts the send intent and keeps the last one whose package ends
    // in ".gm" or whose class name contains "gmail".
    for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
      if (!info.activityInfo.packageName.endsWith(".gm")
          && !info.activityInfo.name.toLowerCase().contains("gmail")) {
        continue;
      }
      gmailInfo = info;
    }
    if (gmailInfo != null) {
      // Targets that activity directly, skipping the chooser; with no match, Android resolves the
      // plain send intent. If no handler exists at all, startActivity throws
      // ActivityNotFoundException.
      intent.setClassName(gmailInfo.activityInfo.packageName, gmailInfo.activityInfo.name);
    }
    context.startActivity(intent);
  }

  /**
   * Geocodes the location name. When nothing is found, the first comma separated part is
   * dropped and the rest is tried again.
   */
  public static Address getAddressFromLocationName(String locationName, Context context) {
    // Geocoder lookups are synchronous and may use the network, so this should run off the main
    // thread. It asks for up to five matches and returns the first.
    Geocoder geocoder = new Geocoder(context);
    List<Address> addresses;
    try {
      addresses = geocoder.getFromLocationName(locationName, 5);
    } catch (IOException e) {
      // An I/O failure is treated like no match, so the shorter name is still tried.
      e.printStackTrace();
      addresses = null;
    }
    if (addresses != null && addresses.size() != 0) {
      Address address = addresses.get(0);
      address.getLatitude();
      address.getLongitude();
      return addresses.get(0);
    }
    // Retries with the first comma part dropped, keeping leading spaces: "Flat 4, Main Street,
    // Springfield", then " Main Street, Springfield", then " Springfield". When the last single
    // part fails, null is returned.
    String[] parts = locationName.split(",");
    String[] remainingParts = Arrays.copyOfRange(parts, 1, parts.length);
    if (remainingParts.length >= 1) {
      return getAddressFromLocationName(joinStrings(remainingParts, ","), context);
    }
    return null;
  }

  /**
   * Joins the strings with the specified separator.
   */
  public static String joinStrings(String[] parts, String separator) {
    // For example, {"a","b","c"} with "," gives "a,b,c", an empty array gives "", and a null
    // element appears as "null".
    StringBuilder sbStr = new StringBuilder();
    int length = parts.length;
    for (int i = 0; i < length; i++) {
      if (i > 0) {
        sbStr.append(separator);
      }
      sbStr.append(parts[i]);
    }
    Logger.debug("sbStr.toString()", sbStr.toString());
    return sbStr.toString();
  }

  /**
   * Builds a multi-line address text and removes a trailing "-" or ",".
   */
  public static String formatAddress(String building, String landmark, String street, String area,
                                     String city, String country, String zipCode, String state) {
    StringBuffer address = new StringBuffer();
    // Street and landmark lines are added only when building is non-empty; a null street is
    // appended as "null".
    if (building != null && building.length() > 0) {
      address.append(building);
      address.append("\n" + street);
      if (landmark != null && landmark.length() > 0) {
        address.append(", " + landmark + "\n");
      } else {
        address.append("\n");
      }
    }
    // This part is always appended, and an empty zipCode leaves a trailing "-". Example: building
    // "B1", street "Main St", no landmark, area "Area", city "City", country "Land" and zip ""
    // give "B1\nMain St\nArea, City, Land-", and the check below drops the final "-".
    address.append(area + ", " + city + ", " + country + "-" + zipCode);
    // Tests the last character of the untrimmed text; when it is "-" or ",", one character is cut
    // from the trimmed text.
    String lastChar = address.substring(address.length() - 1);
    if (!lastChar.trim().equalsIgnoreCase("-") && !lastChar.trim().equalsIgnoreCase(",")) {
      return address.toString().trim();
    }
    return removeLastChar(address.toString().trim());
  }

  /**
   * Disables copy and other menu items in the specified editText.
   */
  private static class ContextMenuCreator implements View.OnCreateContextMenuListener {
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
      // Emptying the menu leaves no items, so no context menu with copy or paste appears.
      menu.clear();
    }
  }

  /**
   * Disables copy and other menu items in the specified editText.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  private static class SelectionActionCallback implements ActionMode.Callback {
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
      // Returning false cancels the action mode, so the selection bar with copy and paste never
      // appears.
      return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
      return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
      return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {

    }
  }

  private static class BackKeyListener implements DialogInterface.OnKeyListener {

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
      // Consumes only the back key's ACTION_UP, the event a Dialog reacts to for back, so the
      // dialog stays open. ACTION_DOWN and other keys return false and are handled as usual.
      if (keyCode == KeyEvent.KEYCODE_BACK) {
        // Prevent dialog close on back press button
        return keyEvent.getAction() == KeyEvent.ACTION_UP;
      }
      return false;
    }

  }

  /**
   * Runnable to dismiss a snackbar after specified time.
   */
  private static class DismissRunnable implements Runnable {
    /**
     * The one snackbar that this runnable closes when run.
     */
    private Snackbar snackbar;

    public DismissRunnable(Snackbar snackbar) {
      this.snackbar = snackbar;
    }

    @Override
    public void run() {
      if (snackbar != null) {
        snackbar.dismiss();
      }
    }
  }

  /**
   * Key listener for dialogs that handles the back key.
   */
  public static android.content.DialogInterface.OnKeyListener backKeyListener = new BackKeyListener();

  public static void noOpFragmentAction(FragmentActivity activity, int requestCode) {

  }

  /**
   * 1 maps to "Pick up"; every other value, including 0 and negatives, reads as "Delivery".
   */
  public static String getOrderTypeText(int orderType) {
    String orderTypeText;
    switch (orderType) {
      case 1:
        orderTypeText = "Pick up";
        break;
      default:
        orderTypeText = "Delivery";
    }
    return orderTypeText;
  }

  /**
   * Maps known status codes to labels, so 6 gives "Order on the Way" and 58 gives "Payment
   * pending"; any code not listed gives an empty string.
   */
  public static String getOrderStatusText(int orderState) {
    String statusText = "";
    if (orderState == 3) statusText = "Order Placed";
    else if (orderState == 4) statusText = "Order Assigned";
    else if (orderState == 5) statusText = "Order Ready";
    else if (orderState == 6) statusText = "Order on the Way";
    else if (orderState == 7) statusText = "Order Picked up";
    else if (orderState == 8) statusText = "Order Completed";
    else if (orderState == 9) statusText = "Order Rejected";
    else if (orderState == 76) statusText = "Order Cancelled";
    else if (orderState == 100) statusText = "Order Accepted";
    else if (orderState == 58) statusText = "Payment pending";
    else if (orderState == 10) statusText = "Return in Progress";
    else if (orderState == 11) statusText = "Returned";
    else if (orderState == 79) statusText = "Inquiry Placed";
    else if (orderState == 80) statusText = "Inquiry in Progress";
    else if (orderState == 81) statusText = "Inquiry Converted";
    else if (orderState == 82) statusText = "Inquiry Closed";
    return statusText;
  }

  /**
   * Adds a  badge with cart item count.
   */
  public static void addCartBadge(FrameLayout target, View view, Context context) {
    // view must contain both R.id.count and R.id.counterBackground.
    TextView countTextView = (TextView) view.findViewById(R.id.count);
    ImageView imageView = (ImageView) view.findViewById(R.id.counterBackground);
    int count = MoneApp.getCartItemCount();
    // A zero or negative count hides both the number and its background, and counts above 99 show
    // "99+". Unlike formatBadgeCount, counts below 10 are not zero-padded, so 7 shows "7".
    if (count <= 0) { // hide counter view
      countTextView.setVisibility(View.GONE);
      imageView.setVisibility(View.GONE);
    } else {
      countTextView.setVisibility(View.VISIBLE);
      imageView.setVisibility(View.VISIBLE);
      if (count > 99) {
        countTextView.setText("99+");
      } else {
        countTextView.setText(String.valueOf(count));
      }
    }
    view.setOnClickListener(new CartClickListener(context));
    // view must not already have a parent, or addView throws IllegalStateException; passing the
    // same view twice does exactly that.
    target.addView(view);
  }

  /**
   * Updates a layerDrawable and adds a badge to it.
   */
  public static void setBadgeCount(Context context, LayerDrawable icon, int count) {
    BadgeDrawable badge;
    // Reuse drawable if possible
    Drawable reuse = icon.findDrawableByLayerId(R.id.ic_badge);
    // An existing BadgeDrawable layer is updated in place; any other drawable in that slot, or
    // none, is replaced by a new badge.
    if (reuse != null && reuse instanceof BadgeDrawable) {
      badge = (BadgeDrawable) reuse;
    } else {
      badge = new BadgeDrawable(context);
    }
    badge.setCount(count);
    // mutate() gives this icon its own drawable state, so the badge does not show up on other
    // users of the same icon resource.
    icon.mutate();
    // The icon must already have a layer with id R.id.ic_badge; otherwise setDrawableByLayerId
    // changes nothing.
    icon.setDrawableByLayerId(R.id.ic_badge, badge);
  }
}
