/*
 * Feeds a RecyclerView with merchant orders, drawing each as a row with customer, date, status,
 * rating, price and thumbnail, and optionally drawing the last position as a load-more footer.
 * getItemViewType picks type 1 or 2, onCreateViewHolder inflates the matching layout into a
 * ViewHolder or FooterViewHolder, and onBindViewHolder fills it from the order at that position.
 * The constructor keeps the caller's list reference, so the item count follows whatever the caller
 * puts in that list. Row and footer clicks go to separate listener objects built with this
 * adapter.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.elrotra.model.entities.MerchantOrderListingResponse;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listeners.QuantityListener;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.utils.CurrencyUtils;

import java.util.ArrayList;

public class OrderInboxAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Used for color lookups and Glide requests while binding; inflation uses the parent's context
     * instead.
     */
    private Context context;
    private ArrayList<MerchantOrderListingResponse> orders;
    /**
     * Read through isFooterVisible; when true the last list position is drawn as the footer
     * instead of an order row.
     */
    private boolean footerVisible;
    QuantityListener listener;

    public OrderInboxAdapter(Context context, ArrayList<MerchantOrderListingResponse> orders,QuantityListener listener) {
        this.orders = orders;
        this.context = context;
        this.listener=listener;
    }

    public boolean isFooterVisible() {
        return footerVisible;
    }

    @Override
    public int getItemCount() {
        // The count is the list size with no extra slot for the footer, so when the footer is
        // shown the list must hold an entry at its last index, because onBindViewHolder calls
        // orders.get(position) for the footer position too.
        return orders.size();
    }


    // 1 = order row, 2 = load-more footer on the last position
    @Override
    public int getItemViewType(int position) {
        // Example: with 5 entries and footerVisible true, positions 0 to 3 give type 1 and
        // position 4 gives type 2; with footerVisible false all five give 1. Only 1 and 2 are ever
        // returned, matching the two cases in onCreateViewHolder.
        switch (getItemCount()) {
            case 0:
                return 1;
            default:
                if (isFooterVisible()) {
                    if (position == getItemCount() - 1) {
                        return 2;
                    } else {
                        return 1;
                    }
                } else {
                    return 1;
                }

        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final MerchantOrderListingResponse orderItem = orders.get(position);
        if (holder instanceof ViewHolder) {
            final ViewHolder orderInboxViewHolder = (ViewHolder) holder;
            orderInboxViewHolder.txtCustomerName.setText(orderItem.getCustomerName());
            orderInboxViewHolder.txtDate.setText(orderItem.getOrderDateTime());
            // Entries whose getMiViewType is 2 stop after name and date; status, image, rating,
            // price and the click listener are set only for other entries.
            if (orderItem.getMiViewType() != 2) {
                // Each listed status code picks one of three color-and-icon pairs from the open,
                // cancelled and closed resources. With no default branch, codes not listed leave
                // the text color and icon as the recycled holder last had them.
                switch (orderItem.getStatus()) {
                    case 58:
                        orderInboxViewHolder.txtOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.order_open));
                        orderInboxViewHolder.vOrderstatusIcon.setBackgroundResource(R.drawable.order_status_open);
                        break;
                    case 76:
                        orderInboxViewHolder.txtOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.order_cancelled));
                        orderInboxViewHolder.vOrderstatusIcon.setBackgroundResource(R.drawable.order_status_cancelled);
                        break;
                    case 3:
                        orderInboxViewHolder.txtOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.order_closed));
                        orderInboxViewHolder.vOrderstatusIcon.setBackgroundResource(R.drawable.order_status_closed);
                        break;
                    case 4:
                        orderInboxViewHolder.txtOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.order_closed));
                        orderInboxViewHolder.vOrderstatusIcon.setBackgroundResource(R.drawable.order_status_closed);
                        break;
                    case 5:
                        orderInboxViewHolder.txtOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.order_closed));
                        orderInboxViewHolder.vOrderstatusIcon.setBackgroundResource(R.drawable.order_status_closed);
                        break;
                    case 6:
                        orderInboxViewHolder.txtOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.order_closed));
                        orderInboxViewHolder.vOrderstatusIcon.setBackgroundResource(R.drawable.order_status_closed);
                        break;
                    case 10:
                        orderInboxViewHolder.txtOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.order_cancelled));
                        orderInboxViewHolder.vOrderstatusIcon.setBackgroundResource(R.drawable.order_status_cancelled);
                        break;
                    case 9:
                        orderInboxViewHolder.txtOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.order_cancelled));
                        orderInboxViewHolder.vOrderstatusIcon.setBackgroundResource(R.drawable.order_status_cancelled);
                        break;
                    case 7:
                        orderInboxViewHolder.txtOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.order_open));
                        orderInboxViewHolder.vOrderstatusIcon.setBackgroundResource(R.drawable.order_status_open);
                        break;
                    case 8:
                        orderInboxViewHolder.txtOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.order_open));
                        orderInboxViewHolder.vOrderstatusIcon.setBackgroundResource(R.drawable.order_status_open);
                        break;
                    case 100:
                        orderInboxViewHolder.txtOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.order_closed));
                        orderInboxViewHolder.vOrderstatusIcon.setBackgroundResource(R.drawable.order_status_closed);
                        break;
                    case 11:
                        orderInboxViewHolder.txtOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.order_open));
                        orderInboxViewHolder.vOrderstatusIcon.setBackgroundResource(R.drawable.order_status_open);
                        break;
                }


                // The URL is the image base from MoneApp followed by the customer image path; the
                // user icon shows while loading and also when loading fails, and crossFade
                // animates the swap.
                DrawableRequestBuilder thumbnailRequest = Glide
                        .with(context)
                        .load(MoneApp.getImageUrl() + orderItem.getCustomerImage());

                thumbnailRequest.placeholder(R.drawable.ic_user_registeration);
                thumbnailRequest.crossFade();
                thumbnailRequest.error(R.drawable.ic_user_registeration);
                thumbnailRequest.into(orderInboxViewHolder.mIvOrderImage);
                orderInboxViewHolder.txtOrderStatus.setText(AppUtils.getOrderStatusText(orderItem.getStatus()));
                orderInboxViewHolder.txtOrderType.setText(AppUtils.getOrderTypeText(orderItem.getOrderType()));
                // The rating is a string: null or a value parsing to 0 hides the view, anything
                // else shows "Rating : " plus the value. Each branch sets visibility because a
                // recycled holder may still show an earlier order's state.
                if (orderItem.getRating() != null) {
                    if ((Integer.parseInt(orderItem.getRating())) != 0) {
                        orderInboxViewHolder.txtOrderRating.setVisibility(View.VISIBLE);
                        orderInboxViewHolder.txtOrderRating.setText("Rating : " + orderItem.getRating());
                        orderInboxViewHolder.txtOrderRating.setTextColor(ContextCompat.getColor(context, R.color.primary_text));
                    } else {
                        orderInboxViewHolder.txtOrderRating.setVisibility(View.GONE);
                    }
                } else {
                    orderInboxViewHolder.txtOrderRating.setVisibility(View.GONE);
                }
                // Price text is the currency symbol, a space, then the total turned into a string
                // and passed through AppUtils.formatToTwoDecimals.
                orderInboxViewHolder.txtOrderPrice.setText(String.format("%s %s",CurrencyUtils.getCurrencySymbol(orderItem.getCurrency()),AppUtils.formatToTwoDecimals(String.valueOf(orderItem.getTotal()))));

                // A new listener is attached on each bind, holding this adapter and the position
                // bound at this moment.
                orderInboxViewHolder.itemView.setOnClickListener(new OrderInboxClickListener(OrderInboxAdapter.this, position));
            }
        } else if (holder instanceof FooterViewHolder) {
            final FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // Every footer bind resets it to show the button and hide the progress bar, so a
            // recycled footer starts in the button state.
            footerViewHolder.pbLoadMoreProgress.setVisibility(View.GONE);
            footerViewHolder.mbtnOtherStores.setVisibility(View.VISIBLE);
            footerViewHolder.mbtnOtherStores.setOnClickListener(new OrderInboxFooterClickListener(OrderInboxAdapter.this, footerViewHolder));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        RecyclerView.ViewHolder customViewHolder;
        // Views are inflated with attachToRoot false so RecyclerView attaches them itself. An
        // unknown type returns null, a case getItemViewType never produces.
        switch (viewType) {
            case 1:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_order_inbox, parent, false);
                customViewHolder = new ViewHolder(v);
                return customViewHolder;
            case 2:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_order_inbox_footer, parent, false);
                customViewHolder = new FooterViewHolder(v);
                return customViewHolder;
            default:
                return null;
        }
    }

    /**
     * ButterKnife.bind fills these fields through OrderInboxAdapter$ViewHolder_ViewBinding, which
     * assigns them directly, so they cannot be private.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtCustomerName;
        public TextView txtDate;

        public TextView txtOrderStatus;
        public TextView txtOrderRating;
        public TextView txtOrderPrice;
        public ImageView mIvOrderImage;
        public View vOrderstatusIcon;
        TextView txtOrderType;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }


    /**
     * Holds the footer's button and progress bar, filled by
     * OrderInboxAdapter$FooterViewHolder_ViewBinding during ButterKnife.bind.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        Button mbtnOtherStores;
        ProgressBar pbLoadMoreProgress;

        public FooterViewHolder(View footerView) {
            super(footerView);
            ButterKnife.bind(this, footerView);
        }
    }
}
