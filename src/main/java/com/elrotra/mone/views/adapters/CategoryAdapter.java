/*
 * Shows product categories as banner cards, each with a Glide-loaded image and the category name.
 * The banner size is taken from the screen width once, in the constructor. onBindViewHolder sizes
 * both the image view and the Glide request to that width and height, and attaches a
 * CategoryClickListener carrying the bound position.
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
import com.elrotra.model.entities.ProductCatForCategory;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listeners.TapListener;
import com.elrotra.mone.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final TapListener listener;
    private final Context context;
    int bannerWidth;
    int bannerHeight;
    private List<ProductCatForCategory> categories;


    /**
     * The context must also implement TapListener, or this cast throws ClassCastException.
     */
    public CategoryAdapter(ArrayList<ProductCatForCategory> categories, Context context) {
        this.categories = categories;
        this.context = context;
        this.listener = (TapListener) context;
        // Integer math runs left to right: a 1080-pixel-wide screen gives width 540 and height 540
        // * 9 / 16 = 303, with the fraction dropped.
        bannerWidth = AppUtils.getScreenWidth() / 2;
        bannerHeight = AppUtils.getScreenWidth() / 2 * 9 / 16;

    }


    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof BannerHolder) {
            BannerHolder holder = (BannerHolder) viewHolder;
            ProductCatForCategory category = categories.get(position);

            // The params are changed in place and applied with setLayoutParams after the load
            // starts, which gives the view the banner size.
            ViewGroup.LayoutParams params = holder.ibBanner.getLayoutParams();
            params.width = bannerWidth;
            params.height = bannerHeight;


            DrawableRequestBuilder load = com.bumptech.glide.Glide.with(context).load(MoneApp.getImageUrl() + category.getImage());
            load.placeholder(R.drawable.ic_place_holder);
            load.fitCenter();
            // override requests the image at the same size as the view; the placeholder and the
            // error image are both ic_place_holder.
            load.override(bannerWidth, bannerHeight);
            load.error(R.drawable.ic_place_holder);
            load.into(holder.ibBanner);
            holder.ibBanner.setLayoutParams(params);
            holder.ibCategoryName.setText(category.getName());
            // The position is fixed into the listener at bind time.
            holder.itemView.setOnClickListener(new CategoryClickListener(this, position));
        }
    }

    /**
     * There is only one view type, so every row uses the item_bannerlist layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bannerlist, parent, false);

        return new BannerHolder(v);
    }

    public class BannerHolder extends RecyclerView.ViewHolder {
        ImageView ibBanner;
        TextView ibCategoryName;

        LinearLayout llCatelog;

        public BannerHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
