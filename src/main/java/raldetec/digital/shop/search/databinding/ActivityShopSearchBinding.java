/*
 * Gives typed access to the activity_shop_search layout, whose CoordinatorLayout root is its only
 * bound view. inflate builds the layout and passes the root to bind, which rejects null and casts
 * the root, so rootView and shopSearchRoot always refer to the same object.
 */
package raldetec.digital.shop.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import raldetec.digital.shop.search.R;

public final class ActivityShopSearchBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout shopSearchRoot;

  public ActivityShopSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout shopSearchRoot) {
    this.rootView = rootView;
    this.shopSearchRoot = shopSearchRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the layout root rather than parent,
    // which bind needs; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_shop_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopSearchBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CoordinatorLayout throws ClassCastException here.
    CoordinatorLayout shopSearchRoot = (CoordinatorLayout) rootView;

    return new ActivityShopSearchBinding((CoordinatorLayout) rootView, shopSearchRoot);
  }
}
