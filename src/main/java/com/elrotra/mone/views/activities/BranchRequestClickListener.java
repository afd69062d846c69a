/*
 * Sends a branch access request when tapped, after checking that the request text in the
 * activity's view holder is not blank; otherwise it steers the user back to that field.
 */
package com.elrotra.mone.views.activities;

import android.text.TextUtils;
import android.view.View;

import com.elrotra.model.entities.GetDetailedBranchInfoResponse;
import com.elrotra.mone.R;

class BranchRequestClickListener implements View.OnClickListener {
    /**
     * Fields of this activity are read when the click happens, so the view holder, ids and text
     * reflect the state at tap time, not at construction.
     */
    final BranchInfoActivity activity;
    final GetDetailedBranchInfoResponse response;

    BranchRequestClickListener(BranchInfoActivity branchInfoActivity, GetDetailedBranchInfoResponse getDetailedBranchInfoResponse) {
        activity = branchInfoActivity;
        response = getDetailedBranchInfoResponse;
    }

    @Override
    public void onClick(View onClickListener) {
        // Whitespace-only text counts as empty. In that case it prompts, collapses the app bar,
        // focuses the field and smooth-scrolls nswBranchInfo to the field's bottom.
        if (TextUtils.isEmpty(activity.viewHolder.edtRequestDetail.getText().toString().trim())) {
            activity.showSnackbar(activity.getString(R.string.lbl_request_message));
            activity.viewHolder.appBar.setExpanded(false);
            activity.viewHolder.edtRequestDetail.requestFocus();
            activity.viewHolder.nswBranchInfo.smoothScrollTo(0, activity.viewHolder.edtRequestDetail.getBottom());
        } else {
            // The sender is the logged-in customer and the target is the store id from the branch
            // response. The text passed on is the untrimmed field content, although the emptiness
            // check above trims it.
            int origin = activity.loggedCustomerId;
            int destiny = response.getStoreId();
            activity.requestAccess(destiny, activity.branchId, origin,
                    activity.viewHolder.edtRequestDetail.getText().toString());
        }
    }
}
