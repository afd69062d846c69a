/*
 * Pairs a ParentListItem with its on-screen state: expansion, selection and indentation depth. The
 * child lists, sub-item lists and initial-expansion flag are read live from the wrapped item on
 * each call.
 */
package com.elrotra.model.entities;

import java.util.List;

public class ParentWrapper {

    private boolean expanded;
    private boolean selected;
    private int indentation;
    private ParentListItem parentListItem;

    public ParentWrapper(ParentListItem item, int indentation) {
        this.parentListItem = item;
        // Starts collapsed regardless of isInitiallyExpanded; only setExpanded changes this flag.
        this.expanded = false;
        this.selected = false;
        this.indentation = indentation;
    }

    public ParentWrapper(ParentListItem item, boolean selected, int indentation) {
        this.parentListItem = item;
        this.expanded = false;
        this.selected = selected;
        this.indentation = indentation;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public boolean isInitiallyExpanded() {
        return this.parentListItem.isInitiallyExpanded();
    }

    public boolean isSelected() {
        return this.selected;
    }

    /**
     * Delegates on each call, so a null wrapped item makes the delegating methods throw
     * NullPointerException.
     */
    public List<?> getChildItemList() {
        return parentListItem.getChildItemList();
    }


    public int getIndentation() {
        return this.indentation;
    }

    public ParentListItem getParentListItem() {
        return this.parentListItem;
    }

    public List<? extends ParentListItem> getSubItemList() {
        return parentListItem.getSubItemList();
    }

    public void setExpanded(boolean isParentExpanded) {
        this.expanded = isParentExpanded;
    }

    /**
     * Swaps the wrapped item but keeps the current expansion, selection and indentation.
     */
    public void setParentListItem(ParentListItem parentListItem) {
        this.parentListItem = parentListItem;
    }

}
