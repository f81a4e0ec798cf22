package com.miteria.common.rx;

import io.reactivex.disposables.a_2;

/**
 * Keeps one shared container for every subscriber passed to add(); clear() acts on that same
 * container.
 */
public class DisposableManager {
    private a_2 disposables = new a_2();

    public void add(BaseSubscriber subscriber)
    {
        disposables.b(subscriber);
    }
    public void clear()
    {
        disposables.a();
    }
}
