/*
 * Shows SKU entries in a RecyclerView, one card per SKU with image, name, stock count and price or
 * discount. onCreateViewHolder inflates the row, and the holder binds its views through
 * ButterKnife. onBindViewHolder then fills the recycled row from the SKUList at that position and
 * hands stock display to bindStockState. The highlight, stock and price checks set visibility or
 * background in each branch, because a recycled holder keeps whatever the previous row set. Row
 * clicks go to an SKUItemClickListener built with this adapter and the bound position.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.DrawableRequestBuilder;
import com.elrotra.model.entities.SKUList;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.PaginatedView;
import com.elrotra.mone.callbacks.ProductListingView;
import com.elrotra.mone.callbacks.ProductGridView;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.utils.CurrencyUtils;

import java.util.ArrayList;

public class SKUListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Backing list, held by reference; getItemCount and every bind read it directly.
   */
  private ArrayList<SKUList> skuLists;

  int lastBoundIndex = -1;
  int defaultIndex = -1;
  /**
   * Position drawn with the highlight background; a value outside 0..size-1, such as -1,
   * highlights no row.
   */
  int highlightedIndex = -1;
  Context context;
  /**
   * Both constructors store their listener here, so ProductGridView and ProductListingView must
   * each be assignable to PaginatedView.
   */
  PaginatedView callback;
  /**
   * Passed to CurrencyUtils.getCurrencySymbol to prefix every price and currency-type discount.
   */
  String currency;

  /**
   * Grid variant; it is identical to the listing constructor except for the listener type it
   * accepts.
   */
  public SKUListAdapter(Context context, ArrayList<SKUList> skuLists, ProductGridView callback,
      int defaultIndex, int highlightedIndex, String currency) {
    this.skuLists = skuLists;
    this.callback = callback;
    this.defaultIndex = defaultIndex;
    this.highlightedIndex = highlightedIndex;
    this.context = context;
    this.currency = currency;
  }

  public SKUListAdapter(Context context, ArrayList<SKUList> skuLists, ProductListingView callback,
      int defaultIndex, int highlightedIndex, String currency) {
    this.skuLists = skuLists;
    this.callback = callback;
    this.defaultIndex = defaultIndex;
    this.highlightedIndex = highlightedIndex;
    this.context = context;
    this.currency = currency;
  }

  /**
   * viewType is ignored, so every row uses the same layout. Inflating with parent and attachToRoot
   * false gives the row the parent's layout params without adding it, since RecyclerView adds it
   * itself.
   */
  @Override
  public SKUListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.adapter_skulist_item, parent, false);
    return new SKUListHolder(v);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    SKUListHolder skuHolder = (SKUListHolder) holder;
    SKUList skuList = skuLists.get(position);
    // getDimension returns pixels as a float and the cast truncates, so 48.75 px becomes 48. The
    // same size sets both the view bounds and the Glide decode size.
    int size = (int) context.getResources().getDimension(R.dimen.branch_image_size);
    context.getResources().getDimension(R.dimen.branch_image_size);
    ViewGroup.LayoutParams layoutParams = skuHolder.mivProduct.getLayoutParams();
    layoutParams.width = size;
    layoutParams.height = size;
    // Only the first entry of the SKU's image list is loaded, appended to the base from
    // MoneApp.getImageUrl(), so the list needs at least one entry.
    DrawableRequestBuilder imageLoader =
        com.bumptech.glide.Glide.with(context)
            .load(MoneApp.getImageUrl() + skuList.getImage().get(0));
    // The placeholder shows while loading, and the same drawable shows on error. override makes
    // Glide decode at size by size instead of the source size, and fitCenter scales the image
    // within that box.
    imageLoader.placeholder(R.drawable.ic_place_holder);
    imageLoader.override(size, size);
    imageLoader.fitCenter();
    imageLoader.error(R.drawable.ic_place_holder);
    imageLoader.into(skuHolder.mivProduct);
    // Reassigning the params after changing width and height makes the view request a layout with
    // the new values.
    skuHolder.mivProduct.setLayoutParams(layoutParams);
    // A recycled holder may still show the highlight, so the non-highlighted case must reset the
    // background to transparent.
    if (position == highlightedIndex) {
      skuHolder.llMainStoreView.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_light));
    } else {
      skuHolder.llMainStoreView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
    }
    // The SKU object itself is stored as the tag so it can be read back from the view.
    skuHolder.rbOrderCancel.setText(" " + skuLists.get(position).getSKUName());
    skuHolder.rbOrderCancel.setTag(skuLists.get(position));
    bindStockState(skuList, skuHolder);
    // A zero price hides every price and discount view. INVISIBLE, unlike GONE, keeps their space,
    // so row heights stay equal.
    if (skuList.getPrice() == 0) {
      skuHolder.mtvProductNewAmount.setVisibility(View.INVISIBLE);
      skuHolder.mtvProductOldAmount.setVisibility(View.INVISIBLE);
      skuHolder.mtvDiscountValue.setVisibility(View.INVISIBLE);
      skuHolder.llDiscountView.setVisibility(View.INVISIBLE);
    } else {
      skuHolder.mtvProductNewAmount.setVisibility(View.VISIBLE);
      if (skuList.isDiscountApplied()) {
        skuHolder.mtvProductOldAmount.setVisibility(View.VISIBLE);
        skuHolder.mtvDiscountValue.setVisibility(View.VISIBLE);
        skuHolder.llDiscountView.setVisibility(View.VISIBLE);
        // With a discount applied, the original price shows struck through and the discounted
        // price shows below it. Both are built from the symbol, a space and the value passed
        // through AppUtils.formatToTwoDecimals.
        skuHolder.mtvProductOldAmount
            .setText(String.format("%s%s%s", CurrencyUtils.getCurrencySymbol(currency), " ",
                AppUtils.formatToTwoDecimals(String.valueOf(skuList.getPrice()))));
        // OR keeps the existing paint flags and adds strike-through. The flag is never cleared,
        // and the other price branches hide this view.
        skuHolder.mtvProductOldAmount
            .setPaintFlags(skuHolder.mtvProductOldAmount.getPaintFlags()
                | Paint.STRIKE_THRU_TEXT_FLAG);
        // "28" shows the discount as a currency amount, "26" as a percentage
        if (skuList.getDiscountFactor().equals("28")) {
          skuHolder.mtvDiscountCurrencySymbol.setVisibility(View.VISIBLE);
          skuHolder.mtvDiscountCurrencySymbol.setText(CurrencyUtils.getCurrencySymbol(currency) + " ");
          skuHolder.mtvDiscountPercentage.setVisibility(View.INVISIBLE);
          skuHolder.mtvDiscountValue
              .setText(String.format("%s", skuList.getDiscountFactorValue()));
        } else if (skuList.getDiscountFactor().equals("26")) {
          skuHolder.mtvDiscountCurrencySymbol.setVisibility(View.INVISIBLE);
          skuHolder.mtvDiscountPercentage.setVisibility(View.VISIBLE);
          skuHolder.mtvDiscountPercentage.setText("%");
          skuHolder.mtvDiscountValue
              .setText(String.format("%s", skuList.getDiscountFactorValue()));
        }
        skuHolder.mtvProductNewAmount
            .setText(String.format("%s%s%s", CurrencyUtils.getCurrencySymbol(currency), " ", AppUtils
                .formatToTwoDecimals(String.valueOf(skuList.getDiscountedPrice()))));
      } else {
        skuHolder.mtvProductNewAmount.setText(String.valueOf(skuList.getPrice()));
        skuHolder.mtvProductOldAmount.setVisibility(View.INVISIBLE);
        skuHolder.mtvDiscountValue.setVisibility(View.INVISIBLE);
        skuHolder.llDiscountView.setVisibility(View.INVISIBLE);
        skuHolder.mtvProductNewAmount
            .setText(String.format("%s%s%s", CurrencyUtils.getCurrencySymbol(currency), " ",
                AppUtils.formatToTwoDecimals(String.valueOf(skuList.getPrice()))));
      }
    }
    // A new listener is made on each bind and captures the position as it was at bind time.
    skuHolder.itemView.setOnClickListener(new SKUItemClickListener(this, position));
  }

  @Override
  public int getItemCount() {
    return skuLists.size();
  }

  /**
   * A stock of zero or below hides the stock overlay, label and header. A positive stock shows all
   * three, with the count in stockLabel, so a stock of 5 shows "5".
   */
  private void bindStockState(SKUList skuList, SKUListHolder viewHolder) {
    if (skuList.getStock() <= 0) {
      viewHolder.ivProductOutOfStockView.setVisibility(View.INVISIBLE);
      viewHolder.stockLabel.setVisibility(View.INVISIBLE);
      viewHolder.stockHeader.setVisibility(View.INVISIBLE);
    } else {
      viewHolder.ivProductOutOfStockView.setVisibility(View.VISIBLE);
      viewHolder.stockLabel.setVisibility(View.VISIBLE);
      viewHolder.stockHeader.setVisibility(View.VISIBLE);
      viewHolder.stockLabel.setText(String.valueOf(skuList.getStock()));
    }
  }

  /**
   * Non-static inner holder, so each instance keeps a reference to its adapter. ButterKnife.bind
   * in the constructor fills every field before any bind uses them.
   */
  public class SKUListHolder extends RecyclerView.ViewHolder {

    public TextView rbOrderCancel;
    TextView mtvProductOldAmount;
    TextView mtvProductNewAmount;
    ImageView mivProduct;
    TextView mtvDiscountValue;
    TextView mtvDiscountCurrencySymbol;
    TextView mtvDiscountPercentage;
    LinearLayout llDiscountView;
    RelativeLayout llStoreDetail;
    RelativeLayout ivProductOutOfStockView;
    TextView stockLabel;
    TextView stockHeader;
    CardView card_view;
    public LinearLayout llMainStoreView;

    public SKUListHolder(View v) {
      super(v);
      ButterKnife.bind(this, v);
    }
  }
}
