/*
 * Parcelable creator that rebuilds ProductForCatagory objects by passing the Parcel to its
 * constructor, and sizes typed arrays for bulk unparceling.
 */
package com.elrotra.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

final class ProductForCatagoryCreator implements Parcelable.Creator<ProductForCatagory> {
    @Override
    public ProductForCatagory createFromParcel(Parcel in) {
        return new ProductForCatagory(in);
    }

    @Override
    public ProductForCatagory[] newArray(int size) {
        return new ProductForCatagory[size];
    }
}
