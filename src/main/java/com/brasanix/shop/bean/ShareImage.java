/*
 * Represents one selectable share image: a URL, a Uri held in the field named bitmap, and a
 * selection flag. It implements Parcelable, writing the flag as one byte, then the URL, then the
 * Uri. The Parcel constructor reads them back in that same order, so the two must change together.
 */
package com.brasanix.shop.bean;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class ShareImage implements Parcelable {

    public ShareImage(){

    }
    private boolean isSelect;

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public boolean getIsSelect() {
        return isSelect;
    }


    private String imageUrl;

    public void setBitmap(Uri bitmap) {
        this.bitmap = bitmap;
    }

    public Uri getBitmap() {
        return bitmap;
    }

    private Uri bitmap;

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is written as 1 or 0, and reading treats any nonzero byte as true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeString(this.imageUrl);
        // writeParcelable records the object's class name so it can be recreated when read, and a
        // null Uri is written as null and read back as null.
        dest.writeParcelable(this.bitmap, flags);
    }

    protected ShareImage(Parcel in) {
        this.isSelect = in.readByte() != 0;
        this.imageUrl = in.readString();
        this.bitmap = in.readParcelable(Bitmap.class.getClassLoader());
    }

    public static final Parcelable.Creator<ShareImage> CREATOR = new Parcelable.Creator<ShareImage>() {
        @Override
        public ShareImage createFromParcel(Parcel source) {
            return new ShareImage(source);
        }

        @Override
        public ShareImage[] newArray(int size) {
            return new ShareImage[size];
        }
    };
}
