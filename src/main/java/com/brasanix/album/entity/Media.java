/*
 * Holds one MediaStore row as public fields that the picker fills in, and writes them to a Parcel
 * so the picked list can travel in an Intent. The Parcel constructor reads the fields back in the
 * same order writeToParcel writes them, so adding or moving a field means changing both methods
 * together.
 */
package com.brasanix.album.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture or video on the phone, as the picker lists it and hands it back.
 */
public class Media implements Parcelable {
    public String path;
    public String name;
    public long time;
    public int mediaType;
    public long size;
    public int id;
    public String parentDir;
    public long duration;

    public Media(String path, String name, long time, int mediaType, long size, int id, String parentDir, long duration) {
        this.path = path;
        this.name = name;
        this.time = time;
        this.mediaType = mediaType;
        this.size = size;
        this.id = id;
        this.parentDir = parentDir;
        this.duration = duration;
    }

    protected Media(Parcel in) {
        // Java evaluates the arguments left to right, so the reads follow the constructor's
        // parameter order (path, name, time, type, size, id, parentDir, duration), which matches
        // the order in writeToParcel.
        this(in.readString(), in.readString(), in.readLong(), in.readInt(), in.readLong(), in.readInt(), in.readString(), in.readLong());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(time);
        dest.writeInt(mediaType);
        dest.writeLong(size);
        dest.writeInt(id);
        dest.writeString(parentDir);
        dest.writeLong(duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up CREATOR to rebuild Media objects from a Parcel, for example in
     * getParcelableArrayListExtra.
     */
    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };
}
