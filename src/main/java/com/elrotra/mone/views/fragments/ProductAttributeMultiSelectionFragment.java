/*
 * One page showing a product group's attributes for the user to pick from. onActivityCreated reads
 * the group, currency and quantifiable flag from the arguments and calls setupAttributes, which
 * builds an AttributeSelectionAdapter, marks attributes already checked and forces a first choice
 * for single-select groups. It also schedules a height adjustment. Each tap toggles the adapter
 * selection and reports validity to an AttributeSelectionListener, and becoming visible reports
 * validity again and asks the listener to resize to fit the rows.
 */
package com.elrotra.mone.views.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.entities.ProductGroup;
import com.elrotra.model.entities.ProductGroupAttr;
import com.elrotra.mone.R;
import com.elrotra.mone.listeners.TapListener;
import com.elrotra.mone.views.adapters.AttributeSelectionAdapter;
import com.elrotra.mone.views.widgets.CustomTextView;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.decorations.DividerItemDecoration;

import java.util.ArrayList;

public class ProductAttributeMultiSelectionFragment extends Fragment implements TapListener, AttributeSelectionAdapter.OnSelectionChangeListener {

    /**
     * Fixed per-row height used in the page height estimate; being static, one value serves every
     * instance.
     */
    public static int itemHeight = 100;
    /**
     * The one-argument constructor takes it from the caller; the no-argument one, which the
     * framework uses when recreating the fragment, builds a ProductAttributeSelectionListener
     * around this fragment.
     */
    final AttributeSelectionListener listener;
    private int fragmentNo;
    ArrayList<ProductGroupAttr> attributes;
    ProductGroup productGroup;
    /**
     * Min and max are copied from the group in setupAttributes and read by isSelectionValid.
     */
    private int minQuantity;
    private int maxQuantity;
    private AttributeSelectionAdapter adapter;
    private String currency;
    private boolean isQuantifiable;
    ProductAttributeViewHolder viewHolder;

    /**
     * A listener passed here is not kept if the system recreates the fragment, since recreation
     * goes through the no-argument constructor.
     */
    @SuppressLint("ValidFragment")
    public ProductAttributeMultiSelectionFragment(AttributeSelectionListener listener) {

        this.listener = listener;
    }
    public ProductAttributeMultiSelectionFragment() {

        this.listener = new ProductAttributeSelectionListener(this);
    }

    /**
     * Needs productGroup and viewHolder, so it runs from onActivityCreated, after onCreateView has
     * built the holder.
     */
    private void setupAttributes() {
        minQuantity = productGroup.getMinQuantity();
        maxQuantity = productGroup.getMaxQuantity();
        if (productGroup.getIsMultiSelect()) {
            viewHolder.tvProductGroupMinMax.setVisibility(View.VISIBLE);
            viewHolder.tvProductGroupMinMax.setText(getString(R.string.lbl_min_max_attribute, minQuantity, maxQuantity));
        } else {
            viewHolder.tvProductGroupMinMax.setVisibility(View.GONE);
        }
        attributes = productGroup.getObjProductGroupAttr();
        adapter = new AttributeSelectionAdapter(getActivity(),
                attributes, currency,
                productGroup.getIsFree(),
                productGroup.getIsMultiSelect(),
                productGroup.getIsQuantifiable(),
                isQuantifiable,
                this, this);
        // Attributes already checked in the group data are marked so the adapter's checked count
        // includes them.
        for (int i = 0; i < attributes.size(); i++) {
            if (attributes.get(i).getIsChecked()) {
                adapter.markSelected(i);
            }
        }
        // Single-select groups always start with the first attribute chosen
        if (!productGroup.getIsMultiSelect() && adapter.getCheckedCount() == 0) {
            // The model is set to checked with quantity 1 as well, so the data and the adapter
            // agree on the default choice.
            attributes.get(0).setChecked(true);
            attributes.get(0).setQuantity(1);
            adapter.markSelected(0);
        }
        // runs ProductGroupHeightRunnable 300 ms after the adapter is attached to the list.
        Handler handler = new Handler();
        viewHolder.rvProGroupAttr.setAdapter(adapter);
        handler.postDelayed(new ProductGroupHeightRunnable(this), 300);
        // Reported here only while visible to the user; otherwise setUserVisibleHint reports it
        // when the page comes into view.
        if (listener != null && getUserVisibleHint()) {
            listener.setValid(isSelectionValid());
        }
    }

    /**
     * False until setupAttributes creates the adapter, and always true for single-select groups
     * after that. With min 2 and max 4, one checked gives false, three gives true and five gives
     * false.
     */
    public boolean isSelectionValid() {
        if (adapter != null) {
            int checkedCount = adapter.getCheckedCount();
            if (productGroup.getIsMultiSelect()) {
                if (checkedCount >= minQuantity && checkedCount <= maxQuantity) {
                    return true;
                }
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Unlike onCreate, this assumes the arguments bundle is present.
        productGroup = (ProductGroup) getArguments().getSerializable("ProductGroup");
        currency = getArguments().getString("Currency");
        isQuantifiable = getArguments().getBoolean("IS_PRODUCT_QUANTIFIABLE");
        setupAttributes();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Switches the whole host window to pan rather than resize when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        fragmentNo = getArguments()!=null?getArguments().getInt("fragmentNo"):0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.item_product_attribute, container, false);
        viewHolder=new ProductAttributeViewHolder(rootView);
        return rootView;
    }

    /**
     * The adapter check skips the height request when this runs before setupAttributes. With three
     * attributes and a 40 pixel label, adjustHeight gets 3 × 100 + 40 = 340 and scrollTop true.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if(listener!=null) {
                listener.setValid(isSelectionValid());
                if (adapter != null) {
                    Logger.info("getHeight()", "" + viewHolder.tvProductGroupMinMax.getHeight());
                    listener.adjustHeight((itemHeight * attributes.size()) + viewHolder.tvProductGroupMinMax.getHeight(), true);
                }
            }
        }
    }





    public static ProductAttributeMultiSelectionFragment newInstance(AttributeSelectionListener listener) {
        return new ProductAttributeMultiSelectionFragment(listener);
    }

    /**
     * Adapter callback that passes the checked state on to enable or disable the container's
     * recycler.
     */
    @Override
    public void onItemChecked(boolean checked) {
        listener.setRecyclerEnabled(checked);
    }

    /**
     * Toggles first so the validity reported to the listener already includes this tap.
     */
    @Override
    public void onTap(int position) {
        adapter.toggleSelection(position);
        if (listener != null) {
            listener.setValid(isSelectionValid());
        }
    }

    /**
     * Callbacks to the container: resize to a given height, report whether the selection is valid,
     * and enable or disable its recycler.
     */
    public interface AttributeSelectionListener {
        int adjustHeight(int height, boolean scrollTop);

        void setValid(boolean isValid);

        void setRecyclerEnabled(boolean enable);
    }

    /**
     * An inner class so it can reach the fragment's resources and activity; it sets up a
     * one-column vertical grid with a gray divider between rows.
     */
    class ProductAttributeViewHolder {
        RecyclerView rvProGroupAttr;
        CustomTextView tvProductGroupMinMax;
        ErrorView errorView;
        private final GridLayoutManager layoutManager;

        public ProductAttributeViewHolder(View view){
            ButterKnife.bind(this,view);
            rvProGroupAttr.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(R.drawable.line_seperater_gray)));
            layoutManager = new GridLayoutManager(getActivity(), 1);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            layoutManager.setSpanCount(1);
            rvProGroupAttr.setLayoutManager(layoutManager);
        }
    }

}
