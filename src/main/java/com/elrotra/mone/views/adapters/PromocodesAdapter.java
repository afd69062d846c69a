/*
 * Shows promo codes in a RecyclerView, one row per Promocode in the given list. onCreateViewHolder
 * inflates item_promocode into a PromoCodeHolder, whose views ButterKnife fills. onBindViewHolder
 * writes the code and description into two text views and gives the row a click listener carrying
 * its position. The context must implement TapListener, since the constructor casts it.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.elrotra.model.entities.Promocode;
import com.elrotra.mone.R;
import com.elrotra.mone.listeners.TapListener;
import com.elrotra.mone.views.widgets.CustomTextView;

import java.util.ArrayList;

public class PromocodesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  ArrayList<Promocode> promocodes;
  Context context;
  TapListener listener;

  public PromocodesAdapter(Context context, ArrayList<Promocode> promocodes) {
    this.promocodes = promocodes;
    this.context = context;
    listener = (TapListener) context;
  }


  @Override
  public int getItemCount() {
    return promocodes.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Promocode promocode = promocodes.get(position);
    // The cast holds because onCreateViewHolder only ever returns a PromoCodeHolder.
    PromoCodeHolder promoHolder = (PromoCodeHolder) holder;
    promoHolder.ipcPromocode.setText(promocode.getCode());
    promoHolder.acoTVPickupAddress.setText(promocode.getDescription());
    // A fresh listener on every bind replaces the one left from an earlier position when the row
    // is recycled.
    promoHolder.itemView.setOnClickListener(new PromocodesClickListener(this, position));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).
        inflate(R.layout.item_promocode, parent, false);
    PromoCodeHolder viewHolder = new PromoCodeHolder(view);
    return viewHolder;
  }

  public class PromoCodeHolder extends RecyclerView.ViewHolder {


    CustomTextView ipcPromocode;
    CustomTextView acoTVPickupAddress;
    LinearLayout llBranch;
    RelativeLayout RLStore;


    public PromoCodeHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
