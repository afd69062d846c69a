/*
 * Opens turn-by-turn directions in a maps view when a merchant taps the address. It joins the six
 * stored address parts into one string and geocodes it with AppUtils. If that succeeds, it starts
 * an ACTION_VIEW intent that routes from the geocoded point to the branch coordinates in the order
 * detail. Otherwise it shows an "address not found" snackbar on the order detail layout.
 */
package com.elrotra.mone.views.fragments;

import android.content.Intent;
import android.location.Address;
import android.net.Uri;
import android.view.View;

import com.elrotra.model.entities.GetMerchantOrderDetailResponse;
import com.elrotra.mone.R;
import com.elrotra.mone.utils.AppUtils;

class MerchantAddressMapClickListener implements View.OnClickListener {

    final MerchantOrderDetailsActivity activity;
    final String                       addressLine1;
    final String                       addressLine2;
    final String                       city;
    final String                       state;
    final String                       postalCode;
    final String                       country;
    final GetMerchantOrderDetailResponse orderDetail;

    MerchantAddressMapClickListener( MerchantOrderDetailsActivity activity, String addressLine1, String addressLine2, String city, String state,
                                     String postalCode, String country, GetMerchantOrderDetailResponse orderDetail )
    {
        this.activity     = activity;
        this.addressLine1 = addressLine1;
        this.addressLine2 = addressLine2;
        this.city         = city;
        this.state        = state;
        this.postalCode   = postalCode;
        this.country      = country;
        this.orderDetail  = orderDetail;
    }

    @Override
    public void onClick( View v )
    {
        // Parts are comma-joined in the fixed order line1, line2, city, state, postal code,
        // country; a null part appears as the text "null".
        String address = addressLine1 + "," +
                addressLine2 + "," +
                city         + "," +
                state        + "," +
                postalCode   + "," +
                country;
        Address customerLatLong = AppUtils.getAddressFromLocationName( address, activity );
        if ( customerLatLong != null ) {
            // saddr is the geocoded customer point and daddr is the branch latitude/longitude,
            // e.g. saddr=12.9,77.6&daddr=13.0,77.5.
            Intent navigationIntent = new Intent( Intent.ACTION_VIEW, Uri.parse( "http://maps.google.com/maps?saddr=" + customerLatLong.getLatitude() + "," + customerLatLong.getLongitude() +
                    "&daddr=" + orderDetail.getBranchLatitude() + "," + orderDetail.getBranchLongitude() ) );
            activity.startActivity( navigationIntent );
        }
        else {
            // A null result from geocoding lands here; duration 0 is passed through to AppUtils
            // unchanged.
            AppUtils.showSnackbarWithDuration( activity.holder.modOrderDetail, activity.getString( R.string.address_not_found ), 0 );
        }
    }
}
