/*
 * Contract for an item that exposes a list of child items.
 */
package com.elrotra.model.entities;

import java.util.List;

public interface SubParentListItem {
    List<?> getChildItemList();
}
