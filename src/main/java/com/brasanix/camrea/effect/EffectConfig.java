package com.brasanix.camrea.effect;

import com.brasanix.zimeihui.base.JGBaseApplication;

/**
 * The camera's effects, read once from the app's assets (filter_list.json, effect_list.json and
 * one file an effect) when the camera first needs them.
 */
public class EffectConfig {

    public static EffectDocument effectDocument = new EffectDocument(JGBaseApplication.getInstance());
}
