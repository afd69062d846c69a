/*
 * Supplies a ViewPager with banner pages, one per BannersList entry, each image loaded by Glide at
 * full screen width in a 16:9 box. instantiateItem inflates the page, attaches a
 * CategoryBannerClickListener with the page position, adds the page to the pager and returns it as
 * the page key; destroyItem removes that same view. setBanners swaps the list, and because
 * getItemPosition reports every page as gone, the pager then rebuilds all pages.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.DrawableRequestBuilder;
import com.elrotra.framework.utils.Logger;
import com.elrotra.model.entities.BannersList;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listeners.PositionListener;
import com.elrotra.mone.utils.AppUtils;

import java.util.List;

public class CategoryBannersAdapter extends PagerAdapter {

    Context context;
    LayoutInflater inflater;
    List<BannersList> banners;
    PositionListener listener;

    public CategoryBannersAdapter(Context context, List<BannersList> banners) {
        this.context = context;
        this.banners = banners;
        // The context must implement PositionListener, or this cast throws ClassCastException.
        this.listener = (PositionListener) context;

    }

    public void setBanners(List<BannersList> banners) {
        this.banners = banners;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key object, so this is an identity check; the cast needs the
        // root of adapter_store_image to be a LinearLayout.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewLayout = inflater.inflate(R.layout.adapter_store_image, container, false);

        final ViewHolder viewHolder = new ViewHolder(viewLayout);
        viewHolder.ivPromoStore.setOnClickListener(new CategoryBannerClickListener(this, position));
        viewLayout.setTag(position);

        Logger.debug("image url", MoneApp.getImageUrl() + banners.get(position).getBannerImage());
        DrawableRequestBuilder load = com.bumptech.glide.Glide.with(context).load(MoneApp.getImageUrl() + banners.get(position).getBannerImage());
        load.placeholder(R.drawable.ic_place_holder);
        load.fitCenter();
        // Height is width * 9 / 16 in integer math, e.g. 1080 * 9 / 16 = 607 once the fraction is
        // dropped; the view's params below get the same size.
        load.override(AppUtils.getScreenWidth(), (AppUtils.getScreenWidth() * 9) / 16);
        load.error(R.drawable.ic_place_holder);
        load.into(viewHolder.ivPromoStore);
        ViewGroup.LayoutParams params = viewHolder.ivPromoStore.getLayoutParams();
        params.width = AppUtils.getScreenWidth();
        params.height = (AppUtils.getScreenWidth() * 9) / 16;
        viewHolder.ivPromoStore.setLayoutParams(params);


        // Add viewLayout to ViewPager
        ((ViewPager) container).addView(viewLayout);

        // The page was inflated with attachToRoot false, so only the explicit addView above puts
        // it in the pager before it is returned as the key.
        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Remove viewLayout from ViewPager
        ((ViewPager) container).removeView((LinearLayout) object);
    }

    /**
     * Created fresh for each page and not kept; it only serves to bind ivPromoStore.
     */
    static class ViewHolder {

        ImageView ivPromoStore;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
