/*
 * Text view that, when built with attributes, sets its typeface from the first attribute of the
 * CustomTextView styleable through AppUtils.getTypeface; built with only a context, it keeps the
 * default typeface.
 */
package com.elrotra.mone.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.elrotra.mone.R;
import com.elrotra.mone.utils.AppUtils;

public class CustomTextView extends TextView {

    public CustomTextView(Context context) {
        super(context);
    }

    /**
     * Here we set the typeface if one was given by the user in xml.
     */
    private void applyTypeface(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        // Index 0 is the only attribute read; when it is absent, getString returns null and that
        // null goes on to AppUtils.getTypeface.
        Typeface typeface = AppUtils.getTypeface(context,
                array.getString(0));
        setTypeface(typeface);
        array.recycle();
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTypeface(context, attrs);
    }
}
