package com.elrotra.mone.views.widgets;

/**
 * Told when Back is pressed while an EditTextBackEvent has the input method open.
 */
public interface EditTextImeBackListener {
    void onImeBack();
}
