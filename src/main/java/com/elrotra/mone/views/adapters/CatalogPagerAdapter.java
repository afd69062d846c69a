/*
 * Pager adapter that gives one CatalogProductListFragment per catalog. getFragmentAt builds
 * fragments lazily, with arguments taken from the current view type, branch, store and store name
 * plus the page's catalog id. Each fragment is then kept in fragmentCache by position until the
 * pager destroys that page. The setters only affect pages created after they are called, because a
 * fragment's arguments are fixed when it is built.
 */
package com.elrotra.mone.views.adapters;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.elrotra.model.entities.Catalog;
import com.elrotra.mone.views.fragments.CatalogProductListFragment;

import java.util.List;

public class CatalogPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

    public int viewType;
    private int branchId;
    private int storeId;
    public SparseArray<CatalogProductListFragment> fragmentCache;
    private String storeName;
    private List<Catalog> catalogs;

    public CatalogPagerAdapter(android.support.v4.app.FragmentManager fm, List<Catalog> catalogs) {
        super(fm);
        fragmentCache = new SparseArray();
        this.catalogs = catalogs;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // A null list or out-of-range position gives an empty title instead of an exception.
        if(catalogs != null && position < catalogs.size()) {
            return catalogs.get(position).getCatalogName();
        }
        return "";
    }
    @Override
    public int getCount() {
        return catalogs.size();
    }
    @Override
    public Parcelable saveState() {
        return super.saveState();
    }
    @Override
    public int getItemPosition(Object object)
    {
        // -2 is PagerAdapter.POSITION_NONE, so notifyDataSetChanged makes the pager drop and
        // rebuild every page.
        return -2;
    }
    @Override
    public Fragment getItem(int position) {
        return getFragmentAt(position);
    }
    public Fragment getFragmentAt(int position) {
        CatalogProductListFragment fragment = fragmentCache.get(position);
        // On a cache miss, a new fragment is built and cached; on a hit, the existing fragment is
        // returned with its original arguments.
        if (fragment == null) {
            fragment = CatalogProductListFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putInt("ViewType", viewType);
            bundle.putInt("BranchId", branchId);
            bundle.putInt("StoreId", storeId);
            bundle.putString("StoreName", storeName);
            bundle.putBoolean("NeedCatalogList", false);
            bundle.putInt("CatalogId", catalogs.get(position).getCatalogId());
            fragment.setArguments(bundle);
            fragmentCache.put(position, fragment);
        }
        return fragment;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the cache entry means a page that scrolls back into view is rebuilt by
        // getFragmentAt with the current field values.
        fragmentCache.remove(position);
        super.destroyItem(container, position, object);
    }
    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }
    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

}
