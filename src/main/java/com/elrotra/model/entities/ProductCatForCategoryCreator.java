/*
 * Parcelable creator that rebuilds ProductCatForCategory objects from a Parcel through the class's
 * Parcel constructor and allocates typed arrays of them.
 */
package com.elrotra.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

final class ProductCatForCategoryCreator implements Parcelable.Creator<ProductCatForCategory> {

    @Override
    public ProductCatForCategory createFromParcel(Parcel in) {
        return new ProductCatForCategory(in);
    }

    @Override
    public ProductCatForCategory[] newArray(int size) {
        return new ProductCatForCategory[size];
    }
}
