/*
 * Row holder carrying one catalog-name text view, filled by
 * ProductSearchAdapter$CatalogHolder_ViewBinding.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.TextView;

public class  ProductSearchAdapter$CatalogHolder extends ProductSearchBaseViewHolder {
    TextView iscCatalogName;

    ProductSearchAdapter$CatalogHolder(View itemView) {
        super(itemView);
    }
}
