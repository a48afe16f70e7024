/*
 * Gives typed access to the no-location-permission layout: inflate builds
 * R.layout.view_no_location_permission, attaches it only on request and passes the root to bind,
 * which finds the description text and settings button by ID. The root must be a ConstraintLayout
 * and is exposed both as rootView and as noLocationContainer. A missing child ends in a
 * NullPointerException, so a binding returned by bind holds no null field.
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

import com.google.android.material.button.MaterialButton;

import raldetec.digital.shop.search.R;

public final class ViewNoLocationPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills both from the one root view.
   */
  @NonNull
  public final ConstraintLayout noLocationContainer;

  @NonNull
  public final TextView noLocationDescriptionTextView;

  @NonNull
  public final MaterialButton noLocationSettingsButton;

  public ViewNoLocationPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout noLocationContainer,
      @NonNull TextView noLocationDescriptionTextView,
      @NonNull MaterialButton noLocationSettingsButton) {
    this.rootView = rootView;
    this.noLocationContainer = noLocationContainer;
    this.noLocationDescriptionTextView = noLocationDescriptionTextView;
    this.noLocationSettingsButton = noLocationSettingsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without a container's layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so bind gets the layout root rather than
    // the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_no_location_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoLocationPermissionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child
      // lookup.
      ConstraintLayout noLocationContainer = (ConstraintLayout) rootView;

      id = R.id.noLocationDescriptionTextView;
      TextView noLocationDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (noLocationDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.noLocationSettingsButton;
      MaterialButton noLocationSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (noLocationSettingsButton == null) {
        break missingId;
      }

      return new ViewNoLocationPermissionBinding((ConstraintLayout) rootView, noLocationContainer,
          noLocationDescriptionTextView, noLocationSettingsButton);
    }
    // id still holds the lookup that failed, e.g. R.id.noLocationSettingsButton when only the
    // button is absent, since each step sets id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
