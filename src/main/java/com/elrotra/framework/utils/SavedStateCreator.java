/*
 * Parcelable creator for CirclePageIndicator$SavedState. createFromParcel calls the
 * package-private Parcel constructor, and newArray returns an array of the requested size with
 * null slots.
 */
package com.elrotra.framework.utils;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator<CirclePageIndicator$SavedState> {
    @Override
    public CirclePageIndicator$SavedState createFromParcel(Parcel in) {
        return new CirclePageIndicator$SavedState(in);
    }

    @Override
    public CirclePageIndicator$SavedState[] newArray(int size) {
        return new CirclePageIndicator$SavedState[size];
    }
}
