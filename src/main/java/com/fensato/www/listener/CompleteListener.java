package com.fensato.www.listener;

/**
 * Told when a pick is complete.
 */
public interface CompleteListener {
    void complete();
}
