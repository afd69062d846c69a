/*
 * Fetches one product's details and toggles wishlist entries for the current customer, then routes
 * the results back to a ProductInfoView. Requests go out through ProductInfoApiImpl, and replies
 * arrive as typed events on the shared ModelApp event bus, where each onEvent overload handles one
 * response or error type. registerEventBus must run before a request for its reply to reach this
 * presenter. Branch, customer and QR-scan state are held in fields and copied into each
 * product-info request, so their setters must be called before loadProductInfo.
 */
package com.elrotra.mone.presenter;

import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.AddRemoveWishlistRequest;
import com.elrotra.model.entities.AddRemoveWishlistResponse;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.GetProductInfoRequest;
import com.elrotra.model.entities.GetProductInfoResponse;
import com.elrotra.model.entities.GetShareLinkResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.ProductInfoView;
import com.elrotra.mone.utils.AppUtils;
import app.api.request.ProductInfoApiImpl;

public class ProductInfoPresenter extends ShareHelper
{
	private static final String TAG = ProductListingPresenter3.class.getSimpleName();

	public int customerId;
	public int storeId;
	public int branchId;
	public int pageIndex = 1;
	public int pageSize = 20;

	private final ProductInfoApiImpl productInfoApi = new ProductInfoApiImpl();
	private final ProductInfoView view;

	private boolean isQRCodeScanned;
	private UserInfo userInfo;

	public ProductInfoPresenter( ProductInfoView view ){
		super( view );
		this.view = view;
		userInfo = AppUtils.getCurrentUserInfo();
		// Customer id comes from the social login when present; otherwise 0 is sent in requests.
		customerId = ( AppUtils.getSocialUserInfo() != null ) ? AppUtils.getSocialUserInfo().getCustomerId() : 0;
	}

	public void addRemoveWishlist( int skuId, boolean isAdded ){
		if ( NetworkUtils.isConnected( view.getContext() ) ){
			// Loading is shown while the request is in flight and is hidden again when
			// AddRemoveWishlistResponse arrives. Offline, a no-internet message is shown instead.
			view.showLoading();
			AddRemoveWishlistRequest request = new AddRemoveWishlistRequest();
			request.setCustomerId( this.customerId );
			request.setIsAddToWishlist( isAdded );
			request.setIsRemoveAll( false );
			request.setSKUId( skuId );
			productInfoApi.addRemoveWishlist( request );
		} else{
			view.showMessage( view.getContext().getResources().getString( R.string.msg_no_internet_message ) );
		}
	}

	public void setCustomerId( int customerId ){
		this.customerId = customerId;
	}

	public void setBranchId( int branchId ){
		this.branchId = branchId;
	}

	public void registerEventBus(){
		ModelApp.getEventBus().register( this );
	}

	public void unregisterEventBus(){
		ModelApp.getEventBus().unregister( this );
	}

	public void onEvent( AddRemoveWishlistResponse wishlistResponse ){
		view.hideLoading();
		view.onWishlistUpdated( wishlistResponse );
	}

	public void setQRCodeScanned( boolean QRCodeScanned ){
		isQRCodeScanned = QRCodeScanned;
	}

	public void onEvent( GetShareLinkResponse response ){
		// Hides progress and hands only the share URL to the view.
		view.hideProgress();
		view.showShareLink( response.getShareUrl() );
	}

	public void onEvent( GetProductInfoResponse productListingResponse ){
		view.hideProgress();
		// A null response only clears the progress indicator.
		if ( productListingResponse != null ){
			view.showProductInfo( productListingResponse );
		}
	}

	public void onEvent( ApiError error ){
		view.hideProgress();

		// Checks run in order, URL code before status: an ApiError with URL code 151 and status
		// 122 gets a plain message, not the type-18 error.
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

	public UserInfo getUserInfo(){
		return userInfo;
	}

	public void loadProductInfo( int productId ){
		if ( NetworkUtils.isConnected( view.getContext() ) ){
			GetProductInfoRequest request = new GetProductInfoRequest();
			request.setBranchId( branchId );
			request.setCustomerId( customerId );
			request.setIsQRCodeScanned( isQRCodeScanned );
			request.setProductId( productId );
			view.showProgress();
			productInfoApi.getProductInfo( request );
		} else{
			// Offline, an error of type 1 is shown with no status or text, and no progress
			// indicator is started.
			view.showError( 1, 0, "", "" );
		}
	}

	public void onEvent( HttpError error ){
		this.view.hideProgress();
		// The same URL codes as for ApiError get a plain message; every other transport failure
		// becomes error type 2 with status 0.
		if ( error.getApiUrlCode() == 150 || error.getApiUrlCode() == 151 || error.getApiUrlCode() == 141 ){
			view.showMessage( error.getErrorMessage( view.getContext() ) );
		} else{
			view.showError( 2, 0, error.getErrorMessage( view.getContext() ), "" );
		}
	}
}
