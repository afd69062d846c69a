package com.elrotra.mone.callbacks;

import android.app.Activity;

import app.api.mvp.view.base.BaseView;

/**
 * Adds only the host activity to BaseView.
 */
public interface EmptyView extends BaseView {
    Activity getHostActivity();
}
