/*
 * Binds the single pager title text view of a layout that inflate adds directly into a required
 * parent.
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

public final class ViewPagertitleBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView pagerTitle;

  public ViewPagertitleBinding(@NonNull View rootView, @NonNull TextView pagerTitle) {
    this.rootView = rootView;
    this.pagerTitle = pagerTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagertitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so a null parent is rejected explicitly with the message
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated result is ignored; parent receives the views and is bound as the root.
    inflater.inflate(R.layout.view_pagertitle, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPagertitleBinding bind(@NonNull View rootView) {
    // With only one view to find, no labeled block is needed: a null lookup throws at once, naming
    // the id.
    int id = R.id.pager_title;
    TextView pagerTitle = ViewBindings.findChildViewById(rootView, id);
    if (pagerTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewPagertitleBinding(rootView, pagerTitle);
  }
}
