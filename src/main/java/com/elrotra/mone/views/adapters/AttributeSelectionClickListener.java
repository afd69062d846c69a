/*
 * Forwards a click on an attribute row to the adapter's attributeSource, using the Integer
 * position stored in the clicked view's tag.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

class AttributeSelectionClickListener implements View.OnClickListener
{
    final AttributeSelectionAdapter adapter;

    AttributeSelectionClickListener(AttributeSelectionAdapter adapter)
    {
        this.adapter=adapter;
    }
    @Override
    public void onClick(View v)
    {
        adapter.attributeSource.onTap((int)v.getTag());
    }
}
