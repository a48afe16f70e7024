/*
 * Binds the fragment_list layout, a ConstraintLayout root whose two RecyclerViews are both
 * required. inflate creates the view tree and passes its root to bind, which looks up both
 * recyclers under the root. It either returns a binding with both set or throws, so no field of a
 * constructed binding is null.
 */
package raldetec.digital.shop.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raldetec.digital.shop.search.R;

public final class FragmentListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView collapsedRecycler;

  @NonNull
  public final RecyclerView expandedRecycler;

  public FragmentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView collapsedRecycler, @NonNull RecyclerView expandedRecycler) {
    this.rootView = rootView;
    this.collapsedRecycler = collapsedRecycler;
    this.expandedRecycler = expandedRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts to
    // ConstraintLayout; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // collapsedRecycler is checked before expandedRecycler, so when both are absent the
      // exception names collapsedRecycler.
      id = R.id.collapsedRecycler;
      RecyclerView collapsedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (collapsedRecycler == null) {
        break missingId;
      }

      id = R.id.expandedRecycler;
      RecyclerView expandedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (expandedRecycler == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups; a root of another type throws
      // ClassCastException.
      return new FragmentListBinding((ConstraintLayout) rootView, collapsedRecycler,
          expandedRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
