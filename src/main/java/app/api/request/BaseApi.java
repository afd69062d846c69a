/*
 * Declares nothing beyond ApiContract; AboutUsApi implements it.
 */
package app.api.request;

import app.api.base.core.ApiContract;

public interface BaseApi extends ApiContract {
}
