/*
 * Snaps the wheel back to the item boundary at or above where it stopped and selects that item.
 * With item height 50 and a stop at 120, remainder 20 and steps 2 scroll it to 100 and select base
 * item plus 2.
 */
package com.elrotra.mone.views.widgets;

class SnapBackRunnable implements Runnable {
    final WheelScrollChecker owner;
    final int remainder,steps;

    SnapBackRunnable(WheelScrollChecker owner, final int remainder, final int steps) {
        this.owner = owner;
        this.remainder = remainder;
        this.steps = steps;
    }

    @Override
    public void run() {
        owner.wheelView.smoothScrollTo(0, owner.wheelView.lastScrollY - remainder);
        owner.wheelView.currentItem = owner.wheelView.baseItemIndex + steps;
        owner.wheelView.notifyItemChanged();
    }
}
