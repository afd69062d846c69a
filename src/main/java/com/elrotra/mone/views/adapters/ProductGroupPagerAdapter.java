/*
 * Pager adapter that gives one ProductAttributeMultiSelectionFragment per product group. Each
 * fragment gets the shared attribute listener and a bundle with branch, store, store name,
 * currency, its pager index, the quantifiable flag and the group itself. Fragments are built
 * lazily and cached by position in fragmentCache until destroyItem evicts them, so currency must
 * be set before a page is first built. getItemPosition returns -2 (POSITION_NONE), so
 * notifyDataSetChanged rebuilds all pages.
 */
package com.elrotra.mone.views.adapters;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.elrotra.model.entities.ProductGroup;
import com.elrotra.mone.views.fragments.ProductAttributeMultiSelectionFragment;

import java.util.List;

public class ProductGroupPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

    private List<ProductGroup> productGroups;
    private int branchId;
    private int storeId;
    private boolean isProductQuantifiable;
    private ProductAttributeMultiSelectionFragment.AttributeSelectionListener attributeListener;
    public SparseArray<ProductAttributeMultiSelectionFragment> fragmentCache;
    private String storeName,currency;

    public ProductGroupPagerAdapter(android.support.v4.app.FragmentManager fm, List<ProductGroup> productGroupList, boolean isProductQuantifiable, ProductAttributeMultiSelectionFragment.AttributeSelectionListener attributeSelectionListener) {
        super(fm);
        fragmentCache = new SparseArray();
        this.productGroups = productGroupList;
        this.attributeListener = attributeSelectionListener;
        this.isProductQuantifiable = isProductQuantifiable;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        if(productGroups != null && position < productGroups.size()) {
            return productGroups.get(position).getProductGroupName();
        }
        // Fallback title for a null list or an out-of-range position; for example, position 3
        // gives "ATTR 3".
        return "ATTR " + position;
    }
    @Override
    public int getCount() {
        return productGroups.size();
    }
    @Override
    public Parcelable saveState() {
        return super.saveState();
    }
    @Override
    public int getItemPosition(Object object)
    {
        return -2;
    }
    @Override
    public Fragment getItem(int position) {
        return getFragmentAt(position);
    }
    public Fragment getFragmentAt(int position) {
        ProductAttributeMultiSelectionFragment fragment = fragmentCache.get(position);
        if (fragment == null) {
            fragment = ProductAttributeMultiSelectionFragment.newInstance(attributeListener);
            Bundle bundle = new Bundle();
            bundle.putInt("BranchId", branchId);
            bundle.putInt("StoreId", storeId);
            bundle.putString("StoreName", storeName);
            bundle.putString("Currency", currency);
            // Each fragment receives its own pager index under the key POSITION.
            bundle.putInt("POSITION", position);
            bundle.putBoolean("IS_PRODUCT_QUANTIFIABLE",isProductQuantifiable);
            // The group goes in through putSerializable, which requires ProductGroup to be
            // Serializable.
            bundle.putSerializable("ProductGroup", productGroups.get(position));
            fragment.setArguments(bundle);
            fragmentCache.put(position, fragment);
        }
        return fragment;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Evicting the cache entry makes getFragmentAt build a fresh fragment, with current
        // arguments, if the page comes back.
        fragmentCache.remove(position);
        super.destroyItem(container, position, object);
    }
    public void setCurrency(String currency) {
        this.currency=currency;
    }
}
