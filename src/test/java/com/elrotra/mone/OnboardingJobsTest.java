/*
 * Robolectric tests that drive the app's onboarding screens against a test backend. They cover
 * choosing a store by typed code or scanned link, opening shared product links, filtering the
 * country list, and logging in by password, Facebook, Google or stored credentials. They also
 * cover sign-up with a verification code, password reset and the rules each form enforces. Each
 * test begins with freshProcess and ends with endProcess, so no screen, Firebase session or
 * sign-in property carries over. The helpers move from one screen to the next, read codes from the
 * backend outbox and decrypt stored preferences to check what a log-in saved.
 */
package com.elrotra.mone;

import static com.elrotra.mone.AppRun.shows;
import static com.elrotra.mone.AppRun.click;
import static com.elrotra.mone.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elrotra.backend.BackendServer;
import com.elrotra.model.entities.CustomerLoginResponse;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.views.activities.BannerListActivity;
import com.elrotra.mone.views.activities.BranchListActivity;
import com.elrotra.mone.views.activities.DashboardActivity;
import com.elrotra.mone.views.activities.ForgetPasswordActivity;
import com.elrotra.mone.views.activities.HomeScreenActivity;
import com.elrotra.mone.views.activities.InitCatalogActivity;
import com.elrotra.mone.views.activities.LoginRegisterActivity;
import com.elrotra.mone.views.activities.OrderListActivity;
import com.elrotra.mone.views.activities.ProductAttributeActivity;
import com.elrotra.mone.views.activities.ProductSKUActivity;
import com.elrotra.mone.views.activities.UserProfileActivity;
import com.elrotra.mone.views.activities.WebviewActivity;
import com.google.zxing.client.android.Intents;

import java.net.URLEncoder;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** Onboarding: choose a store (code or QR), product link, countries, log in (password, Facebook, Google), auto-login, sign up, forgot password. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingJobsTest {
    @Before
    public void freshProcess() {
        // The returned backend is not used here; tests that need its base URL call
        // AppRun.backend() again.
        AppRun.backend();
        // Drops the activity MoneApp still holds from an earlier test, so no old screen counts as
        // the current one.
        MoneApp.setActivity(null);
        // Ends any Firebase session an earlier test left, so every test begins signed out.
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut();
    }

    @After
    public void endProcess() {
        AppRun.closeAll();
        // The Facebook and Google tests set these two properties, and clearing them stops one
        // test's social identity from reaching the next.
        for (String k : new String[]{"mone.signin.id", "mone.signin.email"}) System.clearProperty(k);
    }

    // ---- helpers ----

    /** The launcher as Android starts it, followed to the first screen the app opens. */
    private static Activity startApp() {
        // Takes the launch intent from the package manager, as the home screen would, so the test
        // starts whichever activity the manifest marks as launcher instead of naming one.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Waits up to 15 s for the screen reached from the launcher; chooseStoreByCode expects it
        // to be InitCatalogActivity.
        return AppRun.follow(AppRun.launch(AppRun.activityClass(launcher), launcher), 15000);
    }

    /**
     * Polls up to 10 s for the next intent the activity started and asserts its target class. The
     * intent is kept in a one-element array because the lambda can only capture effectively final
     * locals. getNextStartedActivity takes the intent off the queue, so successive calls move
     * through the started screens in turn.
     */
    private static Intent started(Activity from, Class<?> type) {
        Intent[] next = new Intent[1];
        AppRun.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, 10000);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** The newest code the backend sent (SMS or e-mail outbox) to this address. */
    private static String codeSentTo(String to) {
        // Scans the outbox from its newest message back, so a resent code wins over an older one.
        // A message counts only if it mentions the address and contains "code is" followed by
        // digits, and those digits are returned. If nothing matches, the assertion error lists the
        // whole outbox to help diagnosis.
        List<String> box = BackendServer.outbox();
        for (int i = box.size() - 1; i >= 0; i--) {
            Matcher m = Pattern.compile("code is (\\d+)").matcher(box.get(i));
            if (box.get(i).contains(to) && m.find()) return m.group(1);
        }
        throw new AssertionError("no code sent to " + to + ": " + box);
    }

    /**
     * Reads the string under the key in the named preferences (mode 0) and runs it through
     * CipherUtils.decrypt, so tests compare the plain values a log-in stored.
     */
    private static String decrypted(String prefs, String key) {
        return CipherUtils.decrypt(MoneApp.loadPreferences(prefs, 0).getString(key, null));
    }

    /** The log-in screen as the app opens it after a log-out, with the start-up settings and a chosen store. */
    private static LoginRegisterActivity loginScreen() {
        // Seeds store 1, branch 101, code GRNBSK, before the screen starts, so the log-in screen
        // has a chosen store.
        AppRun.seedStore(1, 101, "GRNBSK", "Green Basket Grocers");
        LoginRegisterActivity screen = AppRun.launch(LoginRegisterActivity.class);
        // The condition never holds, so this call only lets 300 ms of start-up work run; the true
        // flag lets the wait run out without failing the test.
        AppRun.waitFor(() -> false, 300, true);
        return screen;
    }

    /**
     * Types both fields and taps log-in without waiting; callers follow the next screen or wait
     * for the stored result themselves.
     */
    private static void logIn(LoginRegisterActivity screen, String user, String password) {
        type(screen, R.id.edtLoginEmail, user);
        type(screen, R.id.edtLoginPassword, password);
        click(screen, R.id.btnLogIn);
    }

    /**
     * Returns the first support fragment of the given type, or null when none is attached yet.
     * Callers poll it to find the country picker and the verification-code dialog.
     */
    private static <T extends Fragment> T fragment(Activity screen, Class<T> type) {
        for (Fragment f : ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    // ---- jobs ----

    @Test
    public void chooseStoreByCode() {
        // A typed code leads to the branch list. Tapping the first laid-out branch row then starts
        // the store home with StoreId 1 and sets MoneApp's store and branch.
        Activity init = startApp();
        assertTrue(init instanceof InitCatalogActivity);
        type(init, R.id.aicEdStoreCode, "GRNBSK");
        click(init, R.id.aicBtnGotoCatalog);
        Activity branches = AppRun.follow(init, 5000);
        assertTrue(branches instanceof BranchListActivity);
        shows(branches, "Koramangala");
        RecyclerView list = branches.findViewById(R.id.listViewBranch);
        list.getChildAt(0).performClick();
        Intent home = started(branches, BannerListActivity.class);
        assertEquals(1, home.getIntExtra("StoreId", 0));
        assertEquals(1, MoneApp.getStoreId());
        // The branch id is not fixed here: whichever branch the row carried must appear both in
        // the intent and in MoneApp.
        assertEquals(home.getIntExtra("BranchId", 0), MoneApp.getBranchId());
    }

    /** A WebView that reports each page it is asked to load as started, as a device's WebView does. */
    @Implements(WebView.class)
    public static class LoadingWebView extends ShadowWebView {
        @Override
        @Implementation
        protected void loadUrl(String url) {
            // Runs the successful-load client callbacks before the shadow records the URL, so code
            // waiting on those callbacks moves on as soon as loadUrl is called.
            performSuccessfulPageLoadClientCallbacks();
            super.loadUrl(url);
        }
    }

    /**
     * Three scans are tested. A store link scanned on the first screen leads through the branch
     * list to the store home with StoreId 1. A link whose data also carries productId 1001 leads
     * to ProductAttributeActivity. The store link scanned from the cart's add-product menu reaches
     * the store home too.
     */
    @Test
    @Config(shadows = LoadingWebView.class)
    public void scanStoreAndProductLinks() throws Exception {
        Activity init = startApp();
        click(init, R.id.aicScanQR);
        Intent scanner = shadowOf(init).getNextStartedActivity();
        // Only the class-name suffix is checked; the full name doubles as the failure message.
        assertTrue(scanner.getComponent().getClassName(), scanner.getComponent().getClassName().endsWith("CaptureActivity"));
        String base = AppRun.backend().dashboardUrl();
        // The query is encrypted, then URL-encoded. The scanned text nests an encoded open?data=
        // URL inside the share URL's deepUrl parameter, both on the backend's base URL.
        String data = URLEncoder.encode(CipherUtils.encrypt("appId=One111&storeId=1&branchId=101"), "UTF-8");
        // Hands the scan back as if the scanner finished with RESULT_OK, with the text under
        // Intents.Scan.RESULT.
        shadowOf(init).receiveResult(scanner, Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, base + "share/1?deepUrl=" + URLEncoder.encode(base + "open?data=" + data, "UTF-8")));
        Activity branches = AppRun.follow(init, 5000);
        assertTrue(branches instanceof BranchListActivity);
        assertEquals(1, started(branches, BannerListActivity.class).getIntExtra("StoreId", 0));

        String product = URLEncoder.encode(CipherUtils.encrypt("appId=One111&storeId=1&branchId=101&productId=1001"), "UTF-8");
        // The second scan starts from the same first screen, which still receives the scan result.
        click(init, R.id.aicScanQR);
        scanner = shadowOf(init).getNextStartedActivity();
        shadowOf(init).receiveResult(scanner, Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, base + "share/2?deepUrl=" + URLEncoder.encode(base + "open?data=" + product, "UTF-8")));
        branches = AppRun.follow(init, 5000);
        assertEquals(1001, started(branches, ProductAttributeActivity.class).getIntExtra("productId", 0));

        Activity cart = AppRun.launch(OrderListActivity.class);
        assertTrue(shadowOf(cart).clickMenuItem(R.id.action_add_product)); // no product added from a store home: it scans
        scanner = shadowOf(cart).getNextStartedActivity();
        shadowOf(cart).receiveResult(scanner, Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, base + "share/1?deepUrl=" + URLEncoder.encode(base + "open?data=" + data, "UTF-8")));
        assertEquals(1, started(AppRun.follow(cart, 5000), BannerListActivity.class).getIntExtra("StoreId", 0));
    }

    @Test
    public void productLinkOpensTheProduct() {
        // Each pair is a link query and the product name that must appear. A query starting
        // is_sku=1 expects ProductSKUActivity and any other expects ProductAttributeActivity; for
        // example "is_sku=0&..." must show Baby Spinach on the attribute screen.
        String[][] links = {{"is_sku=1&sku_id=5001&product_id=1001", "Alphonso Mangoes"}, {"is_sku=0&sku_id=5003&product_id=1002", "Baby Spinach"}};
        for (String[] l : links) {
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://link.mone.example/sharing?" + l[0]));
            // The BROWSABLE category makes the intent look like one a browser sends.
            // resolveActivity then finds the activity the manifest registers for the link, and
            // setClassName makes the intent explicit so launch starts exactly that activity.
            link.addCategory(Intent.CATEGORY_BROWSABLE);
            ActivityInfo opener = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo;
            link.setClassName(opener.packageName, opener.name);
            Activity product = AppRun.follow(AppRun.launch(AppRun.activityClass(link), link), 15000);
            assertEquals(l[0].startsWith("is_sku=1") ? ProductSKUActivity.class : ProductAttributeActivity.class, product.getClass());
            shows(product, l[1]);
        }
    }

    /**
     * Tab 1 holds the country button, the same one fillSignUp uses.
     */
    @Test
    public void countryListLoadsAndFilters() {
        LoginRegisterActivity screen = loginScreen();
        ((android.support.design.widget.TabLayout) screen.findViewById(R.id.tabs)).getTabAt(1).select();
        AppRun.waitFor(() -> false, 300, true);
        click(screen, R.id.fsBtnCountry);
        AppRun.waitFor(() -> fragment(screen, DialogFragment.class) != null, 5000);
        DialogFragment picker = fragment(screen, DialogFragment.class);
        ListView rows = picker.getView().findViewById(R.id.lstCountries);
        // The picker first lists five countries; typing "king" leaves one, and picking it writes
        // "United Kingdom (+44)" onto the button.
        AppRun.waitFor(() -> rows.getAdapter().getCount() == 5, 5000);
        ((EditText) picker.getView().findViewById(R.id.edtSearchCountry)).setText("king");
        AppRun.waitFor(() -> rows.getAdapter().getCount() == 1, 5000);
        // Builds a fresh row view for position 0 and reports a click on it with id 0, as a tap on
        // the only remaining row.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        assertEquals("United Kingdom (+44)", ((TextView) screen.findViewById(R.id.fsBtnCountry)).getText().toString());
    }

    /**
     * After a password log-in the dashboard opens and then starts the store home. The customer id,
     * user name and password are then read back decrypted from the "login" preferences.
     */
    @Test
    public void logInWithPassword() {
        LoginRegisterActivity screen = loginScreen();
        logIn(screen, "asha@example.com", "asha1234");
        Activity dashboard = AppRun.follow(screen, 10000);
        assertTrue(dashboard instanceof DashboardActivity);
        started(dashboard, BannerListActivity.class);
        assertEquals("1", decrypted("login", "customerId"));
        assertEquals("asha@example.com", decrypted("login", "user_name"));
        assertEquals("asha1234", decrypted("login", "password"));
    }

    @Test
    public void logInWithFacebook() {
        // The stored facebookId later equals this property, so these two properties supply the
        // identity the social sign-in returns.
        System.setProperty("mone.signin.id", "fb-777");
        System.setProperty("mone.signin.email", "new.fb.user@example.com");
        LoginRegisterActivity screen = loginScreen();
        click(screen, R.id.llLoginFacebook);
        Activity next = AppRun.follow(screen, 10000);
        assertTrue(next instanceof DashboardActivity);
        assertEquals("fb-777", decrypted("social_login", "facebookId"));
        // The new account's id is only checked to be greater than 4, not a fixed value.
        assertTrue(Integer.parseInt(decrypted("login", "customerId")) > 4);
    }

    /**
     * The first attempt is cancelled and must leave the screen in place. The second succeeds,
     * reaches the dashboard and stores the Google e-mail.
     */
    @Test
    public void logInWithGoogle() {
        System.setProperty("mone.signin.id", "g-888");
        System.setProperty("mone.signin.email", "new.google.user@example.com");
        LoginRegisterActivity screen = loginScreen();
        click(screen, R.id.llLoginGooglePlus);
        org.robolectric.shadows.ShadowActivity.IntentForResult signIn = shadowOf(screen).getNextStartedActivityForResult();
        // 9001 is the request code the Google button starts its sign-in with.
        assertEquals(9001, signIn.requestCode);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_CANCELED, null); // the chooser closed: still a guest
        // followIfStarted must return null within 2 s, meaning the cancelled sign-in opened no
        // screen.
        assertNull(AppRun.followIfStarted(screen, 2000));
        click(screen, R.id.llLoginGooglePlus);
        // An OK result with an empty intent completes the sign-in.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        Activity next = AppRun.follow(screen, 10000);
        assertTrue(next instanceof DashboardActivity);
        assertTrue(Integer.parseInt(decrypted("login", "customerId")) > 4);
        assertEquals("new.google.user@example.com", decrypted("social_login", "googleEmail"));
    }

    /**
     * The home screen is launched three times with the seeded account. With doAutoLogin set and
     * full stored data it reaches the dashboard. Once the stored mobile number is blank, both the
     * stored-session launch and the auto-login launch end with UserProfileActivity started.
     */
    @Test
    public void autoLogInWithStoredCredentials() {
        AppRun.seedStore(1, 101, "GRNBSK", "Green Basket Grocers");
        CustomerLoginResponse me = AppRun.seedLogin("ravi@greenbasket.example", "merchant123");
        String id = String.valueOf(me.getCustomerId());
        // Stores the seeded customer's log-in the way the app does after a log-in, so the home
        // screen finds stored credentials.
        AppUtils.saveLoginInfo(me, new UserInfo(2, id, "ravi@greenbasket.example", "merchant123", id));
        Intent auto = new Intent(RuntimeEnvironment.getApplication(), HomeScreenActivity.class)
                .putExtra("AUTH", 3).putExtra("doAutoLogin", true).putExtra("loginPreferenceName", "login");
        HomeScreenActivity home = AppRun.launch(HomeScreenActivity.class, auto);
        assertTrue(AppRun.follow(home, 10000) instanceof DashboardActivity);

        // Blanking the stored mobile number is what makes the next two launches open the profile
        // screen.
        MoneApp.getEditor("login", 0).putString("customerMobile", "").commit();
        home = AppRun.launch(HomeScreenActivity.class, new Intent(auto).putExtra("doAutoLogin", false)); // the stored session, no log-in
        Intent profile = shadowOf(home).getNextStartedActivity(); // the last one started
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName()); // on top of the dashboard
        assertEquals(DashboardActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // In the auto-login path the intents are drained one by one, and whichever the queue gives
        // up last is checked.
        home = AppRun.launch(HomeScreenActivity.class, auto);
        for (Intent i; (i = shadowOf(home).getNextStartedActivity()) != null; ) profile = i;
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        // IsFromHome must be true on the profile intent started from the home screen.
        assertTrue(profile.getBooleanExtra("IsFromHome", false));
    }

    /**
     * Sign-up first checks the terms link. A wrong code shows an error and a code from the outbox
     * then completes registration. The new account can then log in with its mobile number.
     */
    @Test
    public void signUpWithOtp() {
        LoginRegisterActivity screen = loginScreen();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        fillSignUp(screen, "Nina Das", "nina@example.com", "9812345678", "nina1234", "nina1234", true);
        click(screen, R.id.txtViewTermsAndConditions);
        // The terms URL is the backend's base URL plus store/DisplayTermsAndConditions with
        // STOREID=0.
        assertEquals(AppRun.backend().dashboardUrl() + "store/DisplayTermsAndConditions?STOREID=0",
                started(screen, WebviewActivity.class).getStringExtra("URL"));
        click(screen, R.id.btnRegister);
        AppRun.waitFor(() -> fragment(screen, DialogFragment.class) != null, 10000);
        View otp = fragment(screen, DialogFragment.class).getView();
        ((EditText) otp.findViewById(R.id.edtVerificationCode)).setText("000000");
        otp.findViewById(R.id.btnOk).performClick();
        // The wrong code leaves the same dialog open, so the correct code is typed into the same
        // view below.
        shows(screen, "The verification code is wrong or has expired.");
        ((EditText) otp.findViewById(R.id.edtVerificationCode)).setText(codeSentTo("nina@example.com"));
        otp.findViewById(R.id.btnOk).performClick();
        // Waits for a showing AlertDialog, the confirmation after a correct code; its positive
        // button ends sign-up.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 10000);
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitFor(() -> false, 300, true);
        String id = decrypted("login", "customerId");
        assertTrue(id, Integer.parseInt(id) > 4);
        assertEquals("nina@example.com", decrypted("login", "user_name"));
        // Confirming the dialog finishes the sign-up screen.
        assertTrue(screen.isFinishing());
        LoginRegisterActivity again = loginScreen();
        logIn(again, "9812345678", "nina1234"); // the digits typed at sign-up
        // After logging in with the mobile digits, the stored user name becomes those digits, so
        // the mobile number works as a log-in name.
        AppRun.waitFor(() -> "9812345678".equals(decrypted("login", "user_name")), 10000);
    }

    /**
     * Selects the sign-up tab, opens the country picker, waits for its five rows and picks the
     * first, then fills every field and sets the terms box. signUpIsCheckedOnTheDevice calls it
     * again on the same screen, so each call goes through the whole form.
     */
    private static void fillSignUp(LoginRegisterActivity screen, String name, String email, String mobile, String password,
                                   String confirm, boolean terms) {
        ((android.support.design.widget.TabLayout) screen.findViewById(R.id.tabs)).getTabAt(1).select();
        AppRun.waitFor(() -> false, 300, true);
        click(screen, R.id.fsBtnCountry);
        AppRun.waitFor(() -> fragment(screen, DialogFragment.class) != null, 5000);
        ListView rows = fragment(screen, DialogFragment.class).getView().findViewById(R.id.lstCountries);
        AppRun.waitFor(() -> rows.getAdapter().getCount() == 5, 5000);
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        type(screen, R.id.edtSignupName, name);
        type(screen, R.id.edtSignupEmail, email);
        type(screen, R.id.edtSignupMobileNo, mobile);
        type(screen, R.id.edtSignupPassword, password);
        type(screen, R.id.edtConfirmPassword, confirm);
        ((android.widget.CheckBox) screen.findViewById(R.id.chkAccept)).setChecked(terms);
    }

    /**
     * Password reset takes three submits on one screen: the e-mail reveals the code section, the
     * code reveals the password section, and the new password finishes the screen. The old log-in
     * screen, still open beneath, then accepts the new password.
     */
    @Test
    public void forgotPassword() {
        LoginRegisterActivity screen = loginScreen();
        click(screen, R.id.tvForgotPassword);
        Activity forgot = AppRun.follow(screen, 5000);
        assertTrue(forgot instanceof ForgetPasswordActivity);
        type(forgot, R.id.afpEdtEmail, "sam@urbanbrew.example");
        // Only the first submit's return value is asserted; the later ones are checked through the
        // sections that appear.
        assertTrue(shadowOf(forgot).clickMenuItem(R.id.action_submit));
        AppRun.waitFor(() -> forgot.findViewById(R.id.afpLLEnterOTP).getVisibility() == View.VISIBLE, 10000);
        type(forgot, R.id.afpEdtEnterOTP, codeSentTo("sam@urbanbrew.example"));
        shadowOf(forgot).clickMenuItem(R.id.action_submit);
        AppRun.waitFor(() -> forgot.findViewById(R.id.afpLLEnterPassword).getVisibility() == View.VISIBLE, 10000);
        type(forgot, R.id.afpEDTNewPassword, "brew5678");
        type(forgot, R.id.afpEdtConfirmPassword, "brew5678");
        shadowOf(forgot).clickMenuItem(R.id.action_submit);
        AppRun.waitFor(forgot::isFinishing, 10000);
        logIn(screen, "sam@urbanbrew.example", "brew5678");
        assertTrue(AppRun.follow(screen, 10000) instanceof DashboardActivity);
    }

    // ---- rules ----

    @Test
    public void storeCodeMustHave6To10CharactersAndBeKnown() {
        // "ABC" has 3 characters and is rejected on the device, with no screen started. "ZZZZZZ"
        // passes the length check, so the branch list opens, finishes and hands back a result that
        // makes the first screen show the no-store message. "LKVW2024" opens a screen showing the
        // private_store text.
        Activity init = startApp();
        type(init, R.id.aicEdStoreCode, "ABC");
        click(init, R.id.aicBtnGotoCatalog);
        shows(init, "The store code must have 6 to 10 characters");
        assertNull(shadowOf(init).getNextStartedActivity());

        type(init, R.id.aicEdStoreCode, "ZZZZZZ");
        click(init, R.id.aicBtnGotoCatalog);
        Activity branches = AppRun.follow(init, 5000);
        AppRun.waitFor(branches::isFinishing, 10000);
        // Delivers the finished branch list's result to the first screen, as the system would when
        // returning to it.
        AppRun.returnResult(branches, init);
        shows(init, "No store has the code or mobile number ZZZZZZ.");

        type(init, R.id.aicEdStoreCode, "LKVW2024");
        click(init, R.id.aicBtnGotoCatalog);
        shows(AppRun.follow(init, 5000), RuntimeEnvironment.getApplication().getString(R.string.private_store));
    }

    /**
     * Field checks come first: an empty e-mail sets msg_enter_email on the field, and "abc" sets
     * em_password_char on the password. A wrong password shows the server's message and opens
     * nothing. The two other accounts reach different first screens: the dashboard, or the store
     * home directly.
     */
    @Test
    public void logInChecksFieldsThenPasswordAndRoutesBySide() {
        LoginRegisterActivity screen = loginScreen();
        logIn(screen, "", "asha1234");
        assertEquals(screen.getString(R.string.msg_enter_email), ((EditText) screen.findViewById(R.id.edtLoginEmail)).getError().toString());
        logIn(screen, "asha@example.com", "abc");
        assertEquals(screen.getString(R.string.em_password_char), ((EditText) screen.findViewById(R.id.edtLoginPassword)).getError().toString());
        logIn(screen, "asha@example.com", "wrong-password");
        shows(screen, "The password is not correct.");
        assertNull(shadowOf(screen).getNextStartedActivity());

        logIn(screen, "ravi@greenbasket.example", "merchant123");
        Activity dashboard = AppRun.follow(screen, 10000);
        assertTrue(dashboard instanceof DashboardActivity);
        // Unlike logInWithPassword, where the dashboard goes on to start the store home, this
        // account's dashboard starts nothing more.
        assertNull(shadowOf(dashboard).getNextStartedActivity());

        screen = loginScreen();
        logIn(screen, "meera@example.com", "catalog123");
        assertTrue(AppRun.follow(screen, 10000) instanceof BannerListActivity);
    }

    /**
     * Mismatched passwords, a two-digit mobile number and an unchecked terms box are each refused
     * on the device. The outbox then holds no message mentioning the number, so no code was sent.
     */
    @Test
    public void signUpIsCheckedOnTheDevice() {
        LoginRegisterActivity screen = loginScreen();
        fillSignUp(screen, "Omar Ali", "omar@example.com", "9812345679", "omar1234", "omar9999", true);
        click(screen, R.id.btnRegister);
        shows(screen, screen.getString(R.string.password_not_matching));
        fillSignUp(screen, "Omar Ali", "omar@example.com", "12", "omar1234", "omar1234", true);
        click(screen, R.id.btnRegister);
        assertEquals(screen.getString(R.string.msg_invalid_mobile), ((EditText) screen.findViewById(R.id.edtSignupMobileNo)).getError().toString());
        fillSignUp(screen, "Omar Ali", "omar@example.com", "9812345679", "omar1234", "omar1234", false);
        click(screen, R.id.btnRegister);
        shows(screen, screen.getString(R.string.msg_term_condtn));
        assertTrue(BackendServer.outbox().stream().noneMatch(m -> m.contains("9812345679")));
    }
}
