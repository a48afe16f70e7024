/*
 * Binds the material_tab_layout layout, a tab layout and a view pager, into a parent that must
 * already exist. Unlike the other bindings here, inflate requires a parent: the layout's views are
 * inflated straight into it and bind runs on the parent. As a result, getRoot returns that parent
 * rather than a view that comes from the layout.
 */
package de.raldetec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import de.raldetec.app.R;

public final class MaterialTabLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TabLayout fragmentShopsTabLayout;

  @NonNull
  public final ViewPager fragmentShopsViewpager;

  public MaterialTabLayoutBinding(@NonNull View rootView,
      @NonNull TabLayout fragmentShopsTabLayout, @NonNull ViewPager fragmentShopsViewpager) {
    this.rootView = rootView;
    this.fragmentShopsTabLayout = fragmentShopsTabLayout;
    this.fragmentShopsViewpager = fragmentShopsViewpager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload that takes only an inflater, because without a container nothing would
   * hold the inflated views for bind to search.
   */
  @NonNull
  public static MaterialTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the content to parent, and its return value is ignored;
    // bind searches the parent itself.
    inflater.inflate(R.layout.material_tab_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MaterialTabLayoutBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the first missing view's id.
    int id;
    missingId: {
      // The tab layout is found before the pager, so if both are missing the error names
      // fragment_shops_tab_layout.
      id = R.id.fragment_shops_tab_layout;
      TabLayout fragmentShopsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShopsTabLayout == null) {
        break missingId;
      }

      id = R.id.fragment_shops_viewpager;
      ViewPager fragmentShopsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShopsViewpager == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so a parent of any ViewGroup type is
      // accepted.
      return new MaterialTabLayoutBinding(rootView, fragmentShopsTabLayout,
          fragmentShopsViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
