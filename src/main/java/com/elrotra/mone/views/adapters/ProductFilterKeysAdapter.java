/*
 * Lists filter key strings in a RecyclerView and highlights one of them as selected. The Context
 * passed in must implement SelectListener, because the constructor casts it and a
 * ClassCastException results otherwise. Each bind sets the key text and paints the row at
 * selectedPosition white and every other row transparent. It also attaches a
 * ProductFilterKeyClickListener built from this adapter and the row's position.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrotra.mone.R;
import com.elrotra.mone.listeners.SelectListener;

import java.util.ArrayList;

public class ProductFilterKeysAdapter extends RecyclerView.Adapter<ProductFilterKeysAdapter.ViewHolder> {
    SelectListener listener;
    /**
     * Starts at 0, so the first key is highlighted until this value changes. A row gains or loses
     * its highlight only when it is bound again.
     */
    int selectedPosition = 0;
    private Context context;
    private ArrayList<String> keys;

    public ProductFilterKeysAdapter(ArrayList<String> keys, Context context) {
        this.keys = keys;
        this.context = context;
        listener = (SelectListener) context;

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String key = keys.get(position);
        holder.ipfProductFilterName.setText(key);

        if (position == selectedPosition) {
            holder.ipfProductFilterName.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.ipfProductFilterName.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }

        // A new listener is created on every bind and captures the position passed in, so it
        // always holds the position from the most recent bind of this holder.
        holder.itemView.setOnClickListener(new ProductFilterKeyClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return keys.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_filter_keys, parent, false);
        return new ViewHolder(v);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView ipfProductFilterName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
