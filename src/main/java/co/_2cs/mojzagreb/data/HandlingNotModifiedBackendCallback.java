/*
 * Backend callback that also receives the body and code of a not-modified response.
 */
package co._2cs.mojzagreb.data;

import co._2cs.android.base.data.BackendCallback;

public interface HandlingNotModifiedBackendCallback<T> extends BackendCallback<T> {
    void onNotModified(T data, int responseCode);
}
