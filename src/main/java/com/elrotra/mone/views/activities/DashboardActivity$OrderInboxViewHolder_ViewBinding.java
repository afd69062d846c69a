/*
 * Binds views from a source view tree into the fields of a DashboardActivity.OrderInboxViewHolder
 * and later releases them. The constructor looks up 17 views by resource ID, keeps the target, and
 * writes each view into its matching field. unbind() sets the same 17 fields to null and then
 * forgets the target. Because of that, unbind() can run only once per binding, and the target's
 * view fields stay null after it.
 */
package com.elrotra.mone.views.activities;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.RecyclerViewEmptySupport;

public class DashboardActivity$OrderInboxViewHolder_ViewBinding<T extends DashboardActivity.OrderInboxViewHolder> implements Unbinder {
    /**
     * Holds the target from construction until unbind(). A null value means the bindings were
     * already cleared, which unbind() checks before doing anything.
     */
    protected T target;

    public DashboardActivity$OrderInboxViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each required lookup searches the source tree by ID. The quoted field description goes
        // into the exception raised when the ID is not found or the view is not of the given
        // class, so a layout missing any of these IDs fails here.
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.maLeftDrawerView = Utils.findRequiredViewAsType(source, R.id.left_drawer, "field 'maLeftDrawerView'", FrameLayout.class);
        target.mErrorView = Utils.findRequiredViewAsType(source, R.id.amoiErrorView, "field 'mErrorView'", ErrorView.class);
        // Bound as a plain View with no type check, so any view type carrying this ID is accepted.
        target.progressLayout = Utils.findRequiredView(source, R.id.amoiProgressLayout, "field 'progressLayout'");
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.amdSpDuration = Utils.findRequiredViewAsType(source, R.id.amdSpDuration, "field 'amdSpDuration'", Spinner.class);
        target.amdRvTopSellingProducts = Utils.findRequiredViewAsType(source, R.id.amdRvTopSellingProducts, "field 'amdRvTopSellingProducts'", RecyclerViewEmptySupport.class);
        target.amdRvTopGrossingCustomers = Utils.findRequiredViewAsType(source, R.id.amdRvTopGrossingCustomers, "field 'amdRvTopGrossingCustomers'", RecyclerViewEmptySupport.class);
        target.amdRvTopSellingProductsHolder = Utils.findRequiredViewAsType(source, R.id.amdRvTopSellingProductsHolder, "field 'amdRvTopSellingProductsHolder'", TextView.class);
        target.amdRvTopGrossingCustomersHolder = Utils.findRequiredViewAsType(source, R.id.amdRvTopGrossingCustomersHolder, "field 'amdRvTopGrossingCustomersHolder'", TextView.class);
        target.amdSales = Utils.findRequiredViewAsType(source, R.id.amdSale, "field 'amdSales'", TextView.class);
        target.amdTxtSoldItems = Utils.findRequiredViewAsType(source, R.id.amdTxtSoldItems, "field 'amdTxtSoldItems'", TextView.class);
        target.amdTextOrders = Utils.findRequiredViewAsType(source, R.id.amdTextOrders, "field 'amdTextOrders'", TextView.class);
        target.amdTextOpenOrders = Utils.findRequiredViewAsType(source, R.id.amdTextOpenOrders, "field 'amdTextOpenOrders'", TextView.class);
        target.amdSalesCurrency = Utils.findRequiredViewAsType(source, R.id.amdSalesCurrency, "field 'amdSalesCurrency'", TextView.class);
        target.amdValueCurrency = Utils.findRequiredViewAsType(source, R.id.amdValueCurrency, "field 'amdValueCurrency'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call, or a call after the target was released, throws here instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field drops the target's references to the old view tree, so the holder no
        // longer keeps those views reachable after unbinding.
        target.mDrawerLayout = null;
        target.maLeftDrawerView = null;
        target.mErrorView = null;
        target.progressLayout = null;
        target.mToolbar = null;
        target.amdSpDuration = null;
        target.amdRvTopSellingProducts = null;
        target.amdRvTopGrossingCustomers = null;
        target.amdRvTopSellingProductsHolder = null;
        target.amdRvTopGrossingCustomersHolder = null;
        target.amdSales = null;
        target.amdTxtSoldItems = null;
        target.amdTextOrders = null;
        target.amdTextOpenOrders = null;
        target.amdSalesCurrency = null;
        target.amdValueCurrency = null;
        target.scrollView = null;

        // Clearing the target is what makes the check above fail on any later unbind() call.
        this.target = null;
    }
}
