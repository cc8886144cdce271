package co._2cs.android.base.mvp.platform;

import androidx.fragment.app.FragmentManager;

import co._2cs.android.base.mvp.BasePresenter;

/**
 * Simple abstraction layer to support setups with one presenter (typing) and one view (typing). For easier abstraction,
 * the presenter is instantiated as an array of presenters on base level.
 *
 */
public abstract class SimpleMVPActivity<P extends BasePresenter, V extends BaseView>
  extends MVPActivity {
  protected P presenter;
  protected V view;

	@Override
	protected BasePresenter[] createPresenters() {
		return new BasePresenter[] { createPresenter() };
	}

  @SuppressWarnings("unchecked") @Override protected BaseView[] obtainViewsAndBindPresenters() {
    // The shared array holds exactly the one presenter from createPresenters, whether it is new or
    // reused.
    presenter = (P) presenters[0];
    FragmentManager fm = getSupportFragmentManager();
    // After recreation the fragment manager has already restored the view into its container.
    // Reusing it avoids adding a second copy.
    view = (V) fm.findFragmentById(getViewId());
    if (null == view) {
      view = createView();
      // The commit runs later, so bindPresenter below happens before onViewCreated, and the attach
      // waits for it.
      fm.beginTransaction().add(getViewId(), view).commit();
    }
    view.bindPresenter(presenter);
    return new BaseView[] { view };
  }

  /**
   * Instantiate the presenter of type {@link BasePresenter}
   *
   * @return The instance of the presenter needed by this activity
   */
  protected abstract P createPresenter();

  /**
   * This is the container id where the view fragment is added and then found again.
   */
  protected abstract int getViewId();

  /**
   * Instantiate the view (fragment) of type {@link BaseView}
   *
   * @return The View
   */
  protected abstract V createView();


}
