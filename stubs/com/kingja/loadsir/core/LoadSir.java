/*
 * Stand-in for LoadSir 1.3 (com.kingja.loadsir), which the registry does not serve. register
 * wraps an activity's content or a view in a layout that can show state pages over it. The pages
 * need no registering beforehand: a Callback class is made (by its no-argument constructor) the
 * first time it is shown.
 */
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

public class LoadSir {
    private static final LoadSir DEFAULT = new LoadSir();

    public static LoadSir getDefault() {
        return DEFAULT;
    }

    public LoadService register(Object target) {
        return register(target, null);
    }

    /** target is an Activity or a View; anything else is refused. */
    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        return new LoadService(target, onReloadListener);
    }
}
