/*
 * Binds the view_foreigners_in_zg layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind, which looks up each child by ID and builds the
 * holder through the private constructor. Only verticalLine and zgText are required. The five text
 * fields are stored even when their lookup finds nothing, so callers must null-check them. The
 * root is cast to ConstraintLayout, so binding any other root type fails with ClassCastException.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.mojzagreb.R;

public final class ViewForeignersInZgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the bound tree has no view with R.id.e_text; the same holds for the four nullable
   * text fields below, because bind does not check them.
   */
  @Nullable
  public final TextView eText;

  @Nullable
  public final TextView forignersText;

  @Nullable
  public final TextView inText;

  @Nullable
  public final TextView myText;

  @Nullable
  public final TextView myZgEservoicesText;

  @NonNull
  public final View verticalLine;

  @NonNull
  public final TextView zgText;

  private ViewForeignersInZgBinding(@NonNull ConstraintLayout rootView, @Nullable TextView eText,
      @Nullable TextView forignersText, @Nullable TextView inText, @Nullable TextView myText,
      @Nullable TextView myZgEservoicesText, @NonNull View verticalLine,
      @NonNull TextView zgText) {
    this.rootView = rootView;
    this.eText = eText;
    this.forignersText = forignersText;
    this.inText = inText;
    this.myText = myText;
    this.myZgEservoicesText = myZgEservoicesText;
    this.verticalLine = verticalLine;
    this.zgText = zgText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewForeignersInZgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewForeignersInZgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root the parent's layout
    // params while leaving the attach to the explicit addView below; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_foreigners_in_zg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewForeignersInZgBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break out of this labelled block leaves id
    // naming the view that was missing, e.g. a tree with no vertical_line view yields a message
    // built from R.id.vertical_line.
    missingId: {
      id = R.id.e_text;
      TextView eText = ViewBindings.findChildViewById(rootView, id);

      id = R.id.forigners_text;
      TextView forignersText = ViewBindings.findChildViewById(rootView, id);

      id = R.id.in_text;
      TextView inText = ViewBindings.findChildViewById(rootView, id);

      id = R.id.my_text;
      TextView myText = ViewBindings.findChildViewById(rootView, id);

      id = R.id.my_zg_eservoices_text;
      TextView myZgEservoicesText = ViewBindings.findChildViewById(rootView, id);

      id = R.id.vertical_line;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      id = R.id.zg_text;
      TextView zgText = ViewBindings.findChildViewById(rootView, id);
      if (zgText == null) {
        break missingId;
      }

      return new ViewForeignersInZgBinding((ConstraintLayout) rootView, eText, forignersText, inText,
          myText, myZgEservoicesText, verticalLine, zgText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
