/*
 * Lets the user check the delivery address and cart total, pick a delivery date and time slot, and
 * go on to payment. onCreate binds the views, reads address and promo values from the starting
 * intent and shared preferences, and asks OrderPresenter for the branch's slots.
 * showDeliverySlots, one of the OrderView callbacks, fills the date-to-timings map and, for
 * delivery orders, builds the slot picker dialog. The order button forwards the address, promo and
 * chosen slot to PaymentActivity, and an OK result from a started activity sends the user to the
 * banner list.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.entities.ApplyPromoCodeResponse;
import com.elrotra.model.entities.Cart;
import com.elrotra.model.entities.GetDeliverySlotsResponse;
import com.elrotra.model.entities.PaymentGrid;
import com.elrotra.model.entities.PlaceOrderResponse;
import com.elrotra.model.entities.StockInfo;
import com.elrotra.model.entities.TimmingList;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.presenter.OrderPresenter;
import com.elrotra.mone.callbacks.OrderView;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.utils.CurrencyUtils;
import com.elrotra.mone.views.widgets.CustomTextView;
import com.elrotra.mone.views.widgets.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Serves as its own click listener for the slot edit text and the order button, and as the view
 * handed to the presenter. Several OrderView callbacks have empty bodies here.
 */
public class DeliverySlotsActivity extends BaseScreen implements View.OnClickListener, OrderView {

	private static final String TAG = DeliverySlotsActivity.class.getSimpleName();
	private Cart cart;
	private String currency;
	private String currencyCode;
	private String address1;
	private String address2;
	private String city;
	private String state;
	private String postalCode;
	private String country;
	private String contactNo;
	/**
	 * Read from preferences first, then replaced in onCreate by its price-formatted value.
	 */
	private double deliveryCharge;
	private String promoCode;
	/**
	 * Both are set from the intent's PromoCodeValue extra, but only promoDiscount is passed on to
	 * payment.
	 */
	private double promoCodeValue, promoDiscount;
	private boolean deliveryChargesApplied = false;
	private boolean taxInclusive;
	private SharedPreferences userPrefs;
	private String storeName;
	private String deliveryAddress;
	private int cartItemCount;
	private OrderPresenter presenter;
	private MenuItem callMenuItem;
	private int branchId;
	private ArrayList<PaymentGrid> paymentGrids = new ArrayList<>();
	/**
	 * Created in onCreate right after setContentView, and every view access in this class goes
	 * through it.
	 */
	ViewHolder viewHolder;
	int selectedSlotIndex;


	@Override
	public void showProgress() {
	}

	@Override
	public void hideProgress() {

	}

	@Override
	public void showOrderStart() {

	}

	/**
	 * Continues to PaymentActivity only while the app-wide cart count is above zero. With an empty
	 * cart, for example a count of 0, the user goes to the banner list instead. The intent carries
	 * the address and promo values read in onCreate plus the slot held in the selected fields.
	 */
	private void runPendingApiCall() {
		if (MoneApp.getCartItemCount()>0) {


			Intent paymentIntent = new Intent(this, PaymentActivity.class);
			paymentIntent.putExtra("address1",address1);
			paymentIntent.putExtra("address2",address2);
			paymentIntent.putExtra("city",city);
			paymentIntent.putExtra("state",state);
			paymentIntent.putExtra("postalCode",postalCode);
			paymentIntent.putExtra("country",country);
			paymentIntent.putExtra("contactNo",contactNo);
			paymentIntent.putExtra("PromoCode",promoCode);
			paymentIntent.putExtra("PromoCodeValue",promoDiscount);
			paymentIntent.putExtra("APPLIED_DELIVERY_CHARGES",deliveryChargesApplied);
			paymentIntent.putExtra("DELIVERY_CHARGES",0);
			paymentIntent.putExtra("is_tax_inclusive", taxInclusive);
			paymentIntent.putExtra("PromoCodeValue", promoDiscount);
			// The payment detail is relayed exactly as this activity received it and is not read
			// here.
			paymentIntent.putExtra("PaymentDetailValue", getIntent().getStringExtra("PaymentDetailValue"));

			// These start as empty strings and hold the first slot once showSlotPicker has run.
			// When no picker is built, as for pickup or a response without dates, empty strings
			// are sent.
			paymentIntent.putExtra("delivery_date", selectedDate);
			paymentIntent.putExtra("delivery_from_time", selectedFromTime);
			paymentIntent.putExtra("delivery_to_time", selectedToTime);

			startActivity(paymentIntent);
		} else {
			redirectToBannerList();
		}
	}

	@Override
	public void showPromoResult(ApplyPromoCodeResponse promoResult) {

	}


	@Override
	public void showOrderPlaced(PlaceOrderResponse orderDataPlaced) {

	}

	@Override
	public void showDeliverySlots(GetDeliverySlotsResponse deliverySlots) {
		// Hides both the progress dialog and the inline progress bar, then reveals the order bar
		// and the content.
		hideLoading();

		viewHolder.confirmOrderProgress.setVisibility(View.GONE);
		viewHolder.llConfirmOrder.setVisibility(View.VISIBLE);
		viewHolder.llContent.setVisibility(View.VISIBLE);
		// Each slot date becomes a wheel entry and a key to its timing list. A repeated date adds
		// a second wheel entry, while the map keeps only its last list. Entries are appended to
		// whatever the lists already hold.
		for(int i=0;i<deliverySlots.getSlotDateList().size();i++){
			dateOptions.add(deliverySlots.getSlotDateList().get(i).getSlotDate());
			timeSlotsByDate.put(deliverySlots.getSlotDateList().get(i).getSlotDate(), deliverySlots.getSlotDateList().get(i).getTimmingList());
		}

		// Only the values Delivery and Pickup are handled. For any other value the slot row keeps
		// the visibility set in the layout.
		String pickupOrDelivery = userPrefs.getString("pickupOrDelivery", null);
		if(pickupOrDelivery.equals("Delivery")){
			if (deliverySlots.getSlotDateList().size() >= 1) {
				viewHolder.rlDeliverySlot.setVisibility(View.VISIBLE);

				// showSlotPicker must run before the label is set, because it creates the wheels
				// whose current selections the label reads.
				showSlotPicker(deliverySlots);
				viewHolder.acoTVDeliveryslot.setText("Delivery Time : " + dateWheel.getSeletedItem() + ", " + timeWheel.getSeletedItem());
			} else {
				viewHolder.rlDeliverySlot.setVisibility(View.GONE);
			}
		}else if(pickupOrDelivery.equals("Pickup")){
			viewHolder.rlDeliverySlot.setVisibility(View.GONE);
		}

	}

	@Override
	public void showMessage(String message) {
		// Messages appear as a long snackbar anchored to the coordinator layout.
		AppUtils.showSnackbarWithDuration(viewHolder.coordinatorLayout,message, Snackbar.LENGTH_LONG);
	}

	@Override
	public void showLoading() {
		AppUtils.showProgressDialog(this,"");
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public void hideLoading() {
		AppUtils.hideProgressDialog();
	}

	@Override
	public void showStock(ArrayList<StockInfo> stockInfos) {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A started activity returning OK ends this flow by going to the banner list. Other result
		// codes leave the user on this screen.
		if (resultCode == Activity.RESULT_OK) {
			redirectToBannerList();
		}
	}

	@Override
	public void onClick(View view) {
		userPrefs.getString("orderRef", null);
		switch (view.getId()) {
			case R.id.acoTVDeliveryslotEdit:
				// The dialog exists only after a delivery response with at least one date, so a
				// tap before that, or for pickup, does nothing.
				if (slotDialog != null) {
					slotDialog.show();
				}
				break;
			case R.id.apIbtnOrder:
				runPendingApiCall();

				break;
		}

	}

	private void checkDailyRedirect() {
		// Wires the two clickable views to onClick. It is called last in onCreate, after the
		// holder has bound them.
		viewHolder.acoTVDeliveryslotEdit.setOnClickListener(this);
		viewHolder.apIbtnOrder.setOnClickListener(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_delivery_slots);
		// Binding must follow setContentView, because the holder looks its views up in the
		// inflated layout.
		viewHolder = new ViewHolder(this);
		setSupportActionBar(viewHolder.toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setTitle(R.string.del_info_label);

		if (viewHolder.toolbar != null) {
			viewHolder.toolbar.setNavigationOnClickListener(new DeliverySlotsBackClickListener(this));
		}

		cart = MoneApp.getCart();
		// The presenter is registered here and unregistered in onDestroy, keeping the two calls
		// paired over the activity's life.
		presenter = new OrderPresenter(this);
		presenter.register();

		userPrefs = MoneApp.loadPreferences("user_info", 0);
		currency = userPrefs.getString("currency", null);
		// Preferences store the charge as a float, and 0 is used when the key is absent.
		deliveryCharge = userPrefs.getFloat("deliveryCharge", 0);

		branchId = MoneApp.getBranchId();
		cartItemCount = MoneApp.getStoreId();
		// Reads the same key as currency above but defaults to an empty string. This value
		// supplies the symbol for the total.
		currencyCode = MoneApp.loadPreferences("user_info", 0).getString("currency", "");

		// Results come back through showDeliverySlots, which relies on userPrefs and viewHolder,
		// and both are already set before this call.
		presenter.loadDeliverySlots(branchId);
		storeName = userPrefs.getString("storeName", "");

		address1 = getIntent().getStringExtra("address1");
		address2 = getIntent().getStringExtra("address2");
		city = getIntent().getStringExtra("city");
		state = getIntent().getStringExtra("state");
		postalCode = getIntent().getStringExtra("postalCode");
		country = getIntent().getStringExtra("country");
		contactNo = getIntent().getStringExtra("contactNo");



		promoCode = getIntent().getStringExtra("PromoCode");
		deliveryChargesApplied = getIntent().getBooleanExtra("APPLIED_DELIVERY_CHARGES", false);
		taxInclusive = getIntent().getBooleanExtra("is_tax_inclusive", false);
		// Both fields get the same value, which defaults to 0 when the extra is absent.
		promoCodeValue = promoDiscount = getIntent().getDoubleExtra("PromoCodeValue", 0);

		// The charge is turned into text, passed through AppUtils.formatPriceString and parsed
		// back into a double.
		deliveryCharge = Double.parseDouble(AppUtils.formatPriceString(String.valueOf(deliveryCharge)));

		deliveryAddress = AppUtils.formatAddress(address1,address2,"",city,state,country,postalCode,contactNo);

		viewHolder.acoTVDeliveryAddress.setText(deliveryAddress);

		// The total comes from the app-wide cart with two decimals. For example, 12.5 with symbol
		// $ shows as $ 12.50.
		viewHolder.acoTVTotalAmount.setText(CurrencyUtils.getCurrencySymbol(currencyCode) + " " + String.format("%.2f", MoneApp.getCart().getWholeCartTotal()));

		checkDailyRedirect();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_call, menu);
		callMenuItem = menu.findItem(R.id.action_call);

		// The call action is offered only when a branch contact number is stored, and
		// onOptionsItemSelected repeats the same check before dialing.
		if (!TextUtils.isEmpty(MoneApp.loadPreferences("user_info", 0).getString("branchContact", ""))) {
			callMenuItem.setVisible(true);
		} else {
			callMenuItem.setVisible(false);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		String phoneNumber;

		switch (id) {
			// The toolbar's home button behaves like back.
			case android.R.id.home:
				onBackPressed();
				return true;
			case R.id.action_call:
				phoneNumber = MoneApp.loadPreferences("user_info", 0).getString("branchContact", "");
				if (!TextUtils.isEmpty(phoneNumber)) {
					AppUtils.dialPhoneNumber(this.getActivity(), phoneNumber);
				}
				return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		// Unregistering here matches the register call made in onCreate.
		presenter.unregister();
		super.onDestroy();
	}


	@Override
	public void onStart() {
		super.onStart();
		Logger.debug(TAG, "onStart()");
	}

	@Override
	public void onStop() {
		Logger.debug(TAG, "onStop()");
		super.onStop();
	}

	/**
	 * The field names must match those assigned in DeliverySlotsActivity$ViewHolder_ViewBinding,
	 * which Butter Knife fills from the constructor.
	 */
	class ViewHolder {

		Toolbar toolbar;
		AppBarLayout appBar;
		ProgressBar confirmOrderProgress;
		CustomTextView acoTVDeliveryAddress;
		CardView cardView1;
		CollapsingToolbarLayout collapsingToolbar;
		TextView acoTVDeliveryslotEdit;
		CustomTextView acoTVDeliveryslot;
		RelativeLayout rlDeliverySlot;
		LinearLayout llContent;
		RelativeLayout contentFrame;
		CoordinatorLayout coordinatorLayout;
		ImageView ivBrand;
		TextView apCheckoutLabel;
		ImageButton apIbtnOrder;
		TextView apAolTxtTotal;
		RelativeLayout llConfirmOrder;
		LinearLayout mainCatalogLayout;
		TextView acoTVTotalAmount;

		ViewHolder(Activity activity) {
			ButterKnife.bind(this, activity);
		}
	}

	/**
	 * Created by showSlotPicker and shown from onClick, it stays null until a delivery response
	 * with dates arrives.
	 */
	AlertDialog slotDialog;
	WheelView dateWheel, timeWheel;

	/**
	 * Holds the current slot choice forwarded to payment. showSlotPicker sets it to the first date
	 * and that date's first timing.
	 */
	String selectedDate = "", selectedFromTime = "", selectedToTime = "";
	SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss", Locale.ENGLISH);
	SimpleDateFormat formatTime = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
	SimpleDateFormat simpleDateformat = new SimpleDateFormat("E, dd MMM", Locale.ENGLISH);
	ArrayList<String> dateLabels = new ArrayList<>();
	HashMap<String, String> slotLabels = new HashMap<>();
	/**
	 * Maps each slot date string to its timings. It is filled in showDeliverySlots and read in
	 * showSlotPicker for the first date.
	 */
	HashMap<String, ArrayList<TimmingList>> timeSlotsByDate = new HashMap<>();
	ArrayList<String> dateOptions = new ArrayList<>();
    ArrayList<TimmingList> currentTimeSlots = new ArrayList<>();
	boolean hasSlots = false;

	/**
	 * Builds the dialog but does not show it. dateOptions and the first date's timing list must
	 * both be non-empty, or the get(0) calls throw. Each time is labelled from-to, so 10:00 and
	 * 12:00 become 10:00-12:00, and both wheels start at index 0.
	 */
	public void showSlotPicker(GetDeliverySlotsResponse deliverySlots) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Schedule Date & Time");
		builder.setCancelable(true);

		View view = LayoutInflater.from(this).inflate(R.layout.wheel_view,
				null);
		dateWheel = (WheelView) view.findViewById(R.id.wheel_view_wv);
		timeWheel = (WheelView) view.findViewById(R.id.wheel_view_wv1);


        dateWheel.setOffset(1);
        dateWheel.setItems(dateOptions);
        dateWheel.setSeletion(0);
        ArrayList<TimmingList> timmingList = timeSlotsByDate.get(dateOptions.get(0));

        selectedDate = dateOptions.get(0);
        selectedFromTime = timmingList.get(0).getFromTime();
        selectedToTime = timmingList.get(0).getToTime();

        ArrayList<String> list1 = new ArrayList<>();
        for (int i = 0; i< timmingList.size();i++){
            list1.add(timmingList.get(i).getFromTime() + "-" + timmingList.get(i).getToTime());
        }

        timeWheel.setItems(list1);
        timeWheel.setSeletion(0);

        // Selection changes go to DeliverySlotsWheelListener and DeliverySlotsWheelIndexListener,
        // and each receives this activity.
        dateWheel.setOnWheelViewListener(new DeliverySlotsWheelListener(this));
        timeWheel.setOffset(1);
        timeWheel.setOnWheelViewListener(new DeliverySlotsWheelIndexListener(this));

		// Done and Cancel are handled by DeliverySlotsConfirmListener and
		// DeliverySlotsCancelListener, and setCancelable(true) also lets a back press close the
		// dialog.
		builder.setPositiveButton("Done", new DeliverySlotsConfirmListener(this));

		builder.setView(view);
		builder.setNegativeButton("Cancel", new DeliverySlotsCancelListener(this));

		slotDialog = builder.create();
	}


}
