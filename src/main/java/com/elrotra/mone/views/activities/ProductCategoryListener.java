/*
 * Relays expansion events from the expandable adapter. A collapse is passed to the activity's
 * adapter by position, and an expansion scrolls the layout manager so that position comes into
 * view.
 */
package com.elrotra.mone.views.activities;

import android.support.v7.widget.LinearLayoutManager;

import com.elrotra.mone.views.adapters.ExpandableRecyclerAdapter;

class ProductCategoryListener implements ExpandableRecyclerAdapter.ExpansionListener {

  final ProductCatagoryActivity activity;
  final LinearLayoutManager manager;

  ProductCategoryListener(ProductCatagoryActivity activity, LinearLayoutManager manager){
    this.activity = activity;
    this.manager = manager;
  }

  @Override public void onItemCollapsed(int position) {
    activity.adapter.collapseParent(position);
  }

  @Override public void onItemExpanded(int position) {
    manager.scrollToPosition(position);
  }
}
