package com.miteria.common.permission;

import android.app.Activity;

/**
 * The outcome of a PermissionRequester request.
 */
public interface PermissionCallback {

    void success(Activity activity, int requestCode);

    void fail(Activity activity, int requestCode, String... deniedPermissions);

    /**
     * The user has also ticked "don't ask again" for deniedPermissions.
     */
    void alwaysDenied(Activity activity, int requestCode, String... deniedPermissions);
}
