/*
 * Binds the fragment_security layout: a button, an image, a list and a nested toolbar binding, all
 * under a LinearLayout root. inflate inflates the layout and passes its root to bind. bind finds
 * four children by id in a fixed order and stops at the first one that is absent. It finds the
 * toolbar entry as a plain View and then hands it to TabToolBarBinding.bind, so the nested
 * binding's own lookups run as part of this one. Each field is final and set once in the
 * constructor.
 */
package co.pelmelio.mojzagreb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pelmelio.mojzagreb.R;

/**
 * Views of fragment_security: the dial button, the category icon and its e-services.
 */
public final class FragmentSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button call112;

  @NonNull
  public final ImageView securityIcon;

  @NonNull
  public final ListView serviceFragmentList;

  /**
   * This field holds the binding of the included toolbar layout rather than a view, so the
   * toolbar's inner views are reached through it.
   */
  @NonNull
  public final TabToolBarBinding toolBar;

  /**
   * The constructor is private, so every instance passes through bind's null checks first.
   */
  private FragmentSecurityBinding(@NonNull LinearLayout rootView, @NonNull Button call112,
      @NonNull ImageView securityIcon, @NonNull ListView serviceFragmentList,
      @NonNull TabToolBarBinding toolBar) {
    this.rootView = rootView;
    this.call112 = call112;
    this.securityIcon = securityIcon;
    this.serviceFragmentList = serviceFragmentList;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because the inflater is told not to attach. The
    // addView below runs only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break leaves it on the missing view. For example, a
    // layout that lacks security_icon breaks after the call112 check and reports security_icon.
    missingId: {
      id = R.id.call112;
      Button call112 = ViewBindings.findChildViewById(rootView, id);
      if (call112 == null) {
        break missingId;
      }

      id = R.id.security_icon;
      ImageView securityIcon = ViewBindings.findChildViewById(rootView, id);
      if (securityIcon == null) {
        break missingId;
      }

      id = R.id.service_fragment_list;
      ListView serviceFragmentList = ViewBindings.findChildViewById(rootView, id);
      if (serviceFragmentList == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // This is typed as View because the method only checks that it exists. The root type of the
      // included layout is left to the nested binding.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The nested binding is built only after all four direct children have been found.
      TabToolBarBinding binding_toolBar = TabToolBarBinding.bind(toolBar);

      return new FragmentSecurityBinding((LinearLayout) rootView, call112, securityIcon,
          serviceFragmentList, binding_toolBar);
    }
    // Turns the recorded numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
