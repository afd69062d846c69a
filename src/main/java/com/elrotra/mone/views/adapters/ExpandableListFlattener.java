package com.elrotra.mone.views.adapters;

import com.elrotra.model.entities.ParentListItem;
import com.elrotra.model.entities.ParentWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * A basic transformation that takes an input {@link List} of
 * {@link ParentListItem} objects and
 * returns a flattened list of objects to be consumed by an adapter for display. Individual items in
 * the list will be either an instance of type {@link ParentWrapper} or a child {@link Object}
 */

public class ExpandableListFlattener {

    /**
     * Method used to flatten a list
     *
     * @param parentObjectList {@link List} of top level parent items
     */
    public static List<Object> flattenItems(List<? extends ParentListItem> parentObjectList) {
        // Parents and sub-items become ParentWrapper rows; children are added as the raw objects.
        List<Object> flatItems = new ArrayList<>();
        int numParentListItems = parentObjectList.size();
        for (int parentPosition = 0; parentPosition < numParentListItems; parentPosition++) {
            ParentListItem pli = parentObjectList.get(parentPosition);
            // Top-level parents get indentation 0.
            ParentWrapper wrapper = new ParentWrapper(pli, 0);
            flatItems.add(wrapper);

            // Only initially expanded parents contribute more rows; collapsed ones add just their
            // wrapper.
            if (wrapper.isInitiallyExpanded()) {
                wrapper.setExpanded(true);

                int numChildObjectListItems = (wrapper.getChildItemList()).size();
                for (int childObjectListPosition = 0;
                     childObjectListPosition < numChildObjectListItems;
                     childObjectListPosition++) {
                    Object childObjectListItem = wrapper.getChildItemList().get
                            (childObjectListPosition);
                    // Here the children come before the sub-items, and each sub-item's children
                    // follow that sub-item.
                    flatItems.add(childObjectListItem);
                }

                // also get the sub-items of the parent
                int subItemCount = wrapper.getSubItemList().size();
                for (int i = 0; i < subItemCount; i++) {

                    // Sub-items sit one level deeper than their parent.
                    flatItems.add(new ParentWrapper((ParentListItem) wrapper.getSubItemList().get(i),
                            true, wrapper.getIndentation() + 1));

                    int childObjectListItemCount = ((ParentListItem) wrapper.getSubItemList()
                            .get(i)).getChildItemList().size();
                    for (int childObjectListItemPosition = 0; childObjectListItemPosition <
                            childObjectListItemCount; childObjectListItemPosition++) {
                        Object childObjectListItem = ((ParentListItem) wrapper.getSubItemList()
                                .get(i)).getChildItemList().get(
                                        childObjectListItemPosition);
                        // Sub-item children are listed without checking whether the sub-item is
                        // expanded.
                        flatItems.add(childObjectListItem);
                    }
                }
            }
        }

        return flatItems;
    }
}
