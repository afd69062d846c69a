/*
 * Confirm tap for a return request. It requires a reason chosen in the CancelReasonAdapter, then
 * sends either the owner's visible free-text reason or the chosen one to owner.requestReturnStatus
 * with owner.orderReferenceNumber, storing it in owner.cancelReason first.
 */
package com.elrotra.mone.presenter;

import android.view.View;
import android.widget.LinearLayout;

import com.elrotra.mone.R;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.views.adapters.CancelReasonAdapter;

class ReturnReasonClickListener implements View.OnClickListener {
    final OrderDetailPresenter owner;
    final CancelReasonAdapter adapter;
    final LinearLayout container;

    ReturnReasonClickListener(OrderDetailPresenter owner, CancelReasonAdapter adapter, LinearLayout container) {
        this.owner = owner;
        this.adapter = adapter;
        this.container = container;
    }

    @Override
    public void onClick(View paramView) {
        String str = this.adapter.getSelectedReason();
        // The same message is shown here and when the visible free-text box is blank, so both
        // failures look alike to the user.
        if ((str == null) || (str.isEmpty())) {
            AppUtils.showSnackbar(this.container, this.owner.view.getContext().getString(R.string.pls_enter_return_reason_msg), 0);
            return;
        }
        if (owner.cancelReasonEditText.getVisibility() == View.VISIBLE) {
            if (owner.cancelReasonEditText.getText().toString().trim() != null && !"".equalsIgnoreCase(owner.cancelReasonEditText.getText().toString().trim())) {
                // The reason is checked trimmed but stored and sent untrimmed; owner.cancelReason
                // is the same field the cancel flow writes.
                owner.cancelReason = owner.cancelReasonEditText.getText().toString();
                owner.requestReturnStatus(owner.orderReferenceNumber, owner.cancelReasonEditText.getText().toString());
            } else {
                AppUtils.showSnackbar(this.container, this.owner.view.getContext().getString(R.string.pls_enter_return_reason_msg), 0);
                return;
            }
        } else {
            owner.cancelReason = str;
            owner.requestReturnStatus(owner.orderReferenceNumber, str);
        }

    }
}
