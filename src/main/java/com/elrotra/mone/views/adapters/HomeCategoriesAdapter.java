/*
 * Shows SingleItemModel categories in a RecyclerView, one item_homecategory row each.
 * onCreateViewHolder always builds a BannerHolder. onBindViewHolder sizes the holder's image and
 * container to the width and height given to the constructor, loads the image through Glide from
 * the app image base URL plus the item's path, sets the name, and attaches a click listener that
 * receives this adapter and the item. The host context also serves as the ItemAddListener.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.elrotra.model.entities.SingleItemModel;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listeners.ItemAddListener;

import java.util.ArrayList;
import java.util.List;

public class HomeCategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private List<SingleItemModel> items;
    final ItemAddListener listener;
    int itemWidth;
    int itemHeight;
    int spacing, margin;

    /**
     * The context must implement ItemAddListener, or the cast below throws ClassCastException when
     * the adapter is built. The list is held by reference, so the caller must notify the adapter
     * after changing it.
     */
    public HomeCategoriesAdapter(ArrayList<SingleItemModel> movies, Context context, int spacing, int margin, int itemWidth, int itemHeight) {
        this.items = movies;
        this.context = context;
        this.listener = (ItemAddListener) context;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.spacing = spacing;
        this.margin = margin;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Every holder made by onCreateViewHolder is a BannerHolder, so this check passes for all
        // rows built here.
        if (holder instanceof BannerHolder) {
            BannerHolder bannerHolder = (BannerHolder) holder;
            SingleItemModel item = items.get(position);

            ViewGroup.LayoutParams ibParams = bannerHolder.ibBanner.getLayoutParams();
            ibParams.width = itemWidth;
            ibParams.height = itemHeight;

            DrawableRequestBuilder glideRequest = Glide.with(context).load(MoneApp.getImageUrl() + item.getImageUrl());
            glideRequest.placeholder(R.drawable.ic_place_holder);
            glideRequest.fitCenter();
            // Glide decodes the image at itemWidth by itemHeight and shows ic_place_holder while
            // loading and when loading fails.
            glideRequest.override(itemWidth, itemHeight);
            glideRequest.error(R.drawable.ic_place_holder);
            glideRequest.into(bannerHolder.ibBanner);
            // Editing the fields of the params alone requests no layout; setting them back makes
            // the view measure again at the new size.
            bannerHolder.ibBanner.setLayoutParams(ibParams);

            bannerHolder.ibTxtCategoryName.setText(item.getName());

            ViewGroup.LayoutParams llCatelogParams = bannerHolder.llCatelog.getLayoutParams();
            llCatelogParams.width = itemWidth;
            llCatelogParams.height = itemHeight;
            bannerHolder.llCatelog.setLayoutParams(llCatelogParams);

            bannerHolder.ibTxtCategoryName.setText(item.getName());


            // A new listener is made on each bind, so a recycled row points at the item it now
            // shows, not the one it showed before.
            holder.itemView.setOnClickListener(new HomeCategoryClickListener(HomeCategoriesAdapter.this, item));

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewGroup v1;

        v1 = (ViewGroup) inflater.inflate(R.layout.item_homecategory, parent, false);
        viewHolder = new BannerHolder(v1);

        return viewHolder;
    }

    public class BannerHolder extends RecyclerView.ViewHolder {

        ImageView ibBanner;
        LinearLayout llCatelog;
        TextView ibTxtCategoryName;

        public BannerHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);


        }
    }

}
