/*
 * Lists past orders with one row per OrderHistoryDetail, showing the store name, date, formatted
 * total, status text, order type, and a status colour and icon. onCreateViewHolder inflates the
 * row, and ButterKnife fills the ViewHolder fields. onBindViewHolder writes the values and
 * attaches two click listeners per row, each of which receives this adapter and the row's
 * position. The constructor's context doubles as both listener interfaces.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrotra.model.entities.OrderHistoryDetail;
import com.elrotra.mone.R;
import com.elrotra.mone.listeners.DeleteListener;
import com.elrotra.mone.listeners.TapListener;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.utils.CurrencyUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class OrderHistoryListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public DeleteListener navigator;
    TapListener listener;
    /**
     * Always two decimals: a total of 12.5 shows as "12.50" after the currency symbol and a space.
     */
    DecimalFormat priceFormat = new DecimalFormat("#0.00");
    private ArrayList<OrderHistoryDetail> details;
    private Context context;

    public OrderHistoryListRecyclerAdapter(Context context,
                                           ArrayList<OrderHistoryDetail> details) {
        // Keeps the caller's list itself, which must be non-null for getItemCount and
        // onBindViewHolder.
        this.details = details;
        this.context = context;
        // Both listener fields are the same context cast to an interface, so the context must
        // implement TapListener and DeleteListener or construction throws ClassCastException.
        this.listener = (TapListener) context;
        this.navigator = (DeleteListener) context;

    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,int position) {
        // The status text comes from getOrderStatus, while getStatus picks the colour and icon.
        // Codes 3, 4, 5, 6, 79, 80 and 100 get the delivered colour and closed icon; 7, 8, 11, 58
        // and 81 get the open pair; 9, 10, 76 and 82 get the cancelled pair. Any other code sets
        // neither the colour nor the icon.
        OrderHistoryDetail orderHistoryDetail = details.get(position);
        ((ViewHolder)holder).txtStoreName.setText(orderHistoryDetail.getStoreName());
        ((ViewHolder)holder).txtOrderDate.setText(details.get(position).getDate());
        
        ((ViewHolder)holder).txtOrderPrice.setText(
            CurrencyUtils.getCurrencySymbol(orderHistoryDetail.getCurrency())
            + " "+priceFormat.format(orderHistoryDetail.getTotal()));
            
        ((ViewHolder)holder).txtOrderStatus.setText("" + orderHistoryDetail.getOrderStatus());

        // Status text colour and icon by status code
        if (orderHistoryDetail.getStatus() == 3) {
            ((ViewHolder)holder).txtOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.order_delivered));
            ((ViewHolder)holder).mIvStatusImage.setBackgroundResource(R.drawable.order_status_closed);
        }       
        else if (details.get(position).getStatus() == 4) {
            ((ViewHolder)holder).txtOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.order_delivered));
            ((ViewHolder)holder).mIvStatusImage.setBackgroundResource(R.drawable.order_status_closed);
        } else if (details.get(position).getStatus() == 5) {
            ((ViewHolder)holder).txtOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.order_delivered));
            ((ViewHolder)holder).mIvStatusImage.setBackgroundResource(R.drawable.order_status_closed);
        } else if (details.get(position).getStatus() == 6) {
            ((ViewHolder)holder).txtOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.order_delivered));
            ((ViewHolder)holder).mIvStatusImage.setBackgroundResource(R.drawable.order_status_closed);
        } else if (details.get(position).getStatus() == 7) {
            ((ViewHolder)holder).txtOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.order_open));
            ((ViewHolder)holder).mIvStatusImage.setBackgroundResource(R.drawable.order_status_open);
        } else if (details.get(position).getStatus() == 8) {
            ((ViewHolder)holder).txtOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.order_open));
            ((ViewHolder)holder).mIvStatusImage.setBackgroundResource(R.drawable.order_status_open);
        } else if (details.get(position).getStatus() == 9) {
            ((ViewHolder)holder).txtOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.order_cancelled));
            ((ViewHolder)holder).mIvStatusImage.setBackgroundResource(R.drawable.order_status_cancelled);
        } else if (details.get(position).getStatus() == 76) {
            ((ViewHolder)holder).txtOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.order_cancelled));
            ((ViewHolder)holder).mIvStatusImage.setBackgroundResource(R.drawable.order_status_cancelled);
        } else if (details.get(position).getStatus() == 58) {
            ((ViewHolder)holder).txtOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.order_open));
            ((ViewHolder)holder).mIvStatusImage.setBackgroundResource(R.drawable.order_status_open);
        } else if (details.get(position).getStatus() == 100) {
            ((ViewHolder)holder).txtOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.order_delivered));
            ((ViewHolder)holder).mIvStatusImage.setBackgroundResource(R.drawable.order_status_closed);
        }
        else if (details.get(position).getStatus() == 79) {
            ((ViewHolder)holder).txtOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.order_delivered));
            ((ViewHolder)holder).mIvStatusImage.setBackgroundResource(R.drawable.order_status_closed);
        }
        else if (details.get(position).getStatus() == 80) {
            ((ViewHolder)holder).txtOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.order_delivered));
            ((ViewHolder)holder).mIvStatusImage.setBackgroundResource(R.drawable.order_status_closed);
        }

               
        else if (details.get(position).getStatus() == 81) {
            ((ViewHolder)holder).txtOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.order_open));
            ((ViewHolder)holder).mIvStatusImage.setBackgroundResource(R.drawable.order_status_open);
        } else if (details.get(position).getStatus() == 82) {
            ((ViewHolder)holder).txtOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.order_cancelled));
            ((ViewHolder)holder).mIvStatusImage.setBackgroundResource(R.drawable.order_status_cancelled);
        } else if (details.get(position).getStatus() == 10) {
            ((ViewHolder)holder).txtOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.order_cancelled));
            ((ViewHolder)holder).mIvStatusImage.setBackgroundResource(R.drawable.order_status_cancelled);
        } else if (details.get(position).getStatus() == 11) {
            ((ViewHolder)holder).txtOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.order_open));
            ((ViewHolder)holder).mIvStatusImage.setBackgroundResource(R.drawable.order_status_open);
        }
        
        ((ViewHolder)holder).olOrderType.setText(AppUtils
        .getOrderTypeText(orderHistoryDetail.getOrderType()));
        // Logs the order type at error level on every bind.
        Log.e("Type: ",""+orderHistoryDetail.getOrderType());

        ((ViewHolder)holder).itemView.setOnClickListener(new OrderHistoryClickListener(OrderHistoryListRecyclerAdapter.this, position));
        ((ViewHolder)holder).olReturn.setOnClickListener(new OrderHistoryItemClickListener(OrderHistoryListRecyclerAdapter.this, position));
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.orderhistory_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position; onCreateViewHolder ignores the type and always inflates the same row.
        return position;
    }

    /**
     * The public fields are filled by the matching _ViewBinding class when the constructor calls
     * ButterKnife.bind, and they are null again after unbind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtStoreName;
        public TextView txtOrderPrice;
        public TextView txtOrderStatus;
        public TextView txtOrderDate;
        public ImageView mIvStatusImage;

        public TextView olOrderType;

        public TextView olReturn;


        public ViewHolder(View v) {
            super(v);
            // Throws if the row layout lacks any bound id, so the layout must keep all seven.
            ButterKnife.bind(this, v);
        }
    }
}
