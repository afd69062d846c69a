/*
 * Shows one product's SKU variants and lets the user pick one, change its cart quantity, toggle
 * its wishlist state, rate it and share it. onCreate reads the intent or a deep link and asks
 * ProductInfoPresenter to load the product. The answer arrives in showProductInfo, which appends
 * the SKUs to skuList, copies their quantities from the shared Cart and selects one. skuList and
 * ratings are shared by reference with the holder's adapters, and selectedIndex names the SKU that
 * every view update and click handler works on. Quantity changes go straight into the Cart and are
 * saved there, and onResume re-reads them.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrotra.model.entities.AddRemoveWishlistResponse;
import com.elrotra.model.entities.Cart;
import com.elrotra.model.entities.GetProductInfoResponse;
import com.elrotra.model.entities.RatingInfo;
import com.elrotra.model.entities.SKUList;
import com.elrotra.model.entities.SelectedProductInfo;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listeners.ResolveListener;
import com.elrotra.mone.listeners.ViewChangeListener;
import com.elrotra.mone.presenter.ProductInfoPresenter;
import com.elrotra.mone.callbacks.ProductInfoView;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseHelperProvider;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.utils.CurrencyUtils;
import com.elrotra.mone.utils.DepthPageTransformer;
import com.elrotra.mone.utils.ErrorMessageUtils;
import com.elrotra.mone.views.adapters.CommentListAdapter;
import com.elrotra.mone.views.adapters.ProductSKUListingAdapter;
import com.elrotra.mone.views.adapters.SkuDetailPagerAdapter;
import com.elrotra.mone.views.fragments.ShareIntentDialogFragment;
import com.elrotra.mone.views.widgets.ErrorView;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * onAppSelected receives the app chosen in the share dialog. Several onView* overrides carry out
 * cart and wishlist work, and onClick also calls them directly.
 */
public class ProductSKUActivity extends BaseScreen
    implements ProductInfoView, ErrorView.ErrorListener, ErrorView.OnRetryListener, ViewChangeListener, ResolveListener {

  /**
   * Last share text given by showShareLink. The share menu item passes it to the dialog.
   */
  public String shareMessage;
  public ProductInfoPresenter presenter;
  /**
   * Index into skuList of the SKU on screen. Only onNewIntent resets it to 0, so it must stay
   * below skuList.size() whenever the list is refilled.
   */
  int selectedIndex = 0;
  private boolean initialized = false;
  /**
   * Latest presenter response. It is null until the first showProductInfo, yet the rating, share,
   * rate, view-all and add-to-cart code all read it, so those paths need a loaded product.
   */
  GetProductInfoResponse productInfo;
  int productId;
  ProductListViewHolder viewHolder;
  /**
   * The same list object the SKU adapter displays, so it is cleared and refilled in place rather
   * than replaced. showProductInfo appends to it, which is why each reload clears it first.
   */
  ArrayList<SKUList> skuList = new ArrayList<>();
  private int savedStoreId, categoryId, addMoreMode, updatePosition;
  private int storeId;
  private String categoryName, productName;
  private int customerId;
  /**
   * Currency code from the latest response; null before the first one arrives.
   */
  private String currency;
  /**
   * Starts from the is_inquiry extra (default -1) and is replaced by the response's value. A value
   * of 0 labels the button add-to-cart and 1 labels it inquiry; 0, 1 and 2 all show the cart
   * controls. It is also compared with the cart's inquiry type before adding.
   */
  private int purchaseAction;
  boolean loadingFlag;
  boolean pendingFlag;
  private boolean fromAttribute;
  private boolean qrCodeScanned;
  private boolean pendingProductLoad;
  private ShareIntentDialogFragment shareDialog;
  /**
   * The app-wide Cart taken from MoneApp. Changes made here update this same object, which is then
   * handed back through MoneApp.setCart.
   */
  private Cart cart;
  /**
   * Type from the latest showError call. It is 0 until then, and onRetry switches on it.
   */
  private int errorType;

  DatabaseHelperProvider<DatabaseHelper> dbHolder = new DatabaseHelperProvider<>();

  /**
   * Backing list of the comment adapter. updateRatingSection refills it in place.
   */
  private final ArrayList<RatingInfo> ratings = new ArrayList<>();

  /**
   * Builds a new view holder, which binds and wires all widgets, then routes the main buttons'
   * taps to onClick and sets up the toolbar. It is called through readIntent from both onCreate
   * and onNewIntent, so each new intent replaces the holder and its two adapters.
   */
  private void checkDailyRedirect() {
    viewHolder = new ProductListViewHolder(this);
    viewHolder.miTxtAddtoCart.setOnClickListener(this);
    viewHolder.icplBtnAddQuantity.setOnClickListener(this);
    viewHolder.icplBtnRemoveQuantity.setOnClickListener(this);
    viewHolder.btnWishlist.setOnClickListener(this);
    viewHolder.tvRateReview.setOnClickListener(this);
    viewHolder.tvViewallReview.setOnClickListener(this);

    setSupportActionBar(viewHolder.toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    viewHolder.errorViewSearch.setOnRetryListener(this);
    setSupportActionBar(viewHolder.toolbar);
  }

  /**
   * Shows the rating summary and comments when either total count is above zero, and hides them
   * otherwise. It needs productInfo set and, in the first case, at least five entries in
   * getRatingCount(), one per bar.
   */
  private void updateRatingSection() {
    if (productInfo.getTotalNumberOfReviews() > 0 || productInfo.getTotalNumberofRating() > 0) {
      viewHolder.tvRateReview.setBackgroundResource(R.drawable.border_rectangle_corner);
      viewHolder.llRatingDetail.setVisibility(View.VISIBLE);
      ratings.clear();
      ratings.addAll(productInfo.getRatingInfo());
      viewHolder.rvComment.setVisibility(View.VISIBLE);

      // The adapter reads ratings directly, so it is refreshed after the list is refilled.
      viewHolder.commentAdapter.refresh();
      // Each bar's max is the total rating count, so a bar's fill is its share of all ratings.
      // With 10 ratings and counts 1, 2, 3, 0 and 4, bar 1 is 10% full and bar 5 is 40% full.
      viewHolder.pbRating1.setMax(productInfo.getTotalNumberofRating());
      viewHolder.pbRating2.setMax(productInfo.getTotalNumberofRating());
      viewHolder.pbRating3.setMax(productInfo.getTotalNumberofRating());
      viewHolder.pbRating4.setMax(productInfo.getTotalNumberofRating());
      viewHolder.pbRating5.setMax(productInfo.getTotalNumberofRating());

      viewHolder.pbRating1.setProgress(productInfo.getRatingCount().get(0).getTotalRating());
      viewHolder.pbRating2.setProgress(productInfo.getRatingCount().get(1).getTotalRating());
      viewHolder.pbRating3.setProgress(productInfo.getRatingCount().get(2).getTotalRating());
      viewHolder.pbRating4.setProgress(productInfo.getRatingCount().get(3).getTotalRating());
      viewHolder.pbRating5.setProgress(productInfo.getRatingCount().get(4).getTotalRating());

      viewHolder.tvTotalRating
          .setText(String.valueOf(productInfo.getTotalNumberofRating()) + " ratings and");
      viewHolder.tvAverageRating.setText(String.valueOf(productInfo.getAverageRating()));
      viewHolder.tvTotalReview
          .setText(String.valueOf(productInfo.getTotalNumberOfReviews()) + " reviews");

      // The view-all link is hidden when getTotalNumberOfReviews is 3 or less. At 4 or more, this
      // branch leaves its visibility as it was.
      if (productInfo.getTotalNumberOfReviews() <= 3) {
        viewHolder.tvViewallReview.setVisibility(View.GONE);
      }
    } else {
      viewHolder.llRatingDetail.setVisibility(View.GONE);
      viewHolder.rvComment.setVisibility(View.GONE);
      viewHolder.tvViewallReview.setVisibility(View.GONE);

      viewHolder.tvRateReview.setBackgroundResource(R.color.transparent);
    }
  }

  /**
   * Attaches a new focus listener to the quantity field on each SKU selection, replacing the
   * previous one.
   */
  private void bindQuantityFocus() {
    viewHolder.icplTxtShowQuantity
        .setOnFocusChangeListener(new ProductSKUQuantityFocusListener(this));
  }

  /**
   * Makes SKU i current: it rebuilds the image pager, refreshes price, stock and cart controls,
   * resets the wishlist button and redraws ratings. i must be a valid index into skuList.
   */
  private void selectSku(int i) {
    selectedIndex = i;
    setupImagePager(selectedIndex);
    SKUList skuEntity = skuList.get(i);

    updateSkuViews(skuEntity);

    bindQuantityFocus();

    // Setting these listeners replaces the activity as the wishlist button's click listener, so
    // onClick's btnWishlist case stops running after a selection.
    if (skuEntity.isWishlistProduct()) {
      viewHolder.btnWishlist.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.wish_on));
      viewHolder.btnWishlist.setOnClickListener(new ProductSKUAddClickListener(this));

    } else {
      viewHolder.btnWishlist.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.wish_off));
      viewHolder.btnWishlist.setOnClickListener(new ProductSKURemoveClickListener(this));
    }

    updateRatingSection();
  }

  /**
   * Turning off child clipping and adding a page margin lets neighbouring pages show beside the
   * current one, and up to three pages on each side are kept alive. A new adapter is built from
   * the SKU's getOriginalImage list on every call.
   */
  private void setupImagePager(int pos) {
    viewHolder.viewpagerTop.setClipChildren(false);
    viewHolder.viewpagerTop
        .setPageMargin(getResources().getDimensionPixelOffset(R.dimen.padding_control));
    viewHolder.viewpagerTop.setOffscreenPageLimit(3);
    viewHolder.viewpagerTop.setPageTransformer(false, new DepthPageTransformer(this));

    SkuDetailPagerAdapter adapter =
        new SkuDetailPagerAdapter(this, skuList.get(pos).getOriginalImage(), 1);
    viewHolder.viewpagerTop.setAdapter(adapter);
  }

  /**
   * Returns the currency code used to look up price symbols; it is null before the first response.
   */
  public String runPendingApiCall() {
    return currency;

  }

  /**
   * Only error types 1–3 reload the product. Any other recorded type just hides the error view.
   * errorType is set by showError.
   */
  @Override
  public void onRetry() {
    viewHolder.errorViewSearch.setVisibility(View.GONE);

    switch (errorType) {
      case 1:
      case 2:
      case 3:
        presenter.loadProductInfo(productId);
        break;
      default:
        break;
    }
  }

  /**
   * Read extras
   *
   * @param i intent
   */
  private void readIntent(Intent i) {
    // Extra keys are read exactly as spelled here and must match what senders put.
    this.categoryName = i.getStringExtra("catagory_name");
    this.categoryId = i.getIntExtra("catagory_id", 0);
    // Rebuilds the holder. setContentView must already have run, because binding looks up views in
    // the current layout.
    checkDailyRedirect();
  }

  /**
   * The parameter shadows the field, so the SKU at the given index is added with purchase action 0
   * and quantity 1. The order list then opens in cart mode 1 with CLEAR_TOP.
   */
  @Override
  public void onViewRemoved(int selectedIndex) {
    addToCartInternal(0, skuList.get(selectedIndex), 1, currency);
    Intent intent = new Intent(getHostActivity(), OrderListActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("CartMode", 1);
    startActivity(intent);
  }

  @Override
  public void hideLoading() {
    viewHolder.list_progress.setVisibility(View.GONE);
    // invalidateOptionsMenu makes onPrepareOptionsMenu run again, so the menu follows the loading
    // state.
    invalidateOptionsMenu();
  }

  @Override
  public void showLoading() {
    viewHolder.list_progress.setVisibility(View.VISIBLE);
    invalidateOptionsMenu();
  }

  /**
   * Both arguments are overridden or ignored, and the selected SKU is always used. Without a
   * logged-in customer, login starts with request 20; onActivityResult then adds the SKU on
   * success or closes the screen on cancel.
   */
  public void addToWishlist(int position, int skuId) {
    skuId = skuList.get(selectedIndex).getSKUId();

    // Check if the user already logged in.
    if (presenter.customerId == 0) {
      MoneApp.setActivity(this);
      Intent i = new Intent(this, LoginRegisterActivity.class);
      startActivityForResult(i, 20);
    } else {
      presenter.addRemoveWishlist(skuId, true);
    }
  }

  /**
   * Request 32 returns from AddRatingActivity, and 20 and 21 return from a login started for a
   * wishlist add or remove. The scanner's code carries a QR result. Only 32 and unknown codes also
   * reach super.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case 32:
        if (resultCode == Activity.RESULT_OK) {
          // skuList is cleared because showProductInfo appends to it; without the clear, every SKU
          // would appear twice after the reload.
          viewHolder.llProductDetailHolder.setVisibility(View.GONE);
          skuList.clear();
          presenter.loadProductInfo(productId);
        }
        super.onActivityResult(requestCode, resultCode, data);
        break;
      case IntentIntegrator.REQUEST_CODE:
        if (resultCode == Activity.RESULT_OK && data != null) {
          // The result is handled only when the scan succeeded and produced contents.
          final IntentResult result =
              IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
          if (result != null && result.getContents() != null)
            handleQrCodeResult(result.getContents());
        }
        break;

      case 20:
        if (resultCode == Activity.RESULT_OK) {
          // A new presenter is created before the wishlist call. A cancelled login closes the
          // screen instead.
          presenter = new ProductInfoPresenter(this);
          presenter.addRemoveWishlist(skuList.get(selectedIndex).getSKUId(), true);
        } else {
          finish();
        }
        break;
      case 21:
        if (resultCode == Activity.RESULT_OK) {
          presenter = new ProductInfoPresenter(this);
          presenter.addRemoveWishlist(skuList.get(selectedIndex).getSKUId(), false);
        } else {
          finish();
        }
        break;

      default:
        super.onActivityResult(requestCode, resultCode, data);
        break;
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // super handles back first. If BannerListActivity is not in the task, redirectToBannerList is
    // then called.
    if (!isActivityInStack(this,
        BannerListActivity.class.getName())) redirectToBannerList();
  }

  @Override
  public void onClick(View v) {

    switch (v.getId()) {

      case R.id.btnWishlist:
        // Wishlisted SKUs go to onViewResized, which removes them; others go to addToWishlist.
        // This case runs only while the activity is still the button's listener, which lasts until
        // the first selectSku.
        if (skuList.get(selectedIndex).isWishlistProduct()) {
          onViewResized(0, 0);
        } else {
          addToWishlist(0, 0);
        }
        addToWishlist(0, 0);
        break;

      case R.id.icplAddToCart:
        // A cart of another inquiry type can't be merged with this product.
        if ((cart.getOrderInquiryType() != -1
            && (cart.getOrderInquiryType() != purchaseAction))) {
          // For example, a cart with inquiry type 1 and a purchase action of 0 only shows the
          // merge message, while a cart of type -1 allows the add.
          onViewHidden(purchaseAction);

        } else {
          // Quantity is set to 1 before adding, so updateSkuViews swaps the add button for the
          // quantity row and updateQuantityButtons enables minus.
          skuList.get(selectedIndex).setQuantity(1);
          onViewMoved(selectedIndex, 0, 0);
          updateQuantityButtons(skuList.get(selectedIndex), viewHolder);
          updateSkuViews(skuList.get(selectedIndex));
        }

        break;

      case R.id.icplBtnAddQuantity:
        // Increase the quantity.
        skuList.get(selectedIndex).setQuantity(skuList.get(selectedIndex).getQuantity() + 1);
        // The cursor moves to the end of the new text. onViewSwapped then writes the quantity into
        // the cart; the plus button is disabled at the stock limit by updateQuantityButtons, not
        // by this case.
        viewHolder.icplTxtShowQuantity
            .setText(String.valueOf(skuList.get(selectedIndex).getQuantity()));
        viewHolder.icplTxtShowQuantity
            .setSelection(viewHolder.icplTxtShowQuantity.getText().length());
        onViewSwapped(selectedIndex, skuList.get(selectedIndex).getQuantity());
        updateQuantityButtons(skuList.get(selectedIndex), viewHolder);
        updateSkuViews(skuList.get(selectedIndex));
        break;

      case R.id.icplBtnRemoveQuantity:
        // Decrease the Quantity
        skuList.get(selectedIndex).setQuantity(skuList.get(selectedIndex).getQuantity() - 1);
        // Going from 1 to 0 makes onViewSwapped remove the SKU from the cart, and updateSkuViews
        // then shows the add-to-cart row again.
        viewHolder.icplTxtShowQuantity
            .setText(String.valueOf(skuList.get(selectedIndex).getQuantity()));
        viewHolder.icplTxtShowQuantity
            .setSelection(viewHolder.icplTxtShowQuantity.getText().length());
        onViewSwapped(selectedIndex, skuList.get(selectedIndex).getQuantity());
        updateQuantityButtons(skuList.get(selectedIndex), viewHolder);
        updateSkuViews(skuList.get(selectedIndex));
        break;

      case R.id.tvRateReview:

        // Started with request 32, so a successful rating reloads the product.
        Intent intent = new Intent(this, AddRatingActivity.class);
        intent.putExtra("productId", productInfo.getProductId());
        intent.putExtra("CustomerId", customerId);

        startActivityForResult(intent, 32);
        break;
      case R.id.tvViewAllReview:

        Intent iRate = new Intent(this, RateReviewActivity.class);
        iRate.putExtra("productId", productInfo.getProductId());
        startActivity(iRate);
        break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {

    // Window features must be requested before content is added, so this precedes super.onCreate
    // and setContentView.
    if (Build.VERSION.SDK_INT >= 21) {
      getWindow().requestFeature(android.view.Window.FEATURE_CONTENT_TRANSITIONS);
    }
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    super.onCreate(savedInstanceState);
    AppUtils.setActivityTransitions(this.getWindow());
    setContentView(R.layout.activity_sku_details);

    // Read before readIntent, because the view holder passes purchaseAction to the SKU adapter
    // when the adapter is built.
    purchaseAction = getIntent().getIntExtra("is_inquiry", -1);

    readIntent(getIntent());
    presenter = new ProductInfoPresenter(this);
    this.storeId = getIntent().getIntExtra("StoreId", 0);
    this.productId = getIntent().getIntExtra("productId", 0);
    this.productName = getIntent().getStringExtra("productName");
    // Set to 0 when no social user is stored.
    this.customerId =
        AppUtils.getSocialUserInfo() != null ? AppUtils.getSocialUserInfo().getCustomerId() : 0;

    viewHolder.toolbar.setTitle("");
    setSupportActionBar(viewHolder.toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    cart = MoneApp.getCart();
    this.fromAttribute = getIntent().getBooleanExtra("Is_From_Attribute", false);
    this.updatePosition = getIntent().getIntExtra("updateProductPosition", 0);
    this.qrCodeScanned = getIntent().getBooleanExtra("isQRCodeScanned", false);
    this.addMoreMode = getIntent().getIntExtra("add_more", -1);

    SharedPreferences userInfo = MoneApp.loadPreferences("user_info", MODE_PRIVATE);
    savedStoreId = userInfo.getInt("storeId", 0);

    // check deep link
    Uri data = getIntent().getData();
    // A deep link takes precedence over the productId extra. Without either one, the screen
    // closes.
    if (data != null) {
      // perform action based on data
      handleDeepLink(data);
    } else if (productId != 0) {
      presenter.setBranchId(storeId);
      presenter.setCustomerId(this.customerId);
      presenter.setQRCodeScanned(this.qrCodeScanned);
      presenter.loadProductInfo(productId);
    } else {
      finish();
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Search and scan are hidden on this screen. The cart item shows a badge and is hidden in
    // catalog-only mode.
    getMenuInflater().inflate(R.menu.menu_branch_catalog, menu);

    final MenuItem cart = menu.findItem(R.id.action_cart);
    final MenuItem scanner = menu.findItem(R.id.action_scan);
    final MenuItem search = menu.findItem(R.id.action_search_product);
    AppUtils.addCartBadge((FrameLayout) menu.findItem(R.id.action_cart).getActionView(),
        getLayoutInflater().inflate(R.layout.cart_counter_menuitem_layout, null), this);
    search.setVisible(false);
    scanner.setVisible(false);
    if (MoneApp.isCatalogOnly()) {
      cart.setVisible(false);
    }
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected void onNewIntent(Intent i) {
    // Only i is read below. getIntent() still returns the intent the activity was created with,
    // since setIntent is not called.
    super.onNewIntent(i);

    // Clear the sku list before read the new intent.
    skuList.clear();
    // Read the Intent, with the product it asks for; its SKUs are chosen from the first.
    readIntent(i);
    // Keeps the current product id when the new intent carries none.
    productId = i.getIntExtra("productId", productId);
    selectedIndex = 0;
    // Set the current Page index to 1.
    presenter.pageIndex = 1;
    // Load the product info.
    presenter.loadProductInfo(productId);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    switch (item.getItemId()) {
      // Respond to the action bar's Up/Home button
      case android.R.id.home:
        onBackPressed();
        return true;

      case R.id.action_cart:
        // With an empty cart, a dialog is shown instead of the order list.
        if (MoneApp.getCartItemCount() > 0) {
          Intent intent = new Intent(getHostActivity(), OrderListActivity.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          startActivity(intent);
        } else {
          AppUtils.showDialogWithButton(getHostActivity(), getString(R.string.app_name_mone),
              getString(R.string.empty_cart), getString(R.string.btn_ok),
              130, new ProductSKUDismissListener(this));
        }
        return true;
      case R.id.action_share_product:

        // Needs a loaded product whose selected SKU has at least one getOriginalImage entry. The
        // SKU is taken from the response's own list by selectedIndex, and the image URL is the app
        // image base joined to the first image path.
        presenter.createShareLink(productInfo.getSKUList().get(selectedIndex).getSKUName(),
            productInfo.getDescription(),
            MoneApp.getImageUrl() + productInfo.getSKUList().get(selectedIndex).getOriginalImage()
                .get(0),
            shareMessage, true, productInfo.getProductId(),
            productInfo.getSKUList().get(selectedIndex).getSKUId());
        // The dialog receives shareMessage as it stands at the moment the item is tapped.
        shareDialog = new ShareIntentDialogFragment();
        Bundle fragmentBundle = new Bundle();
        fragmentBundle.putString("share_message", shareMessage);
        shareDialog.setArguments(fragmentBundle);
        shareDialog.show(getSupportFragmentManager(), "");
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Paired with registerEventBus in onResume, so the presenter's registration follows the
    // screen's visibility.
    presenter.unregisterEventBus();
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    // While the product content is visible, menu group 0 is disabled; otherwise it is enabled.
    // This runs after every invalidateOptionsMenu.
    if (viewHolder.rlApicParent.getVisibility() == View.VISIBLE) {
      menu.setGroupEnabled(0, false);
    } else {
      menu.setGroupEnabled(0, true);
    }
    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Registered again on every return to the foreground, matching the unregister in onPause.
    presenter.registerEventBus();

    // The cart may have changed on another screen. Quantities are re-read from it, SKUs no
    // longer in the cart drop to 0, and the chosen SKU's cart controls show the new quantity.
    for (int i = 0; i < skuList.size(); i++) {
      boolean contains = cart.containsSkuId(skuList.get(i).getSKUId());
      if (contains) {
        skuList.get(i).setQuantity(cart.getQuantityBySkuId(skuList.get(i).getSKUId()));
      } else {
        skuList.get(i).setQuantity(0);
      }
    }
    // The guard is needed because selectedIndex indexes into the list.
    if (!skuList.isEmpty()) {
      updateSkuViews(skuList.get(selectedIndex));
      updateQuantityButtons(skuList.get(selectedIndex), viewHolder);
    }
    // The adapter's selected position is saved and set back around the refresh, so the same SKU
    // stays highlighted.
    int selectedPosition = viewHolder.skuAdapter.getSelectedPosition();
    viewHolder.skuAdapter.notifyDataSetChanged();
    viewHolder.skuAdapter.setSelectedPosition(selectedPosition);

    invalidateOptionsMenu();
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  @Override
  public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }

  @Override
  public void onViewMoved(int selectedProductIndex, float fromX, float fromY) {
    SKUList skuEntity = skuList.get(selectedProductIndex);
    addToCartInternal(purchaseAction, skuEntity, 1, currency);
  }

  /**
   * Builds the cart entry from the SKU: the discounted price when a discount applies (price 100
   * with discounted price 80 gives 80), the first image, the stock and the product's tax. It needs
   * productInfo set and at least one image. If the cart accepts the entry (the returned Pair's
   * first is true), the cart is saved both ways and the currency stored; otherwise the merge error
   * is shown.
   */
  private void addToCartInternal(int purchaseAction, SKUList skuEntity, int qty, String currency) {
    double finalPrice = skuEntity.getPrice();
    if (skuEntity.isDiscountApplied()) {
      finalPrice = skuEntity.getDiscountedPrice();
    }

    SelectedProductInfo info = new SelectedProductInfo(currency, finalPrice, productId, productName,
        qty, skuEntity.getImage().get(0));

    info.setQuantity(qty);
    info.setHaveSKU(true);
    info.setSKUName(skuEntity.getSKUName());
    info.setSKUId(skuEntity.getSKUId());
    info.setStock(skuEntity.getStock());
    info.setAllowOutOfStock(skuEntity.isAllowOutOfStock());
    info.setTax(productInfo.getTax());

    Cart cart = this.cart;

    boolean status = cart.addOrUpdateProduct(info, purchaseAction, false, 0, true).first;
    if (status) {
      MoneApp.saveCart();
      cart.saveToSharedPreference();
      MoneApp.getEditor("user_info", MODE_PRIVATE).putString("currency", currency).apply();

      MoneApp.setCart(cart);
    } else {
      showMessage(getString(R.string.error_msg_inquiry_order_merge));
    }

    // Refreshes the cart badge in either case.
    invalidateOptionsMenu();
  }

  /**
   * Refreshes the stock, add-to-cart, quantity and price views for sku. The stock block reads the
   * selected SKU from skuList while the rest reads sku; every caller here passes the selected SKU,
   * so the two agree.
   */
  public void updateSkuViews(SKUList sku) {
    // Stock at or below zero hides the stock views but keeps their space (INVISIBLE).
    if (skuList.get(selectedIndex).getStock() <= 0) {
      viewHolder.ivProductOutOfStockView.setVisibility(View.INVISIBLE);
      viewHolder.stockLabel.setVisibility(View.INVISIBLE);
      viewHolder.stockHeader.setVisibility(View.INVISIBLE);
    } else {
      viewHolder.ivProductOutOfStockView.setVisibility(View.VISIBLE);
      viewHolder.stockLabel.setVisibility(View.VISIBLE);
      viewHolder.stockHeader.setVisibility(View.VISIBLE);
      viewHolder.stockLabel.setText(String.valueOf(skuList.get(selectedIndex).getStock()));
    }

    // The button shows sold out only when the SKU disallows out-of-stock orders and has no stock.
    // An SKU that allows it stays orderable at stock 0.
    if (!sku.isAllowOutOfStock() && sku.getStock() <= 0) {

      viewHolder.miTxtAddtoCart.setBackground(getResources().getDrawable(R.drawable.product_soldout_back));
      viewHolder.miTxtAddtoCart.setText(R.string.sold_out_label);
      viewHolder.miTxtAddtoCart.setEnabled(false);
    } else {
      viewHolder.miTxtAddtoCart.setEnabled(true);
      viewHolder.miTxtAddtoCart.setBackground(getResources().getDrawable(R.drawable.product_addcar_back));
      // Purchase actions other than 0 and 1 keep whatever label the button already had.
      if (purchaseAction == 1) {
        viewHolder.miTxtAddtoCart.setText(R.string.label_inquiry);
      } else if (purchaseAction == 0) {
        viewHolder.miTxtAddtoCart.setText(R.string.label_addtocart);
      }
    }

    // if Catalog only hide the cart buttons.
    if (!MoneApp.isCatalogOnly()) {
      // Update add to cart UI.
      if (purchaseAction == 0
          || purchaseAction == 2
          || purchaseAction == 1) {
        // A quantity above zero shows the quantity row with the count, and zero shows the
        // add-to-cart row. Any other purchase action, or catalog-only mode, hides both rows.
        if (sku.getQuantity() > 0) {
          viewHolder.llQuantity.setVisibility(View.VISIBLE);
          viewHolder.llCartView.setVisibility(View.GONE);

          viewHolder.icplTxtShowQuantity.setText(String.valueOf(sku.getQuantity()));
        } else {
          viewHolder.llCartView.setVisibility(View.VISIBLE);
          viewHolder.llQuantity.setVisibility(View.GONE);
        }
      } else {
        viewHolder.llQuantity.setVisibility(View.GONE);
        viewHolder.llCartView.setVisibility(View.GONE);
      }
    } else {
      viewHolder.llQuantity.setVisibility(View.GONE);
      viewHolder.llCartView.setVisibility(View.GONE);
    }

    viewHolder.mtvProductName.setText(productName);
    viewHolder.plSKUName.setText(sku.getSKUName());

    // A price of 0 hides the price and discount views, but leaves the currency-symbol and percent
    // views as they were.
    if (sku.getPrice() == 0) {
      viewHolder.mtvProductNewAmount.setVisibility(View.INVISIBLE);
      viewHolder.mtvProductOldAmount.setVisibility(View.INVISIBLE);
      viewHolder.mtvDiscountValue.setVisibility(View.INVISIBLE);
      viewHolder.llDiscountView.setVisibility(View.INVISIBLE);
    } else {
      viewHolder.mtvProductNewAmount.setVisibility(View.VISIBLE);

      if (sku.isDiscountApplied()) {
        // if discount applies, show the discount, the struck-through actual amount and
        // the new amount.
        viewHolder.mtvProductOldAmount.setVisibility(View.VISIBLE);
        viewHolder.mtvDiscountValue.setVisibility(View.VISIBLE);
        viewHolder.llDiscountView.setVisibility(View.VISIBLE);

        // Prices are shown as the currency symbol, a space, and then the amount formatted by
        // formatToTwoDecimals.
        viewHolder.mtvProductOldAmount.setText(String.format("%s%s%s",
            CurrencyUtils.getCurrencySymbol(runPendingApiCall()), " ",
            AppUtils.formatToTwoDecimals(String.valueOf(sku.getPrice()))));

        // The strike-through flag is OR'ed into the existing flags, so other paint flags stay set.
        viewHolder.mtvProductOldAmount.setPaintFlags(
            viewHolder.mtvProductOldAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Discount factor codes are compared as strings. A code other than these two leaves the
        // symbol, percent and discount-value text as the previous SKU set them.
        if (sku.getDiscountFactor().equals("28")) {
          // Flat amount discount.
          viewHolder.mtvDiscountCurrencySymbol.setVisibility(View.VISIBLE);
          viewHolder.mtvDiscountCurrencySymbol
              .setText(CurrencyUtils.getCurrencySymbol(runPendingApiCall()) + " ");
          viewHolder.mtvDiscountPercentage.setVisibility(View.GONE);
          viewHolder.mtvDiscountValue
              .setText(String.format("%s", (sku.getDiscountFactorValue())));

        } else if (sku.getDiscountFactor().equals("26")) {
          // % discount.
          viewHolder.mtvDiscountCurrencySymbol.setVisibility(View.GONE);
          viewHolder.mtvDiscountPercentage.setVisibility(View.VISIBLE);
          viewHolder.mtvDiscountPercentage.setText("%");
          viewHolder.mtvDiscountValue
              .setText(String.format("%s", sku.getDiscountFactorValue()));
        }

        viewHolder.mtvProductNewAmount.setText(String.format("%s%s%s",
            CurrencyUtils.getCurrencySymbol(runPendingApiCall()), " ",
            AppUtils.formatToTwoDecimals(String.valueOf(sku.getDiscountedPrice()))));

      } else {
        // If no discount applicable.
        // then don't show discount details.
        viewHolder.mtvProductNewAmount.setText(String.valueOf(sku.getPrice()));
        viewHolder.mtvProductOldAmount.setVisibility(View.INVISIBLE);
        viewHolder.mtvDiscountValue.setVisibility(View.INVISIBLE);
        viewHolder.llDiscountView.setVisibility(View.INVISIBLE);
        // This formatted text is what stays on screen, replacing the plain price set just above.
        viewHolder.mtvProductNewAmount.setText(String.format("%s%s%s",
            CurrencyUtils.getCurrencySymbol(runPendingApiCall()), " "
            , AppUtils.formatToTwoDecimals(String.valueOf(sku.getPrice()))));
      }

    }
  }

  /**
   * Enables or disables the plus and minus buttons from the SKU's quantity against its stock. With
   * stock 5, quantity 3 enables both, 5 disables plus and 0 disables minus. A quantity above the
   * limit, such as 7 with stock 5, matches no branch and leaves both buttons as they were.
   */
  public void updateQuantityButtons(SKUList sku, ProductListViewHolder holder) {

    // A stock of 0 means no stock limit.
    int stock = sku.getStock() == 0 ? 9999 : sku.getStock();

    if (sku.getQuantity() > 0 && sku.getQuantity() < stock) {
      viewHolder.icplBtnAddQuantity.setEnabled(true);
      viewHolder.icplBtnAddQuantity.setBackgroundResource(R.drawable.product_qnty_back);
      viewHolder.icplBtnRemoveQuantity.setEnabled(true);
      viewHolder.icplBtnRemoveQuantity.setBackgroundResource(R.drawable.product_qnty_back);
    } else if (sku.getQuantity() == stock) {
      viewHolder.icplBtnRemoveQuantity.setEnabled(true);
      viewHolder.icplBtnRemoveQuantity.setBackgroundResource(R.drawable.product_qnty_back);
      viewHolder.icplBtnAddQuantity.setEnabled(false);
      viewHolder.icplBtnAddQuantity.setBackgroundResource(R.drawable.product_qnty_diable_back);
    } else if (sku.getQuantity() <= 0) {
      viewHolder.icplBtnAddQuantity.setEnabled(true);
      viewHolder.icplBtnAddQuantity.setBackgroundResource(R.drawable.product_qnty_back);
      viewHolder.icplBtnRemoveQuantity.setEnabled(false);
      viewHolder.icplBtnRemoveQuantity.setBackgroundResource(R.drawable.product_qnty_diable_back);
    }
  }

  @Override
  public void onViewChanged(int selectedProductIndex) {

    selectSku(selectedProductIndex);
  }

  @Override
  public void onViewShown(int newProductIndex) {
  }

  @Override
  public void onViewHidden(int purchaseAction) {
    // The argument is ignored; only the merge error is shown.
    showMessage(getString(R.string.error_msg_inquiry_order_merge));
  }

  /**
   * Removes the selected SKU from the wishlist. The skuId argument is overwritten. Logged-out
   * users go to login with request 21.
   */
  @Override
  public void onViewResized(int selectedProductIndex, int skuId) {
    skuId = skuList.get(selectedIndex).getSKUId();

    // Check if the user already logged in.
    if (presenter.customerId == 0) {
      MoneApp.setActivity(this);
      Intent i = new Intent(this, LoginRegisterActivity.class);
      startActivityForResult(i, 21);
    } else {
      presenter.addRemoveWishlist(skuId, false);
    }
  }

  @Override
  public void onViewSwapped(int selectedIndex, int qty) {
    SKUList sku = skuList.get(selectedIndex);
    SelectedProductInfo productInfo = cart.getProductBySkuId(sku.getSKUId());
    if (productInfo != null) {


      productInfo.setQuantity(qty);

      Cart cart = this.cart;
      cart.addOrUpdateProduct(productInfo, purchaseAction, true,
          cart.indexOfSkuId(sku.getSKUId()), true);
      MoneApp.saveCart();
      if (qty <= 0) {
        cart.removeProductAt(cart.indexOfSkuId(sku.getSKUId()));
      }
      cart.saveToSharedPreference();
      MoneApp.setCart(cart);
      invalidateOptionsMenu();
    }
  }

  @Override
  public void showProductInfo(GetProductInfoResponse response) {
    productInfo = response;
    this.purchaseAction = response.getPurchaseAction();

    if (presenter.getUserInfo() != null && !presenter.getUserInfo().hasStore()) {
      // Product belongs to another store.
      if (response.getStoreId() != MoneApp.getStoreId()) {

        // For a user without a store, the app switches to the product's store and branch, saves
        // them to user_info and clears the local database.
        MoneApp.setBranchId(response.getBranchId());
        MoneApp.setStoreId(response.getStoreId());

        // Set storeId and branchId in sharedPrefs
        MoneApp
            .getEditor("user_info", MODE_PRIVATE)
            .putInt("storeId", response.getStoreId())
            .putString("storeName", response.getStoreName())
            .putInt("branch_Id", response.getBranchId())
            .apply();

        clearDatabase();
      }
    }
    // The description is HTML, loaded with no base URL.
    viewHolder.wvProductInfo.loadDataWithBaseURL(null, response.getDescription(), "text/html", "utf-8", null);
    viewHolder.wvProductInfo.setHorizontalScrollBarEnabled(false);
    storeId = response.getStoreId();
    productId = response.getProductId();
    productName = response.getProductName();

    // With an empty cart, the app's store and branch are also set from this product and saved.
    if (cart.getCartItemCount() <= 0) {

      MoneApp.setBranchId(response.getBranchId());
      MoneApp.setStoreId(response.getStoreId());

      // Set storeId and branchId in sharedPrefs
      MoneApp.getEditor("user_info", MODE_PRIVATE)
          .putInt("storeId", response.getStoreId())
          .putString("storeName", response.getStoreName())
          .putInt("branch_Id", response.getBranchId())
          .apply();
    }

    AppUtils.hideKeyboard(this);

    if (skuList == null) skuList = new ArrayList<>();
    currency = response.getCurrency();

    skuList.addAll(response.getSKUList());
    viewHolder.toolbar.setTitle(R.string.choose_variants);

    // Quantities come from the cart: an SKU found in it gets its cart quantity, and all others get
    // 0.
    for (int i = 0; i < skuList.size(); i++) {

      boolean contains = cart.containsSkuId(skuList.get(i).getSKUId());
      if (contains) {
        skuList.get(i).setQuantity(cart.getQuantityBySkuId(skuList.get(i).getSKUId()));
      } else {
        skuList.get(i).setQuantity(0);
      }
    }

    // An empty SKU list shows error 18, which offers no retry.
    if (skuList.size() <= 0) {
      showError(18, 0, getString(R.string.no_product_found), "");
    } else {
      viewHolder.rlApicParent.setVisibility(View.VISIBLE);
      viewHolder.errorViewSearch.setVisibility(View.GONE);
      viewHolder.llProductDetailHolder.setVisibility(View.VISIBLE);
      viewHolder.mrvSearchProducts.setVisibility(View.VISIBLE);

      // The adapter receives the currency, the product name and the description through these
      // setters before the refresh.
      viewHolder.skuAdapter.setStoreName(response.getCurrency());

      viewHolder.skuAdapter.setFilterText(this.productName);
      viewHolder.skuAdapter.setSortOrder(response.getDescription());

      viewHolder.skuAdapter.notifyDataSetChanged();
      // selectSku needs selectedIndex to be valid for the refilled list.
      selectSku(selectedIndex);

      // These listeners replace the ones selectSku has just set.
      if (skuList.get(selectedIndex).isWishlistProduct()) {
        viewHolder.btnWishlist.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.wish_on));
        viewHolder.btnWishlist.setOnClickListener(new ProductSKUAddClickListener2(this));

      } else {
        viewHolder.btnWishlist.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.wish_off));
        viewHolder.btnWishlist.setOnClickListener(new ProductSKURemoveClickListener2(this));
      }
      loadingFlag = false;
    }
    if (!skuList.isEmpty()) {
      updateQuantityButtons(skuList.get(selectedIndex), viewHolder);
    }
  }

  @Override
  public void onWishlistUpdated(AddRemoveWishlistResponse response) {
    // Records the server's result on the selected SKU, then sets the button's image and listener
    // to match.
    skuList.get(selectedIndex).setWishlistProduct(response.isAdded());
    if (response.isAdded()) {
      viewHolder.btnWishlist.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.wish_on));
      viewHolder.btnWishlist.setOnClickListener(new ProductSKUAddClickListener3(this));
    } else {
      viewHolder.btnWishlist.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.wish_off));
      viewHolder.btnWishlist.setOnClickListener(new ProductSKURemoveClickListener3(this));
    }
  }

  @Override
  public void showMessage(String message) {
    // The snackbar is anchored to the product content view.
    AppUtils.showSnackbarWithDuration(viewHolder.rlApicParent, message, Snackbar.LENGTH_LONG);
  }

  @Override
  public void showShareLink(String shareMessage) {
    this.shareMessage = shareMessage;
  }

  /**
   * Expects a "data" query parameter with numeric productId and storeId. If either is missing or
   * not numeric, the invalid-store error (type 8) is shown. A present branchId clears the QR flag.
   */
  private void handleDeepLink(Uri data) {
    SharedPreferences userInfo = MoneApp.loadPreferences("user_info", MODE_PRIVATE);
    String orderRef = userInfo.getString("orderRef", null);

    HashMap<String, String> paramsMap = AppUtils.parseQrCodeParams(data.getQueryParameter("data"));

    try {
      // Integer.parseInt also throws NumberFormatException for an absent (null) value, so both bad
      // and absent ids land in the catch.
      productId = Integer.parseInt(paramsMap.get("productId"));
      storeId = Integer.parseInt(paramsMap.get("storeId"));
    } catch (NumberFormatException e) {
      showError(8, 0, "", "");
      return;
    }


    if (paramsMap.get("branchId") != null) {
      qrCodeScanned = false;
    } else {
      qrCodeScanned = true;
    }

    // A stored orderRef blocks the link: a dialog asks the user to complete the order first, and
    // no product loads.
    if (orderRef == null) {

      String appId = paramsMap.get("appId");

      // The link's store must equal the app's current store. A mismatch shows error 8 with this
      // message instead of loading the product.
      boolean storeIdMatched = (storeId == MoneApp.getStoreId());
      if (!storeIdMatched) {
        showError(8, 0, "Store id is not matched", "");
      } else {
        pendingProductLoad = true;
        presenter.loadProductInfo(productId);
      }
    } else {
      String msg = getString(R.string.complete_order_first);
      AppUtils
          .showDialogWithButton(this, getString(R.string.app_name_mone), msg,
              getString(R.string.btn_ok),
              132,
              new ProductSKUExitListener(this));
    }
  }

  @Override
  public void showProgress() {
    AppUtils.showProgressDialog(this, "");
  }

  @Override
  public void hideProgress() {
    AppUtils.hideProgressDialog();
  }

  /**
   * Types 1–3 offer retry; 8, 18 and 20 do not. Type 20 displays errorResponse rather than errorMsg.
   * The type is recorded last, for onRetry.
   */
  @Override
  public void showError(int errorType, int errorCode, String errorMsg, String errorResponse) {
    ErrorView.ErrorConfig.Builder builder;

    // Each case builds a fresh config and makes the error view visible. The retry visibility
    // decides whether onRetry can be reached from it.
    switch (errorType) {

      case 1:
        builder = ErrorView.ErrorConfig.builder();
        builder.message(getString(R.string.msg_no_internet_message));
        builder.retryText(getString(R.string.btn_retry));
        builder.image(R.drawable.ic_no_internet);
        builder.retryVisible(true);
        viewHolder.errorViewSearch.setConfig(builder.build());
        viewHolder.errorViewSearch.setVisibility(View.VISIBLE);

        break;
      case 2:
        builder = ErrorView.ErrorConfig.builder();
        builder.title(getResources().getString(R.string.msg_http_title));
        builder.message(ErrorMessageUtils.getErrorMessage(getHostActivity(), errorCode));
        builder.retryText(getString(R.string.btn_retry));
        builder.retryVisible(true);
        builder.image(R.drawable.ic_something_wrong);
        viewHolder.errorViewSearch.setConfig(builder.build());

        viewHolder.errorViewSearch.setVisibility(View.VISIBLE);

        break;
      case 3:
        // An empty message falls back to msg_server_error_message1.
        errorMsg = TextUtils.isEmpty(errorMsg) ?
            getString(R.string.msg_server_error_message1) : errorMsg;
        builder = ErrorView.ErrorConfig.builder();
        builder.title(getResources().getString(R.string.msg_http_title));
        builder.message(errorMsg);
        builder.retryText(getString(R.string.btn_retry));
        builder.image(R.drawable.ic_something_wrong);
        builder.retryVisible(true);
        viewHolder.errorViewSearch.setConfig(builder.build());

        viewHolder.errorViewSearch.setVisibility(View.VISIBLE);
        break;

      case 20:
        errorMsg = TextUtils.isEmpty(errorMsg) ?
            getString(R.string.msg_server_error_message1) : errorMsg;
        builder = ErrorView.ErrorConfig.builder();
        builder.title(getResources().getString(R.string.msg_title_oops));
        builder.message(errorResponse);
        builder.retryText(getString(R.string.add_new_store));
        builder.retryVisible(false);
        builder.image(R.drawable.ic_something_wrong);
        viewHolder.errorViewSearch.setConfig(builder.build());
        viewHolder.errorViewSearch.setVisibility(View.VISIBLE);
        break;

      case 8:
        // When no message is given, the text is looked up from errorCode. handleDeepLink's parse
        // failure passes an empty message and code 0.
        errorMsg = TextUtils.isEmpty(errorMsg) ? ErrorMessageUtils.getErrorMessage(getHostActivity(), errorCode) : errorMsg;
        builder = ErrorView.ErrorConfig.builder();
        builder.title("Invalid Store");
        builder.message(errorMsg);
        builder.retryVisible(false);
        builder.image(R.drawable.ic_something_wrong);
        viewHolder.errorViewSearch.setConfig(builder.build());
        viewHolder.errorViewSearch.setVisibility(View.VISIBLE);
        break;

      case 18:
        builder = ErrorView.ErrorConfig.builder();
        builder.title(getString(R.string.msg_oops_title));
        builder.message(errorMsg);
        builder.image(R.drawable.ic_something_wrong);
        builder.retryVisible(false);
        viewHolder.errorViewSearch.setConfig(builder.build());

        viewHolder.errorViewSearch.setVisibility(View.VISIBLE);
        break;
    }

    // Recorded even for types with no case above, which show nothing; onRetry reloads only for
    // types 1 to 3.
    this.errorType = errorType;
  }

  @Override
  public void onAppSelected(ResolveInfo cn) {
    // Needs shareDialog from the share menu item; the field is null until that item has been used.
    hideLoading();
    shareDialog.dismiss();
    presenter.shareProductViaBranch(cn);

  }

  @Override
  public Activity getHostActivity() {
    return this;
  }

  /**
   * Holds the bound widgets and the two adapters. Its constructor binds views from the activity's
   * current layout, so a holder can be built only after setContentView.
   */
  class ProductListViewHolder {

    final GridLayoutManager gridLayoutManager;
    int columnCount = 2;
    Toolbar toolbar;
    RecyclerView mrvSearchProducts;
    ErrorView errorViewSearch;
    RelativeLayout ivProductOutOfStockView;
    TextView stockLabel;
    TextView stockHeader;
    ViewPager viewpagerTop;
    TextView apiTvProductInfo;
    LinearLayout llProductDetailHolder;
    TextView mtvProductName;
    TextView plSKUName;
    TextView mtvProductOldAmount;
    TextView mtvProductNewAmount;
    TextView mtvDiscountValue;
    TextView mtvDiscountCurrencySymbol;
    TextView mtvDiscountPercentage;
    LinearLayout llDiscountView;
    RelativeLayout llQuantity;
    LinearLayout llCartView;
    ImageButton icplBtnRemoveQuantity;
    EditText icplTxtShowQuantity;
    ImageButton icplBtnAddQuantity;
    TextView miTxtAddtoCart;
    Button btnWishlist;
    public LinearLayout rlApicParent;
    public ProgressBar list_progress;
    RecyclerView rvComment;

    ProgressBar pbRating1;
    ProgressBar pbRating2;
    ProgressBar pbRating3;
    ProgressBar pbRating4;
    ProgressBar pbRating5;
    TextView tvTotalRating;
    TextView tvAverageRating;
    TextView tvTotalReview;

    TextView tvRateReview;
    TextView tvViewallReview;
    LinearLayout llRatingDetail;
    WebView wvProductInfo;
    /**
     * Shows the activity's ratings list, which updateRatingSection refills.
     */
    private CommentListAdapter commentAdapter;
    /**
     * Displays the activity's skuList directly, so changes to that list show up after
     * notifyDataSetChanged.
     */
    public ProductSKUListingAdapter skuAdapter;

    private final RecyclerView.OnScrollListener scrollListener;

    ProductListViewHolder(Activity parent) {
      // Fills the fields from the activity's views through the binding class. It throws if a
      // required view is absent or of the wrong type.
      ButterKnife.bind(this, parent);

      commentAdapter = new CommentListAdapter(ratings, ProductSKUActivity.this);
      rvComment.setLayoutManager(new LinearLayoutManager(ProductSKUActivity.this));
      rvComment.setAdapter(commentAdapter);

      // The SKU strip stays hidden until showProductInfo finds SKUs.
      mrvSearchProducts.setVisibility(View.GONE);
      errorViewSearch.setOnRetryListener(ProductSKUActivity.this);
      // The adapter gets skuList by reference, but gets currency and purchaseAction as their
      // values at this moment; currency is null on the first build from onCreate.
      skuAdapter = new ProductSKUListingAdapter(skuList, currency, ProductSKUActivity.this,
          ProductSKUActivity.this, purchaseAction);

      // One span with horizontal orientation lays the SKUs out in a single scrolling row.
      gridLayoutManager = new GridLayoutManager(getHostActivity(), 1);
      gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
      gridLayoutManager.setSpanCount(1);

      mrvSearchProducts.setLayoutManager(gridLayoutManager);

      skuAdapter.setMode(1);

      mrvSearchProducts.setAdapter(skuAdapter);
      scrollListener = new ProductSKUScrollListener(this, ProductSKUActivity.this);

      mrvSearchProducts.addOnScrollListener(scrollListener);
    }
  }
}
