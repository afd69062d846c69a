/*
 * Callbacks for a statistics screen, which receives one statistics response.
 */
package com.elrotra.mone.callbacks;

import com.elrotra.model.entities.GetStatasticsResponse;

import app.api.mvp.view.base.BaseView;

public interface StatisticsView extends BaseView {
    void showStatistics(GetStatasticsResponse response);
}
