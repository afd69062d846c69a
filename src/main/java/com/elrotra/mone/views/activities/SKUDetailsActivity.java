/*
 * Shows an SKU detail screen. onCreate inflates the layout, sizes a card from the screen height,
 * places an avatar image and sets the toolbar as the action bar. It then configures the top
 * ViewPager with a depth page transformer. Layout inflation must come before any findViewById
 * call. The ViewChangeListener callbacks are all empty, so view swaps, moves and resizes cause no
 * reaction here.
 */
package com.elrotra.mone.views.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.elrotra.mone.R;
import com.elrotra.mone.listeners.ViewChangeListener;
import com.elrotra.mone.utils.DepthPageTransformer;
import com.elrotra.mone.views.widgets.CircularImageView;
import com.elrotra.mone.views.widgets.SkuCardView;

public class SKUDetailsActivity extends AppCompatActivity implements ViewChangeListener{

    Toolbar toolbar;
    RecyclerView searchProductsList;
    private DisplayMetrics displayMetrics;
    SkuCardView skuCardView;
    /**
     * Holds ten mipmap image resources, img1 through img10, in order.
     */
    private int[] imageResIds = new int[]{R.mipmap.img1, R.mipmap.img2, R.mipmap.img3, R.mipmap.img4, R.mipmap.img5, R.mipmap.img6, R.mipmap.img7, R.mipmap.img8, R.mipmap.img9, R.mipmap.img10};
    private ViewPager viewPager;
    CircularImageView avatarImage;

    /**
     * Its fields are filled by the matching _ViewBinding class and not by findViewById.
     */
    static class ViewHolder {
        ViewPager viewpagerTop;
        CardView diagonalLayout;
        RecyclerView rvSearchProducts;
        Toolbar toolbar;
    }

    /**
     * Needs setContentView to have run, because the pager is looked up by id.
     */
    private void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.viewpagerTop);
        // Turning off child clipping lets pages next to the current one draw outside its bounds,
        // so they can show beside it within the page margin.
        viewPager.setClipChildren(false);
        viewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.padding_control));
        // Keeps three pages on each side of the current one alive, so the transformer can animate
        // them without recreating them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageTransformer(false, new DepthPageTransformer(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sku_details);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        searchProductsList = (RecyclerView) findViewById(R.id.rvSearchProducts);
        skuCardView = (SkuCardView) findViewById(R.id.card_view);

        displayMetrics = getResources().getDisplayMetrics();

        // The card takes 60% of the screen height
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) skuCardView.getLayoutParams();
        // With a 1920-pixel-high screen, the card is 1152 pixels tall. The cast needs the card's
        // parent to be a FrameLayout.
        layoutParams.height = (int) (displayMetrics.heightPixels * 0.6);
        skuCardView.setLayoutParams(layoutParams);

        // The avatar sits at half the screen height, aligned to the right
        FrameLayout.LayoutParams avatarLayoutParams = (FrameLayout.LayoutParams) avatarImage.getLayoutParams();
        // Only the top margin changes. For example, a 1920-pixel-high screen gives a top margin of
        // 960 pixels, and the left, right and bottom margins stay as they were.
        avatarLayoutParams.setMargins(avatarLayoutParams.leftMargin, (int) (displayMetrics.heightPixels * 0.50), avatarLayoutParams.rightMargin, avatarLayoutParams.bottomMargin);
        avatarLayoutParams.gravity = Gravity.RIGHT ;
        avatarImage.setLayoutParams(avatarLayoutParams);

        // The toolbar must already be looked up here, or the action bar would be set from a null
        // view.
        setSupportActionBar(toolbar);

        initViewPager();
    }

    /**
     * This callback and all those after it are empty, so this activity ignores every
     * ViewChangeListener event.
     */
    @Override
    public void onViewSwapped(int topViewIndex, int bottomViewIndex) {

    }

    @Override
    public void onViewChanged(int index) {

    }

    @Override
    public void onViewMoved(int viewIndex, float offsetX, float offsetY) {

    }

    @Override
    public void onViewResized(int viewIndex, int percent) {

    }

    @Override
    public void onViewShown(int index) {

    }

    @Override
    public void onViewHidden(int index) {

    }

    @Override
    public void onViewRemoved(int index) {

    }
}
