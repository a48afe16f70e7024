/*
 * Binds the fragment_status_changed_stage layout to a close button, a pager title view, a lockable
 * view pager and the root constraint layout. inflate builds the tree and hands it to bind. bind
 * finds the three children in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException with that view's resource name. The root is exposed twice, as rootView and
 * as root.
 */
package de.raldetec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.raldetec.app.R;
import de.raldetec.app.ui.overview.LockableViewPager;
import de.raldetec.app.ui.overview.PagerTitleView;

public final class FragmentStatusChangedStageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  /**
   * bind fills this with the same object as rootView, since findChildViewById never matches the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final PagerTitleView statusPagerTitle;

  @NonNull
  public final LockableViewPager viewPager;

  public FragmentStatusChangedStageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull ConstraintLayout root,
      @NonNull PagerTitleView statusPagerTitle, @NonNull LockableViewPager viewPager) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.root = root;
    this.statusPagerTitle = statusPagerTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatusChangedStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatusChangedStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and added with addView, so the parent supplies layout
    // params either way. The view is attached only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_status_changed_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatusChangedStageBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the first missing view's id.
    int id;
    // Lookups run in the order btn_close, status_pager_title, view_pager. If both the button and
    // the pager are absent, the message names btn_close, because the block is left at the first
    // failure.
    missingId: {
      id = R.id.btn_close;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, but only after
      // btn_close has been found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.status_pager_title;
      PagerTitleView statusPagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusPagerTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      LockableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentStatusChangedStageBinding((ConstraintLayout) rootView, btnClose, root,
          statusPagerTitle, viewPager);
    }
    // getResourceName turns the numeric id into the readable package:type/entry name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
