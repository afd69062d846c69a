/*
 * Looks up each view of an order-history product card by its id and stores it in the matching
 * field of an OrderHistoryForOrdersListAdapter.OrderListViewHolder, then sets those fields back to
 * null on unbind. ButterKnife.bind, called from the holder's constructor, finds this class by the
 * holder's class name and runs this constructor once per holder. Each lookup throws if the id is
 * absent from the inflated card or if the view there has another type, so the layout and these ids
 * must change together. unbind may run only once after binding, because it nulls target and a
 * second call throws.
 */
package com.elrotra.mone.views.adapters;

import android.support.annotation.CallSuper;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.SimpleViewAnimator;

/**
 * The type bound T checks every field assignment against OrderListViewHolder, so renaming or
 * retyping a holder field breaks this class until both agree.
 */
public class OrderHistoryForOrdersListAdapter$OrderListViewHolder_ViewBinding<T extends OrderHistoryForOrdersListAdapter.OrderListViewHolder>
        implements Unbinder {

    /**
     * The holder being bound; it is null after unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    public OrderHistoryForOrdersListAdapter$OrderListViewHolder_ViewBinding(T target,
                                                                            View source) {
        this.target = target;

        // The quoted field description is used only in the exception message when the view is
        // missing or has the wrong type.
        target.iohProductAttrList = Utils.findRequiredViewAsType(source,
                R.id.iohProductAttrList,
                "field 'iohProductAttrList'", RecyclerView.class);
        target.iohTxtProductName = Utils.findRequiredViewAsType(source,
                R.id.iohTxtProductName, "field 'iohTxtProductName'", TextView.class);
        target.iohTxtTotalForProduct = Utils.findRequiredViewAsType(source,
                R.id.iohTxtTotalForProduct, "field 'iohTxtTotalForProduct'", TextView.class);
        target.iohTxtItemQty = Utils.findRequiredViewAsType(source,
                R.id.iohTxtItemQty, "field 'iohTxtItemQty'", TextView.class);
        target.iohShowAttr = Utils.findRequiredViewAsType(source,
                R.id.iohShowAttr, "field 'iohShowAttr'", TextView.class);
        target.iohIvProuductImage = Utils.findRequiredViewAsType(source,
                R.id.iohIvProuductImage, "field 'iohIvProuductImage'", ImageView.class);
        // Both attribute panels are SimpleViewAnimator containers, and the adapter switches their
        // visibility to show or hide the attribute lists.
        target.llIohProductAttrList = Utils.findRequiredViewAsType(source,
                R.id.llIohProductAttrList, "field 'llIohProductAttrList'", SimpleViewAnimator.class);
        target.iohOrderProductAttrList = Utils.findRequiredViewAsType(source,
                R.id.iohOrderProductAttrList, "field 'iohOrderProductAttrList'", RecyclerView.class);
        target.iohOrderTxtProductName = Utils.findRequiredViewAsType(source,
                R.id.iohOrderTxtProductName, "field 'iohOrderTxtProductName'", TextView.class);
        target.iohOrderTxtTotalForProduct = Utils.findRequiredViewAsType(source,
                R.id.iohOrderTxtTotalForProduct, "field 'iohOrderTxtTotalForProduct'", TextView.class);
        // This field takes the view with id iohOrdTxtItemQty, whose name differs from the field
        // name.
        target.iohOrderTxtItemQty = Utils.findRequiredViewAsType(source,
                R.id.iohOrdTxtItemQty, "field 'iohOrderTxtItemQty'", TextView.class);
        target.iohOrderShowAttr = Utils.findRequiredViewAsType(source,
                R.id.iohOrderShowAttr, "field 'iohOrderShowAttr'", ImageButton.class);
        target.iohOrderIvProuductImage = Utils.findRequiredViewAsType(source,
                R.id.iohOrderIvProuductImage, "field 'iohOrderIvProuductImage'", ImageView.class);
        target.llIohOrderProductAttrList = Utils.findRequiredViewAsType(source,
                R.id.llIohOrderProductAttrList, "field 'llIohOrderProductAttrList'", SimpleViewAnimator.class);
        // These three layouts come from ids whose names differ from the fields: rootLayout from
        // drawer_layout, frontLayout from llOrder and backLayout from llInquiry.
        target.rootLayout = Utils.findRequiredViewAsType(source,
                R.id.drawer_layout, "field 'rootLayout'", LinearLayout.class);
        target.frontLayout = Utils.findRequiredViewAsType(source,
                R.id.llOrder, "field 'frontLayout'", LinearLayout.class);
        target.backLayout = Utils.findRequiredViewAsType(source,
                R.id.llInquiry, "field 'backLayout'", LinearLayout.class);

        // The four include text views hold the product name and the line price, and the adapter
        // writes the same value into each pair.
        target.includeOrder_detail_ordername = Utils.findRequiredViewAsType(source,
                R.id.includeOrder_detail_ordername, "field 'includeOrder_detail_ordername'", TextView.class);

        target.include_detail_ordername = Utils.findRequiredViewAsType(source,
                R.id.include_detail_ordername, "field 'include_detail_ordername'", TextView.class);

        target.includeOrder_detail_orderprice = Utils.findRequiredViewAsType(source,
                R.id.includeOrder_detail_orderprice, "field 'includeOrder_detail_orderprice'", TextView.class);

        target.include_detail_orderprice = Utils.findRequiredViewAsType(source,
                R.id.include_detail_orderprice, "field 'include_detail_orderprice'", TextView.class);

        target.llExpandHolder = Utils.findRequiredViewAsType(source,
                R.id.llExpandHolder, "field 'llExpandHolder'", LinearLayout.class);
        target.iolTotalQty = Utils.findRequiredViewAsType(source,
                R.id.iolTotalQty, "field 'iolTotalQty'", TextView.class);
        target.llMainProduct = Utils.findRequiredViewAsType(source,
                R.id.llMainProduct, "field 'llMainProduct'", LinearLayout.class);
        target.cardView = Utils.findRequiredViewAsType(source,
                R.id.card_view, "field 'cardView'", CardView.class);

    }

    /**
     * Drops the holder's view references so they can be freed along with the holder; the null
     * check makes a second call fail instead of passing silently.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.iohProductAttrList = null;
        target.iohTxtProductName = null;
        target.iohTxtTotalForProduct = null;
        target.iohTxtItemQty = null;
        target.iohShowAttr = null;
        target.iohIvProuductImage = null;
        target.llIohProductAttrList = null;
        target.iohOrderProductAttrList = null;
        target.iohOrderTxtProductName = null;
        target.iohOrderTxtTotalForProduct = null;
        target.iohOrderTxtItemQty = null;
        target.iohOrderShowAttr = null;
        target.iohOrderIvProuductImage = null;
        target.llIohOrderProductAttrList = null;
        target.rootLayout = null;
        target.frontLayout = null;
        target.backLayout = null;
        target.include_detail_orderprice=null;
        target.includeOrder_detail_orderprice=null;
        target.includeOrder_detail_ordername=null;
        target.include_detail_ordername=null;
        target.iolTotalQty=null;
        target.llMainProduct=null;
        target.cardView=null;
        // Cleared last, after all holder fields, so that the next call reaches the null check and
        // throws.
        this.target = null;
    }
}
