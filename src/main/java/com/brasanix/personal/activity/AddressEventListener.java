package com.brasanix.personal.activity;

/**
 * Marks the pages that edit the user's addresses.
 */
public interface AddressEventListener {
}
