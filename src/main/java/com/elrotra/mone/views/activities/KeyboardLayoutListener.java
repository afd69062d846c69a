/*
 * On each global layout pass, resizes the username view of an InitCatalogActivity. Its
 * LinearLayout params get weight 2 while a large share of the window is hidden, as by a soft
 * keyboard, and weight 5 otherwise.
 */
package com.elrotra.mone.views.activities;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final LinearLayout.LayoutParams params;
    final InitCatalogActivity.ViewHolder holder;

    KeyboardLayoutListener(InitCatalogActivity.ViewHolder holder, LinearLayout.LayoutParams params) {
        this.holder = holder;
        this.params = params;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        this.holder.llInitCatalog.getWindowVisibleDisplayFrame(r);
        int screenHeight = this.holder.llInitCatalog.getRootView().getHeight();
        double d = (double) screenHeight;
        Double.isNaN(d);
        float weight = this.params.weight;
        // The hidden height is the root height minus the bottom of the visible frame. With a 2000
        // px root and a bottom of 1200, 800 > 300 (15% of 2000), so weight 2 is used.
        if (((double) (screenHeight - r.bottom)) > d * 0.15d) {
            this.params.weight = 2.0f;
            // weight holds the value from before this pass. The params are reapplied only when it
            // changed, because each setLayoutParams causes another layout pass and would otherwise
            // repeat indefinitely.
            if (weight == 2.0f) return;
            this.holder.tvaicUsername.setLayoutParams(this.params);
            return;
        }
        this.params.weight = 5.0f;
        if (weight == 5.0f) return;
        this.holder.tvaicUsername.setLayoutParams(this.params);
    }
}
