package co._2cs.android.base.mvp;

import java.io.Serializable;

/**
 * Base implementation of a presenter. Can be subclassed by implementors. Enforces usage of a {@link Serializable}
 * instance state for presenters.
 *
 */
public abstract class BasePresenter<V> implements Presenter<V> {
  protected V view;
  protected ViewState viewState;

  /**
   * Returns an identifier of the presenter. Per default, it is the fully qualified class name (to prevent collisions
   * with other instances of subclasses of the presenter).
   *
   * @return String representing the presenter's id
   */
  public String getId() {
    // This id is the key for the presenter's state in the saved bundle and the name of its state
    // file on disk. Two instances of the same class share it, so their saved states overwrite each
    // other.
    return getClass().getName();
  }

  @Override public void attachView(V view) {
    this.view = view;
    // Every attach starts out INVISIBLE. The view's lifecycle callbacks then move it to BACKGROUND
    // or FOREGROUND.
    this.viewState = ViewState.INVISIBLE;
  }

  @Override public void detachView() {
    view = null;
    // A null viewState therefore means that no view is attached.
    viewState = null;
  }

  @Override public void onViewStateChanged(ViewState viewState) {
    this.viewState = viewState;
  }

  /**
   * Enforce usage of a {@link Serializable} state for presenters
   *
   * @return a Serializable instance state or null if no state needs to be persisted
   */
  public Serializable getInstanceState() {
    // A null state is still stored under the id on save, and restore skips it.
    return null;
  }

  /**
   * Whether or not {@link #restoreInstanceState(Serializable)} should be called with a state loaded from disk.
   * <p/>
   * It will be called by the activity if this method returns <code>true</code> and no recent state is present. The
   * logic will try to load a persisted state on disk, if it is present.
   */
  public boolean needRestoreStateFromDisk() {
    return false;
  }

  /**
   * Restore a serializable instance state.
   * <p/>
   * Called by the hosting activity with the state found in its saved instance bundle or, if there is no such bundle,
   * with a state loaded from disk. See {@link #needRestoreStateFromDisk()} for details.
   */
  public void restoreInstanceState(Serializable instanceState) {
    // this is intended to be overridden
  }
}
