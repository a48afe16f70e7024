/*
 * Wraps the overview layout's views in one object. inflate loads R.layout.fragment_overview, and
 * bind resolves two recycler views, two coordinator layouts and an included loading widget,
 * failing on the first missing id. The root must be a ConstraintLayout, and it is stored twice: as
 * rootView and as overviewFragmentRoot. The included widget is held as its own
 * WidgetLoadingFullscreenBinding, not as a plain View, so its inner views are reached through
 * includeLoading.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raldetec.digital.app.raldetec2020.R;

public final class FragmentOverviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView backgroundRecyclerView;

  @NonNull
  public final CoordinatorLayout containerStartScreen;

  /**
   * A nested binding built from the include_loading view, not the view itself.
   */
  @NonNull
  public final WidgetLoadingFullscreenBinding includeLoading;

  /**
   * Refers to the same ConstraintLayout as rootView; it is never looked up by id, so it cannot
   * trigger the missing-view error.
   */
  @NonNull
  public final ConstraintLayout overviewFragmentRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CoordinatorLayout snackbarAnchor;

  public FragmentOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView backgroundRecyclerView,
      @NonNull CoordinatorLayout containerStartScreen,
      @NonNull WidgetLoadingFullscreenBinding includeLoading,
      @NonNull ConstraintLayout overviewFragmentRoot, @NonNull RecyclerView recyclerView,
      @NonNull CoordinatorLayout snackbarAnchor) {
    this.rootView = rootView;
    this.backgroundRecyclerView = backgroundRecyclerView;
    this.containerStartScreen = containerStartScreen;
    this.includeLoading = includeLoading;
    this.overviewFragmentRoot = overviewFragmentRoot;
    this.recyclerView = recyclerView;
    this.snackbarAnchor = snackbarAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: no parent, so nothing is attached and no container layout
    // params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params. Attaching happens below and only
    // when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block with id set to that lookup, so the code after the
    // block reports exactly the first view that was not found.
    missingId: {
      id = R.id.backgroundRecyclerView;
      RecyclerView backgroundRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundRecyclerView == null) {
        break missingId;
      }

      id = R.id.container_start_screen;
      CoordinatorLayout containerStartScreen = ViewBindings.findChildViewById(rootView, id);
      if (containerStartScreen == null) {
        break missingId;
      }

      id = R.id.include_loading;
      // Fetched as a plain View because it is only handed on to
      // WidgetLoadingFullscreenBinding.bind.
      View includeLoading = ViewBindings.findChildViewById(rootView, id);
      if (includeLoading == null) {
        break missingId;
      }
      // Built before recyclerView and snackbarAnchor are checked, so this nested binding is
      // created even when a later lookup fails and the whole result is discarded.
      WidgetLoadingFullscreenBinding binding_includeLoading = WidgetLoadingFullscreenBinding.bind(includeLoading);

      // Taken from rootView by cast rather than by id, so this step has no missing-view branch; a
      // root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout overviewFragmentRoot = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.snackbarAnchor;
      CoordinatorLayout snackbarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (snackbarAnchor == null) {
        break missingId;
      }

      return new FragmentOverviewBinding((ConstraintLayout) rootView, backgroundRecyclerView,
          containerStartScreen, binding_includeLoading, overviewFragmentRoot, recyclerView,
          snackbarAnchor);
    }
    // Reached only through a break, so id is the last value assigned, which is the first lookup
    // that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
