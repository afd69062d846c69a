/*
 * Declares nothing beyond ApiContract; PlaceInquiryApiImpl implements it.
 */
package app.api.request;

import app.api.base.core.ApiContract;

public interface PlaceInquiryApi extends ApiContract {
}
