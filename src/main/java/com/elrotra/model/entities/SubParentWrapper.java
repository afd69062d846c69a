/*
 * Wraps a ParentListItem together with an expanded flag, and passes child-list requests on to the
 * wrapped item.
 */
package com.elrotra.model.entities;

import java.util.List;

public class SubParentWrapper {

    private boolean expanded;

    private ParentListItem parentListItem;

    /**
     * Throws NullPointerException if called before setParentListItem has supplied an item.
     */
    public List<?> getChildItemList() {
        return parentListItem.getChildItemList();
    }

    public ParentListItem getParentListItem() {
        return parentListItem;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setParentListItem(ParentListItem parentItem) {
        this.parentListItem = parentItem;
    }
}
