/*
 * Contract for expandable list entries: child items, nested sub-items, and initial expansion.
 */
package com.elrotra.model.entities;

import java.util.List;

public interface ParentListItem {

    List<?> getChildItemList();

    List<? extends ParentListItem> getSubItemList();

    boolean isInitiallyExpanded();
}
