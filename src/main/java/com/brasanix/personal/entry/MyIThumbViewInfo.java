/*
 * Parcelable preview item for the image-preview library. It carries an image url, an optional
 * video url, on-screen bounds, a user string, and the image's height and width. Instances are
 * built with one of the url-based constructors, passed between components as a Parcel, and rebuilt
 * through CREATOR, which calls the Parcel constructor. writeToParcel and that constructor must
 * handle the six fields in the same order, or values land in the wrong fields.
 */
package com.brasanix.personal.entry;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.brasanix.customviews.previewlibrary.enitity.IThumbViewInfo;

/**
 * Intent: 预览图片传递类
 */
public class MyIThumbViewInfo implements IThumbViewInfo {
    private String url;
    private Rect mBounds;
    /**
     * Starts with non-null default text, so getUser is not null unless setUser(null) runs. The
     * Parcel constructor overwrites it with whatever was written.
     */
    private String user="用户字段";
    // VideoView path
    private String videoUrl;
    //<!--原图的宽高-->
    private int height;
    private int width;

    /**
     * Reads url, bounds, user, videoUrl, height and width in the order writeToParcel writes them.
     * Rect's class loader is passed so the bounds can be unparcelled.
     */
    protected MyIThumbViewInfo(Parcel in) {
        url = in.readString();
        mBounds = in.readParcelable(Rect.class.getClassLoader());
        user = in.readString();
        videoUrl = in.readString();
        height=in.readInt();
        width=in.readInt();
    }

    /**
     * Returns 0 when the instance was built with a constructor that takes no height.
     */
    public int getImgHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getImgWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getUser() {
        return user;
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
        return mBounds;
    }


    @Nullable
    public String getVideoUrl() {
        return videoUrl;
    }

    public void setBounds(Rect bounds) {
        mBounds = bounds;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;

    }

    /**
     * Leaves videoUrl and mBounds null and both dimensions 0.
     */
    public MyIThumbViewInfo(String url) {
        this.url = url;
    }
    public MyIThumbViewInfo(String url,int height) {
        this.url = url;
        this.height=height;
    }
    public MyIThumbViewInfo(String url,int imgHeight,int imgWidth) {
        this.url = url;
        this.height=imgHeight;
        this.width=imgWidth;
    }

    /**
     * Takes videoUrl first and url second. Passing the two links in the wrong order compiles but
     * swaps them silently.
     */
    public MyIThumbViewInfo(String videoUrl, String url) {
        this.url = url;
        this.videoUrl = videoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        // mBounds may be null; writeParcelable records a null marker, and readParcelable turns it
        // back into null.
        dest.writeParcelable(mBounds, flags);
        dest.writeString(user);
        dest.writeString(videoUrl);
        dest.writeInt(height);
        dest.writeInt(width);
    }
    /**
     * Used by the Android framework to rebuild instances from a Parcel. It delegates to the
     * protected Parcel constructor, so that constructor must stay in step with writeToParcel.
     */
    public static final Parcelable.Creator<MyIThumbViewInfo> CREATOR = new Parcelable.Creator<MyIThumbViewInfo>() {
        @Override
        public MyIThumbViewInfo createFromParcel(Parcel in) {
            return new MyIThumbViewInfo(in);
        }

        @Override
        public MyIThumbViewInfo[] newArray(int size) {
            return new MyIThumbViewInfo[size];
        }
    };
}
