/*
 * Contract for a screen that requests points and refreshes its points display.
 */
package com.fensato.www.base;

import android.app.Activity;
import com.miteria.common.rx.DisposableManager;

import java.util.Map;

public interface PointsTaskView {
    /**
     * Interface fields are implicitly public static final, so every implementer shares this single
     * manager.
     */
    DisposableManager presenter = new DisposableManager();

    Activity getActivity();

    void requestPoints(Map<String, Object> param);

    void refreshPointsView();
}
