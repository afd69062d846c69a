/*
 * Pages a list of banner images for a ViewPager. For each position, instantiateItem inflates one
 * image page and binds it through ViewHolder. It then attaches a click listener carrying that
 * position, loads the banner URL with Glide at full screen width and 16:9 height, and adds the
 * page to the pager; destroyItem removes it again. The context passed in must also implement
 * PositionListener. updateBanners swaps the whole list, and getCount follows the new list's size.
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
import com.elrotra.model.entities.Banners;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listeners.PositionListener;
import com.elrotra.mone.utils.AppUtils;

import java.util.List;

public class PromoStoreAdapter extends PagerAdapter {

  Context context;
  LayoutInflater inflater;
  List<Banners> banners;
  PositionListener listener;


  public PromoStoreAdapter(Context context, List<Banners> banners) {
    this.context = context;
    this.banners = banners;
    // The cast means a context that does not implement PositionListener fails with
    // ClassCastException as soon as the adapter is built.
    listener = (PositionListener) context;
  }

  public void updateBanners(List<Banners> bannersList) {
    banners = bannersList;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return banners.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // The page object returned by instantiateItem is the inflated view itself, so identity
    // comparison decides the match.
    return view == ((LinearLayout) object);
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    inflater = (LayoutInflater) context.getSystemService
        (Context.LAYOUT_INFLATER_SERVICE);
    // attachToRoot is false because the page is added to the pager by hand further down; with
    // true, inflate would return the container rather than the page.
    View itemView = inflater.inflate(R.layout.adapter_store_image, container, false);
    ViewHolder holder = new ViewHolder(itemView);
    holder.ivPromoStore.setOnClickListener(new PromoStoreClickListener(this, position));
    itemView.setTag(position);
    // The full URL is the app's image base URL with the banner's image path appended directly.
    Logger.log("image url", MoneApp.getImageUrl() + banners.get(position).getBannerImage());
    DrawableRequestBuilder mLoad =
        com.bumptech.glide.Glide.with(context).load(MoneApp.getImageUrl() + banners.get(position)
            .getBannerImage());
    mLoad.placeholder(R.drawable.ic_place_holder);
    // The decode size matches the view size set below: width W and height W*9/16 in integer math,
    // so a 1080 px screen gives 1080 by 607.
    mLoad.override(AppUtils.getScreenWidth(), AppUtils.getScreenWidth() * 9 / 16);
    mLoad.error(R.drawable.ic_place_holder);
    mLoad.into(holder.ivPromoStore);
    ViewGroup.LayoutParams layoutParams = holder.ivPromoStore.getLayoutParams();
    layoutParams.width = AppUtils.getScreenWidth();
    layoutParams.height = AppUtils.getScreenWidth() * 9 / 16;
    holder.ivPromoStore.setLayoutParams(layoutParams);
    ((ViewPager) container).addView(itemView);
    return itemView;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    ((ViewPager) container).removeView((LinearLayout) object);

  }

  static class ViewHolder {

    ImageView ivPromoStore;

    public ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }

}
