/*
 * Gives typed access to the view_holder_loyalty_points_section layout: a FrameLayout root holding
 * one ComposeView. inflate builds the tree and passes it to bind. bind casts the root and then
 * finds the ComposeView by id. It returns the binding if the ComposeView is present and otherwise
 * throws with that view's resource name.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raldetec.digital.app.raldetec2020.R;

public final class ViewHolderLoyaltyPointsSectionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Not a separate child: bind assigns the root here as well, so it equals rootView.
   */
  @NonNull
  public final FrameLayout pointsStatusViewHolderRoot;

  @NonNull
  public final ComposeView viewHolderPointsStatusComposeView;

  public ViewHolderLoyaltyPointsSectionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout pointsStatusViewHolderRoot,
      @NonNull ComposeView viewHolderPointsStatusComposeView) {
    this.rootView = rootView;
    this.pointsStatusViewHolderRoot = pointsStatusViewHolderRoot;
    this.viewHolderPointsStatusComposeView = viewHolderPointsStatusComposeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderLoyaltyPointsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderLoyaltyPointsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it happens after inflation and only
    // on request. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_holder_loyalty_points_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderLoyaltyPointsSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before the only lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any search.
      FrameLayout pointsStatusViewHolderRoot = (FrameLayout) rootView;

      // id is set before the search so that the error path after the block can name this view if
      // it is absent.
      id = R.id.view_holder_points_status_compose_view;
      ComposeView viewHolderPointsStatusComposeView = ViewBindings.findChildViewById(rootView, id);
      if (viewHolderPointsStatusComposeView == null) {
        break missingId;
      }

      return new ViewHolderLoyaltyPointsSectionBinding((FrameLayout) rootView,
          pointsStatusViewHolderRoot, viewHolderPointsStatusComposeView);
    }
    // getResourceName turns the int id into its full resource name, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
