/*
 * Shows a swipeable full-screen gallery of the image paths passed in the intent's "images_list"
 * extra. onCreate binds the branding view, reads the list, looks up the pager and indicator, and
 * then hands the list to ImagePagerAdapter2. Each page inflates a layout and asks Glide to load
 * MoneApp.getImageUrl() plus the path into its ImageView. A placeholder is shown while the image
 * loads and on error.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.bumptech.glide.DrawableRequestBuilder;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class FullScreenImagesActivity extends FragmentActivity {

    private ViewPager viewPager;
    private ImagePagerAdapter2 pagerAdapter;
    private CirclePageIndicator pageIndicator;


    ImageView mIvBranding;

    /**
     * Replaced in onCreate by the list from the intent, so the adapter sees the passed-in paths
     * and not this empty list.
     */
    public ArrayList<String> images = new ArrayList<>();

    private void setupViewPager() {

        pagerAdapter = new ImagePagerAdapter2(this, images);
        // Keeps one page alive on each side of the current one.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);
        pageIndicator.setViewPager(viewPager);
    }


    private void bindViews() {
        viewPager = (ViewPager) findViewById(R.id.apiViewPager);
        pageIndicator = (CirclePageIndicator) findViewById(R.id.apiPageIndicator);
        pageIndicator.setVisibility(View.GONE);
    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_image);
        ButterKnife.bind(this);

        // ButterKnife.bind must run first, so that mIvBranding is set before this visibility
        // check.
        if (MoneApp.isReady()) mIvBranding.setVisibility(View.VISIBLE);


        // Must come before setupViewPager, which passes images to the adapter.
        images = getIntent().getExtras().getStringArrayList("images_list");
        bindViews();
        setupViewPager();
    }

    /**
     * {@link android.support.v4.view.PagerAdapter} implementation
     * for Images full Image view.
     */
    public class ImagePagerAdapter2 extends android.support.v4.view.PagerAdapter {

        Context context;
        /**
         * The same list object the activity passed in. getCount reads its size on every call.
         */
        private List<String> items;
        private LayoutInflater inflater;

        public ImagePagerAdapter2(Activity context, List<String> items) {
            this.items = items;
            this.context = context;
            // Uses the enclosing activity's inflater, not the context argument.
            inflater = getLayoutInflater();
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                      Object object) {
            container.removeView((View) object);
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            View imageLayout = inflater.inflate(R.layout.item_fullscreen_image, view,
                    false);
            ImageView imageView = (ImageView) imageLayout
                    .findViewById(R.id.ivHelp);

            final ProgressBar spinner = (ProgressBar) imageLayout
                    .findViewById(R.id.ifiImageProgressbar);
            try {

                // The URL is a plain concatenation: a path such as "a.jpg" is appended directly to
                // the base URL, with no separator added.
                DrawableRequestBuilder request = com.bumptech.glide.Glide.with(context).load(MoneApp.getImageUrl() + items.get(position));
                request.placeholder(R.drawable.ic_place_holder);
                request.fitCenter();
                request.error(R.drawable.ic_place_holder);
                request.into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The inflated layout is both added to the container and returned as the page key,
            // which isViewFromObject and destroyItem rely on.
            view.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // Returning null means the adapter saves no state of its own.
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }

    }
}
