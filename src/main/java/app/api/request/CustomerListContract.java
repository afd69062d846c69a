/*
 * Marks the customer list's request API; it adds nothing beyond ApiContract.
 */
package app.api.request;

import app.api.base.core.ApiContract;

public interface CustomerListContract extends ApiContract {
}
