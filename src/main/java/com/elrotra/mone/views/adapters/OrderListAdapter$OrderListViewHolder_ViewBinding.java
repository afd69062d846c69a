/*
 * Connects each view field of an order row holder to the matching view in the inflated row, looked
 * up by resource id and type-checked, and attaches the delete button's click listener. The
 * constructor does all lookups at once, so the holder's fields are usable as soon as it returns.
 * unbind reverses this: it clears every field, detaches the delete listener and drops the holder,
 * and can run only once.
 */
package com.elrotra.mone.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class OrderListAdapter$OrderListViewHolder_ViewBinding<T extends OrderListAdapter.OrderListViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * The delete button is kept here as well so that unbind can remove its click listener after the
   * holder's own field has been cleared.
   */
  private View deleteView;

  /**
   * Each lookup throws if the id is missing from the row layout or the view has another type; the
   * quoted text names the field so the failure points at it.
   */
  public OrderListAdapter$OrderListViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.loliProductName = Utils.findRequiredViewAsType(source, R.id.loliProductName, "field 'loliProductName'", TextView.class);
    target.loliIvProuductImage = Utils.findRequiredViewAsType(source, R.id.loliIvProuductImage, "field 'loliIvProuductImage'", ImageView.class);
    target.include_detail_orderprice = Utils.findRequiredViewAsType(source, R.id.include_detail_orderprice, "field 'include_detail_orderprice'", TextView.class);
    target.loliRvProductAttributeList = Utils.findRequiredViewAsType(source, R.id.loliRvProductAttributeList, "field 'loliRvProductAttributeList'", RecyclerView.class);
    // Several field names differ from their ids, such as btnAddQuantity, which reads
    // iolBtnAddQuantity; to change a view, edit the id here and the layout together.
    target.btnAddQuantity = Utils.findRequiredViewAsType(source, R.id.iolBtnAddQuantity, "field 'btnAddQuantity'", ImageButton.class);
    target.btnRemoveQuantity = Utils.findRequiredViewAsType(source, R.id.iolBtnRemoveQuantity, "field 'btnRemoveQuantity'", ImageButton.class);
    target.txtShowQuantity = Utils.findRequiredViewAsType(source, R.id.iolTxtShowQuantity, "field 'txtShowQuantity'", EditText.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.iolTvTotalForProduct, "field 'txtTotal'", TextView.class);
    target.llAttribute = Utils.findRequiredViewAsType(source, R.id.llAttribute, "field 'llAttribute'", LinearLayout.class);
    target.loliShowAttr = Utils.findRequiredViewAsType(source, R.id.loliShowAttr, "field 'loliShowAttr'", ImageButton.class);
    target.tvDetailOrdername = Utils.findRequiredViewAsType(source, R.id.include_detail_ordername, "field 'tvDetailOrdername'", TextView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.ibtnEdit, "field 'btnEdit'", Button.class);
    // The delete button is fetched untyped first because the same view is both cast into the
    // holder field and given the click listener below.
    View view = Utils.findRequiredView(source, R.id.ibtnDelete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = Utils.castView(view, R.id.ibtnDelete, "field 'btnDelete'", Button.class);
    deleteView = view;
    // The listener receives this binding and the holder, so a tap on delete can reach the row that
    // owns it.
    deleteView.setOnClickListener(new OrderListClickListener(this, target));
    target.iolTotalQtyHeader = Utils.findRequiredViewAsType(source, R.id.iolTotalQtyHeader, "field 'iolTotalQtyHeader'", TextView.class);
    target.iolTotalQty = Utils.findRequiredViewAsType(source, R.id.iolTotalQty, "field 'iolTotalQty'", TextView.class);
    target.ipaAttributeQty = Utils.findRequiredViewAsType(source, R.id.ipaAttributeQty, "field 'ipaAttributeQty'", TextView.class);
    target.llProductHeader = Utils.findRequiredViewAsType(source, R.id.llProductHeader, "field 'llProductHeader'", LinearLayout.class);
    target.cardViewlayout = Utils.findRequiredViewAsType(source, R.id.cardViewlayout, "field 'cardViewlayout'", LinearLayout.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.llProduct, "field 'llProduct'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loliProductName = null;
    target.loliIvProuductImage = null;
    target.include_detail_orderprice = null;
    target.loliRvProductAttributeList = null;
    target.btnAddQuantity = null;
    target.btnRemoveQuantity = null;
    target.txtShowQuantity = null;
    target.txtTotal = null;
    target.llAttribute = null;
    target.loliShowAttr = null;
    target.tvDetailOrdername = null;
    target.btnEdit = null;
    target.btnDelete = null;
    target.iolTotalQtyHeader = null;
    target.iolTotalQty = null;
    target.ipaAttributeQty = null;
    target.llProductHeader = null;
    target.cardViewlayout = null;
    target.llProduct = null;

    // Removing the listener drops the button's references to this binding and the holder, so a
    // view that outlives the binding does not keep them reachable.
    deleteView.setOnClickListener(null);
    deleteView = null;

    this.target = null;
  }
}
