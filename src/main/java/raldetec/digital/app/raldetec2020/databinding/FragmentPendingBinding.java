/*
 * Gives typed access to the views of the pending-screen layout: a claim image, logout and mail
 * buttons, a title and a toolbar, all under a ScrollView root. inflate loads
 * R.layout.fragment_pending and delegates to bind. bind checks the five children in declaration
 * order and either returns a fully populated instance or throws, naming the first absent id.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raldetec.digital.app.raldetec2020.R;

public final class FragmentPendingBinding implements ViewBinding {
  /**
   * The top view of the layout; bind casts the passed view to ScrollView, so the layout root has
   * to be of that type.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ImageView claimImageView;

  @NonNull
  public final Button pendingLogoutButton;

  @NonNull
  public final Button pendingMailButton;

  @NonNull
  public final TextView pendingTitle;

  @NonNull
  public final Toolbar pendingToolbar;

  /**
   * Stores its arguments as given, without checks; only bind guarantees that each one is non-null.
   */
  public FragmentPendingBinding(@NonNull ScrollView rootView, @NonNull ImageView claimImageView,
      @NonNull Button pendingLogoutButton, @NonNull Button pendingMailButton,
      @NonNull TextView pendingTitle, @NonNull Toolbar pendingToolbar) {
    this.rootView = rootView;
    this.claimImageView = claimImageView;
    this.pendingLogoutButton = pendingLogoutButton;
    this.pendingMailButton = pendingMailButton;
    this.pendingTitle = pendingTitle;
    this.pendingToolbar = pendingToolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree with no parent, left unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent only shapes layout params, and attaching
    // by hand needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // One shared failure exit: for example, a layout that has claimImageView and
    // pendingLogoutButton but lacks pendingMailButton breaks here with id set to
    // pendingMailButton, and later views are never searched.
    missingId: {
      id = R.id.claimImageView;
      ImageView claimImageView = ViewBindings.findChildViewById(rootView, id);
      if (claimImageView == null) {
        break missingId;
      }

      id = R.id.pendingLogoutButton;
      Button pendingLogoutButton = ViewBindings.findChildViewById(rootView, id);
      if (pendingLogoutButton == null) {
        break missingId;
      }

      id = R.id.pendingMailButton;
      Button pendingMailButton = ViewBindings.findChildViewById(rootView, id);
      if (pendingMailButton == null) {
        break missingId;
      }

      id = R.id.pendingTitle;
      TextView pendingTitle = ViewBindings.findChildViewById(rootView, id);
      if (pendingTitle == null) {
        break missingId;
      }

      id = R.id.pendingToolbar;
      Toolbar pendingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pendingToolbar == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, after all five lookups
      // have succeeded.
      return new FragmentPendingBinding((ScrollView) rootView, claimImageView, pendingLogoutButton,
          pendingMailButton, pendingTitle, pendingToolbar);
    }
    // Converts the recorded id to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
