/*
 * Drives a home screen made of sections, where each section is a row of one of three kinds chosen
 * by its entity type: a banner pager, a product list or a category list. onCreateViewHolder
 * inflates the row for the type returned by getItemViewType, and onBindViewHolder fills it from
 * the section at that position. Product and category rows build a nested child adapter only when
 * the row moves to a new position. Banner rows get a new pager adapter on every bind, plus a Timer
 * that fires every four seconds. setSectionKey must be called before product rows bind for the key
 * to reach their adapters.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.entities.SingleItemModel;
import com.elrotra.model.entities.TemplateItemList;
import com.elrotra.mone.R;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.views.widgets.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Timer;

public class RecyclerViewDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Because this field is static, each new adapter replaces the decoration held for all instances;
   * the constructor builds it from R.dimen.padding_standard.
   */
  static RecyclerViewDataAdapter.SpacingItemDecoration itemDecoration;
  /**
   * Bound to the main looper, so tasks posted here run on the UI thread whichever thread posts
   * them.
   */
  public static Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * bannerCount holds the item count of the banner section bound most recently; when there are
   * several banner rows, the last bind wins.
   */
  int pendingIndex = 0, bannerCount = 0;
  Context context;
  /**
   * Read only when a HomeProductsAdapter is created, so a new key reaches a product row only after
   * that row is rebuilt for a new position.
   */
  private String sectionKey;
  private ArrayList<TemplateItemList> sections;
  /**
   * Given to every product and category row's nested list at creation. Binding a row to a new
   * position swaps in a per-row pool, so the sharing lasts only until that row's first bind.
   */
  private final RecyclerView.RecycledViewPool recycledPool;
  private final int itemWidth;
  private final int itemHeight;

  public RecyclerViewDataAdapter(Context context, ArrayList<TemplateItemList> sections) {
    this.sections = sections;
    this.context = context;
    // Half the screen width fits two items across. itemHeight keeps 16:9 using left-to-right
    // integer math, so a 1080 px screen gives 540 and 540*9/16 = 303.
    itemWidth = AppUtils.getScreenWidth() / 2;
    itemHeight = (AppUtils.getScreenWidth() / 2 * 9 / 16);
    itemDecoration = new RecyclerViewDataAdapter.SpacingItemDecoration(this.context, R.dimen
        .padding_standard);
    recycledPool = new RecyclerView.RecycledViewPool();
  }

  @Override
  public int getItemCount() {
    return sections.size();
  }

  @Override
  public int getItemViewType(final int position) {

    // Entity types 1, 2 and 3 pass through unchanged, and any other entity type falls back to 2,
    // so onCreateViewHolder only ever sees these three values.
    final int entityType = sections.get(position).getEntityType();
    switch (entityType) {
      case 1:
        return 1;
      case 2:
        return 2;
      case 3:
        return 3;
      default:
        return 2;
    }
  }//getItemViewType

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    final String sectionName = sections.get(position).getHeaderTitle();

    final ArrayList<SingleItemModel> singleSectionItems = sections.get(position).getAllItemsInSection();
    final int displayType = sections.get(position).getDisplayType();
    final int entityType = sections.get(position).getEntityType();


    // ProductHolder and CategoryHolder both extend BaseViewHolder but not each other, so at most
    // one of the product, banner and category branches runs.
    if (holder instanceof ProductHolder) {

      final ProductHolder productHolder = (ProductHolder) holder;

      // Items are copied into the holder only when its child adapter is built for a new position;
      // a later bind at the same position just notifies that adapter.
      if (productHolder.productsAdapter == null || productHolder.boundPosition != position) {

        productHolder.adapterAttached = false;
        productHolder.boundPosition = position;
        productHolder.products.clear();
        productHolder.products.addAll(sections.get(position).getAllItemsInSection());

        // The new pool allows up to 20 recycled child views for each of view types 1 and 2, and it
        // replaces the shared pool set in onCreateViewHolder.
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        viewPool.setMaxRecycledViews(2, 20);
        viewPool.setMaxRecycledViews(1, 20);
        productHolder.recycler_view_list.setRecycledViewPool(viewPool);

        // The adapter receives the holder's own products list, the section's display and entity
        // types, and the sectionKey as it stands now.
        productHolder.productsAdapter = new HomeProductsAdapter(productHolder.products, context,
            displayType, entityType, sectionKey);

      } else productHolder.adapterAttached = true;


      productHolder.itemTitle.setText(sectionName);

      // A new manager is built on each bind but only reaches the list when the child adapter is
      // attached below. GridLayoutManager starts vertical, so a displayType other than 1 or 2 gets
      // two vertical columns and keeps whatever margins the row already had.
      final GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
      // Display type 2 is a two-column vertical grid, inset by padding_control_half on the left
      // and right.
      if (displayType == 2) {
        final int padding = (int) context.getResources().
            getDimension(R.dimen.padding_control_half);
        final ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) productHolder.recycler_view_list
            .getLayoutParams();
        p.setMargins(padding, 0, padding, 0);
        productHolder.recycler_view_list.setLayoutParams(p);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSpanCount(2);
      } else if (displayType == 1) {
        // Display type 1 is a single horizontal row with no margins; a span count of 1 makes the
        // grid behave as a plain list.
        final ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) productHolder.recycler_view_list
            .getLayoutParams();
        p.setMargins(0, 0, 0, 0);
        productHolder.recycler_view_list.setLayoutParams(p);

        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.setSpanCount(1);
      }

      // Layout manager, fixed size, adapter and touch listener are set only when the child adapter
      // is built; margins are reapplied on every bind.
      if (productHolder.adapterAttached)
        productHolder.productsAdapter.notifyDataSetChanged();
      else {
        // setHasFixedSize(true) lets RecyclerView skip relaying out itself when only the adapter's
        // contents change.
        productHolder.recycler_view_list.setHasFixedSize(true);
        productHolder.recycler_view_list.setNestedScrollingEnabled(false);
        productHolder.recycler_view_list.setLayoutManager(layoutManager);
        productHolder.recycler_view_list.setAdapter(productHolder.productsAdapter);
        productHolder.recycler_view_list.setOnTouchListener(new CategoriesTouchListener(this));
      }


    } else if (holder instanceof HomeBannerHolder) {

      final HomeBannerHolder homeBannerHolder = (HomeBannerHolder) holder;
      // On every bind the holder records its position and copies the section's items into its own
      // banners list.
      homeBannerHolder.position = position;

      homeBannerHolder.banners.clear();
      homeBannerHolder.banners.addAll(sections.get(position).getAllItemsInSection());

      // Unlike product and category rows, the pager adapter is rebuilt on every bind, and it is
      // given the section's own item list rather than the holder's copy.
      homeBannerHolder.bannerAdapter = new HomescreenCategoryBannersAdapter
          (context, singleSectionItems);
      homeBannerHolder.bannerVIewPager.setCurrentItem(homeBannerHolder.currentPage);
      bannerCount = singleSectionItems.size();
      homeBannerHolder.bannerVIewPager.setAdapter(homeBannerHolder.bannerAdapter);

      // A single banner gets no indicator or page listener; zero banners or several banners do.
      if (bannerCount != 1) {
        homeBannerHolder.indicator.setViewPager(homeBannerHolder.bannerVIewPager);

        homeBannerHolder.indicator.setOnPageChangeListener(new BannerPageChangeListener(this));
      }

      // Rebinding a recycled banner row therefore restarts its auto-scroll from the new section's
      // items instead of adding a second running timer.
      startBannerAutoScroll(singleSectionItems, homeBannerHolder, position);
    }

    if (holder instanceof CategoryHolder) {

      final CategoryHolder categoryHolder = (CategoryHolder) holder;

      // This follows the same rule as product rows: the child adapter is rebuilt only when none
      // exists yet or the row now shows a different position.
      if (categoryHolder.categoriesAdapter == null || categoryHolder.boundPosition != position) {

        categoryHolder.adapterAttached = false;
        categoryHolder.boundPosition = position;
        categoryHolder.categories.clear();
        categoryHolder.categories.addAll(sections.get(position).getAllItemsInSection());

        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        viewPool.setMaxRecycledViews(2, 20);
        viewPool.setMaxRecycledViews(1, 20);
        categoryHolder.recycler_view_list.setRecycledViewPool(viewPool);

        // Category adapters also receive the half-width item size and the matching 16:9 height
        // computed in the constructor.
        categoryHolder.categoriesAdapter = new HomeCategoriesAdapter(categoryHolder.categories,
            context, displayType, entityType, itemWidth, itemHeight);

      } else categoryHolder.adapterAttached = true;


      categoryHolder.itemTitle.setText(sectionName);

      final ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) categoryHolder.recycler_view_list
          .getLayoutParams();
      // Category rows always get zero margins, whatever their display type.
      p.setMargins(0, 0, 0, 0);
      categoryHolder.recycler_view_list.setLayoutParams(p);

      final GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
      if (displayType == 2) {
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSpanCount(2);
      } else if (displayType == 1) {
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.setSpanCount(1);
      }

      if (categoryHolder.adapterAttached)
        categoryHolder.categoriesAdapter.notifyDataSetChanged();
      else {
        categoryHolder.recycler_view_list.setLayoutManager(layoutManager);
        categoryHolder.recycler_view_list.setHasFixedSize(true);
        categoryHolder.recycler_view_list.setNestedScrollingEnabled(false);
        categoryHolder.recycler_view_list.setAdapter(categoryHolder.categoriesAdapter);
        categoryHolder.recycler_view_list.setOnTouchListener(new CategoriesTouchListener(this));
      }
    }
  }//onBindViewHolder

  public void setSectionKey(final String key) {
    sectionKey = key;
  }

  @Override
  public BaseViewHolder onCreateViewHolder(final ViewGroup viewGroup,
      final int viewType) {

    final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

    // Type 1 inflates the banner layout; types 2 and 3 share item_home_screen_section and differ
    // only in the holder class.
    if (viewType == 1) {

      final ViewGroup mainGroup = (ViewGroup) inflater.inflate(R.layout
          .item_home_screen_banners, viewGroup, false);

      return new HomeBannerHolder(mainGroup);
    } else {
      ViewGroup mainGroup = null;
      if (viewType == 2) {
        mainGroup = (ViewGroup) inflater.inflate(R.layout.item_home_screen_section, viewGroup,
            false);

        final ProductHolder productHolder = new ProductHolder(mainGroup);
        productHolder.recycler_view_list.setRecycledViewPool(recycledPool);
        return productHolder;
      }

      // getItemViewType returns only 1, 2 or 3, so when control reaches here the type is 3 and
      // mainGroup is always inflated.
      if (viewType == 3) {
        mainGroup = (ViewGroup) inflater.inflate(R.layout.item_home_screen_section, viewGroup,
            false);
      }
      final CategoryHolder categoryHolder = new CategoryHolder(mainGroup);
      categoryHolder.recycler_view_list.setRecycledViewPool(recycledPool);
      return categoryHolder;
    }

  }

  /**
   * Timer tasks run on the Timer's own background thread. This method queues a Runnable on the
   * main looper, which is where view changes must be made.
   */
  public static void postOnMainThread(Runnable task) {
    mainHandler.post(task);
  }

  // Runs the banner task right away and then every four seconds.
  public void startBannerAutoScroll(ArrayList singleSectionItems,
      HomeBannerHolder homeBannerHolder, int position) {
    // Each call cancels the holder's previous Timer and creates its own Timer with its own thread.
    if (homeBannerHolder.timer != null) {
      homeBannerHolder.timer.cancel();
    }
    Timer timer = new Timer();
    homeBannerHolder.timer = timer;
    // With a delay of 0 and a fixed-rate period of 4000 ms, later runs are timed from the original
    // start times, so if a run is late, the missed runs can fire back to back.
    timer.scheduleAtFixedRate(new BannerAutoScrollTask(this, homeBannerHolder, singleSectionItems),
        0, 4000);
  }

  /**
   * Product section row: a title and a nested list whose HomeProductsAdapter is kept across binds
   * at the same position.
   */
  class ProductHolder extends BaseViewHolder {

    /**
     * Filled from the section when the row is bound to a new position.
     */
    ArrayList products = new ArrayList();
    /**
     * False when the last bind built a new child adapter that still has to be set on the list;
     * true when the bind reused the adapter and only notified it.
     */
    boolean adapterAttached;
    /**
     * -1 matches no adapter position, so the first bind always builds the child adapter.
     */
    int boundPosition = -1;
    HomeProductsAdapter productsAdapter;
    /**
     * These two fields are filled by ButterKnife.bind from R.id.itemTitle and
     * R.id.recycler_view_list.
     */
    protected TextView itemTitle;
    protected RecyclerView recycler_view_list;

    public ProductHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * Category section row with the same reuse fields as ProductHolder, but its child adapter is a
   * HomeCategoriesAdapter.
   */
  class CategoryHolder extends BaseViewHolder {

    ArrayList categories = new ArrayList();
    boolean adapterAttached;
    int boundPosition = -1;
    HomeCategoriesAdapter categoriesAdapter;
    protected TextView itemTitle;
    protected RecyclerView recycler_view_list;

    public CategoryHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  class HomeBannerHolder extends BaseViewHolder {

    /**
     * position is the adapter position last bound; currentPage is the pager page to show and
     * starts at 0.
     */
    int position, currentPage;
    HomescreenCategoryBannersAdapter bannerAdapter;
    /**
     * The auto-scroll Timer for this row, replaced on every bind by startBannerAutoScroll.
     */
    Timer timer;
    ArrayList banners = new ArrayList();
    ViewPager bannerVIewPager;
    LinearLayout ll_indicator;
    CirclePageIndicator indicator;

    public HomeBannerHolder(View v) {
      super(v);
      ButterKnife.bind(this, v);
      // The pager is sized to the full screen width and a 16:9 height, each grown by
      // spacing_small; with a 1080 px screen and an 8 px margin that is 1088 by 615.
      final int margins = (int) context.getResources().getDimension(R.dimen.spacing_small);
      ViewGroup.LayoutParams layoutParams = bannerVIewPager.getLayoutParams();
      layoutParams.width = AppUtils.getScreenWidth() + margins;
      layoutParams.height = ((AppUtils.getScreenWidth() * 9) / 16) + margins;
      bannerVIewPager.setLayoutParams(layoutParams);
      bannerVIewPager.setCurrentItem(currentPage);
    }
  }


  /**
   * Common base returned by onCreateViewHolder, so the three row kinds share one return type.
   */
  class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * Adds the same pixel offset on all four sides of every child it decorates.
   */
  public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int mItemOffset;

    public SpacingItemDecoration(int itemOffset) {
      mItemOffset = itemOffset;
      Logger.log("mItemOffset", "" + itemOffset);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
        RecyclerView parent, RecyclerView.State state) {
      // The super call resets outRect to zero, and the set call below then overwrites it.
      super.getItemOffsets(outRect, view, parent, state);
      // This runs for each child on each layout pass, so the log fires often.
      Logger.log("mItemOffset", "" + mItemOffset);
      outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
    }

    /**
     * Converts a dimension resource id to whole pixels with getDimensionPixelSize and delegates to
     * the pixel constructor.
     */
    public SpacingItemDecoration(Context context, int itemOffsetId) {
      this(context.getResources().getDimensionPixelSize(itemOffsetId));
      Logger.log("mItemOffset", "" + mItemOffset);
    }
  }
}
