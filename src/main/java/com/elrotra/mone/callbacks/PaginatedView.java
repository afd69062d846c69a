/*
 * BaseView plus a page change callback carrying page index and page size.
 */
package com.elrotra.mone.callbacks;

import app.api.mvp.view.base.BaseView;

public interface PaginatedView extends BaseView {
    void onPageChanged(int pageIndex, int pageSize);
}
