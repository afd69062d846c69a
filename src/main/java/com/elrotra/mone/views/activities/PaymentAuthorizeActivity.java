/*
 * Collects card details, authorizes the order total with a card gateway in the background, then
 * asks a presenter to capture the payment. onCreate sums the amount from the cart, preferences and
 * intent extras, and the spinner callbacks fill in the expiry month and year. Pressing pay checks
 * the card fields, builds an authorization request and runs AuthorizeTask. The task's
 * pipe-delimited reply reaches onAuthorized on the UI thread. On approval, the returned ids go
 * into a capture request for PaymentCaptureController, which is registered only between onStart
 * and onStop.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.entities.AuthorizeDotNetRequest;
import com.elrotra.model.entities.AuthorizeDotNetResponce;
import com.elrotra.model.entities.CapturePaymentRequest;
import com.elrotra.model.entities.CapturePaymentResponse;
import com.elrotra.model.entities.Cart;
import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.dialogs.DialogClickListener;
import com.elrotra.mone.callbacks.PaymentView;
import com.elrotra.mone.presenter.PaymentCaptureController;
import com.elrotra.mone.utils.AppUtils;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class PaymentAuthorizeActivity extends BaseScreen implements View.OnClickListener, AdapterView.OnItemSelectedListener,
		DialogClickListener.ItemSelectedCallback, PaymentView {

	/**
	 * Logger tag name
	 */
	private static final String TAG = PaymentAuthorizeActivity.class.getSimpleName();

	/**
	 * Global variables
	 */
	private double amount, deliveryCharge, totalTax;
	/**
	 * cardNumber and cardCvv are read on each pay press, and expMonth and expYear come from the
	 * spinner callbacks. authorizationId and transactionId are set only by an approved
	 * authorization reply.
	 */
	private String orderRef, storeDisclaimer, cardNumber, cardCvv,
			expMonth, expYear,transactionId, authorizationId,
			currency, customerId, apiUserName, apiPassword, paymentGateway, paymentGatewayOptionId;
	private String[] yearOptions = new String[30];

	private int paymentCharge, storeId, branchId;
	private Cart cart;
	private double promoCodeValue;
	private SharedPreferences userInfoPrefs;
	private SharedPreferences loginPrefs;
	private PaymentCaptureController presenter;
	private ViewHolder viewHolder;

	/**
	 * Retry attempts made for failed capture order.
	 */
	int tryCount = 0;

	/**
	 * Dialog click listener
	 */
	private DialogClickListener captureHelper = new DialogClickListener();

	/**
	 * Builds a retry/cancel dialog on every call but shows it only when tryCount is not 3. At
	 * exactly 3, a second dialog with only a cancel button is shown instead. For example, counts
	 * 0, 1 and 2 show the retry dialog, 3 shows the final one, and any count above 3 shows the
	 * retry dialog again.
	 */
	private void showCaptureError(String message) {

		AlertDialog dialogError = new AlertDialog.Builder(this).create();
		dialogError.setTitle(getString(R.string.title_error));
		dialogError.setMessage(getString(R.string.msg_err_capturing_order));
		dialogError.setCancelable(false);
		dialogError.setButton(DialogInterface.BUTTON_POSITIVE,
				getString(R.string.btn_try_again), new RetryClickListener(this, dialogError));
		dialogError.setButton(DialogInterface.BUTTON_NEGATIVE,
				getString(R.string.btn_cancel), new AuthorizeDismissListener(this,
						dialogError));
		if (tryCount != 3)
			dialogError.show();
		else if (tryCount == 3) {

			AlertDialog dialogError2 = new AlertDialog.Builder(this).create();
			dialogError2.setTitle(getString(R.string.title_error));
			dialogError2
					.setMessage(getString(R.string.msg_max_try_completed_capturing_order));
			dialogError2.setCancelable(false);
			dialogError2.setButton(DialogInterface.BUTTON_POSITIVE,
					getString(R.string.btn_cancel), new PaymentDismissListener2(
							this, dialogError2));

			dialogError2.show();
		}
	}

	/**
	 * Builds an authorization-only card request from the intent's gateway login and key and the
	 * current field values, then starts a new AuthorizeTask whose result reaches onAuthorized.
	 * onAuthorized splits the reply on the delimiter set here, so the two must match.
	 */
	private void runPendingApiCall() {

		AuthorizeDotNetRequest rq = new AuthorizeDotNetRequest();
		rq.setxLogin(apiUserName);
		rq.setxTranKey(apiPassword);

		rq.setxVersion("3.1");
		rq.setxType("AUTH_ONLY");
		rq.setxMethod("CC");

		String amounts = AppUtils.formatPriceString(String.valueOf(amount));
		rq.setxAmount(amounts);
		rq.setxTestRequest("FALSE");
		rq.setxRelayResponse("FALSE");
		rq.setxDelimData("TRUE");
		rq.setxDelimChar("|");
		rq.setxRelayAlways("true");
		rq.setxRelayUrl("http://www.merchant.example");
		rq.setxFirstName("Demo");
		rq.setxLastName("Merchant");
		rq.setxCardNum(cardNumber);
		// Month and year are joined with no separator, so the expiry format depends on the month
		// array items and the four-digit year strings. Both values stay null until the spinners
		// report a selection.
		rq.setxExpDate(expMonth + expYear);
		rq.setxCardCode(cardCvv);
		AuthorizeTask task = new AuthorizeTask();
		task.execute(rq);
	}

	/**
	 * Needs the authorizationId and transactionId that onAuthorized stores, so it runs only after
	 * an approved reply. The amount is formatted the same way as in the authorization request, so
	 * both requests carry the same total.
	 */
	final void checkDailyRedirect() {

		CapturePaymentRequest req = new CapturePaymentRequest();
		req.setAuthorizationId(authorizationId);
		req.setTransactionId(transactionId);
		req.setAmount(AppUtils.formatPriceString(String.valueOf(amount)));

		req.setStoreId(storeId);
		req.setCustomerId(customerId);
		req.setBranchId(branchId);
		req.setOrderReferenceNumber(orderRef);
		req.setPaymentGatewayOptionId(paymentGatewayOptionId);
		req.setPaymentGateway(paymentGateway);

		presenter.capturePayment(req);
	}

	/**
	 * Setup year and month spinners
	 */
	private void setupSpinners() {

		// Fills the slots with the current year Y through Y+29, so the array is always full and
		// its first choice is Y.
		int mYear = Calendar.getInstance().get(Calendar.YEAR);
		for (int i = 0; i < 30; i++) {

			yearOptions[i] = ""+mYear;
			mYear++;
		}

		AppUtils.disableTextContextMenu(viewHolder.edtCardNumber);
		AppUtils.disableTextContextMenu(viewHolder.edtCVV);

		viewHolder.btnPay.setOnClickListener(this);

		// Create an ArrayAdapter using the string array and a default spinner layout
		ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
				android.R.layout.simple_spinner_item, yearOptions);

		// Specify the layout to use when the list of choices appears
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// Apply the adapter to the spinner
		viewHolder.spYear.setAdapter(adapter);
		// The selection listener writes expYear and expMonth. Android also reports the initial
		// selection, so both fields get the first items even if the user never opens the spinners.
		viewHolder.spYear.setOnItemSelectedListener(this);

		// Create an ArrayAdapter using the string array and a default spinner layout
		ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this,
				R.array.months, android.R.layout.simple_spinner_item);

		// Specify the layout to use when the list of choices appears
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// Apply the adapter to the spinner
		viewHolder.spMonth.setAdapter(adapter2);
		viewHolder.spMonth.setOnItemSelectedListener(this);
	}

	/**
	 * Closes any progress dialog first so the field error and keyboard can be seen.
	 * showCardNumberError does the same for the card field.
	 */
	public void showCvvError(String message) {
		hideProgress6();
		viewHolder.edtCVV.setError(message);
		focusAndShowKeyboard(viewHolder.edtCVV);
	}

	public void showCardNumberError(String message) {
		hideProgress6();
		viewHolder.edtCardNumber.setError(message);
		focusAndShowKeyboard(viewHolder.edtCardNumber);
	}

	/**
	 * Opens the capture error dialog, whose retry or final-cancel choice follows
	 * showCaptureError's tryCount rule.
	 */
	@Override
	public void showPaymentProgress() {

		String message =  getString(R.string.msg_err_capturing_order);
		showCaptureError(message);
	}

	@Override
	public void showProgress() {
		AppUtils.showProgressDialog(this, "");
	}

	@Override
	public void showNoInternet() {
		AppUtils.showSnackbarWithDuration(viewHolder.mCoordinatorLayout,
				getString(R.string.msg_no_internet_message),
				Snackbar.LENGTH_LONG);
	}

	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		switch (viewId) {
			case R.id.btnPay:
				InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));

				imm.hideSoftInputFromWindow(viewHolder.btnPay.getWindowToken(), 0);

				cardNumber = viewHolder.edtCardNumber.getText().toString().trim();
				cardCvv = viewHolder.edtCVV.getText().toString().trim();

				// The card is checked before the CVV, so only one error shows at a time. A
				// 15-character number reports the card error even when the CVV is empty, while 16
				// characters with a 3-character CVV start authorization. Only minimum lengths are
				// checked.
				if (!cardNumber.equals("") && cardNumber.length() >= 16) {
					if (!cardCvv.equals("") && cardCvv.length() >= 3) {

						runPendingApiCall();
					} else {
						showCvvError(getString(R.string.msg_err_cvv_number));
					}
				} else {
					showCardNumberError(getString(R.string.msg_err_card_number));
				}

				break;
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_authorize_payment);
		// The presenter and ViewHolder must exist before setupSpinners, which uses the bound
		// views.
		presenter = new PaymentCaptureController(this);
		viewHolder = new ViewHolder(this);
		setSupportActionBar(viewHolder.toolbar);
		getSupportActionBar().setTitle(getString(R.string.payment_screen_title));
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		getSupportActionBar().setHomeButtonEnabled(false);

		paymentCharge = getIntent().getIntExtra("payment_charge", 0);
		promoCodeValue = getIntent().getDoubleExtra("PromoCodeValue", 0.0f);

		cart = MoneApp.getCart();
		setupSpinners();
		Bundle bn = getIntent().getExtras();
		totalTax = bn.getDouble("total_tax");

		// Fetch store orderRef from stored preferences
		userInfoPrefs = MoneApp.loadPreferences("user_info", Context.MODE_PRIVATE);
		orderRef = userInfoPrefs.getString("orderRef", null);
		storeDisclaimer = userInfoPrefs.getString("StoreDisclaimer", null);
		storeId = userInfoPrefs.getInt("storeId", 0);
		branchId = userInfoPrefs.getInt("branch_Id", 0);
		currency = userInfoPrefs.getString("currency", null);

		deliveryCharge = userInfoPrefs.getFloat("deliveryCharge", 0.0f);

		loginPrefs = MoneApp.loadPreferences("login", Context.MODE_PRIVATE);
		customerId = loginPrefs.getString("customerId", null);

		// CipherUtils.process runs only when a customerId is stored; a missing one stays null in
		// the capture request.
		if (customerId != null) customerId = CipherUtils.process(customerId);

		// The cart total is formatted to a price string and parsed back before the other parts are
		// added. For example, cart 10.00 + delivery 2.00 - promo 1.00 + payment charge 1 + tax
		// 0.80 gives 12.80, which runPendingApiCall formats again.
		amount = Double.parseDouble(AppUtils.formatPriceString(String.valueOf(cart.getWholeCartTotal()))) +
				deliveryCharge - promoCodeValue + paymentCharge + totalTax;

		paymentGateway = getIntent().getStringExtra("paymentGateWayName");
		paymentGatewayOptionId = getIntent().getStringExtra("paymentGatewayId");
		apiUserName = getIntent().getStringExtra("apiUserName");
		apiPassword = getIntent().getStringExtra("apiPassword");
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
							   long id) {

		switch (parent.getId()) {

			case R.id.spYear:

				expYear = parent.getItemAtPosition(position).toString();
				break;

			case R.id.spMonth:

				expMonth = parent.getItemAtPosition(position).toString();
				break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	public void onStart() {
		super.onStart();
		Logger.log(TAG, "onStart()");
		presenter.register();
	}

	@Override
	public void onStop() {
		Logger.log(TAG, "onStop()");
		presenter.unregister();
		super.onStop();
	}

	public void hideProgress6() {
		AppUtils.hideProgressDialog();
	}

	@Override
	public void onAuthorized(AuthorizeDotNetResponce response){

		if(response !=null && response.getResponce() != null) {
			// split takes a regular expression, so the pipe is escaped; an unescaped "|" is an
			// empty alternation that would split between every character. Reply fields are then
			// read by position.
			String[] rp = response.getResponce().split("\\" + "|");



			/*Transaction_id --> rp[6]
			messageCode --> rp[0]
			message -->rp[3]*/

			if (rp[0].equals("1"))//approved
			{
				// Code 1 keeps field 4 as the authorization id and field 6 as the transaction id,
				// then starts capture. For example, the reply 1|a|b|text|A1|c|T9 stores A1 and T9.
				authorizationId = rp[4];
				transactionId = rp[6];
				checkDailyRedirect();
			} else if (rp[0].equals("2"))//declined
			{
				// Codes 2, 3 and 4 show the gateway's own message from field 3; any other code
				// shows nothing.
				showError(rp[3]);
			} else if (rp[0].equals("3"))//error
			{
				showError(rp[3]);
			} else if (rp[0].equals("4"))//held for review
			{
				showError(rp[3]);
			}
		}else
		{
			// A null reply, from a failed request or a non-200 status, shows the generic server
			// error.
			showError(getString(R.string.msg_server_error_message));
		}
	}

	@Override
	public void onPaymentCaptured(CapturePaymentResponse response) {

		// The confirmation uses orderRef and storeDisclaimer loaded in onCreate and the app cart's
		// inquiry type.
		showOrderConfirmation(orderRef, storeDisclaimer,
				MoneApp.getCart().getOrderInquiryType());
	}

	@Override
	public void showError(String message){

		AppUtils.showSnackbarWithDuration(viewHolder.mCoordinatorLayout, message, Snackbar.LENGTH_LONG);
	}

	private void focusAndShowKeyboard(View view) {
		if (view.requestFocus()) {
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public void onDialogClick(int requestCode ) {

		switch ( requestCode ) {

			default:
				break;
		}
	}

	/**
	 * AsyncTask Class posting the card authorization to Authorize.Net
	 */
	class AuthorizeTask extends AsyncTask<Object, Void, String> {

		/**
		 * Converts input stream to String
		 */
		public String convertStreamToString2(java.io.InputStream is) {

			// Reads the stream line by line and adds a newline after each line, so the result ends
			// with a newline that lands in the last pipe field. Returns null if reading fails, and
			// closes the stream either way.
			Logger.log(TAG, "convertStreamToString() ");
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			StringBuilder sb = new StringBuilder();

			String line;

			try {

				while ((line = reader.readLine()) != null) {
					sb.append(line + "\n");
				}
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			} finally {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			return sb.toString();
		}

		/**
		 * Constructor
		 */
		AuthorizeTask() {

		}

		@Override
		protected void onPreExecute() {
			Logger.log(TAG, "GetHashesFromServerTask() ");

			// Runs on the UI thread before the request; onPostExecute hides the dialog.
			showProgress();
		}

		@Override
		protected String doInBackground(Object... params) {

			Logger.log(TAG, "doInBackground() ");
			String responseString = null;

			try {

				// The first argument must be the request built by runPendingApiCall. Any other
				// type throws here, the outer catch takes it, and the result stays null.
				final AuthorizeDotNetRequest req = (AuthorizeDotNetRequest) params[0];

				Gson gson = new Gson();
				String json = gson.toJson(req);
				HttpResponse httpResponse;

				Integer status;

				// form fields of the authorization request
				List<NameValuePair > nameValuePairs = new ArrayList<>(2);

				// Each field goes into the form-encoded body under its x_ name, read from the
				// matching request getter.
				nameValuePairs.add(new BasicNameValuePair(
						"x_amount", req.getxAmount()));

				nameValuePairs.add(new BasicNameValuePair(
						"x_card_code", req.getxCardCode()));

				nameValuePairs.add(new BasicNameValuePair(
						"x_card_num", req.getxCardNum()));

				nameValuePairs.add(new BasicNameValuePair(
						"x_delim_char", req.getxDelimChar()));

				nameValuePairs.add(new BasicNameValuePair(
						"x_delim_data", req.getxDelimData()));

				nameValuePairs.add(new BasicNameValuePair(
						"x_exp_date", req.getxExpDate()));

				nameValuePairs.add(new BasicNameValuePair(
						"x_first_name", req.getxFirstName()));

				nameValuePairs.add(new BasicNameValuePair(
						"x_last_name", req.getxLastName()));

				nameValuePairs.add(new BasicNameValuePair(
						"x_login", req.getxLogin()));

				nameValuePairs.add(new BasicNameValuePair(
						"x_method", req.getxMethod()));

				nameValuePairs.add(new BasicNameValuePair(
						"x_relay_always", req.getxRelayAlways()));

				nameValuePairs.add(new BasicNameValuePair(
						"x_relay_response", req.getxRelayResponse()));

				nameValuePairs.add(new BasicNameValuePair(
						"x_relay_url", req.getxRelayUrl()));

				nameValuePairs.add(new BasicNameValuePair(
						"x_test_request", req.getxTestRequest()));

				nameValuePairs.add(new BasicNameValuePair(
						"x_tran_key", req.getxTranKey()));

				nameValuePairs.add(new BasicNameValuePair(
						"x_type", req.getxType()));

				nameValuePairs.add(new BasicNameValuePair(
						"x_version", req.getxVersion()));

				try {

					DefaultHttpClient httpClient = new DefaultHttpClient();
					String url = "https://secure.authorize.net/gateway/transact.dll";
					Logger.log(TAG, "url: " + url);

					HttpPost httpPost = new HttpPost("https://secure.authorize.net/gateway/transact.dll");
					StringEntity myEntity = new StringEntity(json, "UTF-8");
					myEntity.setContentType("application/json");

					httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

					httpResponse = httpClient.execute(httpPost);
					Logger.log(TAG, "httpResponse: " + httpResponse.getStatusLine());

					HttpEntity endity = httpResponse.getEntity();

					if (endity != null) {

						InputStream instream = endity.getContent();

						status = Integer.valueOf(httpResponse.getStatusLine().getStatusCode());

						// Only a 200 response has its body read; any other status, or a response
						// with no entity, leaves the result null.
						if (status.intValue() == 200) {

							responseString = convertStreamToString2(instream);

							/**
							 * Log reponse
							 */
							Logger.log(TAG, "responseString = " + responseString);

							instream.close();
						} else {

							responseString = null;
							instream.close();
						}
					}
					httpClient.getConnectionManager().shutdown();

					Logger.log(TAG, "responseString: " + responseString);
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return responseString;
		}

		@Override
		protected void onPostExecute(String result) {

			super.onPostExecute(result);

			Logger.log(TAG, "onPostExecute(): "	+ result);

			// Hides the progress dialog, then wraps the result, null or not, and passes it to
			// onAuthorized.
			hideProgress6();

			AuthorizeDotNetResponce response = new AuthorizeDotNetResponce();
			response.setResponce(result);
			onAuthorized(response);
		}
	}

	/**
	 * Holds the screen's views; ButterKnife.bind fills these fields through the generated binding
	 * class, so the field names must match it.
	 */
	static class ViewHolder {

		Toolbar toolbar;

		ImageView mIvBranding;

		CoordinatorLayout mCoordinatorLayout;

		EditText edtCardNumber;

		EditText edtCVV;

		Spinner spYear;

		Spinner spMonth;

		Button btnPay;

		ViewHolder(Activity activity) {
			ButterKnife.bind(this, activity);

			// The branding image becomes visible only when the app reports ready; otherwise it
			// keeps its layout visibility.
			if (MoneApp.isReady()) {
				mIvBranding.setVisibility(View.VISIBLE);
			}
		}
	}
}
