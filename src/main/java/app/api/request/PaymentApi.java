/*
 * Declares nothing beyond ApiContract; PaymentApiImpl implements it.
 */
package app.api.request;

import app.api.base.core.ApiContract;

public interface PaymentApi extends ApiContract {
}
