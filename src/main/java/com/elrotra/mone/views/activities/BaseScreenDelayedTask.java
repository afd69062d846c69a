/*
 * Wraps BaseScreen.runDelayedTask in a Runnable so it can be posted or scheduled; each run makes
 * exactly that one call.
 */
package com.elrotra.mone.views.activities;

class BaseScreenDelayedTask implements Runnable {
    final BaseScreen screen;

    BaseScreenDelayedTask(BaseScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        this.screen.runDelayedTask();
    }
}
