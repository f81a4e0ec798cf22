/*
 * Collects subscribers in one CompositeDisposable so clear() disposes all of them together.
 */
package com.miteria.common.rx;

import io.reactivex.disposables.CompositeDisposable;

public class DisposableManager {
    private CompositeDisposable disposables = new CompositeDisposable();

    public void add(BaseSubscriber subscriber)
    {
        disposables.add(subscriber);
    }
    public void clear()
    {
        disposables.clear();
    }
}
