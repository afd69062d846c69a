package com.elrotra.mone.views.adapters;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.elrotra.model.entities.ParentListItem;
import com.elrotra.model.entities.ParentWrapper;
import com.elrotra.mone.utils.BaseViewHolder;
import com.elrotra.mone.utils.ExpandableViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A generic RecyclerView adapter that takes a list of {@link ParentListItem}s and creates a
 * hierarchical data structure that can be expanded or collapsed.
 * <p>
 * A RecyclerView.Adapter that can be expanded and collapsed like a
 * {@link android.widget.ExpandableListView} in Android to show new items.
 * <p>
 * This class can be used to display hierarchical data in a
 * {@link android.support.v7.widget.RecyclerView}. The adapter requires a list of
 * {@link ParentListItem} objects which represent the top level items in the hierarchy. This
 * adapter will internally flatten the list and provide a view for these items as well as any
 * child items that the individual parent items might have.
 * <p>
 * To define the interaction for when a parent is expanded, this class implements
 * {@link ExpandableViewHolder.ExpandCollapseListener}
 * in order to receive callbacks whenever a parent item is expanded or collapsed.
 */
public abstract class ExpandableRecyclerAdapter<PVH extends ExpandableViewHolder,
        CVH extends BaseViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ExpandableViewHolder.ExpandCollapseListener {

    /**
     * Bundle key under which saveInstanceState stores the expansion map and restoreInstanceState
     * reads it back.
     */
    private final static String EXPANDED_STATE_MAP = "ExpandableRecyclerAdapter.ExpandedStateMap";

    private ExpansionListener expansionListener;
    /**
     * Rows as displayed: a ParentWrapper for every parent or sub-item, and any other object is a
     * child row. Every position handed to RecyclerView indexes this list.
     */
    protected List<Object> flatItems;
    /**
     * Top-level items as given; restoreInstanceState rebuilds flatItems from this list.
     */
    private List<? extends ParentListItem> parentItems;
    /**
     * Views this adapter is attached to, kept so collapseHolders can reach their visible holders.
     */
    private List<RecyclerView> attachedRecyclerViews;

    /**
     * Flat position of the expanded non-selected wrapper, or -1 when none is open. The two fields
     * below track selected wrappers the same way.
     */
    private int lastParentPosition = -1;
    private int lastSubItemPosition = -1;
    private int lastSubItemIndentation = -1;

    /**
     * Constructor for initialization.
     *
     * @param parentItemList List of all top-level parent items to be displayed in the
     *                       RecyclerView that this
     *                       adapter is linked to
     */
    public ExpandableRecyclerAdapter(List<? extends ParentListItem> parentItemList) {
        parentItems = parentItemList;
        // Items marked as initially expanded already have their rows in the flattened list.
        flatItems = ExpandableListFlattener.flattenItems(parentItemList);
        attachedRecyclerViews = new ArrayList<>();
    }

    /**
     * A basic calculation to determine how many individual child items exist in the list before
     * a specific point.
     *
     * @param flatPosition The flat position that represents the index within the list of both
     *                     parent and child views
     * @return The number of child items before the flatPosition in the list
     */
    private int getChildCountBefore(int flatPosition) {
        if (flatPosition == 0) {
            return 0;
        }

        // Counts the non-wrapper (child) rows before flatPosition. For rows [P, c, c, P],
        // flatPosition 3 gives 2.
        int parentCount = 0;
        for (int i = 0; i < flatPosition; i++) {
            if (!(getItemAt(i) instanceof ParentWrapper)) {
                parentCount++;
            }
        }
        return parentCount;
    }

    /**
     * Returns the flat position of the parent at the specified index.
     *
     * @param index The index of the parent item to be found
     * @return The adjusted position, or -1 if the parent was not found at that index
     */
    private int getFlatPositionOfParent(int index) {
        int count = 0;
        int numItems = flatItems.size();
        for (int i = 0; i < numItems; i++) {
            Object listItem = flatItems.get(i);

            // index is zero-based over all wrapper rows, sub-item wrappers included: index 0
            // returns the first wrapper's row, index 1 the second.
            if (listItem instanceof ParentWrapper && ++count > index) {
                return i;
            }
        }

        // getItemAt(-1) returns null, so callers see no wrapper here.
        return -1;
    }

    /**
     * Register a callback to be invoked when an item in this RecyclerView has been collapsed or
     * expanded
     *
     * @param expansionListener The callback that will run
     */
    public void setExpandListener(ExpansionListener expansionListener) {
        this.expansionListener = expansionListener;
    }

    /**
     * Retrieve the object at the specified position within the list of items in this
     * RecyclerView.
     *
     * @param position The flat position in the list
     * @return the object at the specified position, regardless of if it is a parent or
     * child object
     */
    protected Object getItemAt(int position) {
        // Out-of-range positions, including -1, give null instead of throwing.
        final boolean isValidPosition = position >= 0 && position < flatItems.size();
        return isValidPosition ? flatItems.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return flatItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 0 is the parent type and 1 the child type; onCreateViewHolder must use the same values.
        Object listItem = getItemAt(position);

        if (listItem instanceof ParentWrapper) {
            // parent view type
            return 0;
        } else if (listItem != null) {
            // child view type
            return 1;
        } else {
            // Reached for out-of-range positions and for null child objects.
            throw new IllegalStateException("Null object added");
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        attachedRecyclerViews.add(recyclerView);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object object = getItemAt(position);
        if (object instanceof ParentWrapper) {
            // The cast relies on type 0 rows always getting a holder from
            // onCreateParentViewHolder.
            PVH parentViewHolder = (PVH) holder;
            ParentWrapper parentWrapper = (ParentWrapper) object;

            // A recycled holder may carry state from another row, so it is reset before this row's
            // expansion and indentation are applied.
            if (parentViewHolder.needsReset()) {
                parentViewHolder.reset();
            }
            parentViewHolder.setExpanded(parentWrapper.isExpanded());
            parentViewHolder.setIndentation(parentWrapper.getIndentation());
            onBindParentViewHolder(parentViewHolder, position,
                    parentWrapper.getParentListItem());
        } else if (object != null) {
            onBindChildViewHolder((CVH) holder, position, object);
        } else {
            throw new IllegalStateException("Incorrect ViewHolder found");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        if (viewType == 0) {
            PVH pvh = onCreateParentViewHolder(viewGroup);
            // Routes the holder's expand and collapse callbacks to this adapter.
            pvh.setExpandCollapseListener(this);
            return pvh;
        } else if (viewType == 1) {
            return onCreateChildViewHolder(viewGroup);
        } else {
            throw new IllegalStateException("Incorrect ViewType found");
        }
    }

    /**
     * Called when the view for the individual child items at the lowest level have been created.
     */
    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup);

    /**
     * Called when the view for the top level parent elements have been created
     */
    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup);

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        attachedRecyclerViews.remove(recyclerView);
    }

    /**
     * Expands an item in the list at the specified position.
     *
     * @param flatParentPosition The flat position of the parent to be expanded
     */
    @Override
    public void expandAt(int flatParentPosition) {
        // Ignored unless the position holds a ParentWrapper.
        Object parentWrapper = getItemAt(flatParentPosition);
        if (parentWrapper instanceof ParentWrapper) {
            expandWrapper((ParentWrapper) parentWrapper, flatParentPosition, true);
        }
    }

    /**
     * Resume states of adapter corresponding to it's previous state
     *
     * @param savedInstanceState The saved Bundle instance.
     */
    @SuppressWarnings("unchecked")
    public void restoreInstanceState(Bundle savedInstanceState) {

        // Nothing to restore on a fresh start; flatItems keeps what the constructor built.
        if (savedInstanceState == null || !savedInstanceState.containsKey(
                EXPANDED_STATE_MAP)) {
            return;
        }
        HashMap<Integer, Boolean> expandedMap =
                (HashMap<Integer, Boolean>) savedInstanceState.getSerializable(EXPANDED_STATE_MAP);
        if (expandedMap == null) {
            return;
        }

        List<Object> savedFlatItems = new ArrayList<>();
        int totalNumberOfParents = parentItems.size();

        for (int i = 0; i < totalNumberOfParents; i++) {

            ParentListItem parentListItem = parentItems.get(i);
            // Rebuilt wrappers start at indentation 0, and map keys are read as indexes into
            // parentItems.
            ParentWrapper wrapper = new ParentWrapper(parentListItem, 0);
            savedFlatItems.add(wrapper);

            // A missing key means collapsed. After an expanded parent, its sub-item wrappers
            // (collapsed, as expandWrapper adds them) and then its child items are re-added.
            if (expandedMap.containsKey(i) && expandedMap.get(i)) {
                wrapper.setExpanded(true);

                List<? extends ParentListItem> subItemList = wrapper.getSubItemList();
                for (int j = 0; subItemList != null && j < subItemList.size(); j++) {
                    savedFlatItems.add(new ParentWrapper(subItemList.get(j), true, 1));
                }

                int childCount = wrapper.getChildItemList().size();
                for (int j = 0; j < childCount; j++) {
                    savedFlatItems.add(wrapper.getChildItemList().get(j));
                }
            }
        }
        flatItems = savedFlatItems;
        // The whole list is replaced, so a full refresh is used instead of range notifications.
        notifyDataSetChanged();
    }

    /**
     * Save the current states of the ViewHolders by saving which parents are expanded.
     *
     * @param savedInstanceState The Bundle into which data can be placed.
     */
    public void saveInstanceState(Bundle savedInstanceState) {
        // Each key is a top-level wrapper's index among top-level rows (see getExpandedStateMap).
        savedInstanceState.putSerializable(EXPANDED_STATE_MAP, getExpandedStateMap());
    }

    @Override
    public int collapseAt(int parentPosition) {
        // Returns the number of rows removed, or 0 when the position is not a parent.
        Object parent = getItemAt(parentPosition);
        if (parent instanceof ParentWrapper) {
            return collapseWrapper
                    ((ParentWrapper) parent, parentPosition, true);
        } else {
            return 0;
        }
    }

    /**
     * Expands a parent item when requested.
     */
    private void expandWrapper(ParentWrapper parentWrapper, int flatParentPosition,
                               boolean expansionTriggeredByListItemView) {

        // We make sure to collapse the last item that was selected and recalculate the item's
        // position
        if (!parentWrapper.isExpanded()) {
            // Expanding a wrapper that is already expanded does nothing.
            parentWrapper.setExpanded(true);
            int addedItems = 0;
            // Non-selected wrappers act as an accordion: the previously open one is collapsed
            // first.
            if (!parentWrapper.isSelected()) {

                int compensationPosition = lastParentPosition;
                int removedItems = 0;
                if (compensationPosition != flatParentPosition) {
                    // When lastParentPosition is -1, collapseAtNoCallback returns 0 because
                    // getItemAt yields null.
                    removedItems = collapseAtNoCallback(compensationPosition);
                }

                //Compensate if we have just removed some items
                if (compensationPosition != -1 &&
                        compensationPosition < flatParentPosition) {
                    // Rows removed above this parent shift it up. Example: parent at 2 with 3
                    // children open; tapping the parent at 7 collapses it, and the tapped parent
                    // moves to 4.
                    flatParentPosition -= removedItems;
                }

                lastParentPosition = flatParentPosition;
            } else {

                int compensationPosition = lastSubItemPosition;
                int removedItems = 0;
                // For selected wrappers, every open wrapper at the same or a deeper level is
                // closed first. Each collapse lowers lastSubItemIndentation by one, which ends the
                // loop.
                if (lastSubItemPosition != flatParentPosition &&
                        lastSubItemIndentation >= parentWrapper.getIndentation()) {
                    // Collapsing updates lastSubItemPosition and lastSubItemIndentation
                    while (lastSubItemIndentation >= parentWrapper.getIndentation()) {
                        removedItems += collapseAtNoCallback(lastSubItemPosition);
                    }
                }

                //Compensate if we have just removed some items
                if (compensationPosition != -1 &&
                        compensationPosition < flatParentPosition) {
                    flatParentPosition -= removedItems;
                }

                // Recorded after compensation, so later expansions measure from the wrapper's
                // final position.
                lastSubItemPosition = flatParentPosition;
                lastSubItemIndentation = parentWrapper.getIndentation();
            }

            List childItemList = parentWrapper.getChildItemList();
            List subItemList = parentWrapper.getSubItemList();

            // Sub-item wrappers go directly under the parent, one indentation level deeper.
            if (subItemList != null) {
                int subItemCount = subItemList.size();
                addedItems += subItemCount;

                for (int i = 0; i < subItemCount; i++) {
                    flatItems.add(flatParentPosition + i + 1, new ParentWrapper(
                            (ParentListItem) subItemList.get(i),
                            true, parentWrapper.getIndentation() + 1));
                }
            }

            if (childItemList != null) {
                int childItemCount = childItemList.size();
                addedItems += childItemCount;

                for (int i = 0; i < childItemCount; i++) {
                    // Children follow the sub-items, and addedItems minus childItemCount equals
                    // the sub-item count. Example: a parent at 4 with 2 sub-items and 3 children
                    // puts the sub-items at 5 and 6 and the children at 7 to 9.
                    flatItems.add(flatParentPosition + i + addedItems
                            - childItemCount + 1, childItemList.get(i));
                }
            }

            if (addedItems != 0) {
                // One range notification covers both; for the example above: start 5, count 5.
                notifyItemRangeInserted(flatParentPosition + 1, addedItems);
            }

            if (expansionTriggeredByListItemView && expansionListener != null) {
                getChildCountBefore(flatParentPosition);
                // The listener gets the first inserted row, not the parent row.
                expansionListener.onItemExpanded(flatParentPosition + 1);
            }
        }
    }

    /**
     * Collapses the parent in every attached RecyclerView and updates its view holder.
     */
    private void collapseHolders(ParentWrapper parentWrapper, int flatParentPosition) {
        // Runs once per attached view. The holder lookup returns null when the row has no holder
        // in that view.
        for (RecyclerView recyclerView : attachedRecyclerViews) {
            ExpandableViewHolder currentParentHolder = (ExpandableViewHolder)
                    recyclerView.findViewHolderForAdapterPosition(flatParentPosition);
            if (currentParentHolder != null) {
                if (currentParentHolder.isExpanded()) {
                    currentParentHolder.setExpanded(false);
                    currentParentHolder.onExpansionToggled(true);
                }
            }
            collapseWrapper(parentWrapper, flatParentPosition, false);
        }
    }

    /**
     * Collapse a wrapper element that is currently expanded.
     *
     * @return the number of removed items
     */
    private int collapseWrapper(ParentWrapper parentWrapper, int flatParentPosition,
                                boolean expansionTriggeredByListItemClick) {

        int removedItems = 0;
        int subItems = 0;
        int childItems = 0;

        // Collapsing a collapsed wrapper removes nothing but still updates the tracking fields
        // below.
        if (parentWrapper.isExpanded()) {
            parentWrapper.setExpanded(false);
            List childItemList = parentWrapper.getChildItemList();
            List subItemList = parentWrapper.getSubItemList();

            if (subItemList != null) {
                subItems = subItemList.size();

                for (int i = 0; i < subItems; i++) {
                    //If wrapper is expanded before being removed, collapse it after storing the
                    // correct
                    //position (which is just i + 1)
                    if (((ParentWrapper) flatItems.get(flatParentPosition + 1)).isExpanded()) {
                        removedItems += collapseWrapper((ParentWrapper)
                                flatItems.get(flatParentPosition + 1), flatParentPosition + 1, false);
                    }
                    // Always index + 1, because each removal shifts the next sub-item into that
                    // slot. An expanded sub-item is collapsed first, so its own rows are gone
                    // before it is removed.
                    flatItems.remove(flatParentPosition + 1);
                }
            }

            if (childItemList != null) {
                childItems = childItemList.size();

                for (int i = childItems - 1; i >= 0; i--) {
                    // Children now sit directly after the parent, so removal repeats at the same
                    // index.
                    flatItems.remove(flatParentPosition + 1);
                }
            }

            int removedSubItemsAndOrChildren = childItems + subItems;

            if (removedSubItemsAndOrChildren != 0) {
                // Covers only this wrapper's direct rows; nested rows were notified by the
                // recursive call.
                notifyItemRangeRemoved(flatParentPosition + 1, removedSubItemsAndOrChildren);
            }

            //Activate interaction listener after removingChildren
            if (expansionListener != null) {
                int numChildrenBefore = getChildCountBefore(flatParentPosition);
                // Reports the parent position with all child rows before it subtracted.
                expansionListener.onItemCollapsed(flatParentPosition - numChildrenBefore);
            }
        }

        // A top-level collapse clears lastParentPosition. For selected wrappers, a click moves
        // lastSubItemPosition to the enclosing selected wrapper, or -1 when there is none;
        // otherwise it is shifted back by the rows removed, or by one when
        // none were. The indentation then drops by one, which is what ends the loop in
        // expandWrapper.
        if (!parentWrapper.isSelected()) {
            lastParentPosition = -1;
        } else {
            if (expansionTriggeredByListItemClick) {
                lastSubItemPosition = getFlatPositionOfSelectedParent(flatParentPosition,
                        parentWrapper.getIndentation());
                lastSubItemIndentation = lastSubItemPosition == -1 ? 0
                        : parentWrapper.getIndentation();
            } else {
                int removedItemsCount = removedItems + subItems + childItems;
                if (removedItemsCount > 0) {
                    lastSubItemPosition -= removedItemsCount;
                } else {
                    lastSubItemPosition--;
                }
            }
            lastSubItemIndentation--;
        }

        // The total includes nested rows, so callers can shift later positions correctly.
        return childItems + subItems + removedItems;
    }

    /**
     * Collapses the parent at the given flat position without triggering a list item click.
     *
     * @return the number of removed items
     */
    public int collapseAtNoCallback(int parent) {
        Object parentWrapper = getItemAt(parent);
        if (parentWrapper instanceof ParentWrapper) {
            return collapseWrapper((ParentWrapper) parentWrapper, parent, false);
        } else {
            return 0;
        }
    }

    /**
     * Returns the flat position of the selected wrapper enclosing the given row, or -1.
     */
    private int getFlatPositionOfSelectedParent(int flatPosition, int indentation) {
        for (int i = flatPosition - 1; i >= 0; i--) {
            Object listItem = flatItems.get(i);
            if (listItem instanceof ParentWrapper
                    && ((ParentWrapper) listItem).getIndentation() < indentation) {
                return ((ParentWrapper) listItem).isSelected() ? i : -1;
            }
        }
        return -1;
    }

    /**
     * Collapses the parent at the given index among the parents in all attached RecyclerViews.
     */
    public void collapseParent(int parent) {
        // parent is an index among wrapper rows, not a flat position.
        int flatIndex =
                getFlatPositionOfParent(parent);
        Object parentListItem = getItemAt(flatIndex);
        if (parentListItem instanceof ParentWrapper) {
            ParentWrapper parentWrapper = (ParentWrapper) parentListItem;
            collapseHolders(parentWrapper, flatIndex);
        }
    }

    /**
     * Return the map with keys as index and boolean as whether the view is expanded or not.
     *
     * @return HashMap with the status of expansion of the current expandable list
     */
    private HashMap<Integer, Boolean> getExpandedStateMap() {
        HashMap<Integer, Boolean> itemExpandMap = new HashMap<>();
        // All the positions are based on a flat list whose count includes the number of parents
        // + the number of the children in the currently expanded parent elements.
        // In order to store all the latest changes, each position is checked for being either
        // a parent or a child object, then its status of expansion is stored when ParentListItems
        // are found along with their related position.

        int parentObjectCount = 0;
        int listObjectCount = flatItems.size();

        for (int i = 0; i < listObjectCount; i++) {
            Object listItem = flatItems.get(i);
            if (listItem != null) {
                listItem = getItemAt(i);
                if (listItem instanceof ParentWrapper && ((ParentWrapper) listItem).getIndentation() == 0) {
                    ParentWrapper parentWrapper = (ParentWrapper) listItem;
                    // Key is the wrapper's flat position minus the child and sub-item rows above
                    // it, i.e. its index among top-level rows. Rows [P, s, c, P] give keys 0 and 1.
                    itemExpandMap.put(i - parentObjectCount, parentWrapper.isExpanded());
                } else {
                    parentObjectCount++;
                }
            }
        }

        return itemExpandMap;
    }

    /**
     * Receives flat positions adjusted as described in expandWrapper and collapseWrapper.
     */
    public interface ExpansionListener {
        void onItemExpanded(int position);

        void onItemCollapsed(int position);
    }

    /**
     * Bind the information from each parent item object to its correspondent pre-inflated
     * layout, which has been already inflated when the ParentViewHolder has been created
     *
     * @param parentViewHolder the ParentViewHolder created in
     *                         {@link #onCreateParentViewHolder(ViewGroup)}
     * @param position         the position of the current parent item
     * @param parentListItem   the current parent item
     */
    public abstract void onBindParentViewHolder(PVH parentViewHolder, int position,
                                                ParentListItem parentListItem);

    /**
     * Bind the information from each child item object to its correspondent pre-inflated
     * layout, which has been already inflated when the ChildViewHolder has been created
     *
     * @param childViewHolder the ChildViewHolder created in
     *                        {@link #onCreateChildViewHolder(ViewGroup)}
     * @param position        the position of the current child item
     * @param childListItem   the current child item
     */
    public abstract void onBindChildViewHolder(CVH childViewHolder, int position,
                                               Object childListItem);
}
