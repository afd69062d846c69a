package app.api.request;

import app.api.base.core.ApiContract;

/**
 * The interface Delivery address save api.
 */
public interface DeliveryAddressInfoApi extends ApiContract {
}
