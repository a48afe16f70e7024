/*
 * Binds the activity_base layout. inflate() creates the view tree, and bind() looks up the content
 * and content_wrapper FrameLayouts by id and wraps them, together with the root CoordinatorLayout,
 * in one object. If an id is absent, bind() fails at once with a NullPointerException naming the
 * first such id. The root is stored twice, as rootView for getRoot() and as the root field.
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

public final class ActivityBaseBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout contentWrapper;

  @NonNull
  public final CoordinatorLayout root;

  public ActivityBaseBinding(CoordinatorLayout rootView, FrameLayout content,
      FrameLayout contentWrapper, CoordinatorLayout root) {
    this.rootView = rootView;
    this.content = content;
    this.contentWrapper = contentWrapper;
    this.root = root;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params. The
    // view is then added by hand, so passing attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_wrapper;
      FrameLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a CoordinatorLayout. A different root type
      // fails with ClassCastException rather than the missing-view error.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      return new ActivityBaseBinding(root, content, contentWrapper,
          root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
