/*
 * Shows one product of a store and lets the user choose a quantity and attribute options, then add
 * the product to the cart as an order or inquiry or save changes to an existing cart entry.
 * onCreate takes the product and store ids from the intent or a deep link and asks
 * ProductPresenter to load the product. The presenter answers through showProductInfo, showError,
 * the progress methods and onWishlistUpdated. showProductInfo stores productInfo, which the
 * quantity watcher, click handlers and cart building read afterwards. Adding runs onClick,
 * checkStoreAndAdd, buildSelectedProduct, then addToCart, which persists the cart and opens
 * OrderListActivity.
 */
package com.elrotra.mone.views.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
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

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.entities.AddRemoveWishlistResponse;
import com.elrotra.model.entities.Cart;
import com.elrotra.model.entities.GetProductInfoResponse;
import com.elrotra.model.entities.ProductGroup;
import com.elrotra.model.entities.ProductGroupAttr;
import com.elrotra.model.entities.RatingInfo;
import com.elrotra.model.entities.SKUList;
import com.elrotra.model.entities.SelectedProductInfo;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.presenter.ProductPresenter;
import com.elrotra.mone.callbacks.ProductDetailView;
import com.elrotra.mone.listeners.ResolveListener;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.utils.CurrencyUtils;
import com.elrotra.mone.utils.ErrorMessageUtils;
import com.elrotra.mone.views.adapters.CommentListAdapter;
import com.elrotra.mone.views.adapters.ImagePagerAdapter;
import com.elrotra.mone.views.adapters.ProductGroupPagerAdapter;
import com.elrotra.mone.views.adapters.SkuDetailPagerAdapter;
import com.elrotra.mone.views.fragments.ProductAttributeMultiSelectionFragment;
import com.elrotra.mone.views.fragments.ShareIntentDialogFragment;
import com.elrotra.mone.views.widgets.CustomViewPager;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.ViewPagerSwipeListener;
import com.facebook.FacebookSdk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One instance serves as presenter callback, pager swipe listener, attribute selection listener,
 * error retry listener and share app resolver, so those components all call back into this
 * screen's state.
 */
public class ProductAttributeActivity extends BaseScreen implements ProductDetailView, ViewPagerSwipeListener, ProductAttributeMultiSelectionFragment.AttributeSelectionListener, ErrorView.OnRetryListener, ResolveListener {

   private static final String TAG = ProductAttributeActivity.class.getSimpleName();
   /**
    * Request codes passed to startActivityForResult and matched in onActivityResult; both wishlist
    * methods start login with LOGIN_FOR_ADD_WISHLIST.
    */
   private static final int LOGIN_FOR_ADD_TO_ORDER = 21;
   private static final int LOGIN_FOR_ADD_WISHLIST = 20;
   private static final int PRODUCT_INFO_ACTIVITY = 23;
   private static final int PRODUCT_NAV_ACTIVITY = 21;

   /**
    * True while an existing cart entry is being edited; set from the intent, by showProductInfo,
    * or on return from PRODUCT_NAV_ACTIVITY. It relabels the action buttons to save and is passed
    * with updatePosition to cart.addOrUpdateProduct.
    */
   private boolean fromAttribute = false;
   ProductAttributeViewHolder viewHolder;
   private ProductPresenter cartPresenter;
   /**
    * Store of the shown product, taken from the intent or the deep link; compared with cartStoreId
    * before adding.
    */
   int storeId;
   /**
    * Latest loaded product; handlers read its first SKU, so they must not run before
    * showProductInfo has stored it.
    */
   GetProductInfoResponse productInfo;
   private int productId;
   private boolean isQrScanned;
   private int customerId;
   private boolean userLoggedIn;
   /**
    * Shared with commentAdapter, so bindRatings refills it in place rather than replacing it.
    */
   private final ArrayList<RatingInfo> ratingList = new ArrayList<>();
   /**
    * Set by the first adjustHeight call; later calls change the height only when forced.
    */
   private boolean attributeHeightSet = false;

   Cart cart;
   /**
    * Index in cart.getMalSelectedProductInfo() of the entry being edited; addToCart replaces it
    * with the position returned by the cart.
    */
   private int updatePosition;
   private boolean fromDeepLink;
   /**
    * Set from productInfo.isQuantifiable() and passed to cart.addOrUpdateProduct and
    * syncAttributeQuantity.
    */
   private boolean hasProductGroups;
   private ShareIntentDialogFragment shareDialog;
   /**
    * Last type given to showError; onRetry switches on it.
    */
   private int errorType;
   /**
    * From the intent's "add_more" extra, -1 when absent; runPendingApiCall sets it to 2, and a
    * successful addToCart passes it to MoneApp.setAddMore.
    */
   private int addMore;
   private UserInfo userInfo;
   private String storeName;
   private Pair<Boolean, Integer> storeSwitchResult;
   /**
    * Store the cart belongs to; starts from the "storeId" preference that saveStoreInfo writes,
    * and is set to storeId whenever an add proceeds.
    */
   int cartStoreId;
   public String shareMessage;
   /**
    * Mode handed to checkStoreAndAdd and cart.addOrUpdateProduct: the inquiry button sets 1, and
    * the order button sets 0 only when the field holds -1.
    */
   int purchaseMode;

   @Override
   public void hideLoader() {
      AppUtils.hideProgressDialog();
   }

   @Override
   public void showLoader() {
      // Shows a progress dialog with an empty message; hideLoader closes it through the same
      // helper.
      AppUtils.showProgressDialog(this, "");
   }

   /**
    * Holds the views bound by the binding class and the adapters built on them; created in
    * onCreate after setContentView and kept for the life of the screen.
    */
   class ProductAttributeViewHolder {
      /**
       * Created once and handed to the adapters below; showProductInfo later fills them with
       * addAll, so the adapters see the new items after notifyDataSetChanged.
       */
      List<String> imageUrls;
      List<String> originalImageUrls;
      List<ProductGroup> productGroups;
      ViewPager vpProductImages;
      ErrorView errorView;
      CustomViewPager vpProductAttributes;
      TabLayout tlProductAttributes;
      TextView tvProductName;
      TextView tvProductNewAmount;
      TextView tvProductOldAmount;
      Toolbar toolbar;
      Button btnAddToInquiry;
      Button btnAddToOrder;
      LinearLayout apiaLLOrderInquiry;
      RelativeLayout apiaLLqnty;
      ImageButton apiaBtnRemoveQuantity;
      EditText apiaTxtShowQuantity;
      ImageButton apiaBtnAddQuantity;
      LinearLayout llProductDetailHolder;
      LinearLayout apiaWithAttributes;
      RelativeLayout apiaPRoductImg;
      LinearLayout rlApicParent;
      TextView apiTvProductInfo;
      WebView wvProductInfo;
      Button btnWishlist;
      RelativeLayout ivProductOutOfStockView;
      TextView stockLabel;
      TextView stockHeader;
      ProgressBar list_progress;
      RecyclerView rvComment;
      ProgressBar pbRating1;
      ProgressBar pbRating2;
      ProgressBar pbRating3;
      ProgressBar pbRating4;
      ProgressBar pbRating5;
      TextView tvTotalRating;
      TextView tvAverageRating;
      TextView tvTotalReview;
      LinearLayout llMainDetail;
      TextView tvRateReview;
      TextView tvViewallReview;
      LinearLayout llRatingDetail;
      ProductGroupPagerAdapter attributePagerAdapter;
      SkuDetailPagerAdapter productImageAdapter;
      ImagePagerAdapter primaryImageAdapter;
      ImagePagerAdapter secondaryImageAdapter;
      /**
       * Reads ratingList, the outer activity's list, which bindRatings refills.
       */
      private final CommentListAdapter commentAdapter;

      /**
       * The activity's layout must already be set, because binding looks up every view at once.
       */
      public ProductAttributeViewHolder(final Activity activity) {
         imageUrls = new ArrayList<>();
         originalImageUrls = new ArrayList<>();
         productGroups = new ArrayList<>();

         // Binding has to come first because every later line uses a bound view.
         ButterKnife.bind(this, activity);
         commentAdapter = new CommentListAdapter(ratingList, ProductAttributeActivity.this);
         rvComment.setLayoutManager(new LinearLayoutManager(ProductAttributeActivity.this));
         rvComment.setAdapter(commentAdapter);
         // Lets image pages draw outside their bounds with a page margin between them; pages up to
         // three positions away from the current one stay alive.
         vpProductImages.setClipChildren(false);
         vpProductImages.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.padding_control));
         vpProductImages.setOffscreenPageLimit(3);
         // Pages come from originalImageUrls, which stays empty until showProductInfo fills it.
         productImageAdapter = new SkuDetailPagerAdapter(ProductAttributeActivity.this, originalImageUrls, 1);
         vpProductImages.setAdapter(productImageAdapter);
         primaryImageAdapter = new ImagePagerAdapter(getActivity(), imageUrls, originalImageUrls);
         secondaryImageAdapter = new ImagePagerAdapter(getActivity(), imageUrls, originalImageUrls);
         // One page per ProductGroup in productGroups; connecting the tab layout next makes its
         // tabs follow the pager's pages.
         attributePagerAdapter = new ProductGroupPagerAdapter(getActivity().getSupportFragmentManager(), productGroups, hasProductGroups, ProductAttributeActivity.this);
         vpProductAttributes.setAdapter(attributePagerAdapter);
         tlProductAttributes.setupWithViewPager(vpProductAttributes);
         // The error view's retry button calls onRetry, which acts on the stored errorType.
         errorView.setOnRetryListener(ProductAttributeActivity.this);
         apiaTxtShowQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Every text change, including those made by setText in this class, runs through here
            // and updates productInfo's quantity.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               // Text of two or more characters that begins with "0" is rewritten without its
               // first character, e.g. "07" becomes "7"; setText re-enters this method with the
               // new text.
               if (!s.toString().startsWith("0") || s.length() < 2) {
                  // Catalog-only mode and an empty box leave the quantity untouched, so clearing
                  // the box keeps the previous value in productInfo.
                  if (!MoneApp.isCatalogOnly() && !TextUtils.isEmpty(s.toString())) {
                     productInfo.setQuantity(Integer.parseInt(s.toString()));
                     int stock = productInfo.getSKUList().get(0).getStock();
                     // A non-positive stock, or a SKU allowed to go out of stock, becomes a cap of
                     // 9999, the same upper bound as the input filter.
                     if (productInfo.getSKUList().get(0).getStock() <= 0 || productInfo.getSKUList().get(0).isAllowOutOfStock()) {
                        stock = 9999;
                     }
                     // Example: with stock 5, typing 8 sets quantity and text to 5 and moves the
                     // cursor to the end; the nested call from setText then finds 5 within the
                     // cap.
                     if (productInfo.getQuantity() > stock) {
                        productInfo.setQuantity(stock);
                        apiaTxtShowQuantity.setText(String.valueOf(stock));
                        apiaTxtShowQuantity.setSelection(apiaTxtShowQuantity.getText().length());
                     }
                     // Refreshes the plus and minus buttons for the quantity that was finally
                     // kept.
                     updateQuantityButtons(productInfo.getQuantity(), apiaBtnAddQuantity, apiaBtnRemoveQuantity);
                  }
               } else {
                  // Removing the leading zero calls this method again, and the cursor is moved
                  // back to the end of the new text.
                  apiaTxtShowQuantity.setText(s.toString().substring(1));
                  apiaTxtShowQuantity.setSelection(apiaTxtShowQuantity.getText().length());
               }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
         });
      }
   }

   private void runPendingApiCall() {
      // This reloads the product and sets addMore to 2, which addToCart later passes to
      // MoneApp.setAddMore.
      addMore = 2;
      // Without a product id nothing is loaded; error type 7 has no case in showError, so only
      // errorType changes.
      if (productId != 0) {
         cartPresenter.loadProductInfo(productId);

      } else {
         showError(7, 0, "", "");
      }
   }

   /**
    * Accepts an edit only when the resulting number lies between the two bounds, inclusive and in
    * either order; showProductInfo installs it with 1 and 9999 on the quantity box.
    */
   class RangeInputFilter implements InputFilter {
      private int maxValue;
      private int minValue;

      /**
       * Bounds are parsed here, so a non-numeric string throws NumberFormatException at
       * construction.
       */
      public RangeInputFilter(String min, String max) {
         this.minValue = Integer.parseInt(min);
         this.maxValue = Integer.parseInt(max);
      }

      @Override
      public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
         try {
            // The candidate is the old text followed by the inserted text, whatever the cursor
            // position: with "12" present, typing "3" tests 123 and is accepted; a deletion
            // inserts nothing and tests the current text.
            int input = Integer.parseInt(dest.toString() + source.toString());
            if (isInRange(minValue, maxValue, input)) {
               // Returning null keeps the edit as typed.
               return null;
            }
         } catch (NumberFormatException nfe) {
         }
         // An empty replacement drops the inserted characters; this covers results such as 0 or
         // 10000 and text that does not parse as an int.
         return "";
      }

      private boolean isInRange(int a, int b, int c) {
         // The bounds may come in either order: (1, 9999) and (9999, 1) both accept 1 through
         // 9999.
         return b > a ? c >= a && c <= b : c >= b && c <= a;
      }
   }

   /**
    * Walks the attribute pages in order and skips those with no cached fragment. At the first
    * fragment whose selection is invalid it shows a snackbar and returns false with that page
    * index; if every cached page is valid it returns (true, 0).
    */
   private Pair<Boolean, Integer> checkDailyRedirect() {
      for (int i = 0; i < viewHolder.attributePagerAdapter.getCount(); i++) {
         Fragment fragment = viewHolder.attributePagerAdapter.fragmentCache.get(i);
         // Any cached fragment is cast to ProductAttributeMultiSelectionFragment, so a fragment of
         // another type would throw ClassCastException.
         if (fragment != null && !((ProductAttributeMultiSelectionFragment) fragment).isSelectionValid()) {
            AppUtils.showSnackbarWithDuration(viewHolder.llProductDetailHolder, getString(R.string.msg_error_select_required_attribute), 0);
            return new Pair<>(false, i);
         }
      }
      return new Pair<>(true, 0);
   }

   /**
    * Acts only in edit mode: cart type 0 relabels the order button as save and hides inquiry, type
    * 1 does the reverse, and any other type leaves both buttons as they are.
    */
   private void updateOrderButtons() {
      if (fromAttribute) {
         if (cart.getOrderInquiryType() == 0) {
            viewHolder.btnAddToOrder.setText(R.string.lbl_btn_save);
            viewHolder.btnAddToInquiry.setVisibility(View.GONE);
         } else if (cart.getOrderInquiryType() == 1) {
            viewHolder.btnAddToInquiry.setText(R.string.lbl_btn_save);
            viewHolder.btnAddToOrder.setVisibility(View.GONE);
         }
      }
   }

   /**
    * The activity's onClick handles these ids; the wishlist and review links were registered in
    * onCreate.
    */
   private void setButtonListeners() {
      viewHolder.btnAddToInquiry.setOnClickListener(this);
      viewHolder.btnAddToOrder.setOnClickListener(this);
      viewHolder.apiaBtnAddQuantity.setOnClickListener(this);
      viewHolder.apiaBtnRemoveQuantity.setOnClickListener(this);
   }

   /**
    * Fills the rating summary and comment list from productInfo, so it must run only after
    * productInfo is set.
    */
   private void bindRatings() {
      // Shown when there is at least one review or rating; otherwise the rating block, comment
      // list and view-all link are hidden and the rate link loses its border.
      if (productInfo.getTotalNumberOfReviews() > 0 || productInfo.getTotalNumberofRating() > 0) {
         viewHolder.tvRateReview.setBackgroundResource(R.drawable.border_rectangle_corner);
         viewHolder.llRatingDetail.setVisibility(View.VISIBLE);
         // Refilling the shared list in place lets the existing commentAdapter show the new
         // comments after notifyDataSetChanged.
         ratingList.clear();
         ratingList.addAll(productInfo.getRatingInfo());
         viewHolder.rvComment.setVisibility(View.VISIBLE);
         viewHolder.commentAdapter.notifyDataSetChanged();
         // Each bar's maximum is the total number of ratings and its progress is one entry's
         // count, so 10 ratings with 4 in the first entry fill 40% of pbRating1.
         viewHolder.pbRating1.setMax(productInfo.getTotalNumberofRating());
         viewHolder.pbRating2.setMax(productInfo.getTotalNumberofRating());
         viewHolder.pbRating3.setMax(productInfo.getTotalNumberofRating());
         viewHolder.pbRating4.setMax(productInfo.getTotalNumberofRating());
         viewHolder.pbRating5.setMax(productInfo.getTotalNumberofRating());
         // getRatingCount must hold at least five entries, with index 0 feeding pbRating1 up to
         // index 4 feeding pbRating5.
         viewHolder.pbRating1.setProgress(productInfo.getRatingCount().get(0).getTotalRating());
         viewHolder.pbRating2.setProgress(productInfo.getRatingCount().get(1).getTotalRating());
         viewHolder.pbRating3.setProgress(productInfo.getRatingCount().get(2).getTotalRating());
         viewHolder.pbRating4.setProgress(productInfo.getRatingCount().get(3).getTotalRating());
         viewHolder.pbRating5.setProgress(productInfo.getRatingCount().get(4).getTotalRating());
         viewHolder.tvTotalRating.setText(String.valueOf(productInfo.getTotalNumberofRating()) + " ratings and");
         viewHolder.tvAverageRating.setText(String.valueOf(productInfo.getAverageRating()));
         viewHolder.tvTotalReview.setText(String.valueOf(productInfo.getTotalNumberOfReviews()) + " reviews");
         // Three reviews or fewer hides the view-all link; with more, the link keeps whatever
         // visibility it already had.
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
    * Writes the store to the "user_info" preferences, from which onCreate later reads cartStoreId.
    * A zero storeId skips the store fields, and the currency is written whenever it is not null.
    */
   private void saveStoreInfo() {

      if (storeId != 0) {
         MoneApp.getEditor("user_info", MODE_PRIVATE).putInt("storeId", storeId).putString("storeName", storeName).putString("branchContact", productInfo.getContactNumber()).apply();
      }
      if (productInfo.getCurrency() != null) {
         MoneApp.getEditor("user_info", MODE_PRIVATE).putString("currency", productInfo.getCurrency()).apply();
      }
   }

   /**
    * Continues to buildSelectedProduct only when the store is open and every attribute page is
    * valid. An invalid page is brought into view and checked again 200 ms later, which shows its
    * snackbar again. A closed store shows its closed text for orders when orderInquiry is 0 and
    * its inquiry text for any other value.
    */
   final void checkStoreAndAdd(int orderInquiry) {

      if (productInfo.getIsStoreOpened()) {
         if (productInfo.getIsStoreOpened()) {
            Pair<Boolean, Integer> validation = checkDailyRedirect();
            if (validation.first) {
               buildSelectedProduct(orderInquiry);
            } else {
               viewHolder.vpProductAttributes.setCurrentItem(validation.second);
               new Handler().postDelayed(new Runnable() {
                  @Override
                  public void run() {
                     checkDailyRedirect();
                  }
               }, 200);
            }
         }
      } else {
         if (orderInquiry == 0)
            AppUtils.showSnackbarWithDuration(viewHolder.llProductDetailHolder, productInfo.getStoreCloseTextForOrder(), 0);
         else
            AppUtils.showSnackbarWithDuration(viewHolder.llProductDetailHolder, productInfo.getStoreCloseTextForInquiry(), 0);
      }
   }

   /**
    * Builds the cart line from the first SKU and every checked attribute, then sends it on. In
    * edit mode, or when no attribute is checked, the line goes straight to addToCart; otherwise it
    * is added only if no equal entry is already in the cart.
    */
   private void buildSelectedProduct(int orderInquiry) {
      // The unit price is the discounted price when a discount applies and the regular price
      // otherwise; the image is the SKU's first, so its image list must not be empty.
      SelectedProductInfo selectedProductInfo =
              new SelectedProductInfo(productInfo.getCurrency(), productInfo.getSKUList().get(0).isDiscountApplied() ? productInfo.getSKUList().get(0).getDiscountedPrice() : productInfo.getSKUList().get(0).getPrice(), productInfo.getProductId(), productInfo.getProductName(),
                      1, productInfo.getSKUList().get(0).getImage().get(0));

      // The quantity entered on screen replaces the 1 given to the constructor.
      selectedProductInfo.setQuantity(productInfo.getQuantity());
      selectedProductInfo.setHaveSKU(productInfo.haveSKU());
      selectedProductInfo.setSKUName(productInfo.getSKUList().get(0).getSKUName());
      selectedProductInfo.setSKUId(productInfo.getSKUList().get(0).getSKUId());
      selectedProductInfo.setStock(productInfo.getSKUList().get(0).getStock());
      selectedProductInfo.setAllowOutOfStock(productInfo.getSKUList().get(0).isAllowOutOfStock());
      selectedProductInfo.setTax(productInfo.getTax());

      if (productInfo.getProductGroup() != null) {
         for (int i = 0; i < productInfo.getProductGroup().size(); i++) {
            for (int j = 0; j < productInfo.getProductGroup().get(i).getObjProductGroupAttr().size(); j++) {
               ProductGroupAttr objProductGroupAttr = productInfo.getProductGroup().get(i).getObjProductGroupAttr().get(j);
               // Each checked attribute first receives the product quantity, and that quantity is
               // copied into its selection entry.
               if (objProductGroupAttr.getIsChecked()) {
                  syncAttributeQuantity(hasProductGroups, productInfo.getProductGroup().get(i).getIsQuantifiable(), objProductGroupAttr);
                  SelectedProductInfo.SelectedProductGroupAttr selectedProductGroupAttr =
                          selectedProductInfo.new SelectedProductGroupAttr(productInfo.getProductGroup().get(i).getIsMultiSelect(), productInfo.getProductGroup().get(i).getProductGroupId(), productInfo.getProductGroup().get(i).getProductGroupName(), objProductGroupAttr.getAttributeName(), objProductGroupAttr.getPrice(), objProductGroupAttr.getProductGroupAttrId(), objProductGroupAttr.getQuantity());
                  selectedProductInfo.getMalSelectedProductGroupAttrs().add(selectedProductGroupAttr);
               }
            }
         }
      }
      // Only a line with selected attributes goes through the duplicate check.
      if (selectedProductInfo.getMalSelectedProductGroupAttrs().size() > 0) {
         if (fromAttribute) {
            addToCart(selectedProductInfo);
         } else if (!isAlreadyInCart(selectedProductInfo)) {
            addToCart(selectedProductInfo);
         } else {
            showDuplicateCartWarning(selectedProductInfo);
         }
      } else {
         addToCart(selectedProductInfo);
      }
   }

   /**
    * Only error types 9 and 20 react to retry, both by opening FavoriteBranchesActivity; every
    * other type does nothing here.
    */
   @Override
   public void onRetry() {
      switch (errorType) {
         case 9:
            openFavouriteBranches();
            break; // favorite branches

         case 20:
            openFavouriteBranches();
            break; // favorite branches
      }
   }

   private void openFavouriteBranches() {
      startActivity(new Intent(this, FavoriteBranchesActivity.class));
   }

   /**
    * Stores the message that the share menu action later passes to the share dialog.
    */
   @Override
   public void showShareLink(String result) {
      shareMessage = result;
   }

   /**
    * Waits 300 ms on the calling thread's looper before reloading through runPendingApiCall.
    */
   @Override
   public void onRefreshRequested() {
      new Handler().postDelayed(new Runnable() {
         @Override
         public void run() {
            runPendingApiCall();
         }
      }, 300);

   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {

      // Request 153 is the login started by showError type 6: success clears the activity set on
      // MoneApp before login and reloads with the current store, customer and QR flag; any other
      // result closes this screen.
      if (requestCode == 153) {
         if (resultCode == Activity.RESULT_OK) {
            MoneApp.setActivity(null);
            cartPresenter.setStoreId(storeId);
            cartPresenter.setCustomerId(customerId);
            cartPresenter.setQrCodeScanned(isQrScanned);
            cartPresenter.loadProductInfo(productId);

         } else {
            finish();
         }
      } else if (requestCode == PRODUCT_NAV_ACTIVITY) {
         // Return from PRODUCT_NAV_ACTIVITY switches to edit mode and relabels the buttons,
         // whatever the result code.
         fromAttribute = true;
         updateOrderButtons();

      } else if (requestCode == PRODUCT_INFO_ACTIVITY) {
         // Coming back from the product info screen shows the order and inquiry bar again, except
         // in catalog-only mode.
         if (!MoneApp.isCatalogOnly()) {
            viewHolder.apiaLLOrderInquiry.setVisibility(View.VISIBLE);
         }
      } else if (requestCode == LOGIN_FOR_ADD_TO_ORDER) {

         if (resultCode == Activity.RESULT_OK) {
            cartPresenter = new ProductPresenter(this);
            cartPresenter.updateWishlist(productInfo.getSKUList().get(0).getSKUId(), false);

         }
      } else if (requestCode == LOGIN_FOR_ADD_WISHLIST) {

         // After a successful login a new presenter is created and the first SKU is added to the
         // wishlist.
         if (resultCode == Activity.RESULT_OK) {
            cartPresenter = new ProductPresenter(this);
            cartPresenter.updateWishlist(productInfo.getSKUList().get(0).getSKUId(), true);

         }
      } else if (requestCode == 32 && resultCode == RESULT_OK) {
         // Request 32 is the rating screen started from the rate link; on success the details are
         // hidden and the product is reloaded so the new rating shows.
         viewHolder.llMainDetail.setVisibility(View.GONE);
         runPendingApiCall();
      }
   }

   /**
    * super runs first and finishes this screen; BannerListActivity is opened afterward only when
    * it is not already in the activity stack.
    */
   @Override
   public void onBackPressed() {
      super.onBackPressed();
      if (!isActivityInStack(this, BannerListActivity.class.getName())) {
         redirectToBannerList();
      }

   }

   /**
    * Pairs with onStop: presenter events are received only while the screen is started.
    */
   @Override
   protected void onStart() {
      super.onStart();
      cartPresenter.registerEvents();
   }

   /**
    * Menu group 0 is disabled while the list progress bar is visible; showProgress and
    * hideProgress invalidate the menu so this runs again.
    */
   @Override
   public boolean onPrepareOptionsMenu(Menu menu) {
      if (viewHolder.list_progress.getVisibility() == View.VISIBLE) {
         menu.setGroupEnabled(0, false);
      } else {
         menu.setGroupEnabled(0, true);
      }
      return super.onPrepareOptionsMenu(menu);
   }

   /**
    * The cart is fetched again only when it is still null; an existing reference is kept.
    */
   @Override
   protected void onResume() {
      super.onResume();
      Logger.info("onResume", "onResume");
      invalidateOptionsMenu();
      if (cart == null) {
         cart = MoneApp.getCart();
      }
   }

   @Override
   protected void onStop() {
      cartPresenter.unregisterEvents();
      super.onStop();
   }

   /**
    * Handles the wishlist, quantity, add and review controls registered with this activity as
    * listener.
    */
   @Override
   public void onClick(View v) {
      switch (v.getId()) {
         case R.id.btnWishlist:
            // Toggles on the first SKU's wishlist flag, which onWishlistUpdated keeps current.
            if (productInfo.getSKUList().get(0).isWishlistProduct()) {
               removeFromWishlist(0, 0);
            } else {
               addToWishlist(0, 0);
            }
            break;
         case R.id.apiaBtnRemoveQuantity:
            // setText also runs the quantity watcher, which parses the same value; the minus
            // button is disabled at 1 by updateQuantityButtons.
            productInfo.setQuantity(productInfo.getQuantity() - 1);
            viewHolder.apiaTxtShowQuantity.setText("" + productInfo.getQuantity());
            updateQuantityButtons(productInfo.getQuantity(), viewHolder.apiaBtnAddQuantity, viewHolder.apiaBtnRemoveQuantity);
            viewHolder.apiaTxtShowQuantity.setSelection(viewHolder.apiaTxtShowQuantity.getText().length());

            break;
         case R.id.apiaBtnAddQuantity:
            // At the stock cap the plus button is already disabled; a larger value reaching the
            // watcher would be clamped back to the stock.
            productInfo.setQuantity(productInfo.getQuantity() + 1);
            viewHolder.apiaTxtShowQuantity.setText("" + productInfo.getQuantity());
            updateQuantityButtons(productInfo.getQuantity(), viewHolder.apiaBtnAddQuantity, viewHolder.apiaBtnRemoveQuantity);
            viewHolder.apiaTxtShowQuantity.setSelection(viewHolder.apiaTxtShowQuantity.getText().length());
            break;
         case R.id.apiaBtnAddToInquiry:
            // The inquiry button always proceeds with purchase mode 1.
            purchaseMode = -1;
            if (purchaseMode == -1) {
               purchaseMode = 1;
            }
            if (productInfo.isActive()) {

               // An empty cart takes this product's store without asking.
               if (MoneApp.getCartItemCount() == 0) {
                  cartStoreId = storeId;
                  checkStoreAndAdd(purchaseMode);
                  break;
               }

               // A cart tied to another store needs confirmation: continuing adopts this product's
               // store and adds as an inquiry, cancelling does nothing.
               if (cartStoreId != 0 && cartStoreId != storeId) {
                  AppUtils.showDialogWithTwoButtons(this, getString(R.string.app_name_mone), getString(R.string.msg_multiple_store), getString(R.string.btn_continue), getString(R.string.btn_cancel), 102, new DialogInterface.OnClickListener() {
                     @Override
                     public void onClick(DialogInterface dialog, int which) {

                        cartStoreId = storeId;
                        checkStoreAndAdd(1);
                     }
                  }, new DialogInterface.OnClickListener() {
                     @Override
                     public void onClick(DialogInterface dialog, int which) {

                     }
                  });
                  break;
               }
               cartStoreId = storeId;
               checkStoreAndAdd(purchaseMode);
            } else {
               AppUtils.showSnackbarWithDuration(viewHolder.llProductDetailHolder, getString(R.string.msg_product_validity_date_not_valid), 0);
            }
            break;
         case R.id.apiaBtnAddToOrder:
            // Only -1 is replaced by 0; any other stored value is passed on unchanged.
            if (purchaseMode == -1) {
               purchaseMode = 0;
            }
            if (productInfo.isActive()) {

               if (MoneApp.getCartItemCount() == 0) {
                  cartStoreId = storeId;
                  checkStoreAndAdd(purchaseMode);
                  break;
               }
               // Same store check as for inquiries, but continuing passes the current
               // purchaseMode.
               if (cartStoreId != 0 && cartStoreId != storeId) {
                  AppUtils.showDialogWithTwoButtons(this, getString(R.string.app_name_mone), getString(R.string.msg_multiple_store), getString(R.string.btn_continue), getString(R.string.btn_cancel), 102, new DialogInterface.OnClickListener() {
                     @Override
                     public void onClick(DialogInterface dialog, int which) {
                        cartStoreId = storeId;
                        checkStoreAndAdd(purchaseMode);
                     }
                  }, new DialogInterface.OnClickListener() {
                     @Override
                     public void onClick(DialogInterface dialog, int which) {

                     }
                  });
                  break;
               }
               cartStoreId = storeId;
               checkStoreAndAdd(purchaseMode);
            } else {
               AppUtils.showSnackbarWithDuration(viewHolder.llProductDetailHolder, getString(R.string.msg_product_validity_date_not_valid), 0);
            }

            break;
         // Request 32 makes onActivityResult reload the product after the rating screen returns
         // RESULT_OK.
         case R.id.tvRateReview:
            Intent intent = new Intent(this, AddRatingActivity.class);
            intent.putExtra("productId", this.productInfo.getProductId());
            intent.putExtra("CustomerId", customerId);
            startActivityForResult(intent, 32);
            break;

         case R.id.tvViewAllReview:
            Intent intentRateReview = new Intent(this, RateReviewActivity.class);
            intentRateReview.putExtra("productId", this.productInfo.getProductId());
            startActivity(intentRateReview);
            break;
         default:
            break;
      }
   }

   /**
    * Sets up the window and views, reads the launch parameters, then starts the first product load
    * or closes the screen.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {

      // Window features have to be requested before setContentView adds content, so this comes
      // first.
      getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
      getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
      overridePendingTransition(0, 0);
      AppUtils.setActivityTransitions(getWindow());
      super.onCreate(savedInstanceState);
      FacebookSdk.sdkInitialize(getApplicationContext());
      setContentView(R.layout.activity_product_info_attr);
      Logger.debug(TAG, "onCreate()");
      // Created after setContentView, because binding needs the inflated views.
      viewHolder = new ProductAttributeViewHolder(this);
      this.storeId = getIntent().getIntExtra("StoreId", 0);
      this.productId = getIntent().getIntExtra("productId", 0);
      // Customer id 0 when no social user is stored; the presenter is told this id before loading.
      customerId = AppUtils.getSocialUserInfo() != null ? AppUtils.getSocialUserInfo().getCustomerId() : 0;
      viewHolder.toolbar.setTitle("");
      setSupportActionBar(viewHolder.toolbar);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      // Created here, before onStart calls registerEvents on it.
      cartPresenter = new ProductPresenter(this);

      viewHolder.btnWishlist.setOnClickListener(this);
      viewHolder.tvViewallReview.setOnClickListener(this);
      viewHolder.tvRateReview.setOnClickListener(this);

      this.cart = MoneApp.getCart();
      this.fromAttribute = getIntent().getBooleanExtra("Is_From_Attribute", false);
      this.updatePosition = getIntent().getIntExtra("updateProductPosition", 0);
      isQrScanned = getIntent().getBooleanExtra("isQRCodeScanned", false);
      addMore = getIntent().getIntExtra("add_more", -1);
      userLoggedIn = getIntent().getBooleanExtra("UserLoggedIn", false);
      // The cart's store comes from the preference that saveStoreInfo writes.
      cartStoreId = MoneApp.loadPreferences("user_info", MODE_PRIVATE).getInt("storeId", 0);
      Uri data = getIntent().getData();
      // A launch URI goes through handleDeepLink; otherwise a non-zero productId loads directly,
      // and with neither the screen closes.
      if (data != null) {
         handleDeepLink(data);
      } else if (productId != 0) {
         cartPresenter.setStoreId(storeId);
         cartPresenter.setCustomerId(customerId);
         cartPresenter.setQrCodeScanned(isQrScanned);
         cartPresenter.loadProductInfo(productId);

      } else {
         this.finish();
      }
   }

   /**
    * Adds a badge view to the cart action, hides the call action and, in catalog-only mode, hides
    * the cart action as well.
    */
   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      getMenuInflater().inflate(R.menu.menu_product_info_attr, menu);
      MenuItem cartItem = menu.findItem(R.id.action_cart);
      MenuItem itemItem = menu.findItem(R.id.action_call);
      FrameLayout restItem = (FrameLayout) menu.findItem(R.id.action_cart).getActionView();
      View view = getLayoutInflater().inflate(R.layout.cart_counter_menuitem_layout, null);
      AppUtils.addCartBadge(restItem, view, this);
      itemItem.setVisible(false);
      if (MoneApp.isCatalogOnly()) {
         cartItem.setVisible(false);
      }
      return super.onCreateOptionsMenu(menu);
   }

   /**
    * Menu actions: back, call, open the cart, show full product info, and share.
    */
   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      int id = item.getItemId();
      switch (id) {

         case android.R.id.home:
            onBackPressed();
            return true;
         case R.id.action_call:
            // Dials only when the product has a non-empty contact number.
            if (productInfo.getContactNumber() != null && !TextUtils.isEmpty(productInfo.getContactNumber())) {
               AppUtils.dialPhoneNumber(this.getActivity(), productInfo.getContactNumber());
            }
            return true;
         case R.id.action_cart:
            // A non-empty cart closes this screen and opens OrderListActivity above any existing
            // copy; an empty cart only shows a dialog.
            if (MoneApp.getCartItemCount() > 0) {
               this.finish();
               Intent intent = new Intent(this, OrderListActivity.class);
               intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
               startActivity(intent);
            } else {
               AppUtils.showDialogWithButton(this, getString(R.string.app_name_mone), getString(R.string.empty_cart), getString(R.string.btn_ok), 130, new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                     //Nothing to do
                  }
               });
            }
            return true;
         case R.id.action_product_info:
            Intent productNavActivity = new Intent(this, ProductInfoActivity.class);
            // The casts hold because the holder creates both lists as ArrayList.
            productNavActivity.putStringArrayListExtra("PRODUCT_IMAGE", (ArrayList<String>) viewHolder.imageUrls);
            productNavActivity.putStringArrayListExtra("PRODUCT_ORIGINAL_IMAGES", (ArrayList<String>) viewHolder.originalImageUrls);
            productNavActivity.putExtra("productDescription", this.productInfo.getDescription());
            productNavActivity.putExtra("productName", this.productInfo.getProductName());
            startActivityForResult(productNavActivity, PRODUCT_INFO_ACTIVITY);
            return true;
         case R.id.action_share_product:
            // Asks the presenter for a share link, then opens the dialog with the shareMessage
            // stored at this moment, which showShareLink sets.
            cartPresenter.createShareLink(productInfo.getProductName(), productInfo.getDescription(), MoneApp.getImageUrl() + productInfo.getSKUList().get(0).getOriginalImage().get(0), shareMessage, false, productInfo.getProductId(), productInfo.getSKUList().get(0).getSKUId());
            shareDialog = new ShareIntentDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("share_message", shareMessage);
            bundle.putString("url", productInfo.getSKUList().get(0).getImage().get(0));
            shareDialog.setArguments(bundle);
            shareDialog.show(getSupportFragmentManager(), "");
            return true;
         default:
            return super.onOptionsItemSelected(item);
      }

   }

   /**
    * Both arguments are replaced: the SKU id is taken from the first SKU. With no customer on the
    * presenter, login starts instead with LOGIN_FOR_ADD_WISHLIST.
    */
   public void removeFromWishlist(int productId, int skuId) {
      skuId = productInfo.getSKUList().get(0).getSKUId();
      if (cartPresenter.customerId == 0) {
         MoneApp.setActivity(this);
         Intent loginRegisterIntent = new Intent(this, LoginRegisterActivity.class);
         startActivityForResult(loginRegisterIntent, LOGIN_FOR_ADD_WISHLIST);
      } else {
         cartPresenter.updateWishlist(skuId, false);
      }


   }

   /**
    * Same flow as removeFromWishlist, but a logged-in customer has the SKU added instead of
    * removed.
    */
   public void addToWishlist(int productId, int skuId) {
      skuId = productInfo.getSKUList().get(0).getSKUId();
      if (cartPresenter.customerId == 0) {
         MoneApp.setActivity(this);
         Intent loginRegisterIntent = new Intent(this, LoginRegisterActivity.class);
         startActivityForResult(loginRegisterIntent, LOGIN_FOR_ADD_WISHLIST);
      } else {
         cartPresenter.updateWishlist(skuId, true);
      }
   }

   /**
    * shareDialog must have been created by the share menu action before an app choice arrives
    * here.
    */
   @Override
   public void onAppSelected(ResolveInfo info) {
      hideProgress();
      shareDialog.dismiss();
      cartPresenter.shareProductViaBranch(info);
   }

   /**
    * Fills the error view according to errorType; an empty message falls back to a default text or
    * to the text ErrorMessageUtils gives for errorCode.
    */
   @Override
   public void showError(int errorType, final int errorCode, String errorMessage, String statushtmlid) {
      ErrorView.ErrorConfig.Builder builder;
      switch (errorType) {

         // Type 1 uses the no-internet image and text and shows a retry button.
         case 1:
            builder = ErrorView.ErrorConfig.builder();
            builder.message(getString(R.string.msg_no_internet_message));
            builder.buttonText(getString(R.string.btn_retry));
            builder.retryVisible(true);
            builder.image(R.drawable.ic_no_internet);
            viewHolder.errorView.setConfig(builder.build());
            viewHolder.errorView.setVisibility(View.VISIBLE);
            break;

         // Type 2 shows a retry button and takes its message from the caller or ErrorMessageUtils.
         case 2:
            errorMessage = TextUtils.isEmpty(errorMessage) ? ErrorMessageUtils.getErrorMessage(this.getActivity(), errorCode) : errorMessage;
            builder = ErrorView.ErrorConfig.builder();
            builder.title(getResources().getString(R.string.msg_http_title));
            builder.message(errorMessage);
            builder.buttonText(getString(R.string.btn_retry));
            builder.retryVisible(true);
            builder.image(R.drawable.ic_something_wrong);
            viewHolder.errorView.setConfig(builder.build());
            viewHolder.errorView.setVisibility(View.VISIBLE);
            break;

         case 3:
            // Code 143 shows only the message as title, then after 1.5 s redirects to the banner
            // list; other codes under type 3 show the message without retry.
            if (errorCode == 143) {
               builder = ErrorView.ErrorConfig.builder();
               builder.title(errorMessage);
               builder.messageVisible(false);
               builder.retryVisible(false);
               builder.image(R.drawable.ic_something_wrong);
               viewHolder.errorView.setConfig(builder.build());
               viewHolder.errorView.setVisibility(View.VISIBLE);
               new Handler().postDelayed(new Runnable() {
                  public void run() {
                     redirectToBannerList();
                  }
               }, 1500);
            } else {
               errorMessage = TextUtils.isEmpty(errorMessage) ? getString(R.string.msg_server_error_message1) : errorMessage;
               builder = ErrorView.ErrorConfig.builder();
               builder.title(getResources().getString(R.string.msg_http_title));
               builder.message(errorMessage);
               builder.retryVisible(false);
               builder.image(R.drawable.ic_something_wrong);
               viewHolder.errorView.setConfig(builder.build());
               viewHolder.errorView.setVisibility(View.VISIBLE);
            }
            break;

         // Type 6 shows no error view; it starts login with request 153, and onActivityResult
         // reloads or closes depending on the result.
         case 6:
            MoneApp.setActivity(this);
            Intent loginRegisterIntent = new Intent(this, LoginRegisterActivity.class);
            startActivityForResult(loginRegisterIntent, 153);
            break;

         // Type 20 sets the add-store button text but keeps retry hidden; onRetry still maps this
         // type to the favourite branches screen.
         case 20:
            errorMessage = TextUtils.isEmpty(errorMessage) ? getString(R.string.msg_server_error_message1) : errorMessage;
            builder = ErrorView.ErrorConfig.builder();
            builder.title(getResources().getString(R.string.msg_title_oops));
            builder.message(errorMessage);
            builder.buttonText(getString(R.string.add_new_store));
            builder.retryVisible(false);
            builder.image(R.drawable.ic_something_wrong);
            viewHolder.errorView.setConfig(builder.build());
            viewHolder.errorView.setVisibility(View.VISIBLE);
            break;

         // Type 8 uses a fixed "Invalid Store" title; handleDeepLink uses it when ids are invalid
         // or the store does not match.
         case 8:
            errorMessage = TextUtils.isEmpty(errorMessage) ? ErrorMessageUtils.getErrorMessage(this.getActivity(), errorCode) : errorMessage;
            builder = ErrorView.ErrorConfig.builder();
            builder.title("Invalid Store");
            builder.message(errorMessage);
            builder.retryVisible(false);
            builder.image(R.drawable.ic_something_wrong);
            viewHolder.errorView.setConfig(builder.build());
            viewHolder.errorView.setVisibility(View.VISIBLE);
            break;

         // Type 9 is what showProductInfo uses for an inactive product, with the validity message
         // it passes.
         case 9:
            errorMessage = TextUtils.isEmpty(errorMessage) ? getString(R.string.msg_server_error_message1) : errorMessage;
            builder = ErrorView.ErrorConfig.builder();
            builder.title(getResources().getString(R.string.msg_title_oops));
            builder.message(errorMessage);
            builder.retryVisible(false);
            builder.image(R.drawable.ic_something_wrong);
            viewHolder.errorView.setConfig(builder.build());
            viewHolder.errorView.setVisibility(View.VISIBLE);
            break;

      }
      // errorType is stored after the switch, so onRetry acts on the latest error.
      this.errorType = errorType;
   }

   /**
    * Hides the list progress bar and re-enables the menu through onPrepareOptionsMenu.
    */
   @Override
   public void hideProgress() {
      viewHolder.list_progress.setVisibility(View.GONE);
      this.invalidateOptionsMenu();
   }

   /**
    * Shows the duplicate message when buildSelectedProduct finds an equal entry; the line is not
    * added.
    */
   private void showDuplicateCartWarning(SelectedProductInfo selectedProductInfo) {
      AppUtils.showDialogWithTwoButtons(this, getString(R.string.app_name_mone), "Product already exists in cart.", "Go to Cart", "Ok", 102, new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int which) {

         }
      }, new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int which) {

         }
      });
   }

   /**
    * Linear scan of the cart's lines using SelectedProductInfo.equals, so what counts as a
    * duplicate is defined by that method.
    */
   public boolean isAlreadyInCart(SelectedProductInfo selectedProductInfo) {
      ArrayList<SelectedProductInfo> slinkedlist = cart.getMalSelectedProductInfo();
      for (int i = 0; i < slinkedlist.size(); i++) {
         if (slinkedlist.get(i).equals(selectedProductInfo)) {
            return true;
         }
      }
      return false;
   }

   /**
    * idx is the quantity. The stock cap is 9999 when stock is not positive or out-of-stock sales
    * are allowed. With stock 5: 3 enables both buttons, 5 disables plus only, and 1 disables minus
    * only. With stock 1, quantity 1 disables both. Values above the cap or below 1 leave the
    * buttons unchanged.
    */
   public void updateQuantityButtons(int idx, ImageButton add, ImageButton remove) {

      int stock = productInfo.getSKUList().get(0).getStock();
      if (productInfo.getSKUList().get(0).getStock() <= 0 || productInfo.getSKUList().get(0).isAllowOutOfStock()) {
         stock = 9999;
      }
      if (idx > 1 && idx < stock) {
         add.setEnabled(true);
         add.setBackgroundResource(R.drawable.product_qnty_back);
         remove.setEnabled(true);
         remove.setBackgroundResource(R.drawable.product_qnty_back);
      } else if (idx == stock) {
         if (idx == 1) {
            remove.setEnabled(false);
            remove.setBackgroundResource(R.drawable.product_qnty_diable_back);
         } else {
            remove.setEnabled(true);
            remove.setBackgroundResource(R.drawable.product_qnty_back);
         }
         add.setEnabled(false);
         add.setBackgroundResource(R.drawable.product_qnty_diable_back);
      } else if (idx == 1) {
         add.setEnabled(true);
         add.setBackgroundResource(R.drawable.product_qnty_back);
         remove.setEnabled(false);
         remove.setBackgroundResource(R.drawable.product_qnty_diable_back);
      }
   }

   /**
    * Passes the line to the cart with the current mode, edit flag and position. On success it
    * saves the cart, store and addMore, then closes this screen and opens OrderListActivity in
    * cart mode. On failure it shows the order/inquiry merge message and stays here.
    */
   public void addToCart(SelectedProductInfo selectedProductInfo) {
      Pair<Boolean, Pair<Boolean, Integer>> result = cart.addOrUpdateProduct(selectedProductInfo, purchaseMode, fromAttribute, updatePosition, hasProductGroups);
      if (result.first) {
         MoneApp.saveCart();
         MoneApp.setAddMore(addMore);
         cart.saveToSharedPreference();
         MoneApp.setCart(cart);
         saveStoreInfo();
         // The returned pair carries the flag sent as showToast and the line's position in the
         // cart.
         updatePosition = result.second.second;
         Intent intent = new Intent(this.getActivity(), OrderListActivity.class);
         intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         intent.putExtra("CartMode", 1);
         intent.putExtra("showToast", (Serializable) result.second.first);
         this.finish();
         startActivity(intent);
      } else {
         AppUtils.showSnackbarWithDuration(viewHolder.llProductDetailHolder, getString(R.string.error_msg_inquiry_order_merge), 0);
      }
   }

   /**
    * Gives the attribute the product's current quantity; buildSelectedProduct calls it for each
    * checked attribute just before copying that quantity.
    */
   public void syncAttributeQuantity(boolean hasProductGroups, boolean isQuantifiable, ProductGroupAttr objProductGroupAttr) {

      objProductGroupAttr.setQuantity(productInfo.getQuantity());
   }

   /**
    * Hides the bottom order/inquiry bar while an attribute list is touched; onImeBack shows it
    * again.
    */
   @Override
   public void setRecyclerEnabled(boolean isTouched) {
      if (isTouched) {
         viewHolder.apiaLLOrderInquiry.setVisibility(View.GONE);
      } else {
         viewHolder.apiaLLOrderInquiry.setVisibility(View.VISIBLE);
      }
   }

   /**
    * Swiping between attribute pages is allowed only while the current selection is valid.
    */
   @Override
   public void setValid(boolean isValid) {
      viewHolder.vpProductAttributes.setSwipeEnabled(isValid);
      Logger.verbose(TAG, String.valueOf(isValid));
   }

   /**
    * productId and storeId come from the "data" query parameter. Unless both are present and
    * numeric, error type 8 is shown. A branchId marks the link as not QR-scanned.
    */
   private void handleDeepLink(Uri data) {

      // A stored "orderRef" stops the deep link: a dialog is shown and nothing loads.
      String userToken = MoneApp.loadPreferences("user_info", MODE_PRIVATE).getString("orderRef", null);
      String deepLinkData = data.getQueryParameter("data");
      HashMap<String, String> deepLinkParams = AppUtils.parseQrCodeParams(deepLinkData);
      try {
         // Integer.parseInt throws NumberFormatException for a missing key as well, so absent ids
         // also end in error type 8.
         productId = Integer.parseInt(deepLinkParams.get("productId"));
         storeId = Integer.parseInt(deepLinkParams.get("storeId"));
      } catch (NumberFormatException e) {
         showError(8, 0, "", "");
         return;
      }
      if (deepLinkParams.get("branchId") != null) {
         isQrScanned = false;
      } else {
         isQrScanned = true;
      }
      if (userToken == null) {
         userInfo = AppUtils.getSocialUserInfo();
         String oldAppId = deepLinkParams.get("appId");
         // Only a link for the app's current store loads the product; runPendingApiCall also sets
         // addMore to 2.
         if (storeId != MoneApp.getStoreId()) {
            showError(8, 0, "Store id is not matched", "");
         } else {
            fromDeepLink = true;
            runPendingApiCall();
         }

      } else {
         AppUtils.showDialogWithButton(this, getString(R.string.app_name_mone), getString(R.string.complete_order_first), getString(R.string.btn_ok), 132, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
         });
      }

   }

   /**
    * Shows the list progress bar and disables menu group 0 through onPrepareOptionsMenu.
    */
   @Override
   public void showProgress() {
      viewHolder.list_progress.setVisibility(View.VISIBLE);
      this.invalidateOptionsMenu();
   }

   /**
    * Updates the first SKU's wishlist flag and icon, then replaces the button's listener with one
    * that toggles the other way, so later taps no longer go through onClick.
    */
   @Override
   public void onWishlistUpdated(AddRemoveWishlistResponse wishlistResponse) {
      productInfo.getSKUList().get(0).setWishlistProduct(wishlistResponse.isAdded());
      if (wishlistResponse.isAdded()) {
         viewHolder.btnWishlist.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.wish_on));
         viewHolder.btnWishlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(
                    View v) {
               removeFromWishlist(0, 0);
            }
         });
      } else {
         viewHolder.btnWishlist.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.wish_off));
         viewHolder.btnWishlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(
                    View v) {
               addToWishlist(0, 0);
            }
         });
      }
   }

   @Override
   public void onTextChanged(String json) {

   }

   /**
    * Closing the keyboard shows the order/inquiry bar again.
    */
   @Override
   public void onImeBack() {
      setRecyclerEnabled(false);
   }

   /**
    * Called after showProductInfo sets the purchase buttons, so a sold-out state overrides them.
    */
   private void updateStockStatus(SKUList SKUList) {
      // Stock at or below zero without out-of-stock sales disables the order button as sold out,
      // hides inquiry and quantity, and colours the bar.
      if (!SKUList.isAllowOutOfStock() && SKUList.getStock() <= 0) {
         viewHolder.btnAddToInquiry.setVisibility(View.GONE);
         viewHolder.btnAddToOrder.setVisibility(View.VISIBLE);
         viewHolder.btnAddToOrder.setText(R.string.label_outofstock);
         viewHolder.btnAddToOrder.setBackgroundColor(ContextCompat.getColor(this, R.color.sold_out_color));
         viewHolder.apiaLLOrderInquiry.setBackgroundColor(ContextCompat.getColor(this, R.color.sold_out_color));
         viewHolder.btnAddToOrder.setEnabled(false);
         viewHolder.apiaLLqnty.setVisibility(View.GONE);
         viewHolder.apiaLLqnty.setVisibility(View.GONE);
      }
      // The stock badge shows only for positive stock, with the count formatted by
      // AppUtils.formatBadgeCount.
      if (SKUList.getStock() <= 0) {
         viewHolder.ivProductOutOfStockView.setVisibility(View.INVISIBLE);
         viewHolder.stockLabel.setVisibility(View.INVISIBLE);
         viewHolder.stockHeader.setVisibility(View.INVISIBLE);
      } else {
         viewHolder.ivProductOutOfStockView.setVisibility(View.VISIBLE);
         viewHolder.stockLabel.setVisibility(View.VISIBLE);
         viewHolder.stockHeader.setVisibility(View.VISIBLE);
         viewHolder.stockLabel.setText(String.valueOf(AppUtils.formatBadgeCount(SKUList.getStock())));
      }

   }

   /**
    * Returns this screen for code that needs an AppCompatActivity, such as the adapters and
    * utilities used here.
    */
   @Override
   public AppCompatActivity getActivity() {
      return this;
   }

   /**
    * Sets the attribute pager's height the first time, or whenever forced, and always returns the
    * height it was given. Example: calls with 300 and then 400 unforced leave the pager at 300,
    * while a forced call with 400 sets it to 400.
    */
   @Override
   public int adjustHeight(int height, boolean forceAdjustment) {
      if (forceAdjustment || !attributeHeightSet) {
         attributeHeightSet = true;
         // New parameters replace the old ones, so the width is also reset to wrap content.
         LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
         params.height = height;
         viewHolder.vpProductAttributes.setLayoutParams(params);
      }
      return height;
   }


   /**
    * Fills the screen from a loaded product. It sets ratings and quantity, restores a cart entry
    * being edited, shows groups or wishlist state, prices, images and purchase buttons, and
    * finally applies stock and edit-mode rules; an inactive product shows error type 9 instead.
    */
   @Override
   public void showProductInfo(GetProductInfoResponse productInfo) {

      // Stored first, because bindRatings, the watcher and updateQuantityButtons all read the
      // field.
      this.productInfo = productInfo;
      bindRatings();
      // Limits typed quantities to 1 through 9999.
      viewHolder.apiaTxtShowQuantity.setFilters(new InputFilter[]{new RangeInputFilter("1", "9999")});
      viewHolder.toolbar.setTitle(productInfo.getProductName());

      // A product already in the cart with no groups turns into an edit of that cart line at its
      // current index.
      if (cart.containsProductId(productId) && !fromAttribute && productInfo.getProductGroup().size() <= 0) {
         this.updatePosition = cart.indexOfProductId(productId);
         fromAttribute = true;
      }
      hasProductGroups = productInfo.isQuantifiable();
      // setText runs the watcher, which sets the quantity again; catalog-only mode uses 0 and
      // hides the quantity controls.
      if (!MoneApp.isCatalogOnly()) {
         viewHolder.apiaTxtShowQuantity.setHint(String.valueOf(1));
         viewHolder.apiaLLqnty.setVisibility(View.VISIBLE);
         productInfo.setQuantity(1);
         updateQuantityButtons(productInfo.getQuantity(), viewHolder.apiaBtnAddQuantity, viewHolder.apiaBtnRemoveQuantity);
         viewHolder.apiaTxtShowQuantity.setText(String.valueOf(1));

      } else {
         viewHolder.apiaTxtShowQuantity.setHint(String.valueOf(0));
         viewHolder.apiaLLqnty.setVisibility(View.GONE);
         productInfo.setQuantity(0);
         viewHolder.apiaTxtShowQuantity.setText(String.valueOf(0));
      }
      // Only an active product shows details; otherwise error type 9 is shown.
      if (productInfo.isActive()) {
         viewHolder.llProductDetailHolder.setVisibility(View.VISIBLE);
         if (cart == null) {
            cart = MoneApp.getCart();
         }

         storeName = productInfo.getStoreName();
         // Replaces the product name set as toolbar title above.
         viewHolder.toolbar.setTitle(R.string.app_name_mone);
         if (storeId != cartStoreId) {
            storeSwitchResult = new Pair<>(false, -1);
         }

         if (productInfo != null) {

            viewHolder.tvProductName.setText(productInfo.getProductName());

            // With groups, edit mode restores the cart line's quantity and checks each attribute
            // whose group id and attribute id match an entry in that line, copying its quantity.
            if (productInfo.getProductGroup() != null && !productInfo.getProductGroup().isEmpty()) {
               viewHolder.tlProductAttributes.setVisibility(View.VISIBLE);
               viewHolder.vpProductAttributes.setVisibility(View.VISIBLE);
               if (fromAttribute) {
                  SelectedProductInfo selectedProductInfo = cart.getMalSelectedProductInfo().get(updatePosition);
                  viewHolder.apiaTxtShowQuantity.setText(String.valueOf(selectedProductInfo.getQuantity()));
                  productInfo.setQuantity(selectedProductInfo.getQuantity());
                  if (selectedProductInfo.getMalSelectedProductGroupAttrs() != null) {
                     for (SelectedProductInfo.SelectedProductGroupAttr attr : selectedProductInfo.getMalSelectedProductGroupAttrs()) {
                        for (ProductGroup productGroup : productInfo.getProductGroup()) {
                           if (productGroup.getProductGroupId() == attr.getProductGroupId()) {
                              for (ProductGroupAttr groupAttr : productGroup.getObjProductGroupAttr()) {
                                 if (groupAttr.getProductGroupAttrId() == attr.getProductGroupAttrId()) {
                                    groupAttr.setChecked(true);
                                    groupAttr.setQuantity(attr.getQuantity());
                                 }
                              }
                           }
                        }
                     }
                  }
               }

               // Filling the list shared with the pager adapter and notifying it creates one page
               // per group.
               viewHolder.productGroups.addAll(productInfo.getProductGroup());
               viewHolder.attributePagerAdapter.setCurrency(productInfo.getCurrency());
               viewHolder.attributePagerAdapter.notifyDataSetChanged();
               // Keeps every group page within reach of any current page alive; with one group the
               // value is 0, and the pager raises it to its minimum.
               viewHolder.vpProductAttributes.setOffscreenPageLimit(productInfo.getProductGroup().size() - 1);
               viewHolder.tlProductAttributes.setTabsFromPagerAdapter(viewHolder.attributePagerAdapter);

               viewHolder.apiaPRoductImg.setVisibility(View.VISIBLE);
               viewHolder.apiaWithAttributes.setVisibility(View.VISIBLE);
               viewHolder.btnWishlist.setVisibility(View.VISIBLE);

            } else {
               viewHolder.apiaPRoductImg.setVisibility(View.VISIBLE);
               viewHolder.apiaWithAttributes.setVisibility(View.GONE);
               viewHolder.btnWishlist.setVisibility(View.VISIBLE);
               // Without groups, an edit only restores the quantity of the cart line at
               // updatePosition.
               if (fromAttribute) { // updating
                  SelectedProductInfo selectedProductInfo = cart.getMalSelectedProductInfo().get(updatePosition);
                  viewHolder.apiaTxtShowQuantity.setText(String.valueOf(selectedProductInfo.getQuantity()));
                  productInfo.setQuantity(selectedProductInfo.getQuantity());
               }
               // The wishlist button gets the icon and a toggling listener from the first SKU's
               // flag, replacing the onClick route set in onCreate.
               if (productInfo.getSKUList().get(0).isWishlistProduct()) {
                  viewHolder.btnWishlist.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.wish_on));
                  viewHolder.btnWishlist.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(
                             View v) {
                        removeFromWishlist(0, 0);
                     }
                  });
               } else {
                  viewHolder.btnWishlist.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.wish_off));
                  viewHolder.btnWishlist.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(
                             View v) {
                        addToWishlist(0, 0);
                     }
                  });
               }
            }
            // With a discount, the regular price is struck through and the discounted price shown;
            // either price that is not above zero is left out.
            if (productInfo.getSKUList().get(0).isDiscountApplied()) {
               if (productInfo.getSKUList().get(0).getPrice() > 0) {
                  viewHolder.tvProductOldAmount.setVisibility(View.VISIBLE);
                    viewHolder.tvProductOldAmount.setText(String.format("%s%s%s", CurrencyUtils.getCurrencySymbol(productInfo.getCurrency()), " ", AppUtils.formatToTwoDecimals(String.valueOf((productInfo.getSKUList().get(0)
                            .getPrice())))));

                  viewHolder.tvProductOldAmount.setPaintFlags(viewHolder.tvProductOldAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
               }
               if (productInfo.getSKUList().get(0).getDiscountedPrice() > 0) {
                  viewHolder.tvProductNewAmount.setText(String.format("%s%s%s", CurrencyUtils.getCurrencySymbol(productInfo.getCurrency()), " ", AppUtils.formatToTwoDecimals(String.valueOf((productInfo.getSKUList().get(0)
                          .getDiscountedPrice())))));
               } else {
                  viewHolder.tvProductNewAmount.setVisibility(View.GONE);
               }
            } else {
               // Without a discount, a price above zero is shown with its currency symbol; zero
               // hides the amount.
               viewHolder.tvProductNewAmount.setText(String.valueOf(productInfo.getSKUList().get(0).getPrice()));
               viewHolder.tvProductOldAmount.setVisibility(View.GONE);
               if (productInfo.getSKUList().get(0).getPrice() > 0) {
                  viewHolder.tvProductNewAmount.setText(String.format("%s%s%s", CurrencyUtils.getCurrencySymbol(productInfo.getCurrency()), " ", AppUtils.formatToTwoDecimals(String.valueOf((productInfo.getSKUList().get(0)
                          .getPrice())))));
               } else {
                  viewHolder.tvProductNewAmount.setVisibility(View.GONE);
               }

            }
            // Images are appended only when the first SKU has any; original images are added only
            // if present as well.
            if (productInfo.getSKUList().get(0).getImage() != null && !productInfo.getSKUList().get(0).getImage().isEmpty()) {
               viewHolder.imageUrls.addAll(productInfo.getSKUList().get(0).getImage());
               if (productInfo.getSKUList().get(0).getOriginalImage() != null && !productInfo.getSKUList().get(0).getOriginalImage().isEmpty()) {
                  viewHolder.originalImageUrls.addAll(productInfo.getSKUList().get(0).getOriginalImage());
               }
               viewHolder.productImageAdapter.notifyDataSetChanged();
            }
            // Which purchase buttons show depends on the purchase action: 0 order only, 1 inquiry
            // only, 2 both, 3 a disabled not-for-sale button with no quantity controls; other
            // values keep the layout's defaults.
            viewHolder.apiaLLOrderInquiry.setVisibility(View.VISIBLE);
            if (!MoneApp.isCatalogOnly()) {
               switch (productInfo.getPurchaseAction()) {
                  case 0:
                     viewHolder.btnAddToInquiry.setVisibility(View.GONE);
                     viewHolder.btnAddToOrder.setVisibility(View.VISIBLE);
                     viewHolder.btnAddToOrder.setEnabled(true);

                     break;
                  case 1:
                     viewHolder.btnAddToInquiry.setVisibility(View.VISIBLE);
                     viewHolder.btnAddToOrder.setVisibility(View.GONE);
                     break;
                  case 2:
                     viewHolder.btnAddToInquiry.setVisibility(View.VISIBLE);
                     viewHolder.btnAddToOrder.setVisibility(View.VISIBLE);
                     viewHolder.btnAddToOrder.setEnabled(true);
                     break;
                  case 3:
                     viewHolder.btnAddToInquiry.setVisibility(View.GONE);
                     viewHolder.btnAddToOrder.setVisibility(View.VISIBLE);
                     viewHolder.btnAddToOrder.setText(R.string.label_notfor_sale);
                     viewHolder.btnAddToOrder.setEnabled(false);
                     viewHolder.apiaLLqnty.setVisibility(View.GONE);
                     break;
               }
            } else {
               viewHolder.apiaLLOrderInquiry.setVisibility(View.GONE);
            }
            // Runs after the purchase-action setup, so a sold-out SKU overrides the buttons chosen
            // above.
            updateStockStatus(productInfo.getSKUList().get(0));

            // Edit-mode labels come next, and only then are the click listeners attached.
            updateOrderButtons();
            setButtonListeners();

         }
         // The description is loaded as HTML text with no base URL.
         viewHolder.wvProductInfo.loadDataWithBaseURL(null, this.productInfo.getDescription(), "text/html", "utf-8", null);
         viewHolder.wvProductInfo.setHorizontalScrollBarEnabled(false);
         viewHolder.rlApicParent.setVisibility(View.VISIBLE);
         viewHolder.llMainDetail.setVisibility(View.VISIBLE);
      } else {
         showError(9, 0, getString(R.string.msg_product_validity_date_not_valid), "");
      }

      // Runs again with the final quantity, which may have come from a restored cart line.
      updateQuantityButtons(productInfo.getQuantity(), viewHolder.apiaBtnAddQuantity, viewHolder.apiaBtnRemoveQuantity);

   }


}
