/*
 * Holds typed references into the activity_fragment_container layout, whose root CoordinatorLayout
 * wraps one FrameLayout with id content. inflate() builds the tree and delegates to bind(), which
 * checks that content exists. If it does not, bind() throws a NullPointerException carrying the
 * resource name of that id.
 */
package de.raldetec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.raldetec.app.R;

public final class ActivityFragmentContainerBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final CoordinatorLayout root;

  public ActivityFragmentContainerBinding(CoordinatorLayout rootView,
      FrameLayout content, CoordinatorLayout root) {
    this.rootView = rootView;
    this.content = content;
    this.root = root;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentContainerBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Reached only once content has been found. The root view itself fills both rootView and
      // root, so the two fields are always the same object.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      return new ActivityFragmentContainerBinding(root,
          content, root);
    }
    // getResourceName turns the numeric value held in id into its package:type/entry name for the
    // message, so the text shows the id as declared in the app resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
