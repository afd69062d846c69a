/*
 * Displays the cart's selected products as order rows, filling each row with its image, quantity
 * controls, prices, a nested list of chosen attributes and running totals, and wiring per-row
 * listeners. The items list is the caller's own list, and deletions also remove the same index
 * from the app-wide cart, so both must stay in the same order. Deleting runs from the holder's
 * onClick through a yes/no dialog to DeleteConfirmListener, which calls removeItem and then the
 * host's refresh. The host is the activity itself, which must implement RefreshListener.
 */
package com.elrotra.mone.views.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.elrotra.model.entities.SelectedProductInfo;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listeners.RefreshListener;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.utils.CurrencyUtils;

import java.util.ArrayList;

public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the caller's list in the constructor, so changes made here are visible to
     * whoever passed it in.
     */
    ArrayList<SelectedProductInfo> items = new ArrayList<SelectedProductInfo>();
    public LayoutInflater inflater;
    /**
     * Used for resources, inflating, image loading and dialogs; DeleteConfirmListener also casts
     * it to BaseScreen.
     */
    public Activity activity;
    /**
     * The same object as activity, cast to RefreshListener; notified after a row is deleted.
     */
    RefreshListener host;

    /**
     * Rejects any edit unless the text it would produce parses to an integer in the range. For
     * example, "99" plus "9" gives 999 and is kept, while "9999" plus
     * "9" gives 99999 and is dropped.
     */
    class IntRangeFilter implements InputFilter {
        /**
         * Bounds are parsed once at construction; a non-numeric bound string makes the constructor
         * throw NumberFormatException.
         */
        private int minValue;
        private int maxValue;

        public IntRangeFilter(String min, String max){
            this.minValue = Integer.parseInt(min);
            this.maxValue = Integer.parseInt(max);
        }
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend){
            try{
                // Returning null keeps the edit and returning the replaced text undoes it.
                // Text that fails to parse, such as "-", has its typed characters dropped.
                String result = dest.subSequence(0, dstart).toString()
                        + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                int input = Integer.parseInt(result);
                if(isInRange(minValue, maxValue, input)){
                    return null;
                }
                // A deletion that leaves an out-of-range number is also undone: deleting the "1"
                // in "10" would give 0, so the "1" is put back.
                return dest.subSequence(dstart, dend);
            }catch(NumberFormatException nfe){}
            // A deletion's own source text is already empty, so this fallback lets a backspace
            // that clears the whole field go through, leaving the box blank.
            return "";
        }

        /**
         * Accepts the bounds in either order, inclusive at both ends: isInRange(9999, 1, 5) and
         * isInRange(1, 9999, 5) are both true.
         */
        private boolean isInRange(int a, int b, int c){
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }
    }

    public class OrderListViewHolder extends RecyclerView.ViewHolder {
        /**
         * Row index at the last bind; onBindViewHolder reads items through it and copies it into
         * the views' tags.
         */
        int position;
        TextView loliProductName;
        TextView include_detail_orderprice;
        ImageView loliIvProuductImage;
        RecyclerView loliRvProductAttributeList;
        ImageButton btnAddQuantity;
        ImageButton btnRemoveQuantity;
        EditText txtShowQuantity;
        TextView txtTotal;
        LinearLayout llAttribute;
        ImageButton loliShowAttr;
        TextView tvDetailOrdername;
        Button btnEdit;
        Button btnDelete;
        TextView iolTotalQtyHeader;
        TextView iolTotalQty;
        TextView ipaAttributeQty;
        LinearLayout llProductHeader;
        LinearLayout cardViewlayout;
        LinearLayout llProduct;
        public OrderListViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        /**
         * Asks for confirmation before deleting: the yes button gets a DeleteConfirmListener for
         * this row and the no button a DismissDialogListener.
         */
        public void onClick(View v) {
            AppUtils.showDialogWithTwoButtons(activity,
                    activity.getString(R.string.app_name_mone),
                    activity.getString(R.string.msg_sure_delete_confirmation),
                    activity.getString(R.string.btn_yes),
                    activity.getString(R.string.btn_no),
                    124,
                    new DeleteConfirmListener(OrderListAdapter.this,this),
                    new DismissDialogListener(this));


        }
    }

    /**
     * Removes the same index from the app-wide cart and from the items list, then animates only
     * that row's removal; the two lists must hold the same products in the same order for this to
     * hit the right entry.
     */
    public void removeItem(int position) {
        MoneApp.getCart().removeProductAt(position);
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Throws ClassCastException if the activity does not implement RefreshListener.
     */
    public OrderListAdapter(Activity a, ArrayList<SelectedProductInfo> pl) {
        super();
        this.activity = a;
        items = pl;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        host = (RefreshListener) a;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a recycled holder is only
        // handed back to the same position.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectedProductInfo info = items.get(position);

        OrderListViewHolder orderHolder = (OrderListViewHolder) holder;

        orderHolder.btnAddQuantity.setTag(position);
        orderHolder.btnRemoveQuantity.setTag(position);

        // Converts the dimension to whole pixels; it is used both for the image view's size and
        // for the size Glide decodes to, so the image fills its square.
        int widthHeight = (int) activity.getResources().getDimension(R.dimen.branch_image_size);
        activity.getResources().getDimension(R.dimen.branch_image_size);
        ViewGroup.LayoutParams params = orderHolder.loliIvProuductImage.getLayoutParams();
        params.width = widthHeight;
        params.height = widthHeight;
        // The product's image path is appended to the app's image base address; the placeholder
        // shows while loading and again if loading fails.
        DrawableRequestBuilder thumbnailRequest = Glide
                .with(activity.getApplicationContext())
                .load(MoneApp.getImageUrl() + info.getProductImage());
        thumbnailRequest.placeholder(R.drawable.ic_place_holder);
        thumbnailRequest.override(widthHeight,widthHeight);
        thumbnailRequest.fitCenter();
        thumbnailRequest.error(R.drawable.ic_place_holder);
        thumbnailRequest.into(orderHolder.loliIvProuductImage);

        orderHolder.loliIvProuductImage.setLayoutParams(params);

        ((OrderListViewHolder) holder).position = position;
        // Restricts typed quantities to 1 through 9999, the same cap used for products that may be
        // ordered beyond stock.
        orderHolder.txtShowQuantity
                .setFilters(new InputFilter[]{new IntRangeFilter("1", "9999")});
        updateQuantityButtons(info.getQuantity(), info, (OrderListViewHolder) holder);
        orderHolder.txtShowQuantity.setText(String.valueOf(info.getQuantity()));
        // This overrides only the enabled state set just above: the remove button is disabled
        // exactly when the quantity is 1, whatever the stock.
        if (info.getQuantity() == 1)
            ((OrderListViewHolder) holder).btnRemoveQuantity.setEnabled(false);
        else
            ((OrderListViewHolder) holder).btnRemoveQuantity.setEnabled(true);

        // total value
        double total = info.getTotalForProduct();
        // For example, a total of 12.5 shows as the currency symbol, a space and "12.50"; a zero
        // or negative total shows nothing.
        if (total > 0)
            ((OrderListViewHolder) holder).txtTotal.setText(CurrencyUtils.getCurrencySymbol(info.getCurrency()) + " " +  String.format("%.2f", total));
        else
            ((OrderListViewHolder) holder).txtTotal.setText("");

        // product price
        if (info.getPrice() != 0) {
            // Shows the line amount, price times quantity, e.g. price 2.5 and quantity 4 give 10.0
            // before formatting to two decimals.
            orderHolder.include_detail_orderprice.setText(CurrencyUtils.getCurrencySymbol(info.getCurrency()) + " "
                    + AppUtils.formatToTwoDecimals(String.valueOf(info.getPrice() * info.getQuantity())));
            orderHolder.include_detail_orderprice.setVisibility(View.VISIBLE);
        } else {
            orderHolder.include_detail_orderprice.setText("");
            orderHolder.include_detail_orderprice.setVisibility(View.GONE);
        }

        // quantity
        if (info.getQuantity() > 0) {

            // A product without its own price hides the "quantity X price" text; with price 2.5
            // and quantity 4 it reads "4 X 2.5".
            if ( info.getPrice()== 0)
            {
                ((OrderListViewHolder)holder).ipaAttributeQty.setText("");
                ((OrderListViewHolder)holder).ipaAttributeQty.setVisibility(View.GONE);

            }
            else {
                ((OrderListViewHolder)holder).ipaAttributeQty.setText(info.getQuantity() + " X " + info.getPrice());
                ((OrderListViewHolder)holder).ipaAttributeQty.setVisibility(View.VISIBLE);
            }
        } else {
            ((OrderListViewHolder)holder).ipaAttributeQty.setText("");
            ((OrderListViewHolder)holder).llProduct.setVisibility(View.GONE);
        }

        // A new attribute adapter is built on every bind from this item's selected group
        // attributes, with the item's currency for their prices.
        ProductGroupAttrAdapter adapter = new ProductGroupAttrAdapter(activity,items.get((((OrderListViewHolder)holder).position)).
                getMalSelectedProductGroupAttrs(),info.getCurrency());
        orderHolder.loliRvProductAttributeList.setLayoutManager(new LinearLayoutManager(activity));
        orderHolder.loliRvProductAttributeList.setAdapter(adapter);

        ((OrderListViewHolder) holder).loliShowAttr.setVisibility(View.VISIBLE);


        // Fills the header quantity and amount; it must run after the attribute adapter has the
        // same item so both show the same data.
        updateTotals(items.get((((OrderListViewHolder)holder).position)), orderHolder,info.getCurrency());


        ((OrderListViewHolder) holder).cardViewlayout
                .setOnClickListener(new OrderListAttributeToggleListener(this, info, orderHolder));

        ((OrderListViewHolder)holder).loliShowAttr.setVisibility(View.VISIBLE);


        ((OrderListViewHolder) holder).btnAddQuantity
                .setOnClickListener(new OrderListIncrementListener(this, orderHolder, holder));

        ((OrderListViewHolder) holder).btnRemoveQuantity
                .setOnClickListener(new OrderListDecrementListener(this, orderHolder, holder));



        // With an SKU the row title reads "product - SKU" and the detail line shows the SKU name;
        // otherwise the detail line shows the product name only when it has a price.
        if (info.getHaveSKU()) {
            ((OrderListViewHolder) holder).tvDetailOrdername.setText(info.getSKUName());
            ((OrderListViewHolder) holder).loliProductName.setText(info.getProductName() + " - " + info.getSKUName());
        } else {
            if (info.getPrice() == 0) {
                ((OrderListViewHolder) holder).tvDetailOrdername.setVisibility(View.GONE);
            } else {
                ((OrderListViewHolder) holder).tvDetailOrdername.setVisibility(View.VISIBLE);
                ((OrderListViewHolder) holder).tvDetailOrdername.setText(info.getProductName());
            }
            ((OrderListViewHolder) holder).loliProductName.setText(info.getProductName());
        }


        // The nested list has just been given its adapter; this tells it to draw all attribute
        // rows.
        adapter.notifyDataSetChanged();


        ((OrderListViewHolder) holder).btnAddQuantity
                .setTag(((OrderListViewHolder) holder).position);

        ((OrderListViewHolder) holder).btnRemoveQuantity
                .setTag(((OrderListViewHolder) holder).position);

        ((OrderListViewHolder) holder).txtShowQuantity
                .setTag(((OrderListViewHolder) holder).position);

        ((OrderListViewHolder) holder).loliShowAttr
                .setTag(((OrderListViewHolder) holder).position);

        ((OrderListViewHolder) holder).txtTotal.setTag(((OrderListViewHolder) holder).position);

        ((OrderListViewHolder) holder).btnDelete.setTag(((OrderListViewHolder) holder).position);

        ((OrderListViewHolder) holder).btnEdit.setTag(((OrderListViewHolder) holder).position);

        ((OrderListViewHolder) holder).itemView
                .setTag(((OrderListViewHolder) holder).position);


    }

    /**
     * Keeps the product and every one of its group attributes at the same quantity, so totals
     * computed from either agree; returns true for a count of 1 or more and false for 0 or less.
     */
    final boolean setItemQuantity(SelectedProductInfo item, int count) {
        item.setQuantity(count);
        for(int i=0; i<item.getMalSelectedProductGroupAttrs().size();i++) {
            item.getMalSelectedProductGroupAttrs().get(i).setQuantity(count);
        }
        return count > 0;
    }


    @Override
    public OrderListAdapter.OrderListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent but without attaching lets the RecyclerView add the row
        // itself with the parent's layout params.
        LayoutInflater inflater=LayoutInflater.from(parent.getContext());
        View v=inflater.inflate(R.layout.item_order_list, parent, false);
        OrderListViewHolder holder=new OrderListViewHolder(v);
        // The root view's tag holds the holder only until the first bind, which replaces it with
        // the position.
        v.setTag(holder);
        return holder;
    }

    /**
     * Sums the priced attributes first, then adds the product's own quantity and price. Example:
     * one attribute at 2.0 times 3 and a product priced 5.0 times 2 give a count of 5 and an
     * amount of 16.00. If no attribute is priced and the product has no price, neither view is
     * written and both keep their earlier text.
     */
    public void updateTotals(SelectedProductInfo item, OrderListViewHolder holder, String strCurrency) {
        ArrayList<SelectedProductInfo.SelectedProductGroupAttr> attrs = item.getMalSelectedProductGroupAttrs();
        int itemCount=0;
        double totalPrice=0;
        // stops at the first attribute without a price
        for(int childPos=0;childPos<attrs.size() && attrs.get(childPos).getPrice() > 0;childPos++) {
            itemCount += attrs.get(childPos).getQuantity();
            totalPrice += attrs.get(childPos).getPrice() * attrs.get(childPos).getQuantity();
            holder.iolTotalQty.setText("" + itemCount );

            holder.iolTotalQtyHeader.setText(CurrencyUtils.getCurrencySymbol(strCurrency) + " " + String.format("%.2f", totalPrice));
        }

        // The product's own quantity counts only when it has both a quantity and a price, so
        // unpriced base products add nothing to the count.
        if(item.getQuantity() > 0 && item.getPrice() !=0.0)
        {
            itemCount += item.getQuantity();
            holder.iolTotalQty.setText("" + itemCount );

            holder.iolTotalQtyHeader.setText(CurrencyUtils.getCurrencySymbol(strCurrency) + " " + String.format("%.2f", totalPrice));
        }

        if(item.getPrice() > 0) {
            totalPrice += (item.getPrice() * item.getQuantity());
            holder.iolTotalQty.setText("" + itemCount );

            holder.iolTotalQtyHeader.setText(CurrencyUtils.getCurrencySymbol(strCurrency) + " " + String.format("%.2f", totalPrice));
        }
    }

    /**
     * Caps the quantity at 9999 when out-of-stock ordering is allowed, otherwise at the stock.
     * With a stock of 5: quantity 3 enables both buttons, 5 disables add and enables remove, and 1
     * enables add and disables remove. At quantity 1 with a stock of 1 both are disabled. Any
     * other quantity, such as 0 or one above the cap, leaves both buttons as they were.
     */
    public void updateQuantityButtons(int getquantity, SelectedProductInfo info, OrderListViewHolder holder) {
        int MoneStock = 0;
        if (info.getAllowOutOfStock()) {
            MoneStock = 9999;
        } else
            MoneStock = info.getStock();
        if (getquantity > 1 && getquantity < MoneStock) {
            holder.btnAddQuantity.setEnabled(true);
            holder.btnAddQuantity.setBackgroundResource(R.drawable.product_qnty_back);
            holder.btnRemoveQuantity.setEnabled(true);
            holder.btnRemoveQuantity.setBackgroundResource(R.drawable.product_qnty_back);
        } else if (getquantity == MoneStock) {
            if (getquantity == 1) {
                holder.btnRemoveQuantity.setEnabled(false);
                holder.btnRemoveQuantity.setBackgroundResource(R.drawable.product_qnty_diable_back);
            } else {
                holder.btnRemoveQuantity.setEnabled(true);
                holder.btnRemoveQuantity.setBackgroundResource(R.drawable.product_qnty_back);
            }

            holder.btnAddQuantity.setEnabled(false);
            holder.btnAddQuantity
                    .setBackgroundResource(R.drawable.product_qnty_diable_back);
        } else if (getquantity == 1) {
            holder.btnAddQuantity.setEnabled(true);
            holder.btnAddQuantity.setBackgroundResource(R.drawable.product_qnty_back);
            holder.btnRemoveQuantity.setEnabled(false);
            holder.btnRemoveQuantity.setBackgroundResource(R.drawable.product_qnty_diable_back);
    }
}
}
