/*
 * Runnable that makes a ProductAttributeActivity's order-inquiry layout visible, except in
 * catalog-only mode, where the layout keeps its current visibility.
 */
package com.elrotra.mone.views.activities;

import android.view.View;

import com.elrotra.mone.MoneApp;

class ProductAttributeInquiryTask implements Runnable {
    final ProductAttributeActivity activity;

    ProductAttributeInquiryTask(ProductAttributeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!MoneApp.isCatalogOnly()) {
            activity.viewHolder.apiaLLOrderInquiry.setVisibility(View.VISIBLE);
        }
    }
}
