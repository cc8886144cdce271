package co._2cs.android.base.mvp.platform;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import co._2cs.android.base.mvp.BasePresenter;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * Base implementation of an MVP activity to make it easier to instantiate presenters and bind them to their
 * respective views.
 * <p/>
 * Presenters are kept in a retained data fragment across configuration changes. Their instance states are saved to
 * the activity's instance bundle; when the presenters are created anew, the states are restored from that bundle or,
 * if there is none, from disk for presenters that ask for it (see {@link BasePresenter#needRestoreStateFromDisk()}).
 *
 */
public abstract class MVPActivity extends AppCompatActivity {
  /**
   * Holds components which should be kept when rotating etc.
   */
  public static class DataFragment extends Fragment {
    BasePresenter[] presenters;

    @Override public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      // Retaining the instance keeps this fragment, and the presenters it holds, across
      // configuration changes. setupPresenters relies on this to find them again by tag.
      setRetainInstance(true);
    }
  }

  protected BasePresenter[] presenters;
  private DataFragment dataFragment;
  protected BaseView[] views;
  /**
   * The simple class name is both the log tag and the key of the data fragment in this activity's
   * fragment manager.
   */
  private String tag = getClass().getSimpleName();

  @SuppressWarnings("unchecked") @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The order matters. The content view must exist before views are looked up by container id.
    // Presenters must exist before views are bound to them.
    setContentView();

    setupPresenters(savedInstanceState);

    views = obtainViewsAndBindPresenters();
  }

  /**
   * Instantiates presenters and restores their states.
   *
   * @param savedInstanceState The activity's saved state. The presenters of a data fragment found by this activity's
   *                  tag are reused; otherwise new presenters are created and their states are restored from this
   *                  bundle or, if it is null, from disk.
   */
  private void setupPresenters(Bundle savedInstanceState) {
    FragmentManager fm = getSupportFragmentManager();
    dataFragment = (DataFragment) fm.findFragmentByTag(tag);
    // A data fragment recreated from saved state has a null presenters array, because the array is
    // never saved. In that case new presenters are built and their state is restored.
    if (null == dataFragment || null == dataFragment.presenters) {
      Log.d(tag, "creating new presenters");
      if (null == dataFragment) {
        dataFragment = new DataFragment();
        // the tag is important because it is used in getting the dataFragment above
        fm.beginTransaction().add(dataFragment, tag).commit();
      } else {
        Log.w(tag, "data fragment found, but presenters null");
      }
      this.presenters = createPresenters();
      // Storing the array in the retained fragment lets the next configuration change reuse these
      // exact instances.
      dataFragment.presenters = presenters;

      // Only new presenters are restored. Reused ones keep their in-memory state.
      restorePresenterStates(savedInstanceState);
    } else {
      Log.d(tag, "reusing existing presenters");
      this.presenters = dataFragment.presenters;
    }
  }

  /**
   * Try to restore the presenters' states from the given bundle or, if there is none, from disk
   *
   * @param savedInstanceState Bundle containing the recent state. This is provided when recreating the activity (after
   *                  a lifecycle)
   */
  private void restorePresenterStates(Bundle savedInstanceState) {
    if (savedInstanceState != null) {

      // restore presenter data from memory
      Log.d(tag, "restoring presenters' state from memory bundle");
      for (BasePresenter presenter : presenters) {
        // A missing key or a null value leaves the presenter with its default state.
        Serializable instanceState = savedInstanceState.getSerializable(presenter.getId());
        if (null != instanceState) {
          presenter.restoreInstanceState(instanceState);
        }
      }
    } else {
      // restore presenter data from disk
      for (BasePresenter presenter : presenters) {
        // This message is logged once per presenter, including presenters that never ask for the
        // disk.
        Log.d(tag, "restoring presenters' state from disk");
        // The disk is read only when there is no bundle. A presenter that wants the disk is still
        // restored from the bundle if one is present.
        if (presenter.needRestoreStateFromDisk()) {
          Serializable instanceState = getPersistentStateFromDisk(presenter.getId());
          if (null != instanceState) {
            Log.d(tag, "restored " + presenter.getClass().getSimpleName() + " state from disk");
            presenter.restoreInstanceState(instanceState);
          }
        }
      }
    }
  }

  /**
   * tries to load a saved presenter state from internal disk
   *
   * @param id id of the presenter (the name of the file the state is read from)
   * @return a {@link Serializable} instance state or null if no state exists or it could not be loaded
   */
  private Serializable getPersistentStateFromDisk(String id) {
    FileInputStream fis = null;
    ObjectInputStream ois = null;
    try {
      // This reads from the app's private files directory. The file name is the presenter id,
      // which by default is its fully qualified class name. Nothing in this class writes that
      // file.
      fis = openFileInput(id);
      ois = new ObjectInputStream(fis);
      return (Serializable) ois.readObject();
    } catch (FileNotFoundException fnf) {
      Log.d(tag, "no persisted state for " + id + " on disk");
    } catch (IOException | ClassNotFoundException e) {
      // A corrupt file, or one saved by an incompatible class, returns null and the presenter
      // starts empty.
      Log.e(tag, "excp while reading persisted state for " + id + " from disk", e);
    } finally {
      try {
        if (null != ois) {
          ois.close();
        }
        // fis is closed separately because the ObjectInputStream constructor can throw while
        // reading the header, leaving ois null. Closing fis again after ois has no effect.
        if (null != fis) {
          fis.close();
        }
      } catch (IOException e) {
        Log.w(tag, "excp while closing persisted state file for " + id, e);
      }
    }
    return null;
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    for (BasePresenter presenter : presenters) {
      // Null states are stored as well, and restore treats them as absent.
      outState.putSerializable(presenter.getId(), presenter.getInstanceState());
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // This runs only when the activity is finishing, not when it is paused or recreated for a
    // configuration change.
    if (isFinishing()) {
      for (BasePresenter presenter : presenters) {
        // finish runs even when the presenters are retained.
        presenter.finish();
      }
      if (!retainPresentersBetweenStartsOfActivity()) {
        // Removing the data fragment drops the presenters, so the next start creates new ones.
        getSupportFragmentManager().beginTransaction().remove(dataFragment).commit();
      }
    }
  }

  /**
   * Whether the instances of the presenters should live, even when the hosting activity is destroyed. By default, it
   * returns false (meaning those instances will be thrown away). This method gets only evaluated in {@link
   * #onPause()}, i.e. if you finish the hosting activity.
   *
   * @return Whether the instances of the presenters should live, even when the hosting activity is destroyed
   */
  protected boolean retainPresentersBetweenStartsOfActivity() {
    return false;
  }

  /**
   * Creates and returns the array of {@link BasePresenter} wanted for this activity.
   *
   * @return array of unique presenters.
   */
  protected abstract BasePresenter[] createPresenters();

  /**
   * Create and bind the views for the presenters
   *
   * @return array of unique views.
   */
  protected abstract BaseView[] obtainViewsAndBindPresenters();

  /**
   * sets the content view of the activity
   */
  protected abstract void setContentView();
}
