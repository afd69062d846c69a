/*
 * Search-result row holder with name, price, image and discount views.
 * ProductSearchAdapter$ProductHolder_ViewBinding assigns every field, so they stay null until that
 * binding runs.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ProductSearchAdapter$ProductHolder extends ProductSearchBaseViewHolder {
    TextView mtvProductName;
    TextView mtvProductOldAmount;
    TextView mtvProductNewAmount;
    ImageView mivProduct;

    TextView mtvDiscountValue;
    TextView mtvDiscountCurrencySymbol;
    TextView mtvDiscountPercentage;
    LinearLayout llDiscountView;
    RelativeLayout llStoreDetail;

    ProductSearchAdapter$ProductHolder(View itemView) {
        super(itemView);
    }
}
