package com.elrotra.mone.views.widgets;

/**
 * Host of the product attribute pager: asked to reload when the page is refreshed.
 */
public interface ViewPagerSwipeListener extends EditTextImeBackListener {
    void onRefreshRequested();

    void onTextChanged(String json);
}
