/*
 * Stand-in for Permission of XXPermissions (not served by the registry): the names it asks for.
 */
package com.hjq.permissions;

public final class Permission {
    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
}
