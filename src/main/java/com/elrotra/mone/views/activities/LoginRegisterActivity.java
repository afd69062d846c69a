/*
 * Hosts the login and sign-up fragments in a tabbed ViewPager and fetches the country list through
 * CountryPresenter when the local table is empty. Progress and errors are shown through a shared
 * dialog and snackbars. onCreate must run first: it binds the views, builds the titles the adapter
 * counts, creates the progress dialog and opens the country DAO that onDestroy clears. The
 * presenter drives the SplashView callbacks. hideSplash ends the screen and either returns
 * RESULT_OK to a caller or starts a next screen chosen from login state and stored store and
 * branch ids.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrotra.framework.utils.Logger;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.SplashView;
import com.elrotra.mone.presenter.CountryPresenter;
import com.elrotra.mone.provider.db.dao.CountryInfoDao;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseHelperProvider;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.views.fragments.LoginFragment;
import com.elrotra.mone.views.fragments.SignupFragment;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.List;

/**
 * Single screen class for working with both {@link LoginFragment} and {@link SignupFragment}
 */
public class LoginRegisterActivity extends BaseScreen implements SplashView {
	private ViewPager viewPager;
	private TabLayout tabLayout;
	private String[] titles;
	ImageView		mIvBranding;
	ImageView		ivLogo;
	private LoginRegisterPagerAdapter pagerAdapter;
	private CountryPresenter presenter;
	private Dialog progressDialog;
    private CoordinatorLayout coordinatorLayout;
	private CountryInfoDao countryRepository;
	private String loginPreferenceName;
	private String TAG = LoginRegisterActivity.class.getSimpleName();

	@Override public void onClick(View v) {

	}

	/**
	 * Results go only to fragments that are currently visible, so the tab on screen (login or
	 * sign-up) receives them. Null entries are skipped, and a null list forwards nothing.
	 */
	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.info(TAG, "onActivityResult():");
		List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
		if (fragmentList != null) {
			for (Fragment fragment : fragmentList) {

				if (null != fragment) {
					if (fragment.isVisible()) {
						fragment.onActivityResult(requestCode, resultCode, data);
					}
				}
			}
		}
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_signup);
		// Views must be bound here, before mIvBranding and ivLogo are used below; otherwise those
		// fields are still null.
		ButterKnife.bind(this);
		// The titles must exist before initViewPager, because the adapter's getCount and
		// getPageTitle read this array; its two entries give the two tabs.
		titles = new String[] { getResources().getString(R.string.login), getResources().getString(R.string.sign_up) };
		// One dialog is built here and reused by showProgress and hideProgress. Because it is not
		// cancelable, back press or an outside touch cannot close it.
		progressDialog = new Dialog(this);
		progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		progressDialog.setContentView(R.layout.dialog_custome_progressbar);
		progressDialog.setCancelable(false);
		// Two lookups of the platform title divider are tried, one through the dialog's resources
		// and one through system resources. Each divider found is made transparent, and any
		// failure is only printed, so setup continues.
		try {
			int dividerId = progressDialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
			View divider = progressDialog.findViewById(dividerId);
			if (divider != null) divider.setBackgroundColor(getResources().getColor(R.color.transparent));
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			TextView title = (TextView) progressDialog.findViewById(android.R.id.title);
			if (title != null) title.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			int dividerId = Resources.getSystem().getIdentifier("titleDivider", "id", "android");
			View divider = progressDialog.findViewById(dividerId);
			if (divider != null) divider.setBackgroundColor(getResources().getColor(R.color.transparent));
		} catch (Exception e) {
			e.printStackTrace();
		}
		initViewPager();
		loginPreferenceName = getIntent().getStringExtra("loginPreferenceName");
		// The brand image is set visible here only when MoneApp.isReady() is true.
		if (MoneApp.isReady()) {
			mIvBranding.setVisibility(View.VISIBLE);
		}
		presenter = new CountryPresenter(this);
		// Registered here and unregistered in onDestroy, so presenter events are received only
		// during the activity's lifetime.
		presenter.registerEventBus();
		coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
		MoneApp.getActivity();
		DatabaseHelper helper = new DatabaseHelperProvider<DatabaseHelper>().getHelper(this);
		countryRepository = new CountryInfoDao(helper);
		Logger.debug(TAG, "getCountryCount():  " + countryRepository.getCountryCount());
		// Countries are fetched only when the local table is empty; a count of 3, for example,
		// skips loadCountries.
		if (countryRepository.getCountryCount() == 0) {
			presenter.loadCountries();
		}
		ivLogo.setOnClickListener(new LoginRegisterClickListener(this));
	}

	@Override public void onDestroy() {
		Logger.debug(TAG, "onDestroy()");
		// Unregistering first stops further presenter events during teardown. Dismissing the
		// dialog keeps its window from outliving the activity.
		presenter.unregisterEventBus();
		if (progressDialog != null) progressDialog.dismiss();
		if (countryRepository != null) {
			// The DAO is cleared and the reference dropped; the null check makes a repeat call do
			// nothing.
			countryRepository.clear();
			countryRepository = null;
		}
		super.onDestroy();
	}

	@Override protected void onResume() {
		// Any progress dialog still showing from before the pause is closed when the screen
		// returns to the foreground.
		progressDialog.dismiss();
		super.onResume();
	}

	@Override public void onStart() {
		super.onStart();
		Logger.debug(TAG, "onStart()");
	}

	@Override public void onStop() {
		Logger.debug(TAG, "onStop()");
		super.onStop();

	}

	/**
	 * Pages are created on demand through getItem, and their state is saved by the
	 * FragmentStatePagerAdapter base.
	 */
	private class LoginRegisterPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
		public LoginRegisterPagerAdapter(FragmentManager fm) {
			super(fm);

		}

		@Override public CharSequence getPageTitle(int position) {
			return titles[position];
		}

		@Override public Parcelable saveState() {
			return super.saveState();

		}

		@Override public void destroyItem(ViewGroup container, int position, Object object) {
			super.destroyItem(container, position, object);

		}

		/**
		 * Position 0 yields a new LoginFragment and position 1 a new SignupFragment. Other
		 * positions return null, but getCount, which is titles.length (2), keeps the pager from
		 * asking for them.
		 */
		@Override public Fragment getItem(int position) {
			switch (position) {

			case 0:
				return new LoginFragment();
			case 1:
				return new SignupFragment();

			default:
				return null;
			}
		}

		/**
		 * POSITION_NONE makes the ViewPager treat every page as stale on notifyDataSetChanged, so
		 * both fragments are rebuilt through getItem.
		 */
		@Override public int getItemPosition(Object object) {
			return POSITION_NONE;
		}

		@Override public int getCount() {
			return titles.length;
		}
	}
	/**
	 * Must run after setContentView because it looks up the pager and the tabs. setupWithViewPager
	 * creates one tab per adapter page, labelled by getPageTitle.
	 */
	private void initViewPager() {
		viewPager = (ViewPager) findViewById(R.id.loginSignUpPager);
		tabLayout = (TabLayout) findViewById(R.id.tabs);
		pagerAdapter = new LoginRegisterPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		tabLayout.setupWithViewPager(viewPager);
	}

	/**
	 * Returns the inherited deviceId field as it is.
	 */
	public String runPendingApiCall() {
		return deviceId;
	}

	/**
	 * Returns the inherited tokenId when it is non-null and non-empty, and an empty string
	 * otherwise, so callers never receive null.
	 */
	public String checkDailyRedirect() {
		String gcmToken = tokenId;
		if (gcmToken != null && !gcmToken.equals("")) {
			return tokenId;
		}
		return "";
	}


	@Override public void hideSplash() {

		// With no current activity in MoneApp, this screen chooses and starts the next screen
		// itself. Otherwise it hands RESULT_OK back to the activity that opened it.
		if (MoneApp.getActivity() == null) {
			finish();
			// A non-empty messaging token is sent as a local registrationComplete broadcast under
			// the gcm_token extra; both branches do this right after finish().
			String token = FirebaseInstanceId.getInstance().getToken();
			if (!TextUtils.isEmpty(token)) {
				Intent registrationComplete = new Intent("registrationComplete");
				registrationComplete.putExtra("gcm_token", token);
				LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
			}

			MoneApp.loadPreferences("login", Activity.MODE_PRIVATE).getInt("customerCountry", 0);

			Intent intent = null;

			// Logged-in users go to the dashboard unless the app is catalog-only. Otherwise, a
			// non-zero store id and a non-zero branch id lead to the banner list with both ids,
			// and anything else leads to InitCatalogActivity. Example: logged out, store 5 and
			// branch 0 gives InitCatalogActivity.
			if ((AppUtils.getCurrentUserInfo().isLoggedIn())&&!MoneApp.isCatalogOnly()) {
				intent = new Intent(LoginRegisterActivity.this, DashboardActivity.class);

			} else {

				if (MoneApp.getStoreId() != 0 && MoneApp.getBranchId() != 0) {
					intent = new Intent(this, BannerListActivity.class);
					intent.putExtra("StoreId", MoneApp.getStoreId());
					intent.putExtra("BranchId", MoneApp.getBranchId());
				} else {
					intent = new Intent(LoginRegisterActivity.this, InitCatalogActivity.class);
				}


			}
			// Every target receives the preference name read in onCreate and doAutoLogin set to
			// false. REORDER_TO_FRONT brings an existing instance of the target forward if one is
			// already in the task.
			intent.putExtra("loginPreferenceName", loginPreferenceName);
			intent.addFlags(PendingIntent.FLAG_CANCEL_CURRENT);
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			intent.putExtra("doAutoLogin", false);
			startActivity(intent);

		} else {

			// The result is set before finish so the caller's onActivityResult sees RESULT_OK.
			setResult(Activity.RESULT_OK);
			finish();
			String token = FirebaseInstanceId.getInstance().getToken();
			if (!TextUtils.isEmpty(token)) {
				Intent registrationComplete = new Intent("registrationComplete");
				registrationComplete.putExtra("gcm_token", token);
				LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
			}
			MoneApp.loadPreferences("login", Activity.MODE_PRIVATE).getInt("customerCountry", 0);
		}
	}

	@Override public void hideProgress() {
		Logger.debug(TAG, "hideProgressbarActivity()");
		// hide rather than dismiss keeps the dialog ready for the next showProgress call; it is
		// dismissed only in onResume and onDestroy.
		if (progressDialog != null && progressDialog.isShowing()) progressDialog.hide();
	}

	@Override public void showProgress() {
		Logger.debug(TAG, "showProgressbarActivity()");
		if (progressDialog != null) progressDialog.show();
	}

	@Override public void showEmpty() {
		// Reached when the presenter reports an empty result; the no-internet text appears in the
		// coordinator layout.
		String noInternet = getResources().getString(R.string.msg_no_internet_message);
		AppUtils.showSnackbarWithDuration(coordinatorLayout,  noInternet, 0);

	}

	@Override public void showMessage(String message)
	{
		AppUtils.showSnackbarWithDuration(coordinatorLayout,  message, 0);

	}

	@Override public void showSplash() {
		Logger.debug(TAG, "updateCountryList()");
	}

	@Override public Activity getActivity() {
		return LoginRegisterActivity.this;
	}
}
