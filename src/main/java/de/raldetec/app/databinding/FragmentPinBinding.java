/*
 * Binds the PIN layout, a CoordinatorLayout root holding a NumPadPinView, a close ImageView,
 * headline and toolbar title and subtitle text views, a bottom holder view and a nested
 * CoordinatorLayout, to typed final fields. Both inflate methods create the tree and route the
 * root into bind, which resolves each child once and fails on the first absent one with a
 * NullPointerException naming it.
 */
package de.raldetec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.raldetec.app.R;
import de.raldetec.app.ui.payment.pay.NumPadPinView;

public final class FragmentPinBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final View bottomHolder;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final NumPadPinView numPad;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final CoordinatorLayout pinFragmentRoot;

  @NonNull
  public final TextView pinHeadline;

  /**
   * Found by a child lookup under its own id, not by casting the root.
   */
  @NonNull
  public final CoordinatorLayout snackbarContainer;

  @NonNull
  public final TextView toolbarSubTitle;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Assigns its arguments with no checks; bind is the path that ensures each view was found.
   */
  public FragmentPinBinding(@NonNull CoordinatorLayout rootView, @NonNull View bottomHolder,
      @NonNull ImageView closeBtn, @NonNull NumPadPinView numPad,
      @NonNull CoordinatorLayout pinFragmentRoot, @NonNull TextView pinHeadline,
      @NonNull CoordinatorLayout snackbarContainer, @NonNull TextView toolbarSubTitle,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.bottomHolder = bottomHolder;
    this.closeBtn = closeBtn;
    this.numPad = numPad;
    this.pinFragmentRoot = pinFragmentRoot;
    this.pinHeadline = pinHeadline;
    this.snackbarContainer = snackbarContainer;
    this.toolbarSubTitle = toolbarSubTitle;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params; addView performs the attach
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break leaves the first missing view's id for the
    // message; with num_pad absent, for example, pin_headline, snackbarContainer and both toolbar
    // texts are never looked up and num_pad is named.
    missingId: {
      id = R.id.bottom_holder;
      View bottomHolder = ViewBindings.findChildViewById(rootView, id);
      if (bottomHolder == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.num_pad;
      NumPadPinView numPad = ViewBindings.findChildViewById(rootView, id);
      if (numPad == null) {
        break missingId;
      }

      // The cast happens after bottom_holder, closeBtn and num_pad are found; a root of another
      // type then throws ClassCastException before the remaining lookups.
      CoordinatorLayout pinFragmentRoot = (CoordinatorLayout) rootView;

      id = R.id.pin_headline;
      TextView pinHeadline = ViewBindings.findChildViewById(rootView, id);
      if (pinHeadline == null) {
        break missingId;
      }

      id = R.id.snackbarContainer;
      CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbarSubTitle;
      TextView toolbarSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubTitle == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new FragmentPinBinding((CoordinatorLayout) rootView, bottomHolder, closeBtn, numPad,
          pinFragmentRoot, pinHeadline, snackbarContainer, toolbarSubTitle, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
