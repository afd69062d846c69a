/*
 * Declares nothing beyond ApiContract; ProductListingApiImpl implements it.
 */
package app.api.request;

import app.api.base.core.ApiContract;

public interface ProductListingApi extends ApiContract{
}
