/*
 * Shows the store's product categories as a list built from a category tree. onCreate shows
 * categories from the local CategoryDao directly, or else asks MenuPresenter to load them for the
 * current store id. showCategories is part of the ProductCategoryView interface that the presenter
 * is given; it filters the categories, builds the tree and installs a CategoryProductAdapter on
 * the bound RecyclerView. The presenter's events are registered in onCreate and unregistered in
 * onDestroy, and the adapter's own state travels through the activity's instance-state bundle.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.elrotra.model.entities.DummyCategoriesAndProducts;
import com.elrotra.model.entities.ProductCatForCategory;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listeners.TapListener;
import com.elrotra.mone.callbacks.ProductCategoryView;
import com.elrotra.mone.presenter.MenuPresenter;
import com.elrotra.mone.provider.db.dao.CategoryDao;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseHelperProvider;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.views.adapters.CategoryProductAdapter;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.RecyclerViewEmptySupport;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class ProductCatagoryActivity extends BaseScreen implements ProductCategoryView, TapListener {

    ProductCatagoryViewHolder viewHolder;
    MenuPresenter presenter;
    CategoryProductAdapter adapter;
    CategoryDao productCatDao;
    /**
     * Backs the adapter directly, and showCategories only appends to it, so each further call adds
     * the tree again.
     */
    List<ProductCatForCategory> productCategories = new ArrayList<>();
    DatabaseHelper databaseHelper;
    DatabaseHelperProvider<DatabaseHelper> dbHelperProvider = new DatabaseHelperProvider<>();

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_view_sample);
        // Must follow setContentView, because binding looks up the toolbar, the RecyclerView and
        // the other views in the content just set, and throws if any of them is missing.
        viewHolder = new ProductCatagoryViewHolder(this);
        presenter = new MenuPresenter(this);
        // Paired with unregisterEvents in onDestroy.
        presenter.registerEvents();
        databaseHelper = dbHelperProvider.getHelper(this);
        productCatDao = new CategoryDao(databaseHelper);

        // Use the locally stored categories when available, otherwise load them from the presenter
        boolean shouldUseOfflineCatalog = productCatDao.count() > 0 && !MoneApp.isCatalogExpired();
        // Both conditions are needed. For example, 12 stored rows with an expired catalog still go
        // to the presenter, and so does a fresh catalog with 0 rows.
        if (shouldUseOfflineCatalog) {
            try {
                showCategories(productCatDao.getAllCategories());
            } catch (UnsupportedEncodingException e) {
                // On this exception no adapter is created, so the list stays empty and the
                // saved-state hooks skip the adapter.
                e.printStackTrace();
            }
        } else
            presenter.loadMenu(MoneApp.getStoreId());

        // Setting toolbar
        setSupportActionBar(viewHolder.toolbar);
        // getSupportActionBar returns the toolbar set on the line above, so this call depends on
        // that order.
        getSupportActionBar().setTitle("Categories");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unregisterEvents();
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

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The adapter exists only after showCategories has run, so a restore before the categories
        // are shown is skipped instead of failing.
        if (adapter != null)
            adapter.restoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (adapter != null)
            adapter.saveInstanceState(outState);
    }

    /**
     * A plain explicit intent with no extras; this screen reads nothing from its intent.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ProductCatagoryActivity.class);
        return intent;
    }


    @Override
    public void showLoader() {
        AppUtils.showProgressDialog(this, "");
    }

    @Override
    public void showError(String message) {
        // Dismisses any progress dialog from showLoader before showing the short snackbar on the
        // coordinator layout.
        hideLoader();
        AppUtils.showSnackbarWithDuration(viewHolder.coordinatorLayout, message, Snackbar.LENGTH_SHORT);
    }

    @Override
    public void hideLoader() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public void showCategories(List<ProductCatForCategory> categoryList) {
        List<ProductCatForCategory> listCategory = new ArrayList<>();
        hideLoader();
        // Keeps only the categories flagged for the menu. For example, of 5 categories with 2
        // flagged false, 3 reach buildCategoryTree.
        for (int i = 0; i < categoryList.size(); i++) {
            if (categoryList.get(i).getIsIncludeInMenu())
                listCategory.add(categoryList.get(i));
        }

        // buildCategoryTree receives 0 and the filtered list; its result is appended to earlier
        // entries, not put in their place.
        productCategories.addAll(DummyCategoriesAndProducts.buildCategoryTree(0, listCategory));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        viewHolder.recyclerview.setItemAnimator(new DefaultItemAnimator());

        // The adapter receives productCategories itself, so later changes to that list reach the
        // screen only with a notify call.
        adapter = new CategoryProductAdapter(this, productCategories);
        // The listener gets the same layoutManager that the RecyclerView is given below, so it
        // acts on the list that is shown.
        adapter.setExpandListener(new ProductCategoryListener(this, layoutManager));

        viewHolder.recyclerview.setAdapter(adapter);
        viewHolder.recyclerview.setLayoutManager(layoutManager);
    }

    @Override
    public void onTap(int position) {

    }


    /**
     * Its fields are filled by the matching _ViewBinding class when the constructor binds against
     * the activity.
     */
    class ProductCatagoryViewHolder {
        Toolbar toolbar;
        CollapsingToolbarLayout collapsingToolbar;
        AppBarLayout appBar;
        RecyclerViewEmptySupport recyclerview;
        ProgressBar moreProgress;
        LinearLayout amoiLLOrderList;
        ErrorView amoiErrorView;
        CoordinatorLayout coordinatorLayout;
        RelativeLayout drawerLayout;
        ImageView ivBrand;

        ProductCatagoryViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
