/*
 * Describes one picture by link and size, storing height and width as Strings and converting them
 * to int on read.
 */
package com.brasanix.zimeihui.entity.group;

public class PictureModel {

    public String url;
    public String height;
    public String width;
    private boolean isSelect;


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * A null height gives 0. Otherwise the string is parsed as a float and truncated toward zero,
     * so "720.9" yields 720. Text that is not a number makes parseFloat throw
     * NumberFormatException.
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
     * This uses the same conversion as getHeight, so "1080.0" gives 1080 and a null width gives 0.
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
        // Prints the raw height and width Strings, not the parsed ints.
        return "PictureModel{" +
                "url='" + url + '\'' +
                ", height=" + height +
                ", width=" + width +
                '}';
    }
}
