/*
 * Handles the radio group on the order confirmation screen that switches between delivery and
 * pickup. Delivery is allowed only when the owner reports the order is above the minimum. Each
 * mode sets orderType and sets which frames are visible. It stores that mode's branch id in the
 * "user_info" preferences and on the app. It then shows an address, or opens a screen to pick one
 * when none is known yet. Results of the started screens come back to the owner through request
 * codes 1 (delivery address) and 3 (branch list).
 */
package com.elrotra.mone.views.activities;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.utils.AppUtils;

class DeliveryModeListener implements RadioGroup.OnCheckedChangeListener {
    private final ConfirmOrderActivity.ConfirmOrderViewHolder viewHolder;
    private final ConfirmOrderActivity activity;

    DeliveryModeListener(final ConfirmOrderActivity.ConfirmOrderViewHolder viewHolder,
            final ConfirmOrderActivity activity) {
        this.viewHolder = viewHolder;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(final RadioGroup group, final int checkedId) {

        // Any other checked id, including -1 when the group is cleared, changes nothing.
        switch (checkedId) {
            case R.id.rbDelivery:
                // When the minimum is not met, the order type, branch and visible frames stay as
                // they were, and only a message is shown.
                if (viewHolder.owner.isAboveMinimumOrder()) {
                    viewHolder.owner.orderType = "Delivery";
                    viewHolder.mFLPickup.setVisibility(View.GONE);
                    viewHolder.mFLDeliveryTransparent.setVisibility(View.GONE);
                    viewHolder.mFLDelivery.setVisibility(View.GONE);
                    viewHolder.mFLPickupTransparent.setVisibility(View.GONE);
                    viewHolder.owner.holder.card_view1.setVisibility(View.VISIBLE);
                    // The delivery branch id goes both to persisted preferences and to the
                    // app-wide value, so both hold the same branch.
                    MoneApp.getPrefsEditor("user_info", Context.MODE_PRIVATE).
                            putInt("branch_Id",
                                    viewHolder.owner.deliveryBranchId).apply();
                    MoneApp.setBranchId(viewHolder.owner.deliveryBranchId);
                    // A saved address is used only when at least one address exists and a full
                    // address string is present. Otherwise the user is sent to the address list.
                    if (viewHolder.owner.addressCount != 0 && !TextUtils
                            .isEmpty(viewHolder.owner.fullDeliveryAddress)) {
                        viewHolder.owner.setDeliveryAddress(
                                viewHolder.owner.savedAddress,
                                viewHolder.owner.savedAddress2,
                                viewHolder.owner.landmark, viewHolder.owner.savedCity,
                                viewHolder.owner.savedState, viewHolder.owner.savedZip,
                                viewHolder.owner.savedCountry, viewHolder.owner.savedContactNo);
                        viewHolder.owner.holder.mFLDeliveryTransparent.setVisibility(View.GONE);
                        if (viewHolder.owner.holder.mFLPickup.getVisibility() == View.VISIBLE) {
                            viewHolder.owner.holder.mFLPickupTransparent.setVisibility(View.VISIBLE);
                        }
                        // Example: savedZip "560001" becomes 560001, while "SW1A" or null leaves
                        // zipCode at 0.
                        int zipCode =0;
                        try{
                            zipCode = Integer.parseInt(viewHolder.owner.savedZip);
                        }catch(Exception e){
                            // a non-numeric zip code is sent as 0
                        }

                        // A validity result already held by the owner is reused through
                        // checkDailyRedirect. Only when it is null does the presenter ask the
                        // server with the zip, country and last address id.
                        if(viewHolder.owner.deliveryValidity != null){
                            viewHolder.owner.checkDailyRedirect();
                        }else {
                            viewHolder.owner.presenter.checkDeliveryValidity(zipCode,
                                    viewHolder.owner.savedCountry,
                                    viewHolder.owner.lastDeliveryAddressId);
                        }

                    } else {
                        // Request code 1 ties the picked address back to the owner's result
                        // handling. The extra marks the screen as opened from settings.
                        final Intent _DeliveryListControllerIntent = new Intent(viewHolder.owner,
                                DeliveryAddressActivity.class);
                        _DeliveryListControllerIntent
                                .putExtra("deliveryListScreenOpenedFromSettingMenu", 1);
                        viewHolder.owner.startActivityForResult(_DeliveryListControllerIntent,
                                1);
                    }
                } else {
                    viewHolder.owner.showMinimumOrderMessage();
                }
                break;
            case R.id.rbPickup:
                viewHolder.mFLDeliveryTransparent.setVisibility(View.GONE);
                viewHolder.mFLDelivery.setVisibility(View.GONE);
                viewHolder.mFLPickup.setVisibility(View.VISIBLE);
                viewHolder.owner.holder.card_view1.setVisibility(View.GONE);
                viewHolder.owner.changingBranch = false;
                // A non-blank pickup address text means a branch is already chosen. A blank or
                // whitespace-only address sends the user to the branch list instead.
                if (viewHolder.owner.holder.mTVPickupAddress.getText() != null
                        && !"".equalsIgnoreCase(
                        viewHolder.owner.holder.mTVPickupAddress.getText()
                                .toString().trim())) {
                    AppUtils.dismissSnackbar();
                    viewHolder.owner.orderType = "Pickup";
                    viewHolder.owner.holder.mFLPickupTransparent.setVisibility(View.GONE);
                    if (viewHolder.owner.holder.mFLDelivery.getVisibility() == View.VISIBLE) {
                        viewHolder.owner.holder.mFLDeliveryTransparent
                                .setVisibility(View.VISIBLE);
                    }
                    // Pickup carries no delivery charge, so the charge row is hidden and the
                    // owner's flag is cleared.
                    viewHolder.owner.holder.mRLDeliveryCharges.setVisibility(View.INVISIBLE);
                    viewHolder.owner.deliveryChargeApplied = false;
                    MoneApp.getPrefsEditor("user_info", Context.MODE_PRIVATE).
                            putInt("branch_Id", viewHolder.owner.selectedBranchId).apply();
                    MoneApp.setBranchId(viewHolder.owner.selectedBranchId);
                    // Pickup shows the branch's address with an empty landmark, as
                    // applyBranchSelection does.
                    viewHolder.owner.setDeliveryAddress(viewHolder.owner.pickupAddress1,
                            viewHolder.owner.pickupAddress2, "",
                            viewHolder.owner.pickupCity, viewHolder.owner.pickupState,
                            viewHolder.owner.pickupPostalCode, viewHolder.owner.pickupCountry,
                            viewHolder.owner.pickupContactNo);
                } else {
                    // The extras describe an add-more visit from order confirmation for the
                    // owner's store, with no product (id 0).
                    Intent _IntentBranchList = new Intent(viewHolder.owner, BranchListActivity.class);
                    _IntentBranchList.putExtra("productId", 0);
                    _IntentBranchList.putExtra("Is_From_Attribute", false);
                    _IntentBranchList.putExtra("StoreId", viewHolder.owner.storeId);
                    _IntentBranchList.putExtra("add_more", 1);
                    _IntentBranchList.putExtra("OpenProductInfo", true);
                    _IntentBranchList.putExtra("isQRCodeScanned", true);
                    _IntentBranchList.putExtra("is_from_confirm_order", true);
                    // Request code 3 marks the branch-list result for the owner.
                    viewHolder.owner.startActivityForResult(_IntentBranchList, 3);
                }
                break;
            default:
                break;
        }
    }
}
