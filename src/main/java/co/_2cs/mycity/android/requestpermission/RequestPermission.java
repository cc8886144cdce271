/*
 * Checks and requests runtime permissions; a request's result is fed back through
 * requestPermissionResult to the listener set by setOnPermissionCallback.
 */
package co._2cs.mycity.android.requestpermission;

public interface RequestPermission {
    boolean checkPermission(String permission);
    void requestPermission(String[] permissions, int requestCode);
    void requestPermissionResult(int requestCode, int[] grantResults);
    void setOnPermissionCallback(OnPermissionListener onPermissionListener);
}
