/*
 * Shows one product's details: an image pager with a circle indicator, the product name as the
 * toolbar title and the HTML description in a WebView, all taken from the starting intent's
 * extras. onCreate binds the views and reads the extras. It then either sets up the pager through
 * setupImagePager or hides the image area when there are no images. Leaving by back or by Up
 * returns RESULT_OK with an empty intent.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.elrotra.framework.views.activities.BaseActivity;
import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.PlainView;
import com.elrotra.mone.presenter.CheckoutPresenterBase;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.views.adapters.ImagePagerAdapter;
import com.elrotra.mone.views.widgets.CirclePageIndicator;
import com.elrotra.mone.views.widgets.transformers.PageTranslationTransformer;

import java.util.ArrayList;
import java.util.List;

public class ProductInfoActivity extends BaseScreen implements PlainView, View.OnClickListener {

    ViewHolder viewHolder;
    CheckoutPresenterBase presenter;

    /**
     * Sizes the indicator in pixels scaled by screen density: at density 2.0 the dots get radius 8
     * and stroke width 2, and at 1.0 they get radius 4 and stroke width 1. The indicator is
     * attached to viewHolder.apiVpProductImages, which is the pager that onCreate passes in.
     */
    private void setupImagePager(CirclePageIndicator pagerIndicator, ViewPager pager,
                                 PagerAdapter pagerAdapter) {

        float density = AppUtils.getDensity((Context) this);
        pagerIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        pagerIndicator.setRadius(4 * density);
        pagerIndicator.setPageColor(getResources().getColor(android.R.color.transparent));
        pagerIndicator.setFillColor(getResources().getColor(R.color.white));
        pagerIndicator.setStrokeColor(getResources().getColor(android.R.color.white));
        pagerIndicator.setStrokeWidth(1 * density);
        pager.setAdapter(pagerAdapter);
        pager.setPageTransformer(true, new PageTranslationTransformer(R.id.ivStoreImage));
        pagerIndicator.setViewPager(viewHolder.apiVpProductImages);
        pager.setOnTouchListener(new PagerTouchListener(this));
    }


    @Override
    public void onClick(View v) {

    }


    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so that it reaches
        // the caller.
        setResult(Activity.RESULT_OK, new Intent());
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_product_info);

        viewHolder = new ViewHolder(this);

        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // getExtras must not be null. Either list can be null when its key is absent, and it then
        // replaces the holder's empty default.
        viewHolder.productImages = getIntent().getExtras().getStringArrayList("PRODUCT_IMAGE");
        viewHolder.originalImages = getIntent().getExtras().getStringArrayList("PRODUCT_ORIGINAL_IMAGES");
        getSupportActionBar().setTitle(getIntent().getExtras().getString("productName"));
        // The pager is built only when at least one image exists; otherwise the image container
        // and the header are hidden, so a null list and an empty one look the same.
        if (viewHolder.productImages != null && viewHolder.productImages.size() > 0) {

            // Passes both lists; originalImages may still be null here.
            viewHolder.pagerAdapter = new ImagePagerAdapter(getActivity(), viewHolder.productImages, viewHolder.originalImages);
            setupImagePager(viewHolder.apiCpiProductImages, viewHolder.apiVpProductImages, viewHolder.pagerAdapter);
        }else {
            viewHolder.productImageList.setVisibility(View.GONE);
            viewHolder.header.setVisibility(View.GONE);
        }


        // The utf-8 encoding lets the WebView decode non-ASCII text in the description.
        // The extra must be present, or trim() fails.
        viewHolder.apiTvProductDesc.loadDataWithBaseURL(null, getIntent().getExtras().getString("productDescription").trim(), "text/html", "utf-8", null);


        presenter = new CheckoutPresenterBase(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only passes the call to super. getIntent still returns the first intent, so a new
        // intent's extras are not shown.
        super.onNewIntent(intent);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // This ID represents the Home or Up button. In the case of this
                // activity, the Up button is shown. You can use ancestral navigation
                // to go back to the previous activity.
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


    /**
     * Holds the bound views along with the image lists and pager adapter that onCreate fills in.
     */
    class ViewHolder {
        List<String> productImages = new ArrayList<>();
        List<String> originalImages = new ArrayList<>();
        ViewPager apiVpProductImages;
        CirclePageIndicator apiCpiProductImages;
        WebView apiTvProductDesc;
        CollapsingToolbarLayout apiCollapsingToolbar;
        AppBarLayout apiAppBar;
        CoordinatorLayout apiCoordinatorLayout;
        ImagePagerAdapter pagerAdapter;
        LinearLayout mainCatalogLayout;
        Toolbar toolbar;
        RelativeLayout productImageList;

        ImageView header;

        ViewHolder(Activity activity) {
            ButterKnife.bind(this, activity);
        }
    }
}
