/*
 * Robolectric tests walk a signed-in shopper from a seeded cart through confirm-order, branch or
 * address choice, payment options, promo codes and each gateway screen. They check the totals, the
 * screens started and the messages the backend records in its outbox. Before each test a store is
 * seeded and a log-in is done through the log-in screen; after each test the screens are closed
 * and the sign-in system properties are cleared. inCart writes the cart straight to the app's
 * storage. confirmOrder, proceed and payWith then move on screen by screen, each using
 * AppRun.follow to get the screen the previous step started. Order references are read from the
 * thank-you intent or from the stored pending order, then matched against outbox text.
 */
package com.elrotra.mone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.api.request.PlaceOrderApiImpl;
import com.elrotra.backend.BackendServer;
import com.elrotra.model.entities.CancelOrderRequest;
import com.elrotra.model.entities.Cart;
import com.elrotra.model.entities.SelectedProductInfo;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.views.activities.BranchListActivity;
import com.elrotra.mone.views.activities.ConfirmOrderActivity;
import com.elrotra.mone.views.activities.DeliveryAddressActivity;
import com.elrotra.mone.views.activities.DeliveryAddress_Edit_AddActivity;
import com.elrotra.mone.views.activities.LoginRegisterActivity;
import com.elrotra.mone.views.activities.OrderListActivity;
import com.elrotra.mone.views.activities.PaymentActivity;
import com.elrotra.mone.views.activities.ThankYouActivity;
import com.elrotra.mone.views.widgets.WheelView;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.paypal.android.sdk.payments.ProofOfPayment;
import de.greenrobot.event.EventBus;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Checkout from the cart screen (inquiry, pickup or delivery, promo codes, payment) against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "io.card.payment") // card.io's classes carry no stack map frames; instrumenting computes them
public class CheckoutJobsTest {
    @Before
    public void signedInShopper() {
        AppRun.seedStore(1, 101, "GRNBSK", "Green Basket Grocers");
        // Logs in through the log-in screen itself. The first wait ends once the customer id is
        // stored in the login preferences.
        LoginRegisterActivity login = AppRun.launch(LoginRegisterActivity.class);
        ((EditText) login.findViewById(R.id.edtLoginEmail)).setText("asha@example.com");
        ((EditText) login.findViewById(R.id.edtLoginPassword)).setText("asha1234");
        login.findViewById(R.id.btnLogIn).performClick();
        AppRun.waitFor(() -> MoneApp.loadPreferences("login", 0).getString("customerId", null) != null, 10000);
        // Each check takes one started intent off the queue, so the wait ends once every queued
        // start has been taken; later follow calls then see only new screens.
        AppRun.waitFor(() -> shadowOf(login).getNextStartedActivity() == null, 2000); // leaves the home screen the log-in opened
    }

    @After
    public void endProcess() {
        AppRun.closeAll();
        // Only the mobile-number test sets these two properties. Clearing them after every test
        // keeps a later test from signing in as that account.
        System.clearProperty("mone.signin.id");
        System.clearProperty("mone.signin.email");
    }

    /** Adds a SKU to the cart as the product screens do (type 0 order, 1 inquiry). */
    private static void inCart(int type, int productId, int skuId, String name, double price, double tax, int qty, int... groupAndAttr) {
        // price is per unit, and the image path is the same for every product.
        SelectedProductInfo p = new SelectedProductInfo("INR", price, productId, name, qty, "products/p.png");
        // groupAndAttr holds pairs of group id and attribute id, so its length must be even. Each
        // pair becomes a selected attribute carrying the same quantity.
        for (int i = 0; i < groupAndAttr.length; i += 2)
            p.getMalSelectedProductGroupAttrs().add(p.new SelectedProductGroupAttr(false, groupAndAttr[i], "", "", 0, groupAndAttr[i + 1], qty));
        p.setHaveSKU(true);
        p.setSKUId(skuId);
        p.setStock(50);
        // The tax is a percent rate: with 5, the tests expect 3 × 68 = 204 to become 214.20.
        p.setTax(tax);
        Cart cart = MoneApp.getCart();
        // Both saves follow, so screens launched later read the cart; the currency in user_info is
        // set to INR for the amounts shown.
        cart.addOrUpdateProduct(p, type, false, 0, true);
        MoneApp.saveCart();
        cart.saveToSharedPreference();
        MoneApp.getEditor("user_info", 0).putString("currency", "INR").apply();
    }

    /** Cart -> confirm order: the screen the app opens on "submit order". */
    private static ConfirmOrderActivity confirmOrder() {
        OrderListActivity cart = AppRun.launch(OrderListActivity.class);
        cart.findViewById(R.id.ibtnOrder).performClick();
        ConfirmOrderActivity confirm = (ConfirmOrderActivity) AppRun.follow(cart, 5000);
        // The confirm screen is returned only after its scroll holder becomes visible, waiting up
        // to ten seconds.
        AppRun.waitFor(() -> confirm.findViewById(R.id.nestedScrollHolder).getVisibility() == View.VISIBLE, 10000);
        return confirm;
    }

    /** Picks a pickup branch from the branch list the confirm-order screen opens. */
    private static void pickBranch(ConfirmOrderActivity confirm, int row) {
        // The show-route button opens the branch list. The seeded store has two branches, so the
        // code waits until both rows are in the adapter.
        confirm.findViewById(R.id.acoIBShowRoute).performClick();
        BranchListActivity branches = (BranchListActivity) AppRun.follow(confirm, 5000);
        RecyclerView list = branches.findViewById(R.id.listViewBranch);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 2, 10000);
        // Scrolling first makes sure the row gets laid out. After the click, returnResult hands
        // the choice back to the confirm screen.
        list.scrollToPosition(row);
        AppRun.waitFor(() -> list.findViewHolderForAdapterPosition(row) != null, 2000);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        AppRun.returnResult(branches, confirm);
    }

    /** Confirm order -> payment, after accepting the terms. */
    private static PaymentActivity proceed(ConfirmOrderActivity confirm) {
        ((CheckBox) confirm.findViewById(R.id.acoCBTermsAndCondition)).setChecked(true);
        // Proceeding needs the terms box checked first.
        confirm.findViewById(R.id.acoIBProceed).performClick();
        return (PaymentActivity) AppRun.follow(confirm, 5000);
    }

    /** The logos of the payment options offered, in order. */
    private static List<Integer> options(PaymentActivity payment) {
        GridView grid = payment.findViewById(R.id.grid_payment);
        List<Integer> logos = new ArrayList<>();
        // Each cell view is built fresh, with no recycled view, and its logo's source resource is
        // read, so the list keeps grid order.
        for (int i = 0; i < grid.getAdapter().getCount(); i++)
            logos.add(shadowOf(((ImageView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.ivPaymentGateway)).getDrawable()).getCreatedFromResId());
        return logos;
    }

    /** Taps the payment option that shows the given logo. */
    private static void choose(PaymentActivity payment, int logo) {
        GridView grid = payment.findViewById(R.id.grid_payment);
        // The logo must be among the options, because indexOf gives -1 otherwise; the index serves
        // as position and as id.
        int i = options(payment).indexOf(logo);
        grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
    }

    /** Types a code on the promo screen, applies it and waits for the screen to show the backend's answer. */
    private static void apply(Activity promos, String code, String answer) {
        ((EditText) promos.findViewById(R.id.aplEdPromoCode)).setText(code);
        promos.findViewById(R.id.aplApplyPromoCode).performClick();
        // Waits up to ten seconds for the backend's answer text, so the next step acts on a
        // settled screen.
        AppRun.waitFor(() -> AppRun.visibleText(promos).contains(answer), 10000);
    }

    /** Chooses a payment option and taps "place order": the app places the order and opens that option's screen. */
    private static Activity payWith(PaymentActivity payment, int logo) {
        while (shadowOf(payment).getNextStartedActivity() != null) ; // screens the last gateway opened (its SDK's) are not followed
        choose(payment, logo);
        payment.findViewById(R.id.apIbtnOrder).performClick();
        // follow then gives the screen of the chosen option, waiting up to ten seconds.
        return AppRun.follow(payment, 10000);
    }

    /** The order the payment screen placed and keeps pending. */
    private static String pendingOrder() {
        // Null when no order is pending.
        return MoneApp.loadPreferences("user_info", 0).getString("orderRef", null);
    }

    /** Calls the JavaScript bridge a gateway's web page calls, on a thread of its own as the WebView does. */
    private static void page(Activity gateway, String bridge, String method, String... args) throws Exception {
        // Every gateway screen in these tests uses the WebView with id wvPayU, and the shadow
        // hands back the object registered under the bridge name.
        Object js = shadowOf((WebView) gateway.findViewById(R.id.wvPayU)).getJavascriptInterface(bridge);
        // Only methods taking four strings are found, so args must hold exactly four.
        Method m = js.getClass().getMethod(method, String.class, String.class, String.class, String.class);
        m.setAccessible(true);
        Thread webViewThread = new Thread(() -> {
            try {
                m.invoke(js, (Object[]) args);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        // The bridge call runs on its own thread and is joined; idling the main looper afterwards
        // runs any UI work it posted before the test looks at the screen.
        webViewThread.start();
        webViewThread.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog on top, after checking it shows the text. */
    private static AlertDialog dialogShowing(String text) {
        // The cast fails if the latest dialog is not an AlertDialog, and the message must match
        // exactly.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertEquals(text, shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    /** Taps a dialog's button. */
    private static void tap(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling runs the button's handling before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String outbox() {
        return BackendServer.outbox().toString();
    }

    /** What the PayPal SDK's screen hands back when the buyer approves the payment (only a test makes it answer paid). */
    private static Intent approvedByPayPal(String paymentId) throws Exception {
        // The SDK's constructors are not public, so they are made accessible through reflection.
        // The proof carries the state approved and the given payment id.
        Constructor<ProofOfPayment> proof = ProofOfPayment.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, String.class);
        proof.setAccessible(true);
        Constructor<PaymentConfirmation> confirmation = PaymentConfirmation.class.getDeclaredConstructor(String.class, PayPalPayment.class, ProofOfPayment.class);
        confirmation.setAccessible(true);
        PayPalPayment payment = new PayPalPayment(new BigDecimal("1"), "USD", "Green Basket Grocers", PayPalPayment.PAYMENT_INTENT_SALE);
        return new Intent().putExtra(com.paypal.android.sdk.payments.PaymentActivity.EXTRA_RESULT_CONFIRMATION,
                confirmation.newInstance("sandbox", payment, proof.newInstance("approved", paymentId, "2024-06-01T10:00:00Z", "sale", null)));
    }

    @Test
    public void anInquiryWithANoteShowsTheBackendsReference() {
        // Type 1 is an inquiry: two packs with one group and attribute pair.
        inCart(1, 1006, 5008, "Filter Coffee Powder", 220, 12, 2, 701, 7012);
        OrderListActivity cart = AppRun.launch(OrderListActivity.class);
        EditText note = cart.findViewById(R.id.aolEdCustomerNote);
        // Submitting with an empty note must set the note's error and start nothing.
        cart.findViewById(R.id.ibtnOrder).performClick();
        assertEquals(cart.getString(R.string.inquiry_detail_err_msg), note.getError().toString());

        note.setText("Need 2 packs by Friday");
        cart.findViewById(R.id.ibtnOrder).performClick();
        Activity thanks = AppRun.follow(cart, 10000);
        assertTrue(thanks instanceof ThankYouActivity);
        String ref = thanks.getIntent().getStringExtra("order_ref_no");
        assertTrue(AppRun.visibleText(thanks), AppRun.visibleText(thanks).contains("Inquiry No. " + ref));
        assertTrue(outbox().contains("Thank you for your inquiry " + ref));
    }

    @Test
    public void pickupAtAnotherBranchPaidInCashIsStored() {
        inCart(0, 1004, 5006, "Full Cream Milk", 68, 5, 3);
        ConfirmOrderActivity confirm = confirmOrder();
        String text = AppRun.visibleText(confirm);
        // The default pickup branch's street shows first.
        assertTrue(text, text.contains("42, 80 Feet Road"));

        // Row 1 switches the pickup branch to the second branch, and row 0 switches it back.
        pickBranch(confirm, 1);
        assertTrue(AppRun.visibleText(confirm).contains("7, 100 Feet Road"));
        pickBranch(confirm, 0); // Indiranagar keeps shop hours; Koramangala takes orders round the clock
        assertTrue(AppRun.visibleText(confirm).contains("42, 80 Feet Road"));

        PaymentActivity payment = proceed(confirm);
        // Pickup offers cash on pickup and no cash on delivery.
        assertTrue(options(payment).contains(R.drawable.ic_cop) && !options(payment).contains(R.drawable.ic_cod));
        choose(payment, R.drawable.ic_cop);
        payment.findViewById(R.id.apIbtnOrder).performClick();
        ThankYouActivity thanks = (ThankYouActivity) AppRun.follow(payment, 10000);
        String ref = thanks.getIntent().getStringExtra("order_ref_no");
        assertTrue(AppRun.visibleText(thanks).contains("Order No. " + ref));
        assertTrue(outbox().contains("Thank you for your order " + ref + " at Green Basket"));
    }

    /** Adds a Bengaluru address on the address list the confirm-order screen opened, and hands it back. */
    private static void newAddress(ConfirmOrderActivity confirm, String street, String zip) {
        // Results are handed back in reverse order of opening: from the add screen to the address
        // list, then from the list to the confirm screen.
        DeliveryAddressActivity addresses = (DeliveryAddressActivity) AppRun.follow(confirm, 5000);
        addresses.findViewById(R.id.adaAddAddress).performClick();
        DeliveryAddress_Edit_AddActivity add = (DeliveryAddress_Edit_AddActivity) AppRun.follow(addresses, 5000);
        ((EditText) add.findViewById(R.id.edtTextAddress)).setText(street);
        ((EditText) add.findViewById(R.id.edtTextCity)).setText("Bengaluru");
        ((EditText) add.findViewById(R.id.edtTextState)).setText("Karnataka");
        ((EditText) add.findViewById(R.id.edtTextZip)).setText(zip);
        shadowOf(add).clickMenuItem(R.id.action_submit);
        AppRun.waitFor(add::isFinishing, 10000);
        AppRun.returnResult(add, addresses);
        AppRun.returnResult(addresses, confirm);
    }

    @Test
    public void deliveryToANewAddressShowsTheBackendsChargeAndSlots() {
        inCart(0, 1004, 5006, "Full Cream Milk", 68, 5, 3);
        ConfirmOrderActivity confirm = confirmOrder();
        // Choosing delivery makes the confirm screen ask for an address, which newAddress
        // supplies.
        confirm.findViewById(R.id.rbDelivery).performClick();
        newAddress(confirm, "3, 27th Main, HSR Layout", "560102"); // the store does not deliver there
        AppRun.shows(confirm, "does not deliver to 560102"); // its refusal came back
        PaymentActivity unserved = proceed(confirm); // going on anyway: no delivery charge is applied, in the total either
        // 204.00 is 3 × 68. The payable 214.20 adds only the 5% tax of 10.20, with no delivery
        // charge.
        assertEquals("₹ 204.00", ((TextView) unserved.findViewById(R.id.txtAmount)).getText().toString());
        assertEquals("₹ 214.20", ((TextView) unserved.findViewById(R.id.acoTVPayableAmount)).getText().toString());
        assertTrue(confirm.findViewById(R.id.acoIBEditDelivery).isShown()); // "Change" is still offered
        confirm.findViewById(R.id.acoIBEditDelivery).performClick();
        newAddress(confirm, "14, 5th Cross, 6th Block", "560034");
        // The slot card appears once a served address is set.
        AppRun.waitFor(() -> confirm.findViewById(R.id.CarddelSlot).isShown(), 10000);
        String text = AppRun.visibleText(confirm);
        assertTrue(text, text.contains("14, 5th Cross, 6th Block"));
        TextView slot = confirm.findViewById(R.id.acoTVDeliveryslot);
        // The slot text is a date, a comma and an hour range.
        assertTrue(slot.getText().toString(), slot.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d, \\d\\d:00:00-\\d\\d:00:00"));
        String first = slot.getText().toString();
        confirm.findViewById(R.id.acoTVChangeDeliveryslotEdit).performClick();
        AlertDialog slots = (AlertDialog) ShadowDialog.getLatestDialog();
        WheelView days = slots.findViewById(R.id.wheel_view_wv);
        shadowOf(Looper.getMainLooper()).idle();
        days.scrollTo(0, days.getHeight() / 3); // turn the day wheel by one row and let go
        // ACTION_UP releases the wheel, and the one-second idle lets it settle on a row before the
        // dialog is confirmed.
        days.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(slots, DialogInterface.BUTTON_POSITIVE);
        // The first ten characters are the date, which must now be one day after the first slot's
        // date.
        assertEquals(LocalDate.parse(first.substring(0, 10)).plusDays(1).toString(), slot.getText().toString().substring(0, 10));

        PaymentActivity payment = proceed(confirm);
        text = AppRun.visibleText(payment);
        assertTrue(text, text.contains("30.00")); // the backend's charge for 560034
        // Worked: 204 + 10.20 tax gives 214.20, and the 30.00 charge brings it to 244.20.
        assertTrue(text, text.contains("244.20")); // 3 x 68 + 5% tax + 30
        assertEquals(Arrays.asList(R.drawable.ic_cod, R.drawable.ic_bank, R.drawable.ic_paypal, R.drawable.ic_authorizenet, R.drawable.ic_paytm,
                R.drawable.ic_payu, R.drawable.ic_payumoney, R.drawable.ic_hdfc), options(payment)); // the store's options; cash as cash on delivery
    }

    @Test
    public void aMissingMobileIsCompletedWithTheOtpDialog() {
        System.setProperty("mone.signin.id", "g-checkout-1"); // a Google sign-in brings no mobile number
        System.setProperty("mone.signin.email", "nomobile.shopper@example.com");
        LoginRegisterActivity login = AppRun.launch(LoginRegisterActivity.class);
        login.findViewById(R.id.llLoginGooglePlus).performClick();
        // The screen the Google button started is answered with RESULT_OK and an empty intent.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        // The sign-in counts as done once the googleId preference is stored; the half-second pause
        // lets the rest of the log-in run.
        AppRun.waitFor(() -> MoneApp.loadPreferences("social_login", 0).getString("googleId", null) != null, 10000);
        AppRun.waitFor(() -> false, 500, true);
        while (shadowOf(login).getNextStartedActivity() != null) ; // the home screen the log-in opened
        inCart(0, 1004, 5006, "Full Cream Milk", 68, 5, 3);
        ConfirmOrderActivity confirm = confirmOrder();
        ((CheckBox) confirm.findViewById(R.id.acoCBTermsAndCondition)).setChecked(true);
        confirm.findViewById(R.id.acoIBProceed).performClick();

        // Proceeding without a mobile opens the profile dialog instead of payment, with the
        // sign-in email filled in.
        Dialog profile = ShadowDialog.getLatestDialog();
        assertEquals("nomobile.shopper@example.com", ((EditText) profile.findViewById(R.id.edUpEmail)).getText().toString());
        profile.findViewById(R.id.fsBtnCountry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The country picker is a fragment on the confirm screen, tagged CountryPickerFragment,
        // and its list fills later, hence the wait.
        ListView countries = confirm.getSupportFragmentManager().findFragmentByTag("CountryPickerFragment").getView().findViewById(R.id.lstCountries);
        AppRun.waitFor(() -> countries.getAdapter() != null && countries.getAdapter().getCount() > 0, 10000);
        countries.performItemClick(null, 0, 0); // India
        ((EditText) profile.findViewById(R.id.edUpMobile)).setText("9876500077");
        profile.findViewById(R.id.btnGetOTP).performClick();
        AppRun.waitFor(() -> profile.findViewById(R.id.edUpOpt).isShown(), 10000);
        // The one-time code is taken from the newest outbox message as the digits after "code is".
        Matcher code = Pattern.compile("code is (\\d+)").matcher(BackendServer.outbox().get(BackendServer.outbox().size() - 1));
        assertTrue(code.find());
        ((EditText) profile.findViewById(R.id.edUpOpt)).setText(code.group(1));
        profile.findViewById(R.id.btnUpUpdateProfileOk).performClick();
        // With the code entered, confirming the profile must move the confirm screen on to
        // payment.
        assertTrue(AppRun.follow(confirm, 10000) instanceof PaymentActivity);
        // The mobile is stored encrypted; decrypted, it carries a space between two groups of five
        // digits.
        assertEquals("98765 00077", CipherUtils.decrypt(MoneApp.loadPreferences("login", 0).getString("customerMobile", "")));
    }

    @Test
    public void promoCodesAreListedCheckedAndAppliedByTheBackend() {
        inCart(0, 1004, 5006, "Full Cream Milk", 68, 5, 3);
        PaymentActivity payment = proceed(confirmOrder());
        payment.findViewById(R.id.acoTVApplyPromo).performClick();
        Activity promos = AppRun.follow(payment, 5000);
        // FLAT50 showing means the list has loaded. WELCOME10 must be listed too, and SUMMER20
        // must not.
        AppRun.waitFor(() -> AppRun.visibleText(promos).contains("FLAT50"), 10000);
        String text = AppRun.visibleText(promos);
        assertTrue(text, text.contains("WELCOME10") && !text.contains("SUMMER20"));

        // Each refused code leaves the promo screen open with the backend's reason shown.
        apply(promos, "SUMMER20", "Promo code SUMMER20 expired on 2020-06-30.");
        apply(promos, "FLAT50", "Promo code FLAT50 needs an order of at least INR 500.00.");
        ((EditText) promos.findViewById(R.id.aplEdPromoCode)).setText("WELCOME10");
        promos.findViewById(R.id.aplApplyPromoCode).performClick();
        // An accepted code finishes the promo screen, and its result is handed back to payment.
        AppRun.waitFor(promos::isFinishing, 10000);
        AppRun.returnResult(promos, payment);
        // Worked: 204 less 20.40 is 183.60; its 5% tax of 9.18 gives 192.78.
        text = AppRun.visibleText(payment);
        assertTrue(text, text.contains("20.40")); // 10% of 204
        assertTrue(text, text.contains("192.78")); // 204 - 20.40 + 5% tax on the rest
    }

    @Test
    public void bankTransferShowsTheBankDetailsAndPlacesTheOrder() {
        inCart(0, 1004, 5006, "Full Cream Milk", 68, 5, 3);
        // The bank option opens a screen with the store's bank details, and confirming there
        // places the order.
        Activity bank = payWith(proceed(confirmOrder()), R.drawable.ic_bank);
        assertTrue(AppRun.visibleText(bank).contains("A/c 50200012345678, IFSC HDFC0000123"));
        bank.findViewById(R.id.abtpTvConfirmOrder).performClick();
        ThankYouActivity thanks = (ThankYouActivity) AppRun.follow(bank, 10000);
        String ref = thanks.getIntent().getStringExtra("order_ref_no");
        assertTrue(AppRun.visibleText(thanks).contains("Order No. " + ref));
        assertTrue(outbox().contains("Thank you for your order " + ref));
    }

    @Test
    public void gatewaysAnswerUnpaidAndEachPendingOrderIsCancelledBeforeTheNext() throws Exception {
        inCart(0, 1004, 5006, "Full Cream Milk", 68, 5, 3);
        PaymentActivity payment = proceed(confirmOrder());
        // Only outbox messages added after this size are checked at the end.
        int before = BackendServer.outbox().size();

        Activity paypal = payWith(payment, R.drawable.ic_paypal);
        // The gateway screen starts the SDK's own activity. A cancelled result finishes the
        // gateway screen and leaves the order pending.
        Intent sdk = shadowOf(paypal).getNextStartedActivity();
        assertEquals(com.paypal.android.sdk.payments.PaymentActivity.class.getName(), sdk.getComponent().getClassName());
        shadowOf(paypal).receiveResult(sdk, Activity.RESULT_CANCELED, null);
        assertTrue(paypal.isFinishing());
        String first = pendingOrder();

        Activity card = payWith(payment, R.drawable.ic_authorizenet);
        // Starting the next gateway first cancels the order the previous one left pending.
        assertTrue(outbox().contains(first + " was cancelled by the customer"));
        ((EditText) card.findViewById(R.id.edtCardNumber)).setText("4111111111111111");
        ((EditText) card.findViewById(R.id.edtCVV)).setText("123");
        card.findViewById(R.id.btnPay).performClick();
        // This card attempt ends in the server-error message, and the screen is then finished
        // directly.
        AppRun.waitFor(() -> AppRun.visibleText(card).contains(card.getString(R.string.msg_server_error_message)), 20000);
        card.finish();

        Activity payU = payWith(payment, R.drawable.ic_payu);
        WebView web = payU.findViewById(R.id.wvPayU);
        String form = shadowOf(web).getLastLoadData().data;
        // The form the WebView loads must hold the gateway's post target and the current pending
        // order's reference.
        assertTrue(form, form.contains("action='https://secure.payu.in/_payment'") && form.contains(pendingOrder()));
        page(payU, "PayU", "failure", "", "", "", "");
        // After a failure the dialog asks what to do next; the negative button finishes the
        // gateway screen.
        tap(dialogShowing(payU.getString(R.string.msg_err_capturing_order)), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(payU.isFinishing());

        Activity payUMoney = payWith(payment, R.drawable.ic_payumoney);
        page(payUMoney, "PayU", "failure", "", "", "", "");
        // This gateway answers a failure with the payment-failed message instead.
        tap(dialogShowing(payUMoney.getString(R.string.msg_payment_failed)), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(payUMoney.isFinishing());

        Activity paytm = payWith(payment, R.drawable.ic_paytm);
        // This gateway's screen finishes on its own.
        AppRun.waitFor(paytm::isFinishing, 10000);
        assertNotNull(ReflectionHelpers.getField(paytm, "paytmOrder")); // the checksum came from the dashboard before the gateway answered

        Activity hdfc = payWith(payment, R.drawable.ic_hdfc);
        AppRun.waitFor(() -> shadowOf((WebView) hdfc.findViewById(R.id.wvPayU)).getLastLoadData() != null, 10000); // the form goes once the backend's RSA key came
        page(hdfc, "HDFC", "failure", "", "", "", "");
        dialogShowing(hdfc.getString(R.string.msg_err_capturing_order));

        String messages = BackendServer.outbox().subList(before, BackendServer.outbox().size()).toString();
        // No message among those recorded by this test says that a payment was received.
        assertTrue(messages, messages.contains("MO") && !messages.contains("Payment of"));
    }

    @Test
    public void aPaymentPayPalApprovesIsCapturedAndThanked() throws Exception {
        inCart(0, 1004, 5006, "Full Cream Milk", 68, 5, 3);
        Activity paypal = payWith(proceed(confirmOrder()), R.drawable.ic_paypal);
        String ref = pendingOrder();
        // An approved result must lead to the thank-you screen with the pending order's number,
        // and the outbox must record 214.20, which is 204 plus 5% tax, as received.
        shadowOf(paypal).receiveResult(shadowOf(paypal).getNextStartedActivity(), Activity.RESULT_OK, approvedByPayPal("PAY-7HX"));
        ThankYouActivity thanks = (ThankYouActivity) AppRun.follow(paypal, 10000);
        assertTrue(AppRun.visibleText(thanks).contains("Order No. " + ref));
        assertTrue(outbox(), outbox().contains("Payment of INR 214.20 received for order " + ref));
    }

    @Test
    public void aCaptureTheBackendRefusesOffersToTryAgain() throws Exception {
        inCart(0, 1004, 5006, "Full Cream Milk", 68, 5, 3);
        Activity paypal = payWith(proceed(confirmOrder()), R.drawable.ic_paypal);
        String ref = pendingOrder();
        CancelOrderRequest cancel = new CancelOrderRequest(); // meanwhile the order is cancelled on another device
        cancel.setOrderReferenceNumber(ref);
        // The cancel goes through the API with a fresh EventBus; the wait that follows ensures the
        // backend has recorded it before the approval arrives.
        new PlaceOrderApiImpl(new EventBus()).cancelOrder(cancel);
        AppRun.waitFor(() -> outbox().contains(ref + " was cancelled"), 10000);

        shadowOf(paypal).receiveResult(shadowOf(paypal).getNextStartedActivity(), Activity.RESULT_OK, approvedByPayPal("PAY-8KQ"));
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 10000);
        AlertDialog tryAgain = dialogShowing(paypal.getString(R.string.msg_err_capturing_order));
        // The refused capture's dialog offers to try again on its positive button.
        assertEquals(paypal.getString(R.string.btn_try_again), tryAgain.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void rulesLeavingAPendingOrderAsksAndCancelsIt() {
        inCart(0, 1004, 5006, "Full Cream Milk", 68, 5, 3);
        PaymentActivity payment = proceed(confirmOrder());
        Activity paypal = payWith(payment, R.drawable.ic_paypal);
        shadowOf(paypal).receiveResult(shadowOf(paypal).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        String ref = pendingOrder();

        // Going back with an order pending asks first. The negative answer keeps the screen open
        // and the order pending, with no cancellation sent.
        payment.onBackPressed();
        tap(dialogShowing(payment.getString(R.string.msg_cancel_order)), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(ref, pendingOrder());
        assertTrue(!payment.isFinishing() && !outbox().contains(ref + " was cancelled"));

        payment.onBackPressed();
        // The positive answer cancels the order, finishes the payment screen and clears the stored
        // reference.
        tap(dialogShowing(payment.getString(R.string.msg_cancel_order)), DialogInterface.BUTTON_POSITIVE);
        AppRun.waitFor(payment::isFinishing, 10000);
        assertTrue(outbox().contains(ref + " was cancelled by the customer"));
        assertEquals(null, pendingOrder());
    }
}
