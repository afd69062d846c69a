/*
 * Assigns the name and type text views of a statistics row holder by id. unbind() clears both
 * fields and the target, and throws IllegalStateException if called again. Either lookup fails if
 * its id is missing or the view is not a TextView.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrotra.mone.R;

public class StatasticsListAdapter$ViewHolder_ViewBinding<T extends StatasticsListAdapter.ViewHolder> implements Unbinder
{
  protected T target;

  public StatasticsListAdapter$ViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;

    target.isName = Utils.findRequiredViewAsType(source, R.id.isName, "field 'isName'", TextView.class);
    target.isType = Utils.findRequiredViewAsType(source, R.id.isType, "field 'isType'", TextView.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.isName = null;
    target.isType = null;

    this.target = null;
  }
}
