/*
 * Application subclass that keeps shared objects for the model layer in static fields: the
 * application context captured in onCreate, a lazily built OkHttpClient with stored cookies and
 * logging, the default EventBus, and Gson instances rebuilt on every request. getHttpClient,
 * getInstance and the preference helpers all read the stored context, so they work only once
 * onCreate has run. saveSelectedBranch writes JSON into the store_detail preferences file.
 */
package com.elrotra.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.multidex.MultiDexApplication;

import com.elrotra.model.entities.GetStoreBranchesResponse;
import com.elrotra.model.utils.ContextCookieStore;
import com.elrotra.model.utils.RequestInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.greenrobot.event.EventBus;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * This is model application to store global instance of GSON, OkHttp, EventBus
 */

public class ModelApp extends MultiDexApplication {

    public static String logTag;

    private static Gson gson;
    private static EventBus eventBus;
    private static OkHttpClient httpClient;
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static OkHttpClient getHttpClient() {
        // Built on the first call only; later calls return the same client, so its cookie store,
        // timeouts and interceptors stay fixed for the life of the process.
        if (httpClient == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // Cookies go through a ContextCookieStore built from appContext, and every cookie is
            // accepted; a call before onCreate would hand that store a null context.
            CookieManager cookieManager = new CookieManager(new ContextCookieStore(appContext), CookiePolicy.ACCEPT_ALL);
            RequestInterceptor requestInterceptor = new RequestInterceptor();
            // Headers carry session cookies, so only the request line and status are logged
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

            // Connect and read each wait up to two minutes; interceptors run in the order added,
            // so logging sees each request before RequestInterceptor does.
            httpClient = new OkHttpClient.Builder()
                    .cookieJar(new JavaNetCookieJar(cookieManager))
                    .connectTimeout(2, TimeUnit.MINUTES)
                    .readTimeout(2, TimeUnit.MINUTES)
                    .addInterceptor(logging)
                    .addInterceptor(requestInterceptor)
                    .build();
        }
        return httpClient;
    }

    public static EventBus getEventBus() {
        if (eventBus == null)
            eventBus = EventBus.getDefault();
        return eventBus;
    }

    public static Gson buildGson() {
        if (gson != null)
            gson = null;
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        gson = gsonBuilder.create();
        return gson;
    }

    public static Gson buildDefaultGson() {
        if (gson != null)
            gson = null;
        gson = new GsonBuilder().create();
        return gson;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs MultiDex while the base context is attached, before onCreate, so classes
        // outside the primary dex file can load.
        android.support.multidex.MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }

    public static SharedPreferences loadPreferences(String fileName, int mode) {
        return getAppContext().getSharedPreferences(fileName, mode);
    }

    /**
     * The mode is always MODE_PRIVATE; the returned editor writes nothing until the caller applies
     * or commits it.
     */
    public static SharedPreferences.Editor openEditor(String fileName) {
        return getAppContext().getSharedPreferences(fileName, MODE_PRIVATE).edit();
    }

    // The same accessors under the names other callers use.
    public static Gson getGson() {
        return buildGson();
    }

    public static Gson getJsonParser() {
        return buildGson();
    }

    public static Gson getJsonConverter() {
        return buildGson();
    }

    public static Gson getJsonHelper() {
        return buildGson();
    }

    public static SharedPreferences.Editor getPreferenceEditor(String fileName) {
        return openEditor(fileName);
    }

    /**
     * Casts the stored context, so it returns null before onCreate.
     */
    public static ModelApp getInstance() {
        return (ModelApp) appContext;
    }

    /**
     * Keeps the branch picked for checkout where CheckoutPresenter reads it and returns it as JSON.
     */
    public String saveSelectedBranch(GetStoreBranchesResponse.StoreBranches branch) {
        String json = buildGson().toJson(branch);
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // overwriting any earlier current_branch value.
        openEditor("store_detail").putString("current_branch", json).apply();
        return json;
    }
}
