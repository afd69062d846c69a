/*
 * Drives a product listing screen: it loads the category menu and paged product lists, applies
 * filters and sort order, toggles wishlist entries, and builds the category radio bar and sorting
 * sheet. Requests go through ProductListingApiImpl, which is given this presenter's own EventBus,
 * so replies reach the onEvent overloads only after registerEventBus. Menu replies are saved to
 * the local category table before the view sees them. Filter state lives in static lists shared by
 * every instance, while category buttons are kept in fields that updateCategoryVisibility reuses
 * after addCategoryButtons has built them.
 */
package com.elrotra.mone.presenter;

import android.app.Dialog;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.AddRemoveWishlistRequest;
import com.elrotra.model.entities.AddRemoveWishlistResponse;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.GetMenuRequest;
import com.elrotra.model.entities.GetMenuResponse;
import com.elrotra.model.entities.GetProductListingRequest;
import com.elrotra.model.entities.GetProductListingResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.ProductCatForCategory;
import com.elrotra.model.entities.ProductFilters;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.ProductListingView;
import com.elrotra.mone.provider.db.dao.CategoryDao;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseHelperProvider;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.views.adapters.ProductSortingAdapter;
import app.api.request.ProductListingApiImpl;
import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ProductListingPresenter3 extends BasePresenter
{
	/**
	 * Static, so filters applied on one listing screen are seen by every instance until replaced.
	 */
	public static ArrayList<ProductFilters> appliedFilters = new ArrayList<>();
	public static ArrayList<ProductFilters> filterOptions = new ArrayList<>();
	final  ProductListingView view;
	public int requestCode;
	public int categoryId;
	boolean flag = false;
	Dialog dialog;
	public int pageIndex = 1;
	public int pageSize = 100;
	public boolean filterRequired = true;



	/**
	 * Indexed like the category list passed to addCategoryButtons; each button's id equals its
	 * index.
	 */
	RadioButton[] categoryButtons;
	RadioGroup categoryGroup;
	private BottomSheetDialog sortingDialog;

	/**
	 * Private bus, not the shared app bus: only responses from productApi reach this presenter.
	 */
	private final EventBus eventBus = new EventBus();
	private final ProductListingApiImpl productApi = new ProductListingApiImpl( eventBus );
	RadioGroup.OnCheckedChangeListener checkedListener = new TouchCheckListener( this );

	private UserInfo userInfo;
	public int customerId;
	int sortOrder;

	public ProductListingPresenter3( ProductListingView view ){
		this.view = view;
		userInfo = AppUtils.getCurrentUserInfo();
		customerId = ( AppUtils.getSocialUserInfo() != null ) ? AppUtils.getSocialUserInfo().getCustomerId() : 0;
	}

	public void setSortOrder( int sortOrder ){
		this.sortOrder = sortOrder;
	}

	public void dismissDialog(){
		if ( dialog != null && dialog.isShowing() ){
			dialog.dismiss();
		}
	}

	public int getBranchId(){
		return MoneApp.getBranchId();
	}

	public ArrayList<ProductFilters> getSelectedFilters(){
		ArrayList<ProductFilters> selectedFilter;

		// copy the applied filters through JSON, then keep only the selected values
		if ( appliedFilters != null && appliedFilters.size() > 0 ){
			// The JSON round trip gives independent objects, so pruning values below leaves the
			// static appliedFilters untouched.
			String jsonFilters = ModelApp.buildGson().toJson( appliedFilters );
			Type listType = new ProductFiltersToken( this ).getType();
			selectedFilter = ModelApp.buildGson().fromJson( jsonFilters, listType );
		} else{
			selectedFilter = new ArrayList<>();
		}

		for ( int i = 0; i < selectedFilter.size(); i++ ){
			List<String> valueList = selectedFilter.get( i ).getValues();
			List<ProductFilters.ValuesClass> filterValueList = selectedFilter.get( i ).getValuesList();
			// Walks backwards so removing an entry does not shift entries still to be checked;
			// values and valuesList are assumed to match by index. Example: values [a,b,c] with
			// flags [true,false,true] gives [a,c].
			for ( int index = valueList.size() - 1; index >= 0; index-- ){
				if ( !filterValueList.get( index ).isSelected() ){
					valueList.remove( index );
				}
			}
		}

		return selectedFilter;
	}

	public int getSortOrder(){
		return sortOrder;
	}

	public int getStoreId(){
		return MoneApp.getStoreId();
	}

	public ProductListingView getView(){
		return view;
	}

	public void registerEventBus(){
		// Registering the same subscriber twice throws in greenrobot EventBus, so repeated calls
		// are ignored.
		if ( !eventBus.isRegistered( this ) ){
			eventBus.register( this );
		}
	}

	public void unregisterEventBus(){
		eventBus.unregister( this );
	}

	public void onEvent( GetMenuResponse menuResponse ){
		try{
			saveCategories( menuResponse.getMenuCategoryArrayList() );
		} catch( UnsupportedEncodingException e ){
			e.printStackTrace();
		}
	}

	public void loadMenu( int storeId ){
		if ( NetworkUtils.isConnected( view.getContext() ) ){
			view.showProgress();
			// requestCode records which request is outstanding: 151 for the menu, 139 for
			// listings.
			requestCode = 151;
			GetMenuRequest request = new GetMenuRequest();
			request.setStoreId( storeId );
			productApi.getMenu( request );
		} else{
			view.showMessage( view.getContext().getResources().getString( R.string.msg_no_internet_message ) );
		}
	}

	public void loadProductListing( int categoryId, boolean filterRequired ){
		this.categoryId = categoryId;
		this.filterRequired = filterRequired;

		if ( NetworkUtils.isConnected( view.getContext() ) ){
			// Progress shows only for the first page; later pages load without it. pageIndex is
			// not advanced here, so callers move it between calls.
			if ( pageIndex == 1 ){
				view.showProgress();
			}
			GetProductListingRequest request = new GetProductListingRequest();
			request.setStoreId( MoneApp.getStoreId() );
			request.setCatagoryId( categoryId );
			request.setSortOrder( getSortOrder() );
			request.setPageIndex( pageIndex );
			request.setPageSize( pageSize );
			request.setCustomerId( customerId );
			// Only selected filter values are sent; with no applied filters an empty list goes
			// out.
			request.setCustomFields( getSelectedFilters() );
			request.setFilterRequired( this.filterRequired );
			request.setGetProductsBy( 1 );
			requestCode = 139;
			productApi.getProductListing( request );
		} else{
			// Offline, the view shows its empty state instead of a message.
			view.showEmpty();
		}
	}

	public void onEvent( AddRemoveWishlistResponse wishlistResponse ){
		// addRemoveWishlist hides loading before sending; it is hidden here again before the view
		// handles the result.
		view.hideLoading();
		view.onWishlistUpdated( wishlistResponse );
	}

	public void onEvent( GetProductListingResponse productListingResponse ){
		// Progress is hidden even for a null response.
		if ( productListingResponse != null ){
			view.showProductListing( productListingResponse );
		}
		view.hideProgress();
	}

	public void onEvent( ApiError error ){
		view.hideProgress();
		// Checks run in order: URL code 160 first, then the URL codes that only need a message,
		// then status 122, else error type 3.
		if ( error.getApiUrlCode() == 160 ){
			view.showError( 18, error.getStatusCode(), error.getOnlyMessage(), "" );
		} else if( error.getApiUrlCode() == 150 || error.getApiUrlCode() == 151 || error.getApiUrlCode() == 141 ){
			view.showMessage( error.getMessage() );
		} else if( error.getStatusCode() == 122 ){
			view.showError( 18, error.getStatusCode(), error.getMessage(), "" );
		} else{
			view.showError( 3, error.getStatusCode(), error.getMessage(), "" );
		}
	}

	public void addCategoryButtons( HorizontalScrollView horizontalScrollView, List<ProductCatForCategory> productCatForCategories ){

		categoryButtons = new RadioButton[ productCatForCategories.size() ];
		LayoutInflater inflater = view.getContext().getLayoutInflater();
		categoryGroup = new RadioGroup( view.getContext() );
		categoryGroup.setOrientation( RadioGroup.HORIZONTAL );

		// Each button's id is its position, so the RadioGroup's checked id maps back to the
		// category list.
		for( int i = 0; i < productCatForCategories.size(); i++ ){
			categoryButtons[ i ] = ( RadioButton )inflater.inflate( R.layout.common_radio, null );
			categoryButtons[ i ].setText( productCatForCategories.get( i ).getName() );
			categoryButtons[ i ].setId( i );
			RadioGroup.LayoutParams params = new RadioGroup.LayoutParams( RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT );
			params.leftMargin = 5;
			params.rightMargin = 5;
			categoryButtons[ i ].setLayoutParams( params );
			// The first button is checked before the group listener is attached below, so this
			// initial choice does not reach checkedListener.
			if ( i == 0 ){
				categoryButtons[ i ].setSelected( true );
				categoryButtons[ i ].setChecked( true );
			}

			categoryButtons[ i ].setOnCheckedChangeListener( new PressTrackingListener( this ) );
			categoryGroup.addView( categoryButtons[ i ] );
		}
		categoryGroup.setOnCheckedChangeListener( checkedListener );
		// HorizontalScrollView accepts one direct child, so this must run on an empty scroll view.
		horizontalScrollView.addView( categoryGroup );
	}

	public void onEvent( HttpError error ){
		this.view.hideProgress();
		if ( error.getApiUrlCode() == 150 || error.getApiUrlCode() == 151 || error.getApiUrlCode() == 141 ){
			view.showMessage( error.getErrorMessage( view.getContext() ) );
		} else{
			// Any other transport failure becomes error type 2 with status 0.
			view.showError( 2, 0, error.getErrorMessage( view.getContext() ), "" );
		}
	}

	public void dismissSortingDialog(){
		// Requires showSortingDialog to have run first, since sortingDialog is only set there.
		sortingDialog.dismiss();
	}

	public int updateCategoryVisibility( List<ProductCatForCategory> productCatForCategories, List<ProductCatForCategory> allc, boolean showDefault, int catId ){
		int visiblePosition = 0;
		// Nothing changes when allc is null or empty; otherwise categoryButtons must have been
		// built from the same list, as buttons are looked up by the same index.
		if ( allc != null && allc.size() > 0 ){
			for( int i = 0; i < productCatForCategories.size(); i++ ){
				if ( showDefault ){
					if ( categoryButtons[ i ].getText().toString().equalsIgnoreCase( "All" ) ){
						categoryButtons[ i ].setSelected( true );
						// The group listener is detached while checking "All" so this programmatic
						// check does not fire checkedListener, then restored.
						categoryGroup.setOnCheckedChangeListener( null );
						categoryButtons[ i ].setChecked( true );
						categoryGroup.setOnCheckedChangeListener( checkedListener );
					}
				}
				// Membership uses List.contains, so it depends on ProductCatForCategory equality.
				if ( allc.contains( productCatForCategories.get( i ) ) ){
					categoryButtons[ i ].setVisibility( RadioButton.VISIBLE );
				} else{
					categoryButtons[ i ].setVisibility( RadioButton.GONE );
				}
			}
			// The first button stays visible whatever the filter list holds.
			categoryButtons[ 0 ].setVisibility( RadioButton.VISIBLE );
		}
		return visiblePosition;
	}

	private void saveCategories( List<ProductCatForCategory> categories ) throws UnsupportedEncodingException{
		DatabaseHelper dbHelper = new DatabaseHelperProvider<DatabaseHelper>().getHelper( view.getContext() );
		CategoryDao catDao = new CategoryDao( dbHelper );

		for( ProductCatForCategory category : categories ){
			category.setId( category.getId() );
			category.setName( category.getName() );
			category.setProductCategoryId( category.getProductCategoryId() );

			// Each category is written through CategoryDao.update before the DAO is closed.
			catDao.update( category );
		}
		catDao.close();
		// Records the save time as the catalog expiry time, then hands the same list to the view.
		MoneApp.setCatalogExpiryTime( System.currentTimeMillis() );
		view.showCategories( categories );
	}

	public void addRemoveWishlist(int skuId, boolean isAdded){
		if ( NetworkUtils.isConnected( view.getContext() ) ){
			view.hideLoading();
			AddRemoveWishlistRequest request = new AddRemoveWishlistRequest();
			request.setCustomerId( this.customerId );
			request.setIsAddToWishlist( isAdded );
			request.setIsRemoveAll( false );
			request.setSKUId( skuId );
			productApi.addRemoveWishlist( request );
		} else{
			// Offline, the empty state is shown rather than a no-internet message.
			view.showEmpty();
		}
	}

	public void showSortingDialog( final ArrayList<String> sortingOptions, int sortOrder){
		// A fresh sheet is built each call and kept so dismissSortingDialog can close it.
		sortingDialog = new BottomSheetDialog( view.getContext() );
		final View dialogView = view.getContext().getLayoutInflater().inflate( R.layout.dialog_product_sorting, null );
		RecyclerView lvCancelReason = ( RecyclerView ) dialogView.findViewById( R.id.rvCancelReasonList );
		lvCancelReason.setLayoutManager(new LinearLayoutManager( view.getContext() ));
		// The adapter receives the view and the current sort order.
		lvCancelReason.setAdapter( new ProductSortingAdapter( sortingOptions, view, sortOrder ) );

		sortingDialog.setContentView( dialogView );
		sortingDialog.show();
	}
}
