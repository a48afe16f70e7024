/*
 * Wraps R.layout.view_detail_action, whose root is itself a TextView with no children to look up.
 * The inflate overloads create the view and pass it to bind, which checks it for null and casts
 * it.
 */
package de.raldetec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.raldetec.app.R;

public final class ViewDetailActionBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ViewDetailActionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_detail_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailActionBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store a null root, so null is rejected here with the
    // parameter name as the message. A root that is not a TextView throws ClassCastException
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewDetailActionBinding((TextView) rootView);
  }
}
