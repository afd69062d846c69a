/*
 * Implements CookieStore by forwarding each of its six calls unchanged to the store of a new
 * java.net.CookieManager, so lookup, listing and removal follow that store's own matching and
 * expiry rules.
 */
package com.elrotra.model.utils;

import android.content.Context;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;

/**
 * Cookie store of the app's HTTP client; kept in memory for the life of the process.
 */
public class ContextCookieStore implements CookieStore {
    private final CookieStore store = new CookieManager().getCookieStore();

    /**
     * Nothing is read from the context or kept of it; the wrapped store is the only state.
     */
    public ContextCookieStore(Context context) {
    }

    @Override
    public void add(URI uri, HttpCookie cookie) {
        store.add(uri, cookie);
    }

    @Override
    public List<HttpCookie> get(URI uri) {
        return store.get(uri);
    }

    @Override
    public List<HttpCookie> getCookies() {
        return store.getCookies();
    }

    @Override
    public List<URI> getURIs() {
        return store.getURIs();
    }

    @Override
    public boolean remove(URI uri, HttpCookie cookie) {
        return store.remove(uri, cookie);
    }

    @Override
    public boolean removeAll() {
        return store.removeAll();
    }
}
