/*
 * Describes one preview item: an image URL with an optional video URL, pixel size and on-screen
 * bounds. It is passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the same six fields in the same order (url, bounds, user, videoUrl,
 * height, width), because a Parcel is read back by position.
 */
package com.brasanix.circle.bean;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.brasanix.customviews.previewlibrary.enitity.IThumbViewInfo;

public class MyIThumbViewInfo implements IThumbViewInfo {

    /**
     * Android uses CREATOR to rebuild instances, and it does so through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<MyIThumbViewInfo> CREATOR = new Parcelable.Creator<MyIThumbViewInfo>() {
        public MyIThumbViewInfo createFromParcel(Parcel source) {
            return new MyIThumbViewInfo(source);
        }

        public MyIThumbViewInfo[] newArray(int size) {
            return new MyIThumbViewInfo[size];
        }
    };
    private String url;
    private Rect mBounds;
    /**
     * Starts non-null, so a fixed default string is written even when no caller sets a user.
     */
    private String user = "用户字段";
    private String videoUrl;
    private int height; //图片高度
    private int width;

    protected MyIThumbViewInfo(Parcel in) {
        this.url = in.readString();
        // Bounds may be null; writeParcelable and readParcelable carry a null through unchanged.
        this.mBounds = in.readParcelable(Rect.class.getClassLoader());
        this.user = in.readString();
        this.videoUrl = in.readString();
        this.height = in.readInt();
        this.width = in.readInt();
    }

    public MyIThumbViewInfo(String url) {
        this.url = url;
    }

    public MyIThumbViewInfo(String url, int imgHeight) {
        this.url = url;
        this.height = imgHeight;
    }

    public MyIThumbViewInfo(String url, int imgHeight, int imgWidth) {
        this.url = url;
        this.height = imgHeight;
        this.width = imgWidth;
    }

    /**
     * The video URL comes first and the image URL second; both are Strings, so swapped arguments
     * still compile but store each URL in the other's field.
     */
    public MyIThumbViewInfo(String videoUrl, String url) {
        this.url = url;
        this.videoUrl = videoUrl;
    }

    /**
     * Returns 0 when the item was built without a height.
     */
    public int getImgHeight() {
        return this.height;
    }

    public int getImgWidth() {
        return width;
    }

    public String getUser() {
        return this.user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Rect getBounds() {
        return this.mBounds;
    }

    @Nullable
    public String getVideoUrl() {
        return this.videoUrl;
    }

    public void setBounds(Rect bounds) {
        this.mBounds = bounds;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeParcelable(this.mBounds, flags);
        dest.writeString(this.user);
        dest.writeString(this.videoUrl);
        dest.writeInt(this.height);
        dest.writeInt(this.width);

    }
}
