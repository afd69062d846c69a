package com.elrotra.mone.views.widgets;

/**
 * Polls the wheel's scroll position to detect when scrolling stops, then settles on an item. While
 * the position still differs from the one recorded last time, it records the new position and
 * reposts the view's scrollChecker after scrollCheckDelay. Once two checks match, it either
 * selects the item that sits exactly on a boundary or posts a snap runnable toward the nearer
 * boundary.
 */
class WheelScrollChecker implements Runnable {
    final WheelView wheelView;

    WheelScrollChecker(final WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void run() {
        final int offset = wheelView.getScrollY(), lastScrollY = wheelView.lastScrollY;

        if (lastScrollY - offset == 0) { // stopped
            final int itemHeight = wheelView.itemHeight,
                    remainder = lastScrollY % itemHeight,
                    steps = lastScrollY / itemHeight;
            if (remainder == 0) {
                wheelView.currentItem = wheelView.baseItemIndex + steps;
                wheelView.notifyItemChanged();
            } else {
                // More than half an item past a boundary snaps forward; exactly half, such as
                // remainder 25 with item height 50, snaps back.
                if (remainder > itemHeight / 2) { // snap forward
                    wheelView.post(new SnapForwardRunnable(this, remainder, steps));
                } else { // snap backward
                    wheelView.post(new SnapBackRunnable(this, remainder, steps));
                }
            }
        } else {
            wheelView.lastScrollY = wheelView.getScrollY();
            wheelView.postDelayed(wheelView.scrollChecker, wheelView.scrollCheckDelay);
        }
    }
}
