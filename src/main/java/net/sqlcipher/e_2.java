/*
 * Parcel creator that rebuilds a CursorWindow from a parcel, passing 0 as the second constructor
 * argument, and returns arrays of the requested size with null entries.
 */
package net.sqlcipher;

import android.os.Parcel;
import android.os.Parcelable;

final class e_2 implements Parcelable.Creator<CursorWindow> {

    @Override
    public CursorWindow createFromParcel(Parcel source) {
        return new CursorWindow(source, 0);
    }

    @Override
    public CursorWindow[] newArray(int size) { return new CursorWindow[size]; }
}
