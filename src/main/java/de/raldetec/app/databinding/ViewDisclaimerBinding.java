/*
 * Binds R.layout.view_disclaimer, a LinearLayout root holding one disclaimer text view. Both
 * inflate overloads end in bind, which finds disclaimerText below the root, casts the root to
 * LinearLayout and builds the binding.
 */
package de.raldetec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.raldetec.app.R;

public final class ViewDisclaimerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView disclaimerText;

  public ViewDisclaimerBinding(@NonNull LinearLayout rootView, @NonNull TextView disclaimerText) {
    this.rootView = rootView;
    this.disclaimerText = disclaimerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDisclaimerBinding bind(@NonNull View rootView) {
    int id = R.id.disclaimerText;
    // The lookup searches below rootView, so the root itself never matches. A missing child ends
    // in a NullPointerException with its resource name.
    TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
    if (disclaimerText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast happens only after the child is found, so a missing child is reported before any
    // ClassCastException.
    return new ViewDisclaimerBinding((LinearLayout) rootView, disclaimerText);
  }
}
