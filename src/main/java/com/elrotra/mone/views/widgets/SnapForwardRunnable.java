/*
 * Snaps the wheel on to the next item boundary. With item height 50 and a stop at 140, remainder
 * 40 and steps 2 scroll it to 140 - 40 + 50 = 150 and select base item plus 3 before notifying.
 */
package com.elrotra.mone.views.widgets;

class SnapForwardRunnable implements Runnable {
    final WheelScrollChecker owner;
    final int remainder, steps;

    SnapForwardRunnable(WheelScrollChecker owner, final int remainder, final int steps) {
        this.owner = owner;
        this.remainder = remainder;
        this.steps = steps;
    }

    @Override
    public void run() {
        owner.wheelView.smoothScrollTo(0, owner.wheelView.lastScrollY - remainder + owner.wheelView.itemHeight);
        owner.wheelView.currentItem = owner.wheelView.baseItemIndex + steps + 1;
        owner.wheelView.notifyItemChanged();
    }
}
