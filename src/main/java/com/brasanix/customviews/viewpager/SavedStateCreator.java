/*
 * Supplies the parcel creator callbacks for VerticalViewPager.SavedState: each parcel is rebuilt
 * by the SavedState constructor with the given class loader, and arrays are allocated at the
 * requested size.
 */
package com.brasanix.customviews.viewpager;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class SavedStateCreator implements ParcelableCompatCreatorCallbacks<VerticalViewPager.SavedState> {
    @Override
    public VerticalViewPager.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new VerticalViewPager.SavedState(in, loader);
    }

    @Override
    public VerticalViewPager.SavedState[] newArray(int size) {
        return new VerticalViewPager.SavedState[size];
    }
}
