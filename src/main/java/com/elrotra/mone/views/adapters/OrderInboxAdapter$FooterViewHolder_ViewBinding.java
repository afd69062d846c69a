/*
 * Fills a footer holder's button and progress bar fields from its inflated view when ButterKnife
 * binds it, and clears them again on unbind.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class OrderInboxAdapter$FooterViewHolder_ViewBinding<T extends
       OrderInboxAdapter.FooterViewHolder> implements Unbinder {
   protected T target;

   public OrderInboxAdapter$FooterViewHolder_ViewBinding(T target, View view) {
      this.target = target;

      // The view with id btnLoadMore is cast to Button; the quoted field name goes into the
      // exception thrown if it is missing or of another type.
      target.mbtnOtherStores = Utils.findRequiredViewAsType(view, R.id.btnLoadMore, "field 'mbtnOtherStores'", Button.class);
      target.pbLoadMoreProgress = Utils.findRequiredViewAsType(view, R.id.pbLoadMoreProgress, "field 'pbLoadMoreProgress'"
         , ProgressBar.class);
   }

   @Override
   public void unbind() {
      // A repeated unbind finds target already null and returns.
      if (target == null) {
         return;
      }
      target.mbtnOtherStores = null;
      target.pbLoadMoreProgress = null;
      target = null;
   }
}
