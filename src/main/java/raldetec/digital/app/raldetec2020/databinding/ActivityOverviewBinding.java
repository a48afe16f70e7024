/*
 * Binds the activity_overview layout, whose root is a CoordinatorLayout, to an extended floating
 * action button field and a navigation fragment container field. inflate creates the tree and
 * calls bind, which looks up each child by id in a fixed order and either returns a full binding
 * or throws naming the first id it could not find.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import raldetec.digital.app.raldetec2020.R;

public final class ActivityOverviewBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton scFab;

  @NonNull
  public final FragmentContainerView startNavigationFragment;

  public ActivityOverviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton scFab,
      @NonNull FragmentContainerView startNavigationFragment) {
    this.rootView = rootView;
    this.scFab = scFab;
    this.startNavigationFragment = startNavigationFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, not parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOverviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it names the view that was missing; for
    // example, if scFab is found but startNavigationFragment is not, the message names
    // startNavigationFragment.
    missingId: {
      id = R.id.scFab;
      ExtendedFloatingActionButton scFab = ViewBindings.findChildViewById(rootView, id);
      if (scFab == null) {
        break missingId;
      }

      id = R.id.startNavigationFragment;
      FragmentContainerView startNavigationFragment = ViewBindings.findChildViewById(rootView, id);
      if (startNavigationFragment == null) {
        break missingId;
      }

      return new ActivityOverviewBinding((CoordinatorLayout) rootView, scFab,
          startNavigationFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
