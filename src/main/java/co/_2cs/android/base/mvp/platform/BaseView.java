package co._2cs.android.base.mvp.platform;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import co._2cs.android.base.mvp.Presenter;

/**
 * Base for fragments bound to a {@link Presenter}. It contains some basic binding functionality and forwards
 * {@link Presenter.ViewState} {@code onStart() -> BACKGROUND, onResume -> FOREGROUND, onPause -> BACKGROUND and onStop ->
 * INVISIBLE}
 *
 */
public abstract class BaseView<P extends Presenter> extends Fragment {
  protected P presenter;
  /**
   * Whichever of bindPresenter and onViewCreated runs second performs the attach. That way
   * attachView never sees a fragment without a view.
   */
  private boolean viewCreated = false;

  /**
   * Bind given presenter to view. The presenter is attached right away only if the view has already been created.
   *
   * @param presenter Presenter to bind
   */
  public void bindPresenter(P presenter) {
    this.presenter = presenter;
    if (viewCreated) {
      presenter.attachView(this);
    }
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    viewCreated = true;
    if (presenter != null) {
      presenter.attachView(this);
    }
  }

  @Override public void onStart() {
    super.onStart();
    // These lifecycle callbacks use presenter without a null check, so bindPresenter must have run
    // before onStart.
    presenter.onViewStateChanged(Presenter.ViewState.BACKGROUND);
  }

  @Override public void onResume() {
    super.onResume();
    presenter.onViewStateChanged(Presenter.ViewState.FOREGROUND);
  }

  @Override public void onPause() {
    super.onPause();
    presenter.onViewStateChanged(Presenter.ViewState.BACKGROUND);
  }

  @Override public void onStop() {
    super.onStop();
    presenter.onViewStateChanged(Presenter.ViewState.INVISIBLE);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // This clears the presenter's view and its state. The presenter itself stays bound for a later
    // onViewCreated. A view never bound to a presenter has none to detach.
    if (presenter != null) {
      presenter.detachView();
    }
  }
}
