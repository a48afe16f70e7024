/*
 * Binds R.layout.view_active_giftcertificate, whose FrameLayout root holds one AutoScaleTextView.
 * The inflate overloads create the layout, optionally add it to a parent, and pass the root to
 * bind. bind finds the text view below the root and wraps both views in a new binding.
 */
package de.raldetec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.raldetec.app.R;
import de.raldetec.app.ui.overview.AutoScaleTextView;

public final class ViewActiveGiftcertificateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AutoScaleTextView text;

  public ViewActiveGiftcertificateBinding(@NonNull FrameLayout rootView,
      @NonNull AutoScaleTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActiveGiftcertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActiveGiftcertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. attachToRoot is false, so the view is added by the
    // branch below, if at all.
    View root = inflater.inflate(R.layout.view_active_giftcertificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActiveGiftcertificateBinding bind(@NonNull View rootView) {
    int id = R.id.text;
    // The result is cast to AutoScaleTextView on assignment, so a view of another type under this
    // id throws ClassCastException.
    AutoScaleTextView text = ViewBindings.findChildViewById(rootView, id);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewActiveGiftcertificateBinding((FrameLayout) rootView, text);
  }
}
