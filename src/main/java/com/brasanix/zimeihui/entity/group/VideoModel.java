/*
 * Describes one video by play link, cover image link and size. Height and width are kept as
 * Strings and turned into ints on read.
 */
package com.brasanix.zimeihui.entity.group;

public class VideoModel  {

    public String playUrl;
    public String height;
    public String width;
    private String videoImage;

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }



    /**
     * A null height gives 0. Otherwise parseFloat runs and the int cast truncates, so "480.5"
     * yields 480. Non-numeric text throws NumberFormatException.
     */
    public int getHeight() {
        if (height==null){
            return 0;
        }else {
            return (int)Float.parseFloat(height);
        }
    }

    public void setHeight(String height) {
        this.height = height;
    }

    /**
     * This uses the same conversion as getHeight, so "1280.0" yields 1280 and a null width gives
     * 0.
     */
    public int getWidth() {
        if(width==null){
            return 0;
        }else {
            return (int) Float.parseFloat(width);
        }
    }

    public void setWidth(String width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // The text shows playUrl and the raw size Strings, and leaves videoImage out.
        return "PictureModel{" +
                "url='" + playUrl + '\'' +
                ", height=" + height +
                ", width=" + width +
                '}';
    }


}
