/*
 * Click handler shared by product rows: it reads the row position from the clicked view's Integer
 * tag and passes it to the adapter listener's onTap.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

class CatalogProductClickListener implements View.OnClickListener {

    private final CatalogProductAdapter adapter;

    CatalogProductClickListener(CatalogProductAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onTap((Integer) view.getTag());
    }
}
