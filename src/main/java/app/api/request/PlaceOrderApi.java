package app.api.request;

import app.api.base.core.ApiContract;

/**
 * The interface Place order api.
 */
public interface PlaceOrderApi extends ApiContract {
}
