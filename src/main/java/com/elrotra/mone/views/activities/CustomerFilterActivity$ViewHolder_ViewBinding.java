/*
 * Attaches every view field of a CustomerFilterActivity.ViewHolder to the view with the matching
 * id under a source view, and detaches them again through the Unbinder contract. The constructor
 * looks up each view with findRequiredViewAsType, which fails at once if an id is absent or the
 * view has another type. unbind nulls the same sixteen fields and then drops the target, so the
 * binding can be cleared only once.
 */
package com.elrotra.mone.views.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.RangeSeekBar;

public class CustomerFilterActivity$ViewHolder_ViewBinding<T extends CustomerFilterActivity.ViewHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; a null value marks the bindings as already cleared.
   */
  protected T target;

  public CustomerFilterActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.acfName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.acfName, "field 'acfName'", EditText.class);
    target.acfEmail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.acfEmail, "field 'acfEmail'", EditText.class);
    target.acfMObile = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.acfMObile, "field 'acfMObile'", EditText.class);
    target.acfProductOrdered = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.acfProductOrdered, "field 'acfProductOrdered'", EditText.class);
    target.acfBtnDateFrom = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.acfBtnDateFrom, "field 'acfBtnDateFrom'", EditText.class);
    target.acfBtnDateTo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.acfBtnDateTo, "field 'acfBtnDateTo'", EditText.class);
    target.acfTotalAmount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.acfTotalAmount, "field 'acfTotalAmount'", RangeSeekBar.class);
    target.minacfTotalOrderCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.minacfTotalOrderCount, "field 'minacfTotalOrderCount'", TextView.class);
    target.maxacfTotalOrderCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.maxacfTotalOrderCount, "field 'maxacfTotalOrderCount'", TextView.class);
    target.minacfTotalAmount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.minacfTotalAmount, "field 'minacfTotalAmount'", TextView.class);
    target.maxacfTotalAmount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.maxacfTotalAmount, "field 'maxacfTotalAmount'", TextView.class);
    target.acfCancelFilter = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.acfCancelFilter, "field 'acfCancelFilter'", Button.class);
    target.acfApplyFilter = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.acfApplyFilter, "field 'acfApplyFilter'", Button.class);
    target.llWebview = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llWebview, "field 'llWebview'", LinearLayout.class);
    // This field is bound to id rangeBarLeft rather than an id named after the field, so renaming
    // that id in the layout means changing this lookup too.
    target.acfTotalOrderCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rangeBarLeft, "field 'acfTotalOrderCount'", RangeSeekBar.class);
  }

  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.acfName = null;
    target.acfEmail = null;
    target.acfMObile = null;
    target.acfProductOrdered = null;
    target.acfBtnDateFrom = null;
    target.acfBtnDateTo = null;
    target.acfTotalAmount = null;
    target.minacfTotalOrderCount = null;
    target.maxacfTotalOrderCount = null;
    target.minacfTotalAmount = null;
    target.maxacfTotalAmount = null;
    target.acfCancelFilter = null;
    target.acfApplyFilter = null;
    target.llWebview = null;
    target.acfTotalOrderCount = null;

    // Clearing the reference arms the guard above for any later call.
    this.target = null;
  }
}
