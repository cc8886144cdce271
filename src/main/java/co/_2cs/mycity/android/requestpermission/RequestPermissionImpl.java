/*
 * Checks permissions against the context and asks for them through the fragment. The grant results
 * must then be passed to requestPermissionResult, which turns them into one accepted or denied
 * call on the registered listener.
 */
package co._2cs.mycity.android.requestpermission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class RequestPermissionImpl implements RequestPermission {

    Context context;
    Fragment fragment;
    OnPermissionListener permissionCallback = null;

    public RequestPermissionImpl(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * True only when the context holds the permission as PERMISSION_GRANTED.
     */
    public boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermission(String[] permissions, int requestCode) {
        // The answer is delivered to the fragment, not here, so requestPermissionResult has to be
        // called with it.
        fragment.requestPermissions(permissions, requestCode);
    }

    public void requestPermissionResult(int requestCode, int[] grantResults) {
        // With no listener set, results are dropped.
        if(permissionCallback == null) return;

        // All or nothing: a single refused permission reports the whole request as denied. An
        // empty grantResults array, an interrupted request, reports denied too.
        if (grantResults.length == 0) {
            permissionCallback.onPermissionDeniedCallback(requestCode);
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                permissionCallback.onPermissionDeniedCallback(requestCode);
                return;
            }
        }
        permissionCallback.onPermissionAcceptedCallback(requestCode);
    }

    public void setOnPermissionCallback(OnPermissionListener onPermissionListenerCallback) {
        this.permissionCallback = onPermissionListenerCallback;
    }
}
