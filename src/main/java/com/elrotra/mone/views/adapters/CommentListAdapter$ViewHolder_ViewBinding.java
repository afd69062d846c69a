/*
 * Binds the four text widgets of a comment row (rating, comment, author name and date) to the
 * holder's fields, and nulls them on unbind. ButterKnife.bind in the holder's constructor creates
 * it, so each row view is searched only once.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.CustomTextView;

public class CommentListAdapter$ViewHolder_ViewBinding<T extends CommentListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CommentListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each widget must be a CustomTextView; a missing id or a view of another type makes the
    // lookup throw, naming the quoted field.
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tvRating, "field 'tvRating'", CustomTextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", CustomTextView.class);
    target.tvRatingName = Utils.findRequiredViewAsType(source, R.id.tvRatingName, "field 'tvRatingName'", CustomTextView.class);
    target.tvRatingDate = Utils.findRequiredViewAsType(source, R.id.tvRatingDate, "field 'tvRatingDate'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRating = null;
    target.tvComment = null;
    target.tvRatingName = null;
    target.tvRatingDate = null;
  }
}
