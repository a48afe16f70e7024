/*
 * Wraps the fragment_reset_app_success layout in a typed holder for its root and one text view.
 * The inflate overloads build the view tree and pass it to bind, which finds the child by id,
 * casts the root, and either returns a binding or throws a NullPointerException that names the
 * missing id. Code that already holds an inflated tree can call bind directly.
 */
package de.raldetec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.raldetec.app.R;

public final class FragmentResetAppSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind puts the same object here as in rootView, because the root is cast into this field rather
   * than looked up by id.
   */
  @NonNull
  public final ConstraintLayout resetAppSuccessFragmentRoot;

  @NonNull
  public final TextView textView2;

  public FragmentResetAppSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout resetAppSuccessFragmentRoot, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.resetAppSuccessFragmentRoot = resetAppSuccessFragmentRoot;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to one.
   */
  @NonNull
  public static FragmentResetAppSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetAppSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent without
    // adding the view to it. Attaching happens on the next line, and only when asked.
    View root = inflater.inflate(R.layout.fragment_reset_app_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetAppSuccessBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the first missing view's id.
    int id;
    missingId: {
      // The root is cast instead of looked up because findChildViewById searches below rootView
      // and skips rootView itself. A root of any other type throws ClassCastException here.
      ConstraintLayout resetAppSuccessFragmentRoot = (ConstraintLayout) rootView;

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new FragmentResetAppSuccessBinding((ConstraintLayout) rootView,
          resetAppSuccessFragmentRoot, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
