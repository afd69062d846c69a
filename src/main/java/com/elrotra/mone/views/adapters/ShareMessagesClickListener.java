/*
 * Handles a tap by passing the clicked view's tag, which must be an Integer, to the adapter's
 * callback as onSwipeStart.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

class ShareMessagesClickListener
    implements View.OnClickListener
{
  final ShareMessagesListAdapter adapter;

  ShareMessagesClickListener(ShareMessagesListAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view)
  {
    this.adapter.callback.onSwipeStart((Integer)view.getTag());
  }
}
