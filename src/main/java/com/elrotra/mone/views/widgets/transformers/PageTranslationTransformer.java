/*
 * Gives ViewPager pages a parallax slide by shifting a chosen child, or the whole page when no
 * child has the id, by minus width times position divided by 1.4. Pages left of centre move only
 * when the target id is found and are otherwise reset to 0. Pages from centre to one page right
 * always move, and pages further out are left alone.
 */
package com.elrotra.mone.views.widgets.transformers;

import android.support.v4.view.ViewPager;
import android.view.View;

public class PageTranslationTransformer implements ViewPager.PageTransformer {

    private int targetViewId;

    public PageTranslationTransformer(int targetViewId) {
        this.targetViewId = targetViewId;
    }

    @Override
    public void transformPage(View view, float position) {
        float xPosition = view.getWidth();
        View targetView;
        if (view.findViewById(targetViewId) == null) {
            targetView = view;
        }else {
            targetView = view.findViewById(targetViewId);
        }

        if (position <= 0){
            if (targetView.getId() == targetViewId){
                // Position -1 on a 1000 px page gives +714 px, so the target lags behind its page
                // as the page leaves.
                targetView.setTranslationX((-xPosition * position) / 1.4f);
            }else{
                targetView.setTranslationX(0);
            }

        }else if (position <= 1){
            targetView.setTranslationX((-xPosition * position) / 1.4f);
        }
    }
}
