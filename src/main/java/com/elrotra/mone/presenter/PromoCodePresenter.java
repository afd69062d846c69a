/*
 * Fetches the promo codes available for the current store and branch and applies a chosen code
 * against the cart's contents. Both requests go through PromoCodeApiImpl on this presenter's own
 * EventBus, so registerEventBus must run first for the onEvent overloads to receive the list, the
 * apply result or an ApiError.
 */
package com.elrotra.mone.presenter;

import android.content.SharedPreferences;

import com.elrotra.framework.utils.NetworkUtils;
import com.elrotra.model.entities.ApiError;
import com.elrotra.model.entities.ApplyPromoCodeRequest;
import com.elrotra.model.entities.ApplyPromoCodeResponse;
import com.elrotra.model.entities.ContactTag;
import com.elrotra.model.entities.GetPromoCodeListRequest;
import com.elrotra.model.entities.GetPromoCodeListResponse;
import com.elrotra.model.entities.UserInfo;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.callbacks.PromoCodeView;
import com.elrotra.mone.utils.AppUtils;
import app.api.request.PromoCodeApiImpl;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class PromoCodePresenter
{
	public String previousSearchConstraint = "";
	public int storeId;
	public int pageIndex = 1;
	int pageSize = 20;

	private final PromoCodeView view;
	private UserInfo userInfo;

	private final EventBus eventBus = new EventBus();
	private final PromoCodeApiImpl promoApi = new PromoCodeApiImpl( eventBus );
	private final SharedPreferences userPrefs;

	private int branchId;
	public String promoCode = "";
	public String deviceId = "";
	public ArrayList<ContactTag> promoCodes = new ArrayList<>();
	public boolean taxInclusive;

	public PromoCodePresenter( PromoCodeView view ){
		this.view = view;
		userInfo = AppUtils.getCurrentUserInfo();
		this.userPrefs = MoneApp.loadPreferences( "user_info", 0 );
		// Branch and store are read once here; later changes in MoneApp do not reach requests from
		// this instance.
		branchId = MoneApp.getBranchId();
		storeId = MoneApp.getStoreId();
	}


	public void loadPromoCodes(){
		if ( NetworkUtils.isConnected( view.getContext() ) ){
			view.showProgress();
			GetPromoCodeListRequest request = new GetPromoCodeListRequest();
			request.setBranchId( branchId );
			request.setStoreId( storeId );
			promoApi.getPromoCodeList( request );
		} else{
			view.showError( 1, 0, "", "" );
		}
	}

	public void registerEventBus(){
		// A second register of the same subscriber throws in greenrobot EventBus, so it is
		// skipped.
		if ( !eventBus.isRegistered( this ) ){
			eventBus.register( this );
		}
	}

	public void onEvent( GetPromoCodeListResponse promoCodeListResponse ){
		view.hideProgress();
		view.showPromoCodes( promoCodeListResponse );
	}

	public void onEvent( ApplyPromoCodeResponse applyPromoCodeResponse ){
		// Progress is cleared and the loading indicator shown before the view handles the result.
		view.hideProgress();
		view.showLoading();
		view.onPromoApplied( applyPromoCodeResponse );
	}

	public void onEvent( ApiError error ){
		view.showError( error.getMessage() );
	}

	public void applyPromoCode( String promoCode_, String deviceId_ ){
		if ( NetworkUtils.isConnected( view.getContext() ) ){

			view.hideLoading();
			ApplyPromoCodeRequest request = new ApplyPromoCodeRequest();
			request.setBranchId( branchId );
			// Needs a current user, since its customer id is read here.
			request.setCustomerId( userInfo.getCustomerId() );
			// Total and line items are read from the cart at call time, and taxInclusive must be
			// set beforehand.
			request.setOrderTotal( MoneApp.getCart().getWholeCartTotal() );
			request.setOrderDetails( MoneApp.getCart().getMalSelectedProductInfo() );
			request.setPromoCode( promoCode_ );
			request.setDeviceId( deviceId_ );
			request.setTaxInclusive( taxInclusive );
			promoApi.applyPromoCode( request );
		} else{
			// Offline, error type 1 is shown with no status or text.
			view.showError( 1, 0, "", "" );
		}
	}
}
