/*
 * Gives typed access to the small error layout: inflate builds R.layout.viewholder_error_small,
 * attaches it only on request and passes the root to bind, which finds the caption and headline
 * texts by ID. Unlike the full-size error binding, the root is exposed only as rootView. A missing
 * text ends in a NullPointerException naming its ID.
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

public final class ViewholderErrorSmallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView captionTv;

  @NonNull
  public final TextView headlineTv;

  public ViewholderErrorSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView captionTv, @NonNull TextView headlineTv) {
    this.rootView = rootView;
    this.captionTv = captionTv;
    this.headlineTv = headlineTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderErrorSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderErrorSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by addView rather than the inflater keeps bind working on the layout root; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_error_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderErrorSmallBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.captionTv;
      TextView captionTv = ViewBindings.findChildViewById(rootView, id);
      if (captionTv == null) {
        break missingId;
      }

      id = R.id.headlineTv;
      TextView headlineTv = ViewBindings.findChildViewById(rootView, id);
      if (headlineTv == null) {
        break missingId;
      }

      // The root is cast only here, after both texts were found, so a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ViewholderErrorSmallBinding((ConstraintLayout) rootView, captionTv, headlineTv);
    }
    // id is the one whose lookup failed, e.g. R.id.headlineTv when only the headline is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
