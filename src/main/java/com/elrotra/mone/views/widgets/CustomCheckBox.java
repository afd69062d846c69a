/*
 * Check box whose every constructor ends by applying the Roboto_Regular.ttf typeface loaded
 * through AppUtils.getTypeface, so the font is the same whether it is inflated from XML or created
 * in code.
 */
package com.elrotra.mone.views.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.elrotra.mone.utils.AppUtils;

public class CustomCheckBox extends CheckBox {
    public CustomCheckBox(Context context) {
        super(context);
        setFontTypeFace(context);
    }

    /**
     * Called after the superclass constructor, so it replaces any typeface set from XML attributes
     * or styles.
     */
    private void setFontTypeFace(Context context) {
        Typeface typeface = AppUtils.getTypeface(context, "Roboto_Regular.ttf");
        setTypeface(typeface);
    }

    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFontTypeFace(context);
    }

    public CustomCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFontTypeFace(context);
    }

    @TargetApi(21)
    public CustomCheckBox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setFontTypeFace(context);
    }
}
