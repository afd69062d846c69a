/*
 * Pages SingleItemModel banners through a ViewPager, one inflated adapter_store_image view per
 * page. The constructor computes two sizes from the screen width. instantiateItem inflates a page,
 * binds its image, wires a click listener with the page position, loads the banner through Glide,
 * adds the page to the pager and returns the page view itself as the page key. isViewFromObject
 * and destroyItem then work on that same view.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.elrotra.model.entities.SingleItemModel;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listeners.ItemSelectListener;
import com.elrotra.mone.utils.AppUtils;

import java.util.List;

public class HomescreenCategoryBannersAdapter extends PagerAdapter {
    Context context;
    List<SingleItemModel> items;
    ItemSelectListener listener;
    int itemWidth;
    int itemHeight;
    LayoutInflater inflater;

    public HomescreenCategoryBannersAdapter(Context context, List<SingleItemModel> items) {
        this.context = context;
        this.items = items;
        // The context must implement ItemSelectListener, or this cast throws ClassCastException.
        listener = (ItemSelectListener) context;
        int spacing = (int) this.context.getResources().getDimension(R.dimen.spacing_small);
        // With a 1080 px screen and, say, 8 px spacing, itemWidth is 9*1080/16 - 8 = 607 - 8 =
        // 599, and itemHeight is 1080 - 8 = 1072. Integer division drops the half pixel.
        itemWidth = (9 * AppUtils.getScreenWidth() / 16) - spacing;
        itemHeight = (AppUtils.getScreenWidth()) - spacing;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Matches by identity. The page object is the root of adapter_store_image, a LinearLayout as
        // the other adapters of that layout expect.
        return view == ((LinearLayout) o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View itemView = inflater.inflate(R.layout.adapter_store_image, container,
                false);

        ViewHolder viewHolder = new ViewHolder(itemView);

        viewHolder.ivPromoStore.setOnClickListener(new HomescreenBannerClickListener(HomescreenCategoryBannersAdapter.this, position));

        // The page root carries its position as a tag.
        itemView.setTag(position);

        ViewGroup.LayoutParams params = viewHolder.ivPromoStore.getLayoutParams();
        // The image takes itemHeight as its width and itemWidth as its height, so on that 1080 px
        // screen it is 1072 wide and 599 tall; the Glide override below uses the same order.
        params.width = itemHeight;
        params.height = itemWidth;

        DrawableRequestBuilder glideRequest = Glide.with(context).load(MoneApp.getImageUrl() + items.get(position).getImageUrl());
        glideRequest.placeholder(R.drawable.ic_place_holder);
        glideRequest.fitCenter();
        glideRequest.override(itemHeight, itemWidth);
        glideRequest.error(R.drawable.ic_place_holder);
        glideRequest.into(viewHolder.ivPromoStore);
        viewHolder.ivPromoStore.setLayoutParams(params);
        ((ViewPager) container).addView(itemView);
        // Returning the view itself as the key lets isViewFromObject match by identity and
        // destroyItem remove it directly.
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((LinearLayout) object);

    }

    static class ViewHolder {


        ImageView ivPromoStore;


        public ViewHolder(View v) {
            ButterKnife.bind(this, v);


        }
    }
}
