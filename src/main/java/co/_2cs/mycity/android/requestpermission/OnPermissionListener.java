/*
 * Receives the outcome of a permission request, identified by the request code it was made with.
 */
package co._2cs.mycity.android.requestpermission;

public interface OnPermissionListener {
    void onPermissionAcceptedCallback(int requestCode);
    void onPermissionDeniedCallback(int requestCode);
}
