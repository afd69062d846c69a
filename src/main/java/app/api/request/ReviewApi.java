/*
 * Declares nothing beyond ApiContract; ReviewApiImpl implements it.
 */
package app.api.request;

import app.api.base.core.ApiContract;

public interface ReviewApi extends ApiContract{
}
