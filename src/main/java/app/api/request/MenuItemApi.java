/*
 * Declares nothing beyond ApiContract; MenuItemApiImpl implements it.
 */
package app.api.request;

import app.api.base.core.ApiContract;

public interface MenuItemApi extends ApiContract{
}
