/*
 * Lets the user search for a locality and hands the chosen one back to the calling screen as an
 * activity result. Queries typed in the toolbar's search field go to SearchLocationQueryListener,
 * while LocationSearchPresenter reports back through the LocationView methods: progress on and
 * off, a list of suggestions, or an error code. Suggestions land in the shared suggestions list
 * shown by the recycler view, and a tap on one returns city, CityId and AreaId. The last error
 * code is kept so the retry button knows whether to search again or open the location settings.
 * The presenter is registered only between onStart and onStop.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrotra.model.entities.LocationSuggestions;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listeners.TapListener;
import com.elrotra.mone.presenter.LocationSearchPresenter;
import com.elrotra.mone.callbacks.LocationView;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.utils.ErrorMessageUtils;
import com.elrotra.mone.views.adapters.LocationSuggestionAdapter;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.decorations.DividerItemDecoration;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity displays search and select locality
 */

public class SearchLocationActivity extends BaseScreen implements LocationView,TapListener,ErrorView.OnRetryListener {

    /**
     * Built in onCreate right after setContentView; every view access below goes through it, so
     * nothing may touch it earlier.
     */
    SearchLocalityViewHolder viewHolder;

    /**
     * Suggestions currently shown; showSuggestions and showError empty and refill this list in
     * place, and onTap reads it by position.
     */
    List<LocationSuggestions> suggestions = new ArrayList<>();

    LocationSearchPresenter locationPresenter;

    /**
     * Taken from the showMyLocation extra, and true when the caller omits it; false hides the
     * use-my-location row.
     */
    private boolean showMyLocation;

    private SearchView searchView;

    /**
     * Code passed to the four-argument showError most recently, which onRetry switches on; it is
     * also set for codes that onRetry has no case for, so a retry then does nothing.
     */
    int lastErrorCode;
    String queryText;

    /**
     * Only wires the use-my-location row to onClick; called at the end of onCreate once the row's
     * visibility is set.
     */
    public void runPendingApiCall() {
        viewHolder.mllUseLocation.setOnClickListener(this);
    }

    /**
     * Codes 1, 2 and 3 all schedule the search again with queryText, while code 5 opens the system
     * location settings under request code 16, which onActivityResult checks for; codes 4 and 17
     * show no retry button and have no case here.
     */
    @Override
    public void onRetry() {
        // 1: no internet, 2: API error, 3: server error, 5: location disabled
        switch (lastErrorCode){
            case 2:
                locationPresenter.scheduleSearch(queryText);
                break;
            case 3:
                locationPresenter.scheduleSearch(queryText);
                break;
            case 1:
                locationPresenter.scheduleSearch(queryText);
                break;
            case 5:
                Intent gpsIntent = new Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(gpsIntent, 16);
                break;
        }
    }

    /**
     * Ignores resultCode and asks LocationManager directly, since the GPS state after the settings
     * screen is what decides whether to finish.
     */
    @Override
    public void onActivityResult(int requestCode,
                                 final int resultCode,
                                 final Intent data) {
        switch (requestCode) {
            // This must match the request code passed to startActivityForResult in onRetry. Only
            // an enabled GPS provider ends the screen, returning GpsEnabled=true to the caller;
            // otherwise the user stays here.
            case 16:
                LocationManager locManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                if (locManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    Intent gpsIntent = new Intent();
                    gpsIntent.putExtra("GpsEnabled", true);
                    setResult(RESULT_OK, gpsIntent);
                    finish();

                }
                break;
        }
    }

    /**
     * Acts only on the use-my-location row; any other clicked view, including the enable-location
     * button, falls through without effect.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.llUseLocation){
            AppUtils.hideKeyboard(this);
            LocationManager locManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean isGps = locManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            // With GPS off, the code-5 error asks the user to enable location; with GPS on,
            // nothing more happens here.
            if (!isGps) {
                showError(5, 0, "", "");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_locality);
        // Must come right after setContentView, since the holder binds views from the inflated
        // layout and the toolbar set-up below uses it.
        viewHolder = new SearchLocalityViewHolder(this);

        viewHolder.toolbar.setTitle("");
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The presenter is created here but registered only in onStart.
        locationPresenter = new LocationSearchPresenter(this);

        showMyLocation = getIntent().getBooleanExtra("showMyLocation",true);

        if(!showMyLocation){
            viewHolder.mllUseLocation.setVisibility(View.GONE);
            // With the use-my-location row hidden, a long snackbar shows the location-not-found
            // text instead.
            AppUtils.showSnackbarWithDuration(viewHolder.mCoordinatorLayout,getString(R.string.location_not_found),Snackbar.LENGTH_LONG);
        } else {
            viewHolder.mllUseLocation.setVisibility(View.VISIBLE);
        }

        runPendingApiCall();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_expanded_menu, menu);
        menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.
                getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.hint_search_locality));

        AutoCompleteTextView searchTextView
                = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
        // Any exception from this reflective access, for example when the private field does not
        // exist, is swallowed and the default cursor stays.
        try {
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchTextView, R.drawable.cursor_searchbar); //Sets a custom cursor drawable on the search field via reflection
        } catch (Exception e) {}

        // Expands the search field at once so the user can type without first tapping the search
        // icon; queries then reach SearchLocationQueryListener.
        searchView.onActionViewExpanded();
        searchView.setOnQueryTextListener(new SearchLocationQueryListener(this));

        return super.onCreateOptionsMenu(menu);
    }



    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so the presenter is registered only while the activity
        // is started.
        locationPresenter.register();
    }

    @Override
    protected void onStop() {
        super.onStop();
        locationPresenter.unregister();
    }

    /**
     * Holds the screen's views; the binding class fills the first eight fields, and the
     * constructor finds the error layout's children itself.
     */
    class SearchLocalityViewHolder {

        Toolbar toolbar;
        LinearLayout mllUseLocation;
        RecyclerView mrvLocalitySuggestion;
        CoordinatorLayout mCoordinatorLayout;
        ProgressBar mToolbarProgressBar;
        ErrorView errorViewSearchLocality;
        ImageView mIvBranding;
        public LocationSuggestionAdapter adapter;
        public RelativeLayout errorViewLocation;
        ImageView ivError;
        TextView tvError;
        Button btnSelectCity;
        TextView tvOR;
        Button btnEnableLocation;

        public SearchLocalityViewHolder(Activity activity) {
            // Has to run first, as every later line here dereferences the bound fields.
            ButterKnife.bind(this, activity);
            // The branding image is made visible only when MoneApp reports ready; otherwise its
            // layout visibility is left as it is.
            if (MoneApp.isReady()) {
                mIvBranding.setVisibility(View.VISIBLE);
            }
            mrvLocalitySuggestion.setVisibility(View.GONE); // Initially hide the Recycler View
            mrvLocalitySuggestion.setHasFixedSize(true);
            mrvLocalitySuggestion.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(R.drawable.line_seperater_gray)));
            mrvLocalitySuggestion.setLayoutManager(new LinearLayoutManager(getActivity()));

            errorViewSearchLocality.setOnRetryListener(SearchLocationActivity.this); //Initialize the ErrorView listener


            // This activity goes in as the TapListener, whose onTap reads suggestions by position.
            adapter = new LocationSuggestionAdapter(getActivity(),suggestions, SearchLocationActivity.this);
            mrvLocalitySuggestion.setAdapter(adapter);

            ivError = (ImageView) errorViewLocation.findViewById(R.id.ivError);
            tvError = (TextView) errorViewLocation.findViewById(R.id.tvError);
            btnSelectCity = (Button) errorViewLocation.findViewById(R.id.btnSelectCity);
            tvOR = (TextView) errorViewLocation.findViewById(R.id.tvOR);
            btnEnableLocation = (Button) errorViewLocation.findViewById(R.id.btnEnableLocation);

            //Hide UI elements
            btnSelectCity.setVisibility(View.GONE);
            tvOR.setVisibility(View.GONE);


            // The enable-location button also reports to onClick, which acts only on the
            // use-my-location row id.
            btnEnableLocation.setOnClickListener(SearchLocationActivity.this);
        }
    }

    @Override
    public void hideProgress() {
        viewHolder.mToolbarProgressBar.setVisibility(View.GONE);
    }

    /**
     * Clears and refills the existing list instead of replacing it, then notifies the adapter; a
     * null list is recreated first.
     */
    @Override
    public void showSuggestions(ArrayList<LocationSuggestions> newSuggestions) {
        AppUtils.hideKeyboard(this);
        viewHolder.errorViewSearchLocality.setVisibility(View.GONE);
        viewHolder.mrvLocalitySuggestion.setVisibility(View.VISIBLE);
        viewHolder.mToolbarProgressBar.setVisibility(View.GONE);
        if(suggestions == null){
            suggestions = new ArrayList<>();
        }
        suggestions.clear();
        suggestions.addAll(newSuggestions);
        viewHolder.mrvLocalitySuggestion.setVisibility(View.VISIBLE);
        viewHolder.adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String message) {
        // Messages stay on screen until dismissed, unlike the long snackbars used for errors.
        AppUtils.showSnackbarWithDuration(viewHolder.mCoordinatorLayout, message,Snackbar.LENGTH_INDEFINITE);
    }

    /**
     * Short error form: drops any shown suggestions, hides the error view and shows the error text
     * in a long snackbar while keeping the list visible; lastErrorCode is not changed.
     */
    @Override
    public void showError(int errorCode,String error) {
        AppUtils.hideKeyboard(this);
        if(suggestions!=null && !suggestions.isEmpty()){
            suggestions.clear();
            viewHolder.adapter.notifyDataSetChanged();
        }
        viewHolder.errorViewSearchLocality.setVisibility(View.GONE);
        viewHolder.mrvLocalitySuggestion.setVisibility(View.VISIBLE);
        AppUtils.showSnackbarWithDuration(viewHolder.mCoordinatorLayout, error, Snackbar.LENGTH_LONG);
    }

    /**
     * Each known code builds an ErrorView configuration, shows the error view and hides the list.
     * Code 2 maps errorCode to its message, code 3 uses displayMessage or a default, and code 17
     * shows displayMessage alone without image or retry. For example, showError(3, 0, "", "") gets
     * the default server message because displayMessage is empty. Unknown codes change no views
     * but still update lastErrorCode.
     */
    @Override
    public void showError(int error,int errorCode, String displayMessage,String title) {
        switch (error){
            case 1:
                ErrorView.ErrorConfig.Builder noInternetConfig = ErrorView.ErrorConfig.builder();
                noInternetConfig.setMessage(getString(R.string.msg_no_internet_message));
                noInternetConfig.setRetryText(getString(R.string.btn_retry));
                noInternetConfig.setRetryVisible(true);
                noInternetConfig.setImage(R.drawable.ic_no_internet);
                viewHolder.errorViewSearchLocality.setConfig(noInternetConfig.build());
                viewHolder.errorViewSearchLocality.setVisibility(View.VISIBLE);
                viewHolder.mrvLocalitySuggestion.setVisibility(View.GONE);
                break;
            case 5:
                ErrorView.ErrorConfig.Builder locationConfig = ErrorView.ErrorConfig.builder();
                locationConfig.setTitle(getString(R.string.msg_enable_location));
                locationConfig.setMessageVisible(false);
                locationConfig.setRetryText(getString(R.string.btn_enable_location));
                locationConfig.setRetryVisible(true);
                locationConfig.setImage(R.drawable.ic_location_error);
                viewHolder.errorViewSearchLocality.setConfig(locationConfig.build());
                viewHolder.errorViewSearchLocality.setVisibility(View.VISIBLE);
                viewHolder.mrvLocalitySuggestion.setVisibility(View.GONE);
                break;
            case 4:
                ErrorView.ErrorConfig.Builder notFoundConfig = ErrorView.ErrorConfig.builder();
                notFoundConfig.setMessage(getString(R.string.location_not_found));
                notFoundConfig.setRetryVisible(false);
                notFoundConfig.setImage(R.drawable.ic_location_error);
                viewHolder.errorViewSearchLocality.setConfig(notFoundConfig.build());
                viewHolder.errorViewSearchLocality.setVisibility(View.VISIBLE);
                viewHolder.mrvLocalitySuggestion.setVisibility(View.GONE);
                break;
            case 2:
                ErrorView.ErrorConfig.Builder apiErrorConfig = ErrorView.ErrorConfig.builder();
                apiErrorConfig.setTitle(getResources().getString(R.string.msg_http_title));
                apiErrorConfig.setMessage(ErrorMessageUtils.getErrorMessage(getActivity(),errorCode));
                apiErrorConfig.setRetryText(getString(R.string.btn_retry));
                apiErrorConfig.setRetryVisible(true);
                apiErrorConfig.setImage(R.drawable.ic_something_wrong);
                viewHolder.errorViewSearchLocality.setConfig(apiErrorConfig.build());
                viewHolder.errorViewSearchLocality.setVisibility(View.VISIBLE);
                viewHolder.mrvLocalitySuggestion.setVisibility(View.GONE);
                break;
            case 3:
                String message = TextUtils.isEmpty(displayMessage) ? getString(R.string.msg_server_error_message1) : displayMessage;
                ErrorView.ErrorConfig.Builder serverErrorConfig = ErrorView.ErrorConfig.builder();
                serverErrorConfig.setTitle(getResources().getString(R.string.msg_http_title));
                serverErrorConfig.setMessage(message);
                serverErrorConfig.setRetryText(getString(R.string.btn_retry));
                serverErrorConfig.setRetryVisible(true);
                serverErrorConfig.setImage(R.drawable.ic_something_wrong);
                viewHolder.errorViewSearchLocality.setConfig(serverErrorConfig.build());
                viewHolder.errorViewSearchLocality.setVisibility(View.VISIBLE);
                viewHolder.mrvLocalitySuggestion.setVisibility(View.GONE);
                break;
            case 17:
                ErrorView.ErrorConfig.Builder emptyConfig = ErrorView.ErrorConfig.builder();
                emptyConfig.setMessage(displayMessage);
                emptyConfig.setRetryVisible(false);
                emptyConfig.setImageVisible(false);
                viewHolder.errorViewSearchLocality.setConfig(emptyConfig.build());
                viewHolder.errorViewSearchLocality.setVisibility(View.VISIBLE);
                viewHolder.mrvLocalitySuggestion.setVisibility(View.GONE);
                break;

        }
        lastErrorCode = error;
    }

    @Override
    public void showProgress() {
        viewHolder.mToolbarProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Indexes suggestions by position, so the list must still match the rows on screen. A locality
     * with stores finishes with RESULT_OK and its text, CityId and AreaId; the isFinishing check
     * keeps a second tap from setting a result again after finish.
     */
    @Override
    public void onTap(int position) {
        AppUtils.hideKeyboard(this);
        LocationSuggestions locationSuggestion = suggestions.get(position);

        if (locationSuggestion.isHasStores()) {
            if (!isFinishing()) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("city", locationSuggestion.getSuggestionText());
                resultIntent.putExtra("CityId", locationSuggestion.getCityId());
                resultIntent.putExtra("AreaId", locationSuggestion.getAreaId());
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            }
        } else {
            // Localities without stores leave the screen open and only show a long snackbar.
            AppUtils.showSnackbarWithDuration(viewHolder.mCoordinatorLayout,getString(R.string.msg_store_not_available_locality),Snackbar.LENGTH_LONG);
        }
    }

    /**
     * Returns this activity; the view holder and ErrorMessageUtils take it as their context.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
