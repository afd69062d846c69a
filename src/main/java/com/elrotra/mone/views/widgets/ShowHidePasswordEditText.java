/*
 * Password field whose end compound drawable doubles as a show/hide button. setToggleVisibility
 * puts the eye icon in that slot or clears it. onTouchEvent treats a finger lifted over the icon
 * as a tap, flips passwordVisible and swaps the input type between masked and visible password
 * text.
 */
package com.elrotra.mone.views.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Password field with an eye icon at its end once something is typed; tapping the icon shows or
 * hides the password.
 */
public class ShowHidePasswordEditText extends AppCompatEditText {
    private boolean passwordVisible;

    public ShowHidePasswordEditText(Context context) {
        this(context, null);
    }

    public ShowHidePasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        addTextChangedListener(new PasswordTextWatcher(this));
    }

    public void setToggleVisibility(boolean visible) {
        Drawable toggle = visible ? ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_view) : null;
        if (toggle != null) {
            // setCompoundDrawables draws with the bounds already set, so the icon gets a square
            // the size of the text, e.g. 42 px for 42 px text.
            int size = (int) getTextSize();
            toggle.setBounds(0, 0, size, size);
        }
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables; only the end slot changes.
        setCompoundDrawables(drawables[0], drawables[1], toggle, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable toggle = getCompoundDrawables()[2];
        if (toggle != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - toggle.getBounds().width()) {
            passwordVisible = !passwordVisible;
            // Changing the input type can move the cursor, so its position is saved and put back.
            // getSelectionEnd gives -1 when there is no selection, hence the floor of 0.
            int selection = getSelectionEnd();
            setInputType(InputType.TYPE_CLASS_TEXT | (passwordVisible
                    ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
            setSelection(Math.max(selection, 0));
            // The tap is consumed so the text field does not also handle it.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
