/*
 * Holds the terms-of-use screen's text view and accept button, both required, from an
 * activity_term_of_use tree. Both inflate overloads end in bind, so an instance exists only once
 * both views were found.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.mojzagreb.R;

/**
 * Binding for the terms of use screen: the terms text and the accept button.
 */
public final class ActivityTermOfUseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button termOfUseAccept;

  @NonNull
  public final TextView termOfUseText;

  /**
   * Private, so every instance passes through bind.
   */
  private ActivityTermOfUseBinding(@NonNull LinearLayout rootView,
      @NonNull Button termOfUseAccept,
      @NonNull TextView termOfUseText) {
    this.rootView = rootView;
    this.termOfUseAccept = termOfUseAccept;
    this.termOfUseText = termOfUseText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermOfUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; with no parent, the root's layout_ attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so inflate returns the layout root; the parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_term_of_use, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermOfUseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The accept button is checked before the text, so if both are missing the exception names
    // term_of_use_accept.
    missingId: {
      id = R.id.term_of_use_accept;
      Button termOfUseAccept = ViewBindings.findChildViewById(rootView, id);
      if (termOfUseAccept == null) {
        break missingId;
      }

      id = R.id.term_of_use_text;
      TextView termOfUseText = ViewBindings.findChildViewById(rootView, id);
      if (termOfUseText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ActivityTermOfUseBinding((LinearLayout) rootView, termOfUseAccept, termOfUseText);
    }
    // Full name of the first missing id, e.g. package:id/term_of_use_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
