/*
 * Routes presenter log calls to Android logcat under one tag set at construction. Each overload
 * that takes a throwable first checks for an unknown-host, connect or socket-timeout failure. For
 * those it logs only the message with " (network problems)" appended and leaves out the stack
 * trace.
 */
package co._2cs.android.base.mvp.platform;

import android.util.Log;

import co._2cs.android.base.mvp.Presenter;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * A {@link Presenter.Logger} that logs to logcat using the provided tag
 *
 */
public class AndroidLogger implements Presenter.Logger {
  /**
   * Assigned by the constructor and passed as the tag on every Log call.
   */
  String TAG;

  /**
   * @param tag The tag to which logs should be written.
   */
  public AndroidLogger(String tag) {
    TAG = tag;
  }

  /**
   * Network failures are logged without their stack trace.
   */
  private static boolean isNetworkThrowable(Throwable throwable) {
    // A null throwable matches none of the three types, so callers passing null take the
    // full-trace branch.
    return throwable instanceof UnknownHostException || throwable instanceof ConnectException
        || throwable instanceof SocketTimeoutException;
  }

  @Override public void d(String message) {
    Log.d(TAG, message);
  }

  @Override public void d(String message, Throwable throwable) {
    // For example, d("sync failed", new SocketTimeoutException()) logs "sync failed (network
    // problems)" without a trace.
    if (isNetworkThrowable(throwable)) {
      Log.d(TAG, message + " (network problems)");
    } else {
      Log.d(TAG, message, throwable);
    }
  }

  @Override public void i(String message) {
    Log.i(TAG, message);
  }

  @Override public void i(String message, Throwable throwable) {
    if (isNetworkThrowable(throwable)) {
      Log.i(TAG, message + " (network problems)");
    } else {
      Log.i(TAG, message, throwable);
    }
  }

  @Override public void w(String message) {
    Log.w(TAG, message);
  }

  @Override public void w(String message, Throwable throwable) {
    if (isNetworkThrowable(throwable)) {
      Log.w(TAG, message + " (network problems)");
    } else {
      Log.w(TAG, message, throwable);
    }
  }

  @Override public void e(String message) {
    Log.e(TAG, message);
  }

  /**
   * Same check as the other levels; only the log priority differs.
   */
  @Override public void e(String message, Throwable throwable) {
    if (isNetworkThrowable(throwable)) {
      Log.e(TAG, message + " (network problems)");
    } else {
      Log.e(TAG, message, throwable);
    }
  }
}
