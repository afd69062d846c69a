package app.api.request;

import app.api.base.core.ApiContract;

/**
 * The interface Delivery address fetch api.
 */
public interface DeliveryAddressApi extends ApiContract {
}
