package app.api.request;

import app.api.base.core.ApiContract;

/**
 * The interface Promo code api.
 */
public interface PromoCodeApi extends ApiContract {
}
