package app.api.request;

import app.api.base.core.ApiContract;

/**
 * The interface Payment capture api.
 */
public interface PaymentCaptureApi extends ApiContract {
}
