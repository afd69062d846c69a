/*
 * Callbacks for a promo code screen that receives the code list and the result of applying one,
 * with its own progress bar show and hide.
 */
package com.elrotra.mone.callbacks;

import com.elrotra.model.entities.ApplyPromoCodeResponse;
import com.elrotra.model.entities.GetPromoCodeListResponse;

import app.api.mvp.view.base.BaseView;

public interface PromoCodeView extends BaseView {

    void showPromoCodes(GetPromoCodeListResponse response);

    void onPromoApplied(ApplyPromoCodeResponse response);

    void showProgressBar();

    void hideProgressBar();
}
