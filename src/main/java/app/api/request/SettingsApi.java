/*
 * Declares nothing beyond ApiContract.
 */
package app.api.request;

import app.api.base.core.ApiContract;

public interface SettingsApi extends ApiContract{
}
