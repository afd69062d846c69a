package com.elrotra.mone.callbacks;

import app.api.mvp.view.base.BaseView;

/**
 * Declares nothing beyond BaseView.
 */
public interface EmptyView extends BaseView {
}
