/*
 * inflate adds the layout's views straight into the given parent and binds that parent, so the
 * returned binding's getRoot is the caller's container. bind then finds tab_1 and tab_2 below it,
 * in that order. If either is missing, bind throws a NullPointerException with its resource name,
 * so a parent that does not hold both tabs cannot be bound.
 */
package de.raldetec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.raldetec.app.R;

/**
 * Binding for R.layout.view_raldetec_tablayout, inflated into a caller's parent. rootView is that
 * parent, and tab1 and tab2 are found below it.
 */
public final class ViewRaldetecTablayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView tab1;

  @NonNull
  public final TextView tab2;

  public ViewRaldetecTablayoutBinding(@NonNull View rootView, @NonNull TextView tab1,
      @NonNull TextView tab2) {
    this.rootView = rootView;
    this.tab1 = tab1;
    this.tab2 = tab2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRaldetecTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout is attached to it and it becomes the root, so
    // null is rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_raldetec_tablayout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRaldetecTablayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.tab_1;
      TextView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      // Reached only when tab_1 was found, so a message naming tab_2 means just the second tab is
      // absent.
      id = R.id.tab_2;
      TextView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      return new ViewRaldetecTablayoutBinding(rootView, tab1, tab2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
