/*
 * Declares nothing beyond ApiContract; ProductInfoApiImpl implements it.
 */
package app.api.request;

import app.api.base.core.ApiContract;

public interface ProductInfoApi extends ApiContract{
}
