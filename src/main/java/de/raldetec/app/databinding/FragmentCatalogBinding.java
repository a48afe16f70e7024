/*
 * Wraps the catalog fragment's view tree in an object whose final fields hold the top and bottom
 * bars, the back, previous and next buttons, the page and info text views, an overlay and a
 * ViewPager2. Callers either inflate the layout through one of the two inflate methods, which both
 * end in bind, or pass an already inflated root to bind directly. bind resolves every required
 * child once, so later code reads fields instead of searching the tree, and it stops with an
 * exception as soon as a required view is absent.
 */
package de.raldetec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import de.raldetec.app.R;

public final class FragmentCatalogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout catalogBottom;

  @NonNull
  public final ImageButton catalogBtnBack;

  @NonNull
  public final ImageButton catalogBtnNext;

  @NonNull
  public final ImageButton catalogBtnPrev;

  @NonNull
  public final TextView catalogCurrentPage;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final FrameLayout catalogFragmentRoot;

  @NonNull
  public final TextView catalogInfo;

  @NonNull
  public final View catalogOverlay;

  @NonNull
  public final LinearLayout catalogTop;

  @NonNull
  public final ViewPager2 catalogViewpager;

  /**
   * Stores the views as given, with no checks; bind is the path that guarantees each argument was
   * actually found in one inflated tree.
   */
  public FragmentCatalogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout catalogBottom, @NonNull ImageButton catalogBtnBack,
      @NonNull ImageButton catalogBtnNext, @NonNull ImageButton catalogBtnPrev,
      @NonNull TextView catalogCurrentPage, @NonNull FrameLayout catalogFragmentRoot,
      @NonNull TextView catalogInfo, @NonNull View catalogOverlay, @NonNull LinearLayout catalogTop,
      @NonNull ViewPager2 catalogViewpager) {
    this.rootView = rootView;
    this.catalogBottom = catalogBottom;
    this.catalogBtnBack = catalogBtnBack;
    this.catalogBtnNext = catalogBtnNext;
    this.catalogBtnPrev = catalogBtnPrev;
    this.catalogCurrentPage = catalogCurrentPage;
    this.catalogFragmentRoot = catalogFragmentRoot;
    this.catalogInfo = catalogInfo;
    this.catalogOverlay = catalogOverlay;
    this.catalogTop = catalogTop;
    this.catalogViewpager = catalogViewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while leaving the root detached; attaching happens only through addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the resource id into id before its lookup, so a break out of this labeled
    // block leaves id on the first view not found; if catalog_btn_back is absent, for example,
    // catalog_btn_next and every later lookup are skipped and the message names catalog_btn_back.
    missingId: {
      id = R.id.catalog_bottom;
      LinearLayout catalogBottom = ViewBindings.findChildViewById(rootView, id);
      if (catalogBottom == null) {
        break missingId;
      }

      id = R.id.catalog_btn_back;
      ImageButton catalogBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (catalogBtnBack == null) {
        break missingId;
      }

      id = R.id.catalog_btn_next;
      ImageButton catalogBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (catalogBtnNext == null) {
        break missingId;
      }

      id = R.id.catalog_btn_prev;
      ImageButton catalogBtnPrev = ViewBindings.findChildViewById(rootView, id);
      if (catalogBtnPrev == null) {
        break missingId;
      }

      id = R.id.catalog_current_page;
      TextView catalogCurrentPage = ViewBindings.findChildViewById(rootView, id);
      if (catalogCurrentPage == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root that is not a FrameLayout throws
      // ClassCastException here instead of the missing-view error.
      FrameLayout catalogFragmentRoot = (FrameLayout) rootView;

      id = R.id.catalog_info;
      TextView catalogInfo = ViewBindings.findChildViewById(rootView, id);
      if (catalogInfo == null) {
        break missingId;
      }

      id = R.id.catalog_overlay;
      View catalogOverlay = ViewBindings.findChildViewById(rootView, id);
      if (catalogOverlay == null) {
        break missingId;
      }

      id = R.id.catalog_top;
      LinearLayout catalogTop = ViewBindings.findChildViewById(rootView, id);
      if (catalogTop == null) {
        break missingId;
      }

      id = R.id.catalog_viewpager;
      ViewPager2 catalogViewpager = ViewBindings.findChildViewById(rootView, id);
      if (catalogViewpager == null) {
        break missingId;
      }

      return new FragmentCatalogBinding((FrameLayout) rootView, catalogBottom, catalogBtnBack,
          catalogBtnNext, catalogBtnPrev, catalogCurrentPage, catalogFragmentRoot, catalogInfo,
          catalogOverlay, catalogTop, catalogViewpager);
    }
    // Reached only by a break; turns the failing numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
