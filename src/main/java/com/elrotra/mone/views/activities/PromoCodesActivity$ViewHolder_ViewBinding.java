/*
 * Copies the promo screen's views into a PromoCodesActivity.ViewHolder and later clears them. The
 * constructor finds each view in source by its resource id and stores it, cast to the field's
 * type, in the target's package-visible field. unbind sets the same twelve fields to null and
 * drops the target, so the holder no longer references the views. Each binding can be unbound only
 * once.
 */
package com.elrotra.mone.views.activities;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.ErrorView;
import com.elrotra.mone.views.widgets.RecyclerViewEmptySupport;

/**
 * The class name must be the holder's binary class name plus _ViewBinding, because
 * ButterKnife.bind in the ViewHolder constructor looks this class up by that name.
 */
public class PromoCodesActivity$ViewHolder_ViewBinding<T extends PromoCodesActivity.ViewHolder> implements Unbinder {
  protected T target;

  public PromoCodesActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup fails at once if the layout lacks the id or the view has another type. The
    // quoted string names the field in that failure message.
    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.apcRvPromocodes = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.apcRvPromocodes, "field 'apcRvPromocodes'", RecyclerViewEmptySupport.class);
    target.moreProgress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.more_progress, "field 'moreProgress'", ProgressBar.class);
    target.amoiLLOrderList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.amoiLLOrderList, "field 'amoiLLOrderList'", RelativeLayout.class);
    target.amoiErrorView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.amoiErrorView, "field 'amoiErrorView'", ErrorView.class);
    target.coordinatorLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.aplEdPromoCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.aplEdPromoCode, "field 'aplEdPromoCode'", EditText.class);
    // The field aplAppYPromoCode is filled from the id aplApplyPromoCode, which is the id the
    // activity's onClick switches on.
    target.aplAppYPromoCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.aplApplyPromoCode, "field 'aplAppYPromoCode'", Button.class);
    target.aplTxtHeader = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.aplTxtHeader, "field 'aplTxtHeader'", TextView.class);
    target.aplProgressbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.aplProgressbar, "field 'aplProgressbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appBar = null;
    target.apcRvPromocodes = null;
    target.moreProgress = null;
    target.amoiLLOrderList = null;
    target.amoiErrorView = null;
    target.coordinatorLayout = null;
    target.aplEdPromoCode = null;
    target.aplAppYPromoCode = null;
    target.aplTxtHeader = null;
    target.aplProgressbar = null;

    this.target = null;
  }
}
