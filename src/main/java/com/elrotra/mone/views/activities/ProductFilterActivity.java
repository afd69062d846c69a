/*
 * Lets the user pick product filter values on a screen with two lists: keys in one, and the values
 * of the selected key in the other. onCreate loads filters stored as JSON in preferences into the
 * shared ProductListingPresenter3.appliedFilters and shows the first filter's values; onSelect
 * switches the value list when a key is chosen. onToggle writes each check straight onto the
 * shared filter objects, so selections live in appliedFilters and not in this activity. Both
 * buttons finish the screen with RESULT_OK and a product_filter_type of 1 for apply or 2 for clear
 * all.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.ProductFilters;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listeners.SelectListener;
import com.elrotra.mone.listeners.ToggleListener;
import com.elrotra.mone.presenter.ProductListingPresenter3;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.views.adapters.ProductFilterKeysAdapter;
import com.elrotra.mone.views.adapters.ProductFilterValuesAdapter;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.RecyclerViewEmptySupport;
import com.elrotra.mone.views.widgets.decorations.DividerItemDecoration;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductFilterActivity extends BaseScreen implements ErrorView.OnRetryListener, ToggleListener, SelectListener {
    HashMap<String, ArrayList<String>> filterValuesByKey = new HashMap<>();
    ArrayList<String> filterKeys = new ArrayList<>();
    /**
     * The values adapter holds this exact list object, so after onCreate the list is only cleared
     * and refilled, never reassigned.
     */
    ArrayList<ProductFilters.ValuesClass> filterValues = new ArrayList<>();
    ViewHolder viewHolder;
    /**
     * Index in appliedFilters of the key whose values are shown; it starts at 0 to match the first
     * filter that onCreate shows.
     */
    private int selectedFilterIndex;


    /**
     * Reads the "product_filter" string from the "store_detail" preferences and parses it with
     * Gson as a list of ProductFilters. When nothing is stored, the default empty string is parsed
     * and gives null.
     */
    public List<ProductFilters> runPendingApiCall() {
        SharedPreferences sharedPreferences = MoneApp.loadPreferences("store_detail", MODE_PRIVATE);
        String mProductFilterString = sharedPreferences.getString("product_filter", "");
        Type listType = new TypeToken<ArrayList<ProductFilters>>() {
        }.getType();
        return (List<ProductFilters>) ModelApp.buildDefaultGson().fromJson(mProductFilterString, listType);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void showError(String message) {

        // Only dismisses the progress dialog; the message is not displayed.
        hideLoader();

    }


    @Override
    public void hideLoader() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public void showLoader() {
        AppUtils.showProgressDialog(getActivity(), "");
    }

    @Override
    public void onToggle(int position, boolean isChecked) {
        // position indexes the values of the selected key. The flag is set on the same ValuesClass
        // objects that filterValues holds, so the shown list stays in step without a refresh.
        ProductListingPresenter3.appliedFilters.get(selectedFilterIndex).getValuesList().get(position).setSelected(isChecked);
    }

    @Override
    public void onSelect(int position) {
        selectedFilterIndex = position;

        // Clearing and refilling keeps the adapter's list reference valid; the new entries are the
        // same ValuesClass objects held by appliedFilters.
        filterValues.clear();
        filterValues.addAll(ProductListingPresenter3.appliedFilters.get(selectedFilterIndex).getValuesList());

        viewHolder.valuesAdapter.notifyDataSetChanged();
        // Both lists redraw after a new key is chosen, the keys list included.
        viewHolder.keysAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both buttons return RESULT_OK, so the caller tells them apart only by
            // product_filter_type, which is 2 here for clearing all.
            case R.id.apfBtnClearAll: {
                // The intent only carries the result extra back; setResult does not start
                // ProductListingActivity.
                Intent intent = new Intent(ProductFilterActivity.this, ProductListingActivity.class);
                intent.putExtra("product_filter_type", 2);
                setResult(RESULT_OK, intent);
                finish();
                break;
            }
            case R.id.apfBtnApply: {
                Intent intent = new Intent(ProductFilterActivity.this, ProductListingActivity.class);
                intent.putExtra("product_filter_type", 1);
                setResult(RESULT_OK, intent);
                finish();
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_filter);
        viewHolder = new ViewHolder(this);
        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.label_filter);
        ArrayList<ProductFilters> listProductFiltersCopy = (ArrayList<ProductFilters>) runPendingApiCall();


        // Null or empty stored filters leave whatever appliedFilters already holds in place.
        if (listProductFiltersCopy != null && listProductFiltersCopy.size() > 0) {
            ProductListingPresenter3.appliedFilters = listProductFiltersCopy;
        }

        // Builds the key list in the order of appliedFilters, so key position i matches
        // appliedFilters index i, as onSelect and onToggle assume.
        for (int i = 0; i < ProductListingPresenter3.appliedFilters.size(); i++) {
            filterValuesByKey.put(ProductListingPresenter3.appliedFilters.get(i).getName(), (ArrayList<String>) ProductListingPresenter3.appliedFilters.get(i).getValues());
            filterKeys.add(ProductListingPresenter3.appliedFilters.get(i).getName());
        }
        // Needs at least one filter, since get(0) throws on an empty appliedFilters. The copy is
        // made before the adapters so that the values adapter shares this list.
        filterValues = new ArrayList<>(ProductListingPresenter3.appliedFilters.get(0).getValuesList());


        viewHolder.keysAdapter = new ProductFilterKeysAdapter(filterKeys, this);
        viewHolder.valuesAdapter = new ProductFilterValuesAdapter(filterValues, this);


        viewHolder.rvCustomFilterValues.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        viewHolder.rvCustomFilterKeys.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // setLayerType exists only from API 11, hence the version check.
        if (Build.VERSION.SDK_INT >= 11) {
            viewHolder.rvCustomFilterKeys.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        viewHolder.rvCustomFilterKeys.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(R.drawable.line_seperater_gray)));
        viewHolder.rvCustomFilterValues.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(R.drawable.line_seperater_gray)));
        viewHolder.rvCustomFilterKeys.setAdapter(viewHolder.keysAdapter);
        viewHolder.rvCustomFilterValues.setAdapter(viewHolder.valuesAdapter);

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Holds the bound views and both adapters; onCreate assigns the adapters after binding.
     */
    class ViewHolder {
        Toolbar toolbar;

        RecyclerViewEmptySupport rvCustomFilterKeys;

        RecyclerViewEmptySupport rvCustomFilterValues;

        Button apfBtnClearAll;

        Button apfBtnApply;
        ProductFilterValuesAdapter valuesAdapter;
        ProductFilterKeysAdapter keysAdapter;

        ViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
            // Listeners are added after bind, because the buttons are null until then; onClick
            // tells them apart by view id.
            apfBtnClearAll.setOnClickListener(ProductFilterActivity.this);
            apfBtnApply.setOnClickListener(ProductFilterActivity.this);
        }
    }
}
