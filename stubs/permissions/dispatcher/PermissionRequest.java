/*
 * Stand-in for PermissionRequest of PermissionsDispatcher 3.x (permissions.dispatcher), beside the
 * PermissionUtils stand-in: a request that waits for the user's answer.
 */
package permissions.dispatcher;

public interface PermissionRequest {

    void proceed();

    void cancel();
}
