/*
 * A mutable container of status bar, navigation bar, title bar and keyboard settings, held in
 * public fields with defaults. clone makes a shallow copy, so the views, viewColorMap, observer
 * and keyboard objects are shared between the copy and the original.
 */
package com.fensato.www.utils.bar;

import android.database.ContentObserver;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.FloatRange;
import android.view.View;

import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.OnKeyboardListener;

import java.util.HashMap;
import java.util.Map;

public class BarParams implements Cloneable {

    /**
     * Status bar color.
     */
    @ColorInt
    public int statusBarColor = Color.TRANSPARENT;
    /**
     * Navigation bar color.
     */
    @ColorInt
    public int navigationBarColor = Color.BLACK;
    /**
     * Status bar transparency.
     */
    @FloatRange(from = 0f, to = 1f)
    public float statusBarAlpha = 0f;
    /**
     * Package-private, unlike the other fields, so only code in this package can read or set it.
     */
    @FloatRange(from = 0f, to = 1f)
    float tempStatusBarAlpha = 0f;
    public boolean fullScreen = false;
    /**
     * Copied from fullScreen once at construction, so it starts false; changing fullScreen later
     * does not update it.
     */
    public boolean statusBarFit = fullScreen;
    public BarHide hideBarFlag = BarHide.FLAG_SHOW_BAR;
    public boolean keyboardEnabled = false;
    public boolean statusBarFitsKeyboard = true;
    @ColorInt
    public int navigationBarColorTmp = Color.BLACK;
    @ColorInt
    public int statusBarColorTmp = Color.BLACK;
    /**
     * A mutable map that a clone shares with its original, so edits through either copy affect
     * both.
     */
    public Map<View, Map<Integer, Integer>> viewColorMap = new HashMap<>();
    /**
     * Transparency of the navigation bar
     */
    @FloatRange(from = 0f, to = 1f)
    public float navigationBarAlpha = 0f;
    public boolean navigationBarEnabled = false;
    @ColorInt
    public int titleBarColorTmp = Color.TRANSPARENT;
    @ColorInt
    public int titleBarColorAlt = Color.BLACK;
    @FloatRange(from = 0f, to = 1f)
    public float titleBarAlpha = 0f;
    public View titleBarView;
    public View statusBarView;
    public View navigationBarView;
    @ColorInt
    public int extraColor;
    /**
     * Takes navigationBarColor's initial value, black, only at construction.
     */
    public int navigationBarColorAlt = navigationBarColor;
    public boolean keyboardAdjust = false;
    public boolean flagSetter = false;
    public boolean darkFont = false;
    public KeyboardPatch keyboardPatch;
    public OnKeyboardListener statusBarPatch;
    public int barHeightDp = 18;
    public boolean statusBarFitTitle = true;
    public boolean navigationBarFit = true;
    @Deprecated
    public boolean fitsNavBar = false;
    public boolean keyboardFit = false;
    public View statusBarContainer;
    public ContentObserver navigationBarObserver;

    /**
     * Object.clone copies each field's value, so object references are not deep-copied.
     */
    @Override
    protected BarParams clone() {
        BarParams barParams = null;
        try {
            barParams = (BarParams) super.clone();
        } catch (CloneNotSupportedException e) {
            // super.clone cannot throw here because the class implements Cloneable, so the null
            // return never occurs.
            e.printStackTrace();
        }
        return barParams;
    }
}
