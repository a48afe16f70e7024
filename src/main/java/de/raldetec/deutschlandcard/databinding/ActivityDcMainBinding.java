/*
 * Binds the activity_dc_main layout by inflating it, checking that its fragment container child
 * exists, and exposing that child and the CoordinatorLayout root as typed fields.
 */
package de.raldetec.deutschlandcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.raldetec.deutschlandcard.R;

@SuppressWarnings("java:S1192")
public final class ActivityDcMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView dcFragmentHostContainer;

  /**
   * Inflates without a parent, so the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static ActivityDcMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDcMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false and the view is added by hand, so bind
    // always gets the inflated root itself; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dc_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  private ActivityDcMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView dcFragmentHostContainer) {
    this.rootView = rootView;
    this.dcFragmentHostContainer = dcFragmentHostContainer;
  }

  /**
   * Finds dcFragmentHostContainer under rootView; if it is absent, control breaks out of the
   * labeled block and a NullPointerException naming the missing id's resource is thrown.
   */
  @NonNull
  public static ActivityDcMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.dcFragmentHostContainer;
      FragmentContainerView dcFragmentHostContainer = ViewBindings.findChildViewById(rootView, id);
      if (dcFragmentHostContainer == null) {
        break missingId;
      }

      // rootView must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityDcMainBinding((CoordinatorLayout) rootView, dcFragmentHostContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
