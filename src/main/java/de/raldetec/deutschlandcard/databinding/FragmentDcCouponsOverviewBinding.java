/*
 * Holds typed references to the views of the fragment_dc_coupons_overview layout, a FrameLayout
 * root that contains a RecyclerView. Callers either inflate the layout through one of the inflate
 * overloads, which end in bind, or pass a root they already have to bind directly. bind looks the
 * RecyclerView up by id and stops with an exception naming the missing id when it is absent.
 */
package de.raldetec.deutschlandcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.raldetec.deutschlandcard.R;

public final class FragmentDcCouponsOverviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView dcCouponsRecyclerView;

  @NonNull
  public final FrameLayout root;

  private FragmentDcCouponsOverviewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView dcCouponsRecyclerView, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.dcCouponsRecyclerView = dcCouponsRecyclerView;
    // root and rootView point to the same FrameLayout object, because bind passes the cast root
    // view for both.
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDcCouponsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDcCouponsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dc_coupons_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDcCouponsOverviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dcCouponsRecyclerView;
      RecyclerView dcCouponsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dcCouponsRecyclerView == null) {
        break missingId;
      }

      FrameLayout root = (FrameLayout) rootView;

      return new FragmentDcCouponsOverviewBinding((FrameLayout) rootView, dcCouponsRecyclerView,
          root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
