package com.elrotra.mone.views.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: shows baseItemIndex items above and below the selected one and snaps to
 * the nearest item when scrolling stops (WheelScrollChecker). Indices given to the listener count
 * the blank padding items, so the first real item is at baseItemIndex.
 */
public class WheelView extends ScrollView {
    private final LinearLayout itemsLayout;
    private List<String> items = new ArrayList<>();
    private WheelSelectionListener listener;
    int baseItemIndex = 1;
    int currentItem = 1;
    int itemHeight;
    int lastScrollY;
    final int scrollCheckDelay = 50;
    final Runnable scrollChecker = new WheelScrollChecker(this);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        addView(itemsLayout);
    }

    public void setOffset(int offset) {
        baseItemIndex = offset;
    }

    public void setItems(List<String> list) {
        items = new ArrayList<>(list);
        for (int i = 0; i < baseItemIndex; i++) {
            items.add(0, "");
            items.add("");
        }
        itemsLayout.removeAllViews();
        for (String item : items) {
            itemsLayout.addView(createItemView(item));
        }
        requestLayout();
        refreshItemViews(getScrollY());
    }

    /**
     * The wheel is exactly as tall as the selected item plus baseItemIndex items above and below.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * (baseItemIndex * 2 + 1), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private TextView createItemView(String item) {
        TextView view = new TextView(getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        view.setSingleLine(true);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        view.setText(item);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        if (itemHeight == 0) {
            view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = Math.max(view.getMeasuredHeight(), (int) (40 * getResources().getDisplayMetrics().density));
        }
        view.setHeight(itemHeight);
        return view;
    }

    /**
     * Draws the item at the centre of the window dark and the others grey.
     */
    private void refreshItemViews(int scrollY) {
        if (itemHeight == 0) {
            return;
        }
        int centre = scrollY / itemHeight + baseItemIndex + (scrollY % itemHeight > itemHeight / 2 ? 1 : 0);
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            ((TextView) itemsLayout.getChildAt(i)).setTextColor(i == centre ? Color.parseColor("#0288ce") : Color.parseColor("#bbbbbb"));
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        refreshItemViews(t);
    }

    @Override
    public void fling(int velocityY) {
        super.fling(velocityY / 3);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP && itemHeight > 0) {
            lastScrollY = getScrollY();
            postDelayed(scrollChecker, scrollCheckDelay);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Selects the item at position (0 = first real item) and scrolls it to the centre.
     */
    public void setSeletion(int position) {
        currentItem = position + baseItemIndex;
        final int y = position * itemHeight;
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0, y);
            }
        });
        refreshItemViews(y);
    }

    public String getSeletedItem() {
        return items.get(currentItem);
    }

    public void setOnWheelViewListener(WheelSelectionListener listener) {
        this.listener = listener;
    }

    void notifyItemChanged() {
        if (listener != null) {
            listener.onIndexSelected(currentItem, items.get(currentItem));
        }
    }

    /**
     * Told the index and text of the item the wheel settled on.
     */
    public static class WheelSelectionListener {
        public void onIndexSelected(int index, String item) {
        }
    }
}
