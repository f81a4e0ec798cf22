/*
 * Size rule that allows reading mode only when height exceeds width; a square image returns false.
 */
package com.brasanix.circle.DiootoTag;

import me.panpf.sketch.decode.ImageSizeCalculator;

//判定是否竖向图片
public class PortraitImageChecker extends ImageSizeCalculator {
    @Override
    public boolean canUseReadModeByHeight(int outWidth, int outHeight) {
        if (outHeight > outWidth){
            return true;
        }else{
            return false;
        }
    }
}
