/*
 * When run, shows the product attribute screen's order-inquiry layout unless the app is in
 * catalog-only mode, in which case nothing changes.
 */
package com.elrotra.mone.views.activities;

import android.view.View;

import com.elrotra.mone.MoneApp;

class ProductInquiryTask implements Runnable {
    final ProductAttributeActivity activity;

    ProductInquiryTask(ProductAttributeActivity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {
        if(!MoneApp.isCatalogOnly()) activity.viewHolder.apiaLLOrderInquiry.setVisibility(View.VISIBLE);
    }
}
