/*
 * Handles the cancel button in the order-cancel dialog: it checks the chosen reason, then asks
 * CancelOrderPresenter to move the order to status 9. It reads and writes the presenter's
 * package-private fields directly, so it must stay in the same package and may run only after
 * showCancelDialog has set reasonEditText.
 */
package com.elrotra.mone.presenter;

import android.view.View;
import android.widget.LinearLayout;

import com.elrotra.mone.R;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.views.adapters.MerchantCancelReasonAdapter;

class CancelReasonClickListener implements View.OnClickListener {
    final MerchantCancelReasonAdapter adapter;
    final LinearLayout layout;
    final CancelOrderPresenter presenter;
    CancelReasonClickListener(CancelOrderPresenter presenter1, MerchantCancelReasonAdapter adapter, LinearLayout layout) {
        presenter = presenter1;
        this.adapter = adapter;
        this.layout = layout;
    }
    @Override
    public void onClick(View view) {
        String selectedString = adapter.getSelectedReason();

        // With no selected reason, a snackbar asks for one and nothing is sent.
        if(selectedString!=null && !selectedString.isEmpty()) {
            // When the free-text field is visible, its content is sent instead of the selected
            // reason and must be non-blank after trimming. The untrimmed text is what gets sent: "
            // late " passes the check and goes out with its spaces.
            if (presenter.reasonEditText.getVisibility()==android.view.View.VISIBLE){
                if(presenter.reasonEditText.getText().toString().trim()!=null &&
                        !"".equalsIgnoreCase(presenter.reasonEditText.getText().toString().trim())) {
                    presenter.cancelMessage=presenter.reasonEditText.getText().toString();
                    presenter.setOrderStatus(9);
                    presenter.changeOrderStatus(presenter.orderReferenceNumber, presenter.reasonEditText.getText().toString(), presenter.getOrderStatus(), presenter.merchantId);
                }else {
                     AppUtils.showSnackbarWithDuration(layout, presenter.view.getContext().getString(R.string.pls_enter_reason_msg), 0);
                }
            }else{
                // Otherwise the selected reason itself becomes the cancel message, and it is also
                // stored for display when the reply arrives.
                presenter.cancelMessage=selectedString;
                presenter.setOrderStatus(9);
                presenter.changeOrderStatus(presenter.orderReferenceNumber, selectedString, presenter.getOrderStatus(), presenter.merchantId);
            }
        }else {
            AppUtils.showSnackbarWithDuration(layout, presenter.view.getContext().getString(R.string.pls_select_reason_msg), 0);
        }
    }
}
