package app.api.base.core;

/**
 * Common type of the request APIs in app.api.request.
 */
public interface ApiContract {
}
