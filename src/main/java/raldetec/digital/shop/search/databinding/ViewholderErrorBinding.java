/*
 * Gives typed access to the full-size error layout: inflate builds R.layout.viewholder_error,
 * attaches it only on request and passes the root to bind, which finds the caption and headline
 * texts by ID. The root must be a ConstraintLayout and is exposed as both rootView and
 * emptyStateRoot; a missing text ends in a NullPointerException naming its ID.
 */
package raldetec.digital.shop.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raldetec.digital.shop.search.R;

public final class ViewholderErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView captionTv;

  /**
   * Same instance as rootView, taken from the root by cast.
   */
  @NonNull
  public final ConstraintLayout emptyStateRoot;

  @NonNull
  public final TextView headlineTv;

  public ViewholderErrorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView captionTv,
      @NonNull ConstraintLayout emptyStateRoot, @NonNull TextView headlineTv) {
    this.rootView = rootView;
    this.captionTv = captionTv;
    this.emptyStateRoot = emptyStateRoot;
    this.headlineTv = headlineTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below, not the inflater, does the attaching, so bind always gets the layout root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderErrorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.captionTv;
      TextView captionTv = ViewBindings.findChildViewById(rootView, id);
      if (captionTv == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after captionTv was already found.
      ConstraintLayout emptyStateRoot = (ConstraintLayout) rootView;

      id = R.id.headlineTv;
      TextView headlineTv = ViewBindings.findChildViewById(rootView, id);
      if (headlineTv == null) {
        break missingId;
      }

      return new ViewholderErrorBinding((ConstraintLayout) rootView, captionTv, emptyStateRoot,
          headlineTv);
    }
    // id still names the failed lookup, R.id.captionTv or R.id.headlineTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
