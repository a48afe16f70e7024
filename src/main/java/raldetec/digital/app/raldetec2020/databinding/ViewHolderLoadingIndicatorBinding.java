/*
 * Gives typed access to the view_holder_loading_indicator layout, whose root is a ConstraintLayout
 * that bind does not search inside. bind casts the given root and stores it under both fields. The
 * inflate overloads inflate the layout, optionally attach it to a parent, and then call bind.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import raldetec.digital.app.raldetec2020.R;

public final class ViewHolderLoadingIndicatorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the root itself, not a child, so it is always the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout loadingIndicator;

  public ViewHolderLoadingIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loadingIndicator) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens in the next step, only when
    // attachToParent is true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.view_holder_loading_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderLoadingIndicatorBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so this check keeps a null argument from yielding a binding
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout throws ClassCastException here.
    ConstraintLayout loadingIndicator = (ConstraintLayout) rootView;

    return new ViewHolderLoadingIndicatorBinding((ConstraintLayout) rootView, loadingIndicator);
  }
}
