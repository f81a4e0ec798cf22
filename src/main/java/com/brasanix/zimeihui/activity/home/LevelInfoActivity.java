/*
 * Static screen that inflates the level-info layout into the base activity's content area, then
 * adds a default back button and a fixed title.
 */
package com.brasanix.zimeihui.activity.home;

import android.os.Bundle;

import com.fensato.www.base.JGActivityBase;
import com.brasanix.camrea.R;

public class LevelInfoActivity extends JGActivityBase {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_level_info);
        setDefaultBackButton();
        setTitle("等级说明");
    }
}
