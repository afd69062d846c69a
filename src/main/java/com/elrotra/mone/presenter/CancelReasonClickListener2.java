/*
 * Handles the confirm tap on a cancel-order reason dialog. It checks the reason chosen in
 * CancelReasonAdapter. When the owner's cancelReasonEditText is visible, the typed text is used
 * instead of the chosen reason. The reason is stored in owner.cancelReason and passed with
 * owner.orderReferenceNumber to owner.cancelOrder.
 */
package com.elrotra.mone.presenter;

import android.view.View;
import android.widget.LinearLayout;

import com.elrotra.mone.R;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.views.adapters.CancelReasonAdapter;

class CancelReasonClickListener2 implements View.OnClickListener {
    final OrderDetailPresenter owner;
    final CancelReasonAdapter adapter;
    final LinearLayout container;

    CancelReasonClickListener2(OrderDetailPresenter owner, CancelReasonAdapter adapter, LinearLayout container) {
        this.owner = owner;
        this.adapter = adapter;
        this.container = container;
    }

    @Override
    public void onClick(View paramView) {
        String str = this.adapter.getSelectedReason();
        // A selection is required even when the free-text box will supply the reason; without one
        // the snackbar shows and nothing is sent.
        if ((str == null) || (str.isEmpty())) {
            AppUtils.showSnackbar(
                    this.container,
                    this.owner.view.getContext().getString(R.string.pls_select_reason_msg),
                    0);
            return;
        }

        if (owner.cancelReasonEditText.getVisibility() == View.VISIBLE) {
            if (owner.cancelReasonEditText.getText().toString().trim() != null
                    && !"".equalsIgnoreCase(owner.cancelReasonEditText.getText().toString().trim())) {

                // The text is checked trimmed but stored and sent as typed, so "  late " keeps its
                // spaces.
                owner.cancelReason = owner.cancelReasonEditText.getText().toString();
                owner.cancelOrder(owner.orderReferenceNumber,owner.cancelReasonEditText.getText().toString());

            }
            else
            {
                String error = this.owner.view.getContext().getString(R.string.pls_enter_reason_msg);
                AppUtils.showSnackbar(container, error,0);
            }
        } else {
            owner.cancelReason = str;
            owner.cancelOrder(owner.orderReferenceNumber,str );
        }
    }
}
