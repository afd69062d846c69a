/*
 * Shows SKU images in a ViewPager in one of two styles fixed by layoutType. Style 1 inflates the
 * top layout and loads a resized, fit-centred image; its GlideImageLoadListener hides the spinner
 * and makes the container open the full-screen gallery. Style 2 inflates the back layout, clears
 * the container background and loads with a placeholder and no listener. Each image address is the
 * app image base URL plus the list entry.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bumptech.glide.DrawableRequestBuilder;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.utils.AppUtils;

import java.util.List;

/**
 * <p>It is the custom pager adapter for the ViewPager.</p>
 */
public class SkuDetailPagerAdapter extends PagerAdapter {

    Context context;
    List<String> images;
    int layoutType;

    public SkuDetailPagerAdapter(Context context, List<String> images, int layoutType) {
        this.context = context;
        this.images = images;
        this.layoutType = layoutType;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page view is its own key, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // For a layoutType other than 1 or 2, view stays null. The lookup below then throws, the
        // catch prints it, and null is returned as the page.
        View view = null;

        // layoutType 1: top layout, layoutType 2: back layout
        if (layoutType == 1) {
            // Inflated without a parent, so the view is attached by addView below.
            view = LayoutInflater.from(context).inflate(R.layout.item_sku_detail_top, null);
        } else if (layoutType == 2) {
            view = LayoutInflater.from(context).inflate(R.layout.item_sku_detail_back, null);
        }

        // Any failure in lookup or loading is printed and the view is still returned, but it is
        // added to the container only if nothing threw.
        try {
            RelativeLayout container1 = (RelativeLayout) view.findViewById(R.id.linMain);
            ImageView iv = (ImageView) view.findViewById(R.id.imageCover);
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.asiImageProgressbar);
            // Tags the container with its page position.
            container1.setTag(position);

            if (layoutType == 1) {
                DrawableRequestBuilder listImageGlide = com.bumptech.glide.Glide.with(context).load(MoneApp.getImageUrl() + images.get(position).toString());
                listImageGlide.error(R.drawable.ic_place_holder);

                // Width is half and height a third of the screen height, e.g. on a 1920 px tall
                // screen the image is sized to 960 × 640.
                listImageGlide.override(AppUtils.getScreenHeight() / 2, AppUtils.getScreenHeight() / 3);
                listImageGlide.crossFade();
                listImageGlide.fitCenter();
                // Only this style has a listener, so only its spinner is hidden and only its
                // container becomes tappable.
                listImageGlide.listener(new GlideImageLoadListener(this, progressBar, container1));
                listImageGlide.into(iv);
            } else if (layoutType == 2) {
                // Resource 0 removes any background the back layout gives the container.
                container1.setBackgroundResource(0);
                DrawableRequestBuilder listImageGlide = com.bumptech.glide.Glide.with(context).load(MoneApp.getImageUrl() + images.get(position).toString());
                listImageGlide.placeholder(R.drawable.ic_place_holder);
                listImageGlide.fitCenter();
                listImageGlide.error(R.drawable.ic_place_holder);
                listImageGlide.crossFade();
                listImageGlide.into(iv);
            }

            (container).addView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        (container).removeView((View) object);
    }
}
