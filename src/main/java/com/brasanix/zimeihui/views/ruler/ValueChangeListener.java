/*
 * Receives a ruler's value each time its handler processes a recalculation message.
 */
package com.brasanix.zimeihui.views.ruler;

/**
 * 标尺数值变化监听
 */

public interface ValueChangeListener {
    void onValueChanged(float value);
}
