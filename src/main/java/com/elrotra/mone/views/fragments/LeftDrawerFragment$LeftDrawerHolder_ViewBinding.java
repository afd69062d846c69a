/*
 * Connects the views of the drawer header and menu list to the fields of a
 * LeftDrawerFragment.LeftDrawerHolder, and lets them be released later. The constructor must run
 * with the inflated drawer view before any holder field is read, and unbind sets every bound field
 * back to null.
 */
package com.elrotra.mone.views.fragments;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class LeftDrawerFragment$LeftDrawerHolder_ViewBinding<T extends LeftDrawerFragment.LeftDrawerHolder> implements Unbinder {
   protected T target;

   /**
    * Each lookup finds the view by id under view and casts it to the given class. ButterKnife's
    * findRequiredViewAsType throws if the id is absent, so the layout must contain all six ids,
    * and the quoted text only names the field in that error.
    */
   public LeftDrawerFragment$LeftDrawerHolder_ViewBinding(T target, View view) {
      this.target = target;
      target.ivProfilePic = Utils.findRequiredViewAsType(view, R.id.ivProfilePic, "field 'ivProfilePic'", ImageView.class);
      target.ibtnAboutProfile = Utils.findRequiredViewAsType(view, R.id.ibtnAboutProfile, "field 'ibtnAboutProfile'", ImageView.class);
      target.tvDrawerUserName = Utils.findRequiredViewAsType(view, R.id.tvDrawerUserName, "field 'tvDrawerUserName'", TextView.class);
      target.tvDrawerUserEmail = Utils.findRequiredViewAsType(view, R.id.tvDrawerUserEmail, "field 'tvDrawerUserEmail'", TextView.class);
      target.rdlEvDrawer = Utils.findRequiredViewAsType(view, R.id.rdlEvDrawer, "field 'rdlEvDrawer'", ExpandableListView.class);
      target.drawerHeader = Utils.findRequiredViewAsType(view, R.id.drawerHeader, "field 'drawerHeader'", RelativeLayout.class);
   }

   public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of passing
      // silently.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.ivProfilePic = null;
         target.ibtnAboutProfile = null;
         target.tvDrawerUserName = null;
         target.tvDrawerUserEmail = null;
         target.rdlEvDrawer = null;
         target.drawerHeader = null;
      }
   }
}
