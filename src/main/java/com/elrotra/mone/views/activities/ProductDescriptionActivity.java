/*
 * Shows a product description that arrives as HTML in the "productDescription" extra.
 * Html.fromHtml renders it into a TextView, and the toolbar is titled with the "productName"
 * extra; the loader and error callbacks do nothing here.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.elrotra.mone.R;

public class ProductDescriptionActivity extends BaseScreen {
    @Override
    public void onClick(View v) {

    }

    @Override
    public void showLoader() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void hideLoader() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_description);
        String mDescriptionString = getIntent().getStringExtra("productDescription");
        String mProductNameString = getIntent().getStringExtra("productName");
        TextView tvText = (TextView) findViewById(R.id.apiaTvProductDesc);
        // trim() needs the description extra to be present; starting this screen without it
        // throws.
        tvText.setText(Html.fromHtml(mDescriptionString.trim()));


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(mProductNameString);
        // The toolbar becomes the action bar, so the Up item is handled below.
        setSupportActionBar(toolbar);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Up leaves the screen the same way as the back button.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }


}
