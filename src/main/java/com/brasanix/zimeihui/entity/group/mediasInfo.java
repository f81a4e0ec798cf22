/*
 * Groups a list of media entries, each holding only a link, with one cover image link.
 */
package com.brasanix.zimeihui.entity.group;

import java.util.List;

public class mediasInfo {


    /**
     * meida is public as well as exposed through its accessors, and it is null until set.
     */
    public List<media> meida;
    public String videoImage;

    public String getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }


    public List<media> getMeida() {
        return meida;
    }

    public void setMeida(List<media> meida) {
        this.meida = meida;
    }


    /**
     * media is a non-static inner class, so each entry needs an enclosing mediasInfo instance when
     * it is built.
     */
    public class media{
        public String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
