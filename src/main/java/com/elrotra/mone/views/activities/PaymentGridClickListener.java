/*
 * Grid item handler on the payment screen that records which payment option was tapped and
 * prepares that option's launch intent. It highlights the cell, looks up the PaymentGrid at that
 * position, shows or hides the charge row, stores the charge and has the activity recompute its
 * total. It then maps the item's id to paymentOption and copies order, address, promo, charge and
 * tax values from the activity into the matching intent as extras. For ids 6 and 8 it also builds
 * a two-decimal payable amount and a digits-only contact number. The intents are filled here but
 * not started.
 */
package com.elrotra.mone.views.activities;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.entities.PaymentGrid;
import com.elrotra.mone.utils.AppUtils;
import com.elrotra.mone.utils.CurrencyUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

class PaymentGridClickListener implements AdapterView.OnItemClickListener {
    final PaymentActivity paymentActivity;

    PaymentGridClickListener(PaymentActivity paymentActivity) {
        this.paymentActivity = paymentActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View arg1, int position, long arg3) {
        Logger.debug(PaymentActivity.TAG, "position: " + position);
        // The cell is marked selected before the lookup, so the highlight moves even if the
        // position has no entry.
        paymentActivity.gridAdapter.setSelectedIndex(position);
        PaymentGrid mPaymentGrid = null;
        try {
            // An out-of-range position is caught below and leaves mPaymentGrid null, so
            // paymentOption and every intent stay as they were.
            mPaymentGrid = paymentActivity.paymentGrids.get(position);
            // A positive charge shows the charge row with the currency symbol and the amount from
            // formatToTwoDecimals; a zero or negative charge hides the row.
            if (mPaymentGrid.getPaymentCharges() > 0) {
                paymentActivity.viewHolder.acoRLPaymentCharges.setVisibility(View.VISIBLE);
                paymentActivity.viewHolder.acoTVPaymentAmount.setText(CurrencyUtils.getCurrencySymbol(paymentActivity.currencyCode) + " " + AppUtils.formatToTwoDecimals(String.valueOf(mPaymentGrid.getPaymentCharges())));
            } else {
                paymentActivity.viewHolder.acoRLPaymentCharges.setVisibility(View.GONE);
            }
            // Stored before updateTotalAmount so the recomputed total sees it; the same value
            // becomes the chosen intent's "payment_charge" extra below, and a zero charge replaces
            // any earlier option's charge.
            paymentActivity.paymentCharge = mPaymentGrid.getPaymentCharges();
            paymentActivity.updateTotalAmount();

        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        // Read only for logging; null when no order reference has been saved.
        String orderRefNumber = paymentActivity.userPrefs.getString("orderRef", null);
        Logger.debug(PaymentActivity.TAG, "orderRefNumber: " + orderRefNumber);
        if (mPaymentGrid != null) {
            Logger.debug(PaymentActivity.TAG, "mPaymentGrid.getId(): " + mPaymentGrid.getId() + " ,getTitle: " + mPaymentGrid.getTitle());

            // Ids are compared one at a time; id 1 sets only paymentOption and adds no extras, and
            // an id that matches no branch leaves paymentOption unchanged.
            if (mPaymentGrid.getId() == 1) {
              paymentActivity.paymentOption = 1;

            } else if (mPaymentGrid.getId() == 2) {
              paymentActivity.paymentOption = 2;
                // Puts the branch, the address1, address2, city, state, postalCode and country
                // fields, the promo value, charge, store name and total tax; ids 3, 5 and 7 put
                // this same set of keys on their own intents.
                paymentActivity.paypalIntent.putExtra("branchId", paymentActivity.branchId);
                paymentActivity.paypalIntent.putExtra("address1", paymentActivity.address1);
                paymentActivity.paypalIntent.putExtra("address2", paymentActivity.address2);
                paymentActivity.paypalIntent.putExtra("city", paymentActivity.city);
                paymentActivity.paypalIntent.putExtra("state", paymentActivity.state);
                paymentActivity.paypalIntent.putExtra("postalCode", paymentActivity.postalCode);
                paymentActivity.paypalIntent.putExtra("country", paymentActivity.country);

                paymentActivity.paypalIntent.putExtra("PromoCodeValue", paymentActivity.promoValue);
                paymentActivity.paypalIntent.putExtra("payment_charge", paymentActivity.paymentCharge);
                paymentActivity.paypalIntent.putExtra("storeName", paymentActivity.storeName);
                paymentActivity.paypalIntent.putExtra("total_tax", paymentActivity.orderCalculator.getTotalTax());


            } else if (mPaymentGrid.getId() == 3) {
              paymentActivity.paymentOption = 3;
                // Same extras as id 2, written to authorizeNetIntent.
                paymentActivity.authorizeNetIntent.putExtra("branchId", paymentActivity.branchId);
                paymentActivity.authorizeNetIntent.putExtra("address1", paymentActivity.address1);
                paymentActivity.authorizeNetIntent.putExtra("address2", paymentActivity.address2);
                paymentActivity.authorizeNetIntent.putExtra("city", paymentActivity.city);
                paymentActivity.authorizeNetIntent.putExtra("state", paymentActivity.state);
                paymentActivity.authorizeNetIntent.putExtra("postalCode", paymentActivity.postalCode);
                paymentActivity.authorizeNetIntent.putExtra("country", paymentActivity.country);

                paymentActivity.authorizeNetIntent.putExtra("PromoCodeValue", paymentActivity.promoValue);
                paymentActivity.authorizeNetIntent.putExtra("payment_charge", paymentActivity.paymentCharge);
                paymentActivity.authorizeNetIntent.putExtra("storeName", paymentActivity.storeName);
                paymentActivity.authorizeNetIntent.putExtra("total_tax", paymentActivity.orderCalculator.getTotalTax());


            } else if (mPaymentGrid.getId() == 4) {
              paymentActivity.paymentOption = 4;
                // Besides the id 2 set plus landmark, this intent carries billing-prefixed keys
                // taken from the activity's address and contact fields, the grand total, and the
                // delivery date with its from and to times.
                paymentActivity.bankTransferIntent.putExtra("branchId", paymentActivity.branchId);
                paymentActivity.bankTransferIntent.putExtra("address1", paymentActivity.address1);
                paymentActivity.bankTransferIntent.putExtra("address2", paymentActivity.address2);
                paymentActivity.bankTransferIntent.putExtra("landmark", paymentActivity.landmark);
                paymentActivity.bankTransferIntent.putExtra("city", paymentActivity.city);
                paymentActivity.bankTransferIntent.putExtra("state", paymentActivity.state);
                paymentActivity.bankTransferIntent.putExtra("postalCode", paymentActivity.postalCode);
                paymentActivity.bankTransferIntent.putExtra("country", paymentActivity.country);

                paymentActivity.bankTransferIntent.putExtra("PromoCodeValue", paymentActivity.promoValue);
                paymentActivity.bankTransferIntent.putExtra("payment_charge", paymentActivity.paymentCharge);
                paymentActivity.bankTransferIntent.putExtra("storeName", paymentActivity.storeName);
                //ADDRESS PARAMS
                paymentActivity.bankTransferIntent.putExtra("billingaddress1", paymentActivity.deliveryAddressLine1);
                paymentActivity.bankTransferIntent.putExtra("billingaddress2", paymentActivity.addressLine2);
                paymentActivity.bankTransferIntent.putExtra("billinglandmark", paymentActivity.deliveryLandmark);
                paymentActivity.bankTransferIntent.putExtra("billingcity", paymentActivity.deliveryCity);
                paymentActivity.bankTransferIntent.putExtra("billingstate", paymentActivity.deliveryState);
                paymentActivity.bankTransferIntent.putExtra("billingcountry", paymentActivity.deliveryCountry);
                paymentActivity.bankTransferIntent.putExtra("billingpostalcode", paymentActivity.deliveryZip);
                paymentActivity.bankTransferIntent.putExtra("billingcontactno", paymentActivity.deliveryContactNo);

                // Sent as text through String.valueOf rather than as a number.
                paymentActivity.bankTransferIntent.putExtra("TOTAL_CART", String.valueOf(paymentActivity.grandTotal));

                paymentActivity.bankTransferIntent.putExtra("delivery_date", paymentActivity.deliveryDate);
                paymentActivity.bankTransferIntent.putExtra("delivery_from_time", paymentActivity.deliveryFromTime);
                paymentActivity.bankTransferIntent.putExtra("delivery_to_time", paymentActivity.deliveryToTime);
                paymentActivity.bankTransferIntent.putExtra("total_tax", paymentActivity.orderCalculator.getTotalTax());

            } else if (mPaymentGrid.getId() == 5) {
              paymentActivity.paymentOption = 5;
                // Same extras as id 2, written to payUMoneyIntent.
                paymentActivity.payUMoneyIntent.putExtra("branchId", paymentActivity.branchId);
                paymentActivity.payUMoneyIntent.putExtra("address1", paymentActivity.address1);
                paymentActivity.payUMoneyIntent.putExtra("address2", paymentActivity.address2);
                paymentActivity.payUMoneyIntent.putExtra("city", paymentActivity.city);
                paymentActivity.payUMoneyIntent.putExtra("state", paymentActivity.state);
                paymentActivity.payUMoneyIntent.putExtra("postalCode", paymentActivity.postalCode);
                paymentActivity.payUMoneyIntent.putExtra("country", paymentActivity.country);

                paymentActivity.payUMoneyIntent.putExtra("PromoCodeValue", paymentActivity.promoValue);
                paymentActivity.payUMoneyIntent.putExtra("payment_charge", paymentActivity.paymentCharge);
                paymentActivity.payUMoneyIntent.putExtra("storeName", paymentActivity.storeName);
                paymentActivity.payUMoneyIntent.putExtra("total_tax", paymentActivity.orderCalculator.getTotalTax());

            }

            else if (mPaymentGrid.getId() == 7) {
                paymentActivity.paymentOption = 7;
                paymentActivity.payUIntent.putExtra("branchId", paymentActivity.branchId);
                paymentActivity.payUIntent.putExtra("address1", paymentActivity.address1);
                paymentActivity.payUIntent.putExtra("address2", paymentActivity.address2);
                paymentActivity.payUIntent.putExtra("city", paymentActivity.city);
                paymentActivity.payUIntent.putExtra("state", paymentActivity.state);
                paymentActivity.payUIntent.putExtra("postalCode", paymentActivity.postalCode);
                paymentActivity.payUIntent.putExtra("country", paymentActivity.country);

                paymentActivity.payUIntent.putExtra("storeName", paymentActivity.storeName);
                paymentActivity.payUIntent.putExtra("PromoCodeValue", paymentActivity.promoValue);
                paymentActivity.payUIntent.putExtra("payment_charge", paymentActivity.paymentCharge);
                paymentActivity.payUIntent.putExtra("total_tax", paymentActivity.orderCalculator.getTotalTax());
            }else if (mPaymentGrid.getId() == 6) {
                paymentActivity.paymentOption = 6;
                // Delivery charge comes from preferences and is 0 when none was saved.
                float FLDeliveryCharge = paymentActivity.userPrefs.getFloat("deliveryCharge", 0);
                // The cart total is turned into text, passed through formatPriceString and parsed
                // back; parseDouble throws NumberFormatException when the formatted text is not a
                // plain number, and nothing here catches it.
                double orderAmount =  Double.parseDouble(AppUtils.formatPriceString(String.valueOf(paymentActivity.cart.getWholeCartTotal())));
                double totalDeliveryCharge = FLDeliveryCharge;
                // The payable amount is cart total plus delivery charge only; the payment charge
                // and promo value are sent as separate extras.
                double paybleAmount =  orderAmount + totalDeliveryCharge;
                // "#.00" with US symbols always gives a dot and two decimals and drops a zero
                // integer part: 100.0 + 20.5 gives "120.50", while 0.5 gives ".50".
                DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
                String price = df.format(Double.valueOf(paybleAmount));
                // Keeps only digits and dots, so "+1 (555) 010-2000" becomes "15550102000"; a null
                // contactNo would throw here.
                String contactNo1 = paymentActivity.contactNo.replaceAll("[^\\d.]", "");

                paymentActivity.paytmIntent.putExtra("paymentGateWayName", "Paytm");
                // Gateway name and id go as strings, and the id matches this branch's grid id.
                paymentActivity.paytmIntent.putExtra("paymentGatewayId", "6");
                paymentActivity.paytmIntent.putExtra("branchId", paymentActivity.branchId);
                paymentActivity.paytmIntent.putExtra("StoreName", paymentActivity.storeName);
                paymentActivity.paytmIntent.putExtra("totalPrice", price);
                paymentActivity.paytmIntent.putExtra("contactNo", contactNo1);
                paymentActivity.paytmIntent.putExtra("PromoCodeValue", paymentActivity.promoValue);
                paymentActivity.paytmIntent.putExtra("payment_charge", paymentActivity.paymentCharge);
                paymentActivity.paytmIntent.putExtra("total_tax", paymentActivity.orderCalculator.getTotalTax());
                Log.d("price:",price);
            }else if (mPaymentGrid.getId() == 8) {
                // Same amount and contact computation as id 6; only the gateway name, the id "8"
                // and the target intent differ.
                paymentActivity.paymentOption = 8;
                float FLDeliveryCharge = paymentActivity.userPrefs.getFloat("deliveryCharge", 0);
                double orderAmount =  Double.parseDouble(AppUtils.formatPriceString(String.valueOf(paymentActivity.cart.getWholeCartTotal())));
                double totalDeliveryCharge = FLDeliveryCharge;
                double paybleAmount =  orderAmount + totalDeliveryCharge;
                DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
                String price = df.format(Double.valueOf(paybleAmount));
                String contactNo1 = paymentActivity.contactNo.replaceAll("[^\\d.]", "");

                paymentActivity.hdfcIntent.putExtra("paymentGateWayName", "HDFC");
                paymentActivity.hdfcIntent.putExtra("paymentGatewayId", "8");
                paymentActivity.hdfcIntent.putExtra("branchId", paymentActivity.branchId);
                paymentActivity.hdfcIntent.putExtra("StoreName", paymentActivity.storeName);
                paymentActivity.hdfcIntent.putExtra("totalPrice", price);
                paymentActivity.hdfcIntent.putExtra("contactNo", contactNo1);
                paymentActivity.hdfcIntent.putExtra("PromoCodeValue", paymentActivity.promoValue);
                paymentActivity.hdfcIntent.putExtra("payment_charge", paymentActivity.paymentCharge);
                paymentActivity.hdfcIntent.putExtra("total_tax", paymentActivity.orderCalculator.getTotalTax());
                Log.d("price:",price);
            }
        }
        // Logs the final option, which still holds its previous value when no branch matched or
        // the lookup failed.
        Logger.debug(PaymentActivity.TAG, "miPaymentOptionType: " + paymentActivity.paymentOption);
    }

}
