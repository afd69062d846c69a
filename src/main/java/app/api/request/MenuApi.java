/*
 * Declares nothing beyond ApiContract; MenuApiImpl implements it.
 */
package app.api.request;

import app.api.base.core.ApiContract;

public interface MenuApi extends ApiContract{
}
