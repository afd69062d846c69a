/*
 * View saved state that stores the indicator's current page after the parent's fields.
 * SavedStateCreator rebuilds it through the Parcel constructor, which must read fields in the
 * order writeToParcel wrote them.
 */
package com.elrotra.framework.utils;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class CirclePageIndicator$SavedState extends View.BaseSavedState {
     public int currentPage;
     public static final Parcelable.Creator<CirclePageIndicator$SavedState> CREATOR = new SavedStateCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        dest.writeInt(currentPage);
    }

    public CirclePageIndicator$SavedState(Parcelable superState) {
        super(superState);
    }

    CirclePageIndicator$SavedState(Parcel in) {
        super(in);
        currentPage = in.readInt();
    }
}
