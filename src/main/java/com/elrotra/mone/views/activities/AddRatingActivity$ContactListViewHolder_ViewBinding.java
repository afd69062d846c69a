/*
 * Binds each view field of the rating screen's view holder to the view with the matching id and
 * clears those fields again. The constructor looks up sixteen views under source and assigns them
 * to the holder. unbind() nulls the same sixteen fields and then drops the target, so it may run
 * only once after construction. Any field added to the holder must be added to both methods.
 */
package com.elrotra.mone.views.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class AddRatingActivity$ContactListViewHolder_ViewBinding<T extends AddRatingActivity.ContactListViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled; null after unbind(), which marks the bindings as cleared.
   */
  protected T target;

  /**
   * The source is the root view every id is searched under.
   */
  public AddRatingActivity$ContactListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes the constructor
    // throw. The quoted name only labels the field in that error, so the ids and view types in the
    // layout must match these lines.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.droTxtRatingText = Utils.findRequiredViewAsType(source, R.id.droTxtRatingText, "field 'droTxtRatingText'", EditText.class);
    target.droIvratingOne = Utils.findRequiredViewAsType(source, R.id.droIvrating_one, "field 'droIvratingOne'", ImageView.class);
    target.droratingOne = Utils.findRequiredViewAsType(source, R.id.drorating_one, "field 'droratingOne'", RelativeLayout.class);
    target.droIvratingTwo = Utils.findRequiredViewAsType(source, R.id.droIvrating_two, "field 'droIvratingTwo'", ImageView.class);
    target.droratingTwo = Utils.findRequiredViewAsType(source, R.id.drorating_two, "field 'droratingTwo'", RelativeLayout.class);
    target.droIvratingThree = Utils.findRequiredViewAsType(source, R.id.droIvrating_three, "field 'droIvratingThree'", ImageView.class);
    target.droratingThree = Utils.findRequiredViewAsType(source, R.id.drorating_three, "field 'droratingThree'", RelativeLayout.class);
    target.droIvratingFour = Utils.findRequiredViewAsType(source, R.id.droIvrating_four, "field 'droIvratingFour'", ImageView.class);
    target.droratingFour = Utils.findRequiredViewAsType(source, R.id.drorating_four, "field 'droratingFour'", RelativeLayout.class);
    target.droIvratingFive = Utils.findRequiredViewAsType(source, R.id.droIvrating_five, "field 'droIvratingFive'", ImageView.class);
    target.droratingFive = Utils.findRequiredViewAsType(source, R.id.drorating_five, "field 'droratingFive'", RelativeLayout.class);
    target.drlIvDonerRating = Utils.findRequiredViewAsType(source, R.id.drlIvDonerRating, "field 'drlIvDonerRating'", Button.class);
    target.llRatingDetail = Utils.findRequiredViewAsType(source, R.id.llRatingDetail, "field 'llRatingDetail'", LinearLayout.class);
    target.adTvError = Utils.findRequiredViewAsType(source, R.id.adTvError, "field 'adTvError'", TextView.class);
    target.llRating = Utils.findRequiredViewAsType(source, R.id.llRating, "field 'llRating'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the holder from keeping views of the finished screen reachable.
    target.toolbar = null;
    target.droTxtRatingText = null;
    target.droIvratingOne = null;
    target.droratingOne = null;
    target.droIvratingTwo = null;
    target.droratingTwo = null;
    target.droIvratingThree = null;
    target.droratingThree = null;
    target.droIvratingFour = null;
    target.droratingFour = null;
    target.droIvratingFive = null;
    target.droratingFive = null;
    target.drlIvDonerRating = null;
    target.llRatingDetail = null;
    target.adTvError = null;
    target.llRating = null;

    // Cleared last, after every field, so the guard above applies to any later call.
    this.target = null;
  }
}
