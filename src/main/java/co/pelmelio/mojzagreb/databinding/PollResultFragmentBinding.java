/*
 * Wraps the poll_result_fragment layout in an object whose final fields hold its root LinearLayout
 * and ten child views, so callers reach each view without repeated lookups. Callers either
 * inflate, which builds the layout and hands it to bind, or call bind on a view tree they already
 * hold. bind looks up each child id in a fixed order and builds the object only when all ten are
 * found. The first missing id ends the search and is reported by its resource name in a
 * NullPointerException. The object holds no other state and does not change after construction.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.mojzagreb.R;

public final class PollResultFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete LinearLayout type, narrower than the
   * plain View the interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView pollNo;

  @NonNull
  public final TextView pollNoAlignment;

  @NonNull
  public final TextView pollResultFragmentNoPercent;

  @NonNull
  public final ConstraintLayout pollResultFragmentStatistic;

  @NonNull
  public final TextView pollResultFragmentYesPercent;

  @NonNull
  public final ImageView pollYes;

  @NonNull
  public final TextView pollYesAlignment;

  @NonNull
  public final TextView thankText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to get an instance, and each field comes from a lookup that
   * succeeded.
   */
  private PollResultFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText,
      @NonNull ImageView pollNo, @NonNull TextView pollNoAlignment,
      @NonNull TextView pollResultFragmentNoPercent,
      @NonNull ConstraintLayout pollResultFragmentStatistic,
      @NonNull TextView pollResultFragmentYesPercent, @NonNull ImageView pollYes,
      @NonNull TextView pollYesAlignment, @NonNull TextView thankText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.pollNo = pollNo;
    this.pollNoAlignment = pollNoAlignment;
    this.pollResultFragmentNoPercent = pollResultFragmentNoPercent;
    this.pollResultFragmentStatistic = pollResultFragmentStatistic;
    this.pollResultFragmentYesPercent = pollResultFragmentYesPercent;
    this.pollYes = pollYes;
    this.pollYesAlignment = pollYesAlignment;
    this.thankText = thankText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and false, so the root gets no layout
   * parameters from a container and stays detached.
   */
  @NonNull
  public static PollResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters for the root;
    // attaching is left to the next step, and when attachToParent is true the parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.poll_result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollResultFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A break skips the return and lands on the error path with id still holding the lookup that
    // failed; if poll_no and toolbar are both absent, the search stops at poll_no and only that
    // name is reported.
    missingId: {
      id = R.id.date_text;
      // findChildViewById searches the children of rootView, not rootView itself, so an id carried
      // by the root does not count.
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.poll_no;
      ImageView pollNo = ViewBindings.findChildViewById(rootView, id);
      if (pollNo == null) {
        break missingId;
      }

      id = R.id.poll_no_alignment;
      TextView pollNoAlignment = ViewBindings.findChildViewById(rootView, id);
      if (pollNoAlignment == null) {
        break missingId;
      }

      id = R.id.poll_result_fragment_no_percent;
      TextView pollResultFragmentNoPercent = ViewBindings.findChildViewById(rootView, id);
      if (pollResultFragmentNoPercent == null) {
        break missingId;
      }

      id = R.id.poll_result_fragment_statistic;
      ConstraintLayout pollResultFragmentStatistic = ViewBindings.findChildViewById(rootView, id);
      if (pollResultFragmentStatistic == null) {
        break missingId;
      }

      id = R.id.poll_result_fragment_yes_percent;
      TextView pollResultFragmentYesPercent = ViewBindings.findChildViewById(rootView, id);
      if (pollResultFragmentYesPercent == null) {
        break missingId;
      }

      id = R.id.poll_yes;
      ImageView pollYes = ViewBindings.findChildViewById(rootView, id);
      if (pollYes == null) {
        break missingId;
      }

      id = R.id.poll_yes_alignment;
      TextView pollYesAlignment = ViewBindings.findChildViewById(rootView, id);
      if (pollYesAlignment == null) {
        break missingId;
      }

      id = R.id.thank_text;
      TextView thankText = ViewBindings.findChildViewById(rootView, id);
      if (thankText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      return new PollResultFragmentBinding((LinearLayout) rootView, dateText, pollNo,
          pollNoAlignment, pollResultFragmentNoPercent, pollResultFragmentStatistic,
          pollResultFragmentYesPercent, pollYes, pollYesAlignment, thankText, toolbar);
    }
    // getResourceName turns the int id into its package:type/entry form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
