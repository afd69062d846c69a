/*
 * Shows store images in a ViewPager. Each page inflates the store image layout, binds it through
 * ViewHolder, and starts a Glide load of the app image base URL joined with the matching entry of
 * imageUrls. The spinner shows until ImageLoadListener reacts. The page count comes from images
 * but addresses come from imageUrls, so imageUrls needs at least as many entries as images.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.bumptech.glide.DrawableRequestBuilder;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;

import java.util.List;

/**
 * <p>It is the custom pager adapter for the ViewPager.</p>
 */
public class ImagePagerAdapter extends PagerAdapter {

    Context context;
    LayoutInflater inflater;
    List<String> images, imageUrls;

    public ImagePagerAdapter(Context context, List<String> images, List<String> imageUrls) {
        this.context = context;
        this.images = images;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The cast requires every page object to be a LinearLayout, which is the root view
        // returned by instantiateItem.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // attachToRoot is false because the view is added to the pager explicitly further down.
        View view = inflater.inflate(R.layout.adapter_store_image, container, false);
        ViewHolder holder = new ViewHolder(view);

        Log.e("image url:", MoneApp.getImageUrl()
                + imageUrls.get(position));
        holder.asiImageProgressbar.setVisibility(View.VISIBLE);

        DrawableRequestBuilder listImageGlide = com.bumptech.glide.Glide.with(context).load(MoneApp.getImageUrl() +
                imageUrls.get(position));

        listImageGlide.error(R.drawable.ic_place_holder);
        listImageGlide.crossFade();

        // The listener is attached before into(), which starts the request, so it sees this load's
        // outcome.
        listImageGlide.listener(new ImageLoadListener(this, holder, view, position));

        listImageGlide.into(holder.ivPromoStore);

        ((ViewPager) container).addView(view);

        // The view itself is the page key that isViewFromObject and destroyItem receive back.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((LinearLayout) object);
    }

    static class ViewHolder {

        ProgressBar asiImageProgressbar;

        ImageView ivPromoStore;

        public ViewHolder(View view) {
        /*
         * ButterKnife injection
        */
            ButterKnife.bind(this, view);
        }
    }
}
