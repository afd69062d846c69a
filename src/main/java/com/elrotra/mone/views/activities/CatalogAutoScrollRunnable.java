/*
 * Performs one auto-scroll tick for the promoted-store pager of a BranchCatalogsActivity. The
 * activity's autoScrollEnabled flag works as a one-tick pause switch.
 */
package com.elrotra.mone.views.activities;

class CatalogAutoScrollRunnable implements Runnable {
    final CatalogAutoScrollTask parent;

    CatalogAutoScrollRunnable(CatalogAutoScrollTask autoScrollTask) {
        parent = autoScrollTask;
    }

    @Override
    public void run() {
        if (parent.activity.autoScrollEnabled) {
            // Advances, then wraps once currentPage reaches pages.size(). With 3 pages it shows 0,1,2,
            // then resets to 0.
            parent.activity.currentPage++;
            if (parent.activity.currentPage >= parent.activity.pages.size()) {
                parent.activity.currentPage = 0;
            }
            // currentPage has already advanced when the activity is finishing; only the pager
            // update is skipped.
            if (!parent.activity.getActivity().isFinishing()) {
                parent.activity.viewHolder.mvpPromotedStore.setCurrentItem(parent.activity.currentPage);
                return;
            }
            return;
        }
        // A tick that finds auto-scroll disabled, as CatalogTouchListener leaves it, turns it back
        // on without moving, so a touch delays the next page change by one tick.
        parent.activity.autoScrollEnabled = true;
    }
}
