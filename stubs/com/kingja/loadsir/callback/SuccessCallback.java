/*
 * Stand-in for SuccessCallback of LoadSir 1.3 (not served by the registry): the state in which
 * the target itself shows.
 */
package com.kingja.loadsir.callback;

public final class SuccessCallback extends Callback {
    @Override
    protected int onCreateView() {
        return 0;
    }
}
