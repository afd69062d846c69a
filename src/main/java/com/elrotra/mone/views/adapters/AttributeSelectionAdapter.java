/*
 * Shows product group attributes as checkable rows, either multi-select with checkboxes or
 * single-select with radio buttons, with an optional quantity stepper and price on each row.
 * Selection state lives on the ProductGroupAttr objects themselves as a checked flag and a
 * quantity. toggleSelection and the row listeners change the shared list, and the changed rows are
 * then rebound from that state. selectedPosition and selectedCount track the current choice;
 * markSelected seeds them from items that are already checked, while getCheckedCount recounts from
 * the list. Every bind installs fresh listeners and stores the row height in a static field of
 * ProductAttributeMultiSelectionFragment.
 */
package com.elrotra.mone.views.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrotra.model.entities.ProductGroupAttr;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listeners.TapListener;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.utils.CurrencyUtils;
import com.elrotra.mone.views.fragments.ProductAttributeMultiSelectionFragment;
import com.elrotra.mone.views.widgets.EditTextBackEvent;
import com.elrotra.mone.views.widgets.EditTextImeBackListener;

import java.util.ArrayList;

public class AttributeSelectionAdapter extends RecyclerView.Adapter<AttributeSelectionAdapter.AttributeSelectionViewHolder> {
    public Activity activity;

    public LayoutInflater inflater;
    ArrayList<ProductGroupAttr> attributes;
    /**
     * Index of the single checked row in single-select mode. It starts at 0, so the first toggle
     * to another row unchecks row 0 before checking the new one.
     */
    int selectedPosition;
    /**
     * Running count of checked rows, changed by toggleSelection and markSelected. It is never
     * recomputed from the list.
     */
    int selectedCount;
    final boolean multiSelect;
    private final boolean showQuantity;
    private final boolean quantityEnabled;
    private final String currencyCode;
    final TapListener attributeSource;
    private final Boolean showPrice;

    OnSelectionChangeListener selectionListener;

    /**
     * The inflater is taken from the activity's system services, so activity must be non-null.
     * boolQuantity is stored as quantityEnabled.
     */
    public AttributeSelectionAdapter(Activity activity, ArrayList<ProductGroupAttr> attributes,
                                     String currencyCode, Boolean showPrice,
                                     boolean multiSelect, boolean showQuantity, boolean boolQuantity,
                                     TapListener tapListener, OnSelectionChangeListener selectionListener) {
        this.activity = activity;
        this.attributes = attributes;
        this.currencyCode = currencyCode;
        this.showPrice = showPrice;
        this.multiSelect = multiSelect;
        this.showQuantity = showQuantity;
        quantityEnabled = boolQuantity;
        this.attributeSource = tapListener;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.selectionListener = selectionListener;
    }

    @Override
    public int getItemCount() {
        return this.attributes.size();
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the attributes' product group attribute ids.
        return attributes.get(position).getProductGroupAttrId();
    }

    /**
     * In multi-select mode this flips the tapped row. In single-select mode it moves the check
     * from selectedPosition to position, and does nothing when they are equal, so tapping the
     * checked radio row never clears it. Example: with selectedPosition 2, tapping row 5 unchecks
     * row 2 and sets its quantity to 0, checks row 5 with quantity 1, redraws both rows and sets
     * selectedCount to 1.
     */
    public void toggleSelection(int position) {
        if (multiSelect) {
            if (attributes.get(position).getIsChecked()) {
                attributes.get(position).setChecked(false);
                // Unchecking zeroes the quantity, which keeps the rule that an unchecked attribute
                // has quantity 0.
                attributes.get(position).setQuantity(0);
                selectedCount--;
            } else {
                attributes.get(position).setChecked(true);
                // A newly checked row starts at quantity 1; any nonzero quantity already on the
                // item is kept.
                if (attributes.get(position).getQuantity() == 0) {
                    attributes.get(position).setQuantity(1);
                } else {
                    attributes.get(position).setQuantity(attributes.get(position).getQuantity());
                }
                selectedCount++;
            }
            notifyItemChanged(position);
        } else {
            if (selectedPosition != position) {
                this.attributes.get(selectedPosition).setChecked(false);
                this.attributes.get(selectedPosition).setQuantity(0);
                notifyItemChanged(selectedPosition);
                selectedPosition = position;
                this.attributes.get(selectedPosition).setChecked(true);
                this.attributes.get(selectedPosition).setQuantity(1);
                notifyItemChanged(selectedPosition);
                selectedCount = 1;
            }
        }
    }

    /**
     * Counts a row that is already checked and, in single-select mode, makes it selectedPosition;
     * unchecked rows are ignored. Each call on a checked row adds one to selectedCount and nothing
     * here resets it, so the count matches only when each row is marked once.
     */
    public void markSelected(int position) {
        if (attributes.get(position).getIsChecked()) {
            if (!multiSelect) {
                selectedPosition = position;
            }
            selectedCount++;
        }
    }

    @Override
    public AttributeSelectionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated without being attached, because RecyclerView attaches it itself. The
        // mode is passed to the holder so it can choose checkbox or radio artwork.
        View view = inflater.inflate(R.layout.item_product_multi_choice, viewGroup, false);
        return new AttributeSelectionViewHolder(view, multiSelect);
    }

    @Override
    public void onBindViewHolder(final AttributeSelectionViewHolder holder, final int position) {
        final ProductGroupAttr attribute = attributes.get(position);
        holder.txtAttrName.setText(attribute.getAttributeName());
        // The activity is cast to EditTextImeBackListener, so it must implement that interface or
        // this throws ClassCastException.
        holder.ipmTxtShowQuantity.setOnEditTextImeBackListener((EditTextImeBackListener) activity);
        // The price is hidden only when showPrice is true and the price is not above zero. For
        // example, showPrice true with price 0.0 hides it, while a price of 12.5 is shown as
        // currency symbol, space, formatted amount. showPrice is unboxed here, so it must not be
        // null.
        if (showPrice && !(attribute.getPrice() > 0.0)) {
            holder.txtPrice.setText("");
            holder.txtPrice.setVisibility(View.GONE);
        } else {
            holder.txtPrice.setVisibility(View.VISIBLE);
            holder.txtPrice.setText(
                    String.format("%s%s%s",
                            CurrencyUtils.getCurrencySymbol(currencyCode),
                            " ",
                            AppUtils.formatPriceString(String.valueOf(attribute.getPrice()))
                    )
            );
        }

        updateQuantityVisibility(quantityEnabled, showQuantity, holder);
        holder.chkBoxSelection.setChecked(attribute.getIsChecked());

        // Binding enforces the rule that an unchecked item has quantity 0 again, so such a row
        // always shows 0.
        if (!attribute.getIsChecked()) {
            attribute.setQuantity(0);
            holder.ipmTxtShowQuantity.setText(String.valueOf(attribute.getQuantity()));
        }

        // The checkbox carries its attribute as a tag, and the row views carry the position, so
        // each can be read back from the view passed to a listener.
        holder.chkBoxSelection.setTag(attribute);
        holder.itemView.setTag(position);
        holder.ipmLLAttrChecker.setTag(position);

        holder.ipmBtnAddQuantity.setTag(position);
        holder.ipmTxtShowQuantity.setText(String.valueOf(attribute.getQuantity()));

        updateQuantityButtons(attribute, holder);

        // New listeners are made on every bind and capture this row's attribute and holder. They
        // replace any listeners left from the view's previous use.
        holder.ipmBtnAddQuantity.setOnClickListener(new QuantityIncrementListener(this, attribute, holder));

        holder.ipmBtnRemoveQuantity.setOnClickListener(new QuantityDecrementListener(this, attribute, holder));

        holder.ipmLLAttrChecker.setOnClickListener(new AttributeSelectionClickListener(this));
        holder.ipmTxtShowQuantity.setOnFocusChangeListener(new AttributeFocusListener(this, attribute, holder));

        // measure(0, 0) means MeasureSpec.UNSPECIFIED with size 0 for both axes, which gives the
        // row's natural height. Each bind overwrites the static field, so it holds the height of
        // the last bound row.
        holder.itemView.measure(0, 0);
        ProductAttributeMultiSelectionFragment.itemHeight = holder.itemView.getMeasuredHeight();
    }

    /**
     * Updates the buttons based on the quantity
     */
    public void updateQuantityButtons(ProductGroupAttr attribute, AttributeSelectionViewHolder holder) {
        // Quantity runs from 0 to 9999 in multi-select mode and from 1 to 9999 in single-select
        // mode. The minus button is disabled at the lower bound, the plus button at 9999, and both
        // are enabled in between. A quantity above 9999 matches no branch, so the buttons keep
        // their previous state.
        if (multiSelect) {
            if (attribute.getQuantity() > 0 && attribute.getQuantity() < 9999) {
                holder.ipmBtnAddQuantity.setEnabled(true);
                holder.ipmBtnAddQuantity.setBackgroundResource(R.drawable.circle_black_border);
                holder.ipmBtnAddQuantity.setImageResource(R.drawable.ic_add_enable);
                holder.ipmBtnRemoveQuantity.setEnabled(true);
                holder.ipmBtnRemoveQuantity.setBackgroundResource(R.drawable.circle_black_border);
                holder.ipmBtnRemoveQuantity.setImageResource(R.drawable.ic_subtract_enable);
            } else if (attribute.getQuantity() == 9999) {
                holder.ipmBtnRemoveQuantity.setEnabled(true);
                holder.ipmBtnRemoveQuantity.setBackgroundResource(R.drawable.circle_black_border);
                holder.ipmBtnRemoveQuantity.setImageResource(R.drawable.ic_subtract_enable);
                holder.ipmBtnAddQuantity.setEnabled(false);
                holder.ipmBtnAddQuantity.setBackgroundResource(R.drawable.circle_gray_border);
                holder.ipmBtnAddQuantity.setImageResource(R.drawable.ic_add_disable);
            } else if (attribute.getQuantity() <= 0) {
                holder.ipmBtnAddQuantity.setEnabled(true);
                holder.ipmBtnAddQuantity.setBackgroundResource(R.drawable.circle_black_border);
                holder.ipmBtnAddQuantity.setImageResource(R.drawable.ic_add_enable);

                holder.ipmBtnRemoveQuantity.setEnabled(false);
                holder.ipmBtnRemoveQuantity.setBackgroundResource(R.drawable.circle_gray_border);
                holder.ipmBtnRemoveQuantity.setImageResource(R.drawable.ic_subtract_disable);
            }
        } else {
            // Example: in single-select mode, quantity 1 disables minus and enables plus, whereas
            // in multi-select mode the same quantity enables both.
            if (attribute.getQuantity() > 1 && attribute.getQuantity() < 9999) {
                holder.ipmBtnAddQuantity.setEnabled(true);
                holder.ipmBtnAddQuantity.setBackgroundResource(R.drawable.circle_black_border);
                holder.ipmBtnAddQuantity.setImageResource(R.drawable.ic_add_enable);
                holder.ipmBtnRemoveQuantity.setEnabled(true);
                holder.ipmBtnRemoveQuantity.setBackgroundResource(R.drawable.circle_black_border);
                holder.ipmBtnRemoveQuantity.setImageResource(R.drawable.ic_subtract_enable);
            } else if (attribute.getQuantity() == 9999) {
                holder.ipmBtnRemoveQuantity.setEnabled(true);
                holder.ipmBtnRemoveQuantity.setBackgroundResource(R.drawable.circle_black_border);
                holder.ipmBtnRemoveQuantity.setImageResource(R.drawable.ic_subtract_enable);
                holder.ipmBtnAddQuantity.setEnabled(false);
                holder.ipmBtnAddQuantity.setBackgroundResource(R.drawable.circle_gray_border);
                holder.ipmBtnAddQuantity.setImageResource(R.drawable.ic_add_disable);
            } else if (attribute.getQuantity() <= 1) {
                holder.ipmBtnAddQuantity.setEnabled(true);
                holder.ipmBtnAddQuantity.setBackgroundResource(R.drawable.circle_black_border);
                holder.ipmBtnAddQuantity.setImageResource(R.drawable.ic_add_enable);

                holder.ipmBtnRemoveQuantity.setEnabled(false);
                holder.ipmBtnRemoveQuantity.setBackgroundResource(R.drawable.circle_gray_border);
                holder.ipmBtnRemoveQuantity.setImageResource(R.drawable.ic_subtract_disable);
            }
        }
    }

    /**
     * Updates the quantity visibility based on the  boolean condition
     */
    public void updateQuantityVisibility(boolean quantityEnabled, boolean showQuantity, AttributeSelectionViewHolder holder) {
        // The stepper row shows only when showQuantity is true and the app is not catalog-only.
        // For example, showQuantity true with catalog-only on hides it.
        if (showQuantity && !MoneApp.isCatalogOnly()) {
            holder.ipmLLqnty.setVisibility(View.VISIBLE);
        } else {
            holder.ipmLLqnty.setVisibility(View.GONE);
        }
    }

    /**
     * @return Return Total number of checked attributes.
     */
    public int getCheckedCount() {
        // Scans the whole list on each call, independent of selectedCount; an empty list gives 0.
        int counter = 0;
        for (int selectCounter = 0; selectCounter < this.attributes.size(); selectCounter++) {
            if (this.attributes.get(selectCounter).getIsChecked()) {
                counter = counter + 1;
            }
        }
        return counter;
    }

    public interface OnSelectionChangeListener {
        void onItemChecked(boolean isChecked);
    }

    /**
     * ButterKnife.bind fills the view fields through the matching view binding before the checkbox
     * is styled.
     */
    public static class AttributeSelectionViewHolder extends RecyclerView.ViewHolder {
        TextView txtAttrName;

        TextView txtPrice;

        CheckBox chkBoxSelection;

        LinearLayout ipmLLqnty;

        ImageButton ipmBtnRemoveQuantity;

        ImageButton ipmBtnAddQuantity;

        EditTextBackEvent ipmTxtShowQuantity;

        LinearLayout ipmLLAttrChecker;

        public AttributeSelectionViewHolder(View itemView, boolean multiSelect) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Both modes use the same CheckBox; only its button artwork differs.
            if (multiSelect) {
                chkBoxSelection.setButtonDrawable(R.drawable.button_checkbox_selector);
            } else {
                chkBoxSelection.setButtonDrawable(R.drawable.button_radio_selector);
            }
        }
    }
}
