/*
 * A CardView with only pass-through constructors, for creation from code, from XML, and from XML
 * with a default style attribute.
 */
package com.elrotra.mone.views.widgets;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

/**
 * Card that holds the SKU details on the SKU screen.
 */
public class SkuCardView extends CardView {

    public SkuCardView(Context context) {
        super(context);
    }

    public SkuCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkuCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
