package co._2cs.android.base.mvp;

/**
 * A presenter instance. Should be a wrapper around one single presented page. The contract defines functionality to be
 * called in presenters as well as in views.
 *
 */
public interface Presenter<V> {

  /**
   * Enum to define the different states of a view
   */
  enum ViewState {
    /**
     * BaseView sets this in onResume.
     */
    FOREGROUND,
    /**
     * BaseView sets this in onStart and again in onPause, so it covers both the starting phase and
     * the pausing phase.
     */
    BACKGROUND,
    /**
     * BaseView sets this in onStop. BasePresenter also sets it on every attachView, before any
     * start. After detachView the state is null, not one of these values.
     */
    INVISIBLE
  }

  /**
   * handle a change of a {@link ViewState}
   *
   * @param viewState The new {@link ViewState}
   */
  void onViewStateChanged(ViewState viewState);

  /**
   * Called by the view connected with this presenter in order to bind to the presenter. Bind the given view for later
   * usage.
   *
   * @param view The view to show data.
   */
  void attachView(V view);

  /**
   * Unbind the current view from this presenter. Called by the view when its view is destroyed.
   */
  void detachView();

  /**
   * Finish all active jobs and clean up all things. Called if the activity is finished.
   */
  void finish();

  /**
   * Interface for presenter logger
   */
  public interface Logger {
    /**
     * write debug message
     */
    void d(String message);

    /**
     * write debug message with throwable
     */
    void d(String message, Throwable throwable);

    /**
     * write info message
     */
    void i(String message);

    /**
     * write info message with throwable
     */
    void i(String message, Throwable throwable);

    /**
     * write warning message
     */
    void w(String message);

    /**
     * write warning message with throwable
     */
    void w(String message, Throwable throwable);

    /**
     * write error message
     */
    void e(String message);

    /**
     * write error message with a throwable
     */
    void e(String message, Throwable throwable);
  }
}
