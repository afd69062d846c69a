/*
 * Shows details for one product SKU from data passed in the launching intent's extras. onCreate
 * inflates the layout, binds views through the inner ViewHolder and sets up the toolbar as an
 * up-enabled action bar. It then parses the selected SKU from JSON and fills the image pager, the
 * price text, the name and an HTML description. Images are shown only when the PRODUCT_IMAGE list
 * is non-empty, and prices only when the SKU's price is non-zero. Going back, by either the system
 * back key or the home button, always returns RESULT_OK to the caller.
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
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrotra.framework.views.activities.BaseActivity;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.SKUList;
import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.PlainView;
import com.elrotra.mone.presenter.CheckoutPresenterBase;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.utils.CurrencyUtils;
import com.elrotra.mone.views.adapters.ImagePagerAdapter;
import com.elrotra.mone.views.widgets.CirclePageIndicator;
import com.elrotra.mone.views.widgets.transformers.PageTranslationTransformer;

import java.util.ArrayList;
import java.util.List;

public class SKUInfoActivity extends BaseScreen implements PlainView,View.OnClickListener{

    /**
     * Created at the end of onCreate, so it is null while views are being filled.
     */
    CheckoutPresenterBase presenter;
    ViewHolder viewHolder;
    /**
     * Raw JSON string of the selected SKU taken from the productsku_name extra, not a plain
     * display name.
     */
    String productSkuName;
    /**
     * Currency code from the extras, turned into a symbol by CurrencyUtils when prices are
     * formatted.
     */
    String currency;

    /**
     * Styles the indicator, attaches the adapter and transformer, links the indicator and installs
     * a touch listener.
     */
    private void setupImagePager(CirclePageIndicator circlePageIndicator, ViewPager vpPager, PagerAdapter adapter){

        // Sizes are scaled by screen density. For example, a density of 2.0 gives an 8-pixel
        // radius and a 2-pixel stroke.
        float density = AppUtils.getDensity((Context) this);

        circlePageIndicator.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        circlePageIndicator.setRadius(4 * density);
        circlePageIndicator.setPageColor(getResources().getColor(android.R.color.transparent));
        circlePageIndicator.setFillColor(getResources().getColor(R.color.white));
        circlePageIndicator.setStrokeColor(getResources().getColor(android.R.color.white));
        circlePageIndicator.setStrokeWidth(1 * density);

        vpPager.setAdapter(adapter);
        // The transformer is given the ivStoreImage id, and true reverses the drawing order of the
        // pages.
        vpPager.setPageTransformer(true, new PageTranslationTransformer(R.id.ivStoreImage));
        // The indicator is linked to the holder's pager rather than the vpPager argument; onCreate
        // passes that same pager, so they match.
        circlePageIndicator.setViewPager(viewHolder.apiVpProductImages);
        vpPager.setOnTouchListener(new SKUInfoTouchListener(this));
    }

    @Override
    public void onBackPressed() {
        // Sets an empty OK result before finishing, so the caller sees success even though nothing
        // is returned.
        setResult(RESULT_OK, new Intent());
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productsku_info);

        // Must follow setContentView, because the binding needs every view id to be present
        // already.
        viewHolder = new ViewHolder(this);

        setSupportActionBar(viewHolder.toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The extras must exist; a missing Bundle would throw on this first getExtras call.
        ArrayList<SKUList> productSkuLists = ModelApp.buildGson().fromJson(getIntent().getExtras().getString("productsku_list"),new SKUInfoTypeToken(this).getType() );
        productSkuName = getIntent().getExtras().getString("productsku_name");
        // Uses the default Gson builder, unlike the list above, which uses buildGson.
        SKUList skuName = ModelApp.buildDefaultGson().fromJson(productSkuName, SKUList.class);
        getSupportActionBar().setTitle(getIntent().getExtras().getString("productName"));
        currency = getIntent().getExtras().getString("productsku_currency");

        viewHolder.productImages = getIntent().getExtras().getStringArrayList("PRODUCT_IMAGE");
        // Full-size image URLs go to the adapter together with the display images.
        viewHolder.originalImages = getIntent().getExtras().getStringArrayList("PRODUCT_ORIGINAL_IMAGES");

        // A null or empty image list hides the whole image area and the header instead of showing
        // an empty pager.
        if(viewHolder.productImages != null && viewHolder.productImages.size() > 0) {
            viewHolder.imagePagerAdapter = new ImagePagerAdapter(getActivity(), viewHolder.productImages, viewHolder.originalImages);
            setupImagePager(viewHolder.apiCpiProductImages, viewHolder.apiVpProductImages, viewHolder.imagePagerAdapter);
        }else {
            viewHolder.productImageList.setVisibility(View.GONE);
            viewHolder.header.setVisibility(View.GONE);
        }

        // A price of exactly zero hides the new and old amounts, the discount value and the
        // discount row. INVISIBLE keeps their space in the layout.
        if(skuName.getPrice()==0){
            viewHolder.mtvProductNewAmount.setVisibility(View.INVISIBLE);
            viewHolder.mtvProductOldAmount.setVisibility(View.INVISIBLE);
            viewHolder.mtvDiscountValue.setVisibility(View.INVISIBLE);
            viewHolder.llDiscountView.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.mtvProductNewAmount.setVisibility(View.VISIBLE);
            // Only the new amount is filled. With a discount it shows the discounted price,
            // otherwise the regular price, as symbol, space and the amount formatted to two
            // decimals.
            if (skuName.isDiscountApplied()){
                viewHolder.mtvProductNewAmount.setText(String.format("%s%s%s" ,
                        CurrencyUtils.getCurrencySymbol(currency) ," " ,
                        AppUtils.formatToTwoDecimals(String.valueOf(skuName.getDiscountedPrice()))));

            }else {
                viewHolder.mtvProductNewAmount.setText(String.format("%s%s%s", CurrencyUtils.getCurrencySymbol(currency)," ",
                        AppUtils.formatToTwoDecimals(String.valueOf(skuName.getPrice()))));

            }
        }
        viewHolder.txtSKUName.setText(skuName.getSKUName());
        // The productDescription extra is required, since trim would throw on null. It is loaded
        // as UTF-8 HTML with no base URL.
        viewHolder.apiTvProductDesc.loadDataWithBaseURL(null, getIntent().getExtras().getString("productDescription").trim(),"text/html; charset=utf-8", "utf-8", null);
        presenter = new CheckoutPresenterBase(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // The home or up arrow goes through onBackPressed, so it also sets RESULT_OK, and the
        // method returns true to consume the event.
        if (i == android.R.id.home)
            onBackPressed();
        else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Groups the views bound by ButterKnife along with the image lists and the adapter built from
     * them.
     */
    class ViewHolder {

        ViewPager apiVpProductImages;
        CirclePageIndicator apiCpiProductImages;
        WebView apiTvProductDesc;
        CollapsingToolbarLayout apiCollapsingToolbar;
        AppBarLayout apiAppBar;
        CoordinatorLayout apiCoordinatorLayout;
        LinearLayout mainCatalogLayout;
        Toolbar toolbar;
        RelativeLayout productImageList;
        ImageView header;
        TextView txtSKUName;
        TextView mtvProductOldAmount;
        TextView mtvProductNewAmount;
        TextView mtvDiscountValue;
        LinearLayout llDiscountView;
        TextView mtvDiscountCurrencySymbol;
        TextView mtvDiscountPercentage;

        /**
         * These start as empty lists, but onCreate replaces them with the extras, which may be
         * null.
         */
        List<String> productImages = new ArrayList<>();
        List<String> originalImages = new ArrayList<>();

        ImagePagerAdapter imagePagerAdapter;

        ViewHolder(Activity v){
            // ButterKnife looks up the generated binding for this holder and fills its view fields
            // from the activity's content view.
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
