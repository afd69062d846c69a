/*
 * Wires every view field of a ProductSKUListingAdapter.ProductHolder to its row layout, and
 * releases them later. ProductHolder's constructor calls ButterKnife.bind, which creates this
 * binding. The constructor resolves each id in the passed view and assigns the view to the
 * matching holder field, so all fields are set before the adapter binds any data. unbind reverses
 * this field by field and then drops the target, after which the holder's views must not be used
 * through it.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class ProductSKUListingAdapter$ProductHolder_ViewBinding<T extends ProductSKUListingAdapter.ProductHolder> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required. An id absent from the layout, or a view of another widget type,
     * makes ButterKnife throw IllegalStateException while the holder is being built, so the layout
     * and this field list must change together.
     */
    public ProductSKUListingAdapter$ProductHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mtvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'mtvProductName'", TextView.class);
        target.mtvProductOldAmount = Utils.findRequiredViewAsType(source, R.id.tvProductOldAmount, "field 'mtvProductOldAmount'", TextView.class);
        target.mtvProductNewAmount = Utils.findRequiredViewAsType(source, R.id.tvProductNewAmount, "field 'mtvProductNewAmount'", TextView.class);
        target.mivProduct = Utils.findRequiredViewAsType(source, R.id.ivProductImage, "field 'mivProduct'", ImageView.class);
        target.mtvDiscountValue = Utils.findRequiredViewAsType(source, R.id.tvDiscountValue, "field 'mtvDiscountValue'", TextView.class);
        target.mtvDiscountCurrencySymbol = Utils.findRequiredViewAsType(source, R.id.tvDiscountCurrencySymbol, "field 'mtvDiscountCurrencySymbol'", TextView.class);
        target.mtvDiscountPercentage = Utils.findRequiredViewAsType(source, R.id.tvDiscountPercentage, "field 'mtvDiscountPercentage'", TextView.class);
        target.llDiscountView = Utils.findRequiredViewAsType(source, R.id.llDiscountView, "field 'llDiscountView'", LinearLayout.class);
        target.llStoreDetail = Utils.findRequiredViewAsType(source, R.id.llStoreDetail, "field 'llStoreDetail'", RelativeLayout.class);
        // Field and id names differ here: miTxtAddtoCart reads icplAddToCart and miTxtBuyNow reads
        // icplBuyNow, so a layout rename touches these lines rather than a same-named field.
        target.miTxtAddtoCart = Utils.findRequiredViewAsType(source, R.id.icplAddToCart, "field 'miTxtAddtoCart'", TextView.class);
        target.miTxtBuyNow = Utils.findRequiredViewAsType(source, R.id.icplBuyNow, "field 'miTxtBuyNow'", TextView.class);
        target.llQuantity = Utils.findRequiredViewAsType(source, R.id.llQuantity, "field 'llQuantity'", LinearLayout.class);
        target.llCartView = Utils.findRequiredViewAsType(source, R.id.llCartView, "field 'llCartView'", LinearLayout.class);
        target.icplBtnRemoveQuantity = Utils.findRequiredViewAsType(source, R.id.icplBtnRemoveQuantity, "field 'icplBtnRemoveQuantity'", ImageButton.class);
        target.icplTxtShowQuantity = Utils.findRequiredViewAsType(source, R.id.icplTxtShowQuantity, "field 'icplTxtShowQuantity'", EditText.class);
        target.icplBtnAddQuantity = Utils.findRequiredViewAsType(source, R.id.icplBtnAddQuantity, "field 'icplBtnAddQuantity'", ImageButton.class);
        target.llMainStoreView = Utils.findRequiredViewAsType(source, R.id.llMainStoreView, "field 'llMainStoreView'", LinearLayout.class);
        target.stockLabel = Utils.findRequiredViewAsType(source, R.id.stockLabel, "field 'stockLabel'", TextView.class);
        target.stockHeader = Utils.findRequiredViewAsType(source, R.id.stockHeader, "field 'stockHeader'", TextView.class);
        // selectedView is taken as a plain View with no type check, so any widget with that id
        // satisfies it.
        target.selectedView = Utils.findRequiredView(source, R.id.selectedView, "field 'selectedView'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The null check turns a repeated unbind into an IllegalStateException instead of silently
        // nulling the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mtvProductName = null;
        target.mtvProductOldAmount = null;
        target.mtvProductNewAmount = null;
        target.mivProduct = null;
        target.mtvDiscountValue = null;
        target.mtvDiscountCurrencySymbol = null;
        target.mtvDiscountPercentage = null;
        target.llDiscountView = null;
        target.llStoreDetail = null;
        target.miTxtAddtoCart = null;
        target.miTxtBuyNow = null;
        target.llQuantity = null;
        target.llCartView = null;
        target.icplBtnRemoveQuantity = null;
        target.icplTxtShowQuantity = null;
        target.icplBtnAddQuantity = null;
        target.llMainStoreView = null;
        target.stockLabel = null;
        target.stockHeader = null;
        target.selectedView = null;

        // Clearing target last is what lets the null check above recognise this binding as already
        // spent.
        this.target = null;
    }
}
