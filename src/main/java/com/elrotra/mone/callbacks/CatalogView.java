/*
 * Callbacks for a catalog screen built on NavigationCallback that receives catalog products,
 * separate empty and no-products states, a category title and catalog errors, and that navigates
 * by Intent. It has two loading indicators, the redeclared loading pair and a progress dialog, and
 * each has its own show and hide.
 */
package com.elrotra.mone.callbacks;

import android.app.Activity;
import android.content.Intent;

import com.elrotra.model.entities.GetCatalogProductsResponse;

public interface CatalogView extends NavigationCallback {
    void showCatalogProducts(GetCatalogProductsResponse response);

    @Override
    void showLoading();

    @Override
    void hideLoading();

    void showEmpty();

    void showNoProductsFound();

    Activity getHostActivity();

    void showSnackbar(String message);

    @Override
    void showError(String s);

    void onNavigate(Intent intent);

    void showCategoryTitle(String categoryName);

    void showCatalogError(String s);

    void showProgressDialog();

    void hideProgressDialog();

    /**
     * A refresh has ended; views without a refresh indicator ignore it.
     */
    default void onRefreshDone() {
    }
}
