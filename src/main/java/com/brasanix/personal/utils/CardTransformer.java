/*
 * Scales each ViewPager page by its distance from the centre, from 1.0 at the centre down to 0.9
 * at one page away. Pages on either side are nudged slightly inward.
 */
package com.brasanix.personal.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

public class CardTransformer implements ViewPager.PageTransformer{

    @Override
    public void transformPage(View page, float position) {
        if (position >= -1.0f && position <= 1.0f){
            // For example, position 0 gives 1.0, ±0.5 gives 0.95 and ±1 gives 0.9.
            float scaleFactor = 0.9f + (1 - Math.abs(position)) * (1f - 0.9f);
            page.setScaleX(scaleFactor);
            if (position > 0.0f){
                page.setTranslationX(-scaleFactor * 2);
            }else if (position < 0.0f){
                page.setTranslationX(scaleFactor * 2);
            }
            page.setScaleY(scaleFactor);
        }else{
            page.setScaleX(0.9f);
            page.setScaleY(0.9f);
        }
    }

}
