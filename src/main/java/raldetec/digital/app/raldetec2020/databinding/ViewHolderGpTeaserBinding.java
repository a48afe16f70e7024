/*
 * Gives typed access to the view_holder_gp_teaser layout, whose ConstraintLayout root contains one
 * included layout. bind finds the include by id and then wraps it with ViewGpTeaserBinding.bind.
 * The result is exposed as a nested binding rather than a plain View. inflate builds the tree and
 * goes through the same bind path.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raldetec.digital.app.raldetec2020.R;
import raldetec.digital.app.themeTrinkgut.databinding.ViewGpTeaserBinding;

public final class ViewHolderGpTeaserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled by bind with the root view itself, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout viewGpTeaser;

  /**
   * Holds the nested binding for the included layout, so its children are reached through this
   * object rather than through fields here.
   */
  @NonNull
  public final ViewGpTeaserBinding viewGpTeaserInclude;

  public ViewHolderGpTeaserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout viewGpTeaser, @NonNull ViewGpTeaserBinding viewGpTeaserInclude) {
    this.rootView = rootView;
    this.viewGpTeaser = viewGpTeaser;
    this.viewGpTeaserInclude = viewGpTeaserInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderGpTeaserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderGpTeaserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the optional addView below does the attaching. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_holder_gp_teaser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderGpTeaserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // before the include is searched.
      ConstraintLayout viewGpTeaser = (ConstraintLayout) rootView;

      id = R.id.viewGpTeaserInclude;
      // Looked up as a plain View because only the include's own binding class knows its inner
      // types.
      View viewGpTeaserInclude = ViewBindings.findChildViewById(rootView, id);
      if (viewGpTeaserInclude == null) {
        break missingId;
      }
      // This runs only after the include was found. Any exception from ViewGpTeaserBinding.bind is
      // not caught here and passes straight to the caller.
      ViewGpTeaserBinding binding_viewGpTeaserInclude = ViewGpTeaserBinding.bind(viewGpTeaserInclude);

      return new ViewHolderGpTeaserBinding((ConstraintLayout) rootView, viewGpTeaser,
          binding_viewGpTeaserInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
