/*
 * Gives typed access to the fragment_third layout, which holds a root ConstraintLayout, a button
 * and a text view. The inflate overloads build the layout and pass it to bind. bind checks both
 * children in order and throws an exception naming the first missing ID, so a returned binding has
 * no null fields.
 */
package de.rentavex.mComSDK.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.rentavex.mComSDK.R;

public final class FragmentThirdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonThird;

  @NonNull
  public final TextView textView;

  public FragmentThirdBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonThird,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.buttonThird = buttonThird;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only so the root's layout params are generated; the view is attached
    // below only on request. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThirdBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view. If both views are
    // absent, button_third is reported because it is checked first.
    missingId: {
      id = R.id.button_third;
      Button buttonThird = ViewBindings.findChildViewById(rootView, id);
      if (buttonThird == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Both children have been found at this point; the root cast still throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new FragmentThirdBinding((ConstraintLayout) rootView, buttonThird, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
