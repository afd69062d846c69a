/*
 * View pager that can turn paging off and reports swipes to an OnSwipeListener. Both touch methods
 * store the down position in the shared downX. onInterceptTouchEvent reports once per gesture,
 * guarded by swiping, when a move strays more than 100 pixels horizontally; onTouchEvent reports
 * when an up lands that far away. With swipeEnabled false both return false without calling super,
 * so the pager does not page, while the listener still gets reports.
 */
package com.elrotra.mone.views.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {

    private boolean swipeEnabled = true;
    private OnSwipeListener swipeListener;
    private boolean swiping;
    private float downX;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getSwipeEnabled() {
        return swipeEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(swipeListener != null) {
            // getAction is compared unmasked, so the down and up of extra fingers fall to the
            // default case.
            switch(ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    swiping = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // swiping is cleared on the first report so later moves of the same gesture do
                    // not report again; the next down sets it back.
                    if(Math.abs(ev.getX() - downX) > 100 && swiping) {
                        swiping = false;
                        swipeListener.onSwipe();
                    }
                    break;
                default:
                    break;
            }
        }

        if(swipeEnabled)
            return super.onInterceptTouchEvent(ev);

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(swipeListener != null) {
            switch(ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    break;
                case MotionEvent.ACTION_UP:
                    // This check has no swiping guard; the distance is measured from downX as last
                    // set by either method.
                    if(Math.abs(ev.getX() - downX) > 100) {
                        swipeListener.onSwipe();
                    }
                    break;
                default:
                    break;
            }
        }

        if(swipeEnabled) {
            return super.onTouchEvent(ev);
        }

        return false;
    }

    public void setOnSwipeListener(OnSwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    public void setSwipeEnabled(boolean b) {
        swipeEnabled = b;
    }

    public interface OnSwipeListener {
        void onSwipe();
    }
}
