/*
 * Of the three TextWatcher callbacks only onTextChanged acts, calling AppUtils.dismissSnackbar on
 * every change of the text, deletions included.
 */
package com.elrotra.mone.views.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.elrotra.mone.utils.AppUtils;

/**
 * Editing the store code takes away a store-code message still showing.
 */
class StoreCodeWatcher implements TextWatcher {
    final InitCatalogActivity.ViewHolder holder;

    StoreCodeWatcher(InitCatalogActivity.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        AppUtils.dismissSnackbar();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
