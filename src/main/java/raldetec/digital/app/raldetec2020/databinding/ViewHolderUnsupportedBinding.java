/*
 * Wraps the unsupported-item layout, a ConstraintLayout holding a header text and a body text. The
 * inflate overloads pass the inflated root to bind. bind looks up textUnsupported and then
 * textUnsupportedHeader by id and returns a binding only when both exist. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raldetec.digital.app.raldetec2020.R;

public final class ViewHolderUnsupportedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textUnsupported;

  @NonNull
  public final TextView textUnsupportedHeader;

  @NonNull
  public final ConstraintLayout viewHolderUnsupported;

  /**
   * viewHolderUnsupported is the root itself, so it and rootView are the same object when bind
   * builds the binding.
   */
  public ViewHolderUnsupportedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textUnsupported, @NonNull TextView textUnsupportedHeader,
      @NonNull ConstraintLayout viewHolderUnsupported) {
    this.rootView = rootView;
    this.textUnsupported = textUnsupported;
    this.textUnsupportedHeader = textUnsupportedHeader;
    this.viewHolderUnsupported = viewHolderUnsupported;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderUnsupportedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderUnsupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_unsupported, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderUnsupportedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so leaving the block by break keeps the failed id for the message
    // below.
    missingId: {
      id = R.id.textUnsupported;
      TextView textUnsupported = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textUnsupported == null) {
        break missingId;
      }

      id = R.id.textUnsupportedHeader;
      TextView textUnsupportedHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textUnsupportedHeader == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a layout root of another type throws a
      // ClassCastException on this line.
      ConstraintLayout viewHolderUnsupported = (ConstraintLayout) rootView;

      return new ViewHolderUnsupportedBinding((ConstraintLayout) rootView, textUnsupported,
          textUnsupportedHeader, viewHolderUnsupported);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
