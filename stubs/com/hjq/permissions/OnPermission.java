/*
 * Stand-in for OnPermission of XXPermissions (com.hjq.permissions), which the registry does not
 * serve: told which of the asked permissions are granted and which denied.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** isAll: every asked permission is granted. */
    void hasPermission(List<String> granted, boolean isAll);

    /** quick: some permission is denied for good, so asking again shows nothing. */
    void noPermission(List<String> denied, boolean quick);
}
