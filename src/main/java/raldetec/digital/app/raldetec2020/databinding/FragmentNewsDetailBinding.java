/*
 * Holds typed references to the views of the news-detail layout, so callers reach each view
 * through a field instead of a repeated id search. Both inflate overloads inflate
 * R.layout.fragment_news_detail and pass the root to bind. bind looks up six required children in
 * a fixed order and builds the instance only when every one is present; otherwise it throws,
 * naming the first missing id. The layout root must be a CoordinatorLayout, because bind casts it
 * to that type.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import raldetec.digital.app.raldetec2020.R;

public final class FragmentNewsDetailBinding implements ViewBinding {
  /**
   * Same object that bind received; getRoot returns it, so callers can pass the whole tree on as
   * one view.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView loadingImageNews;

  @NonNull
  public final LinearLayout newsContent;

  @NonNull
  public final TextView textShopNewsDescription;

  @NonNull
  public final TextView textShopNewsTitle;

  @NonNull
  public final Toolbar toolbar;

  public FragmentNewsDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView loadingImageNews,
      @NonNull LinearLayout newsContent, @NonNull TextView textShopNewsDescription,
      @NonNull TextView textShopNewsTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.loadingImageNews = loadingImageNews;
    this.newsContent = newsContent;
    this.textShopNewsDescription = textShopNewsDescription;
    this.textShopNewsTitle = textShopNewsTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive the root's layout params from, and
    // the returned tree is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand below lets a non-null parent supply layout params
    // without the inflater adding the view. A true attachToParent therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the constructor and falls through to the throw while
    // id still holds the failed lookup. For example, if appbar is found but loadingImageNews is
    // not, the message names loadingImageNews.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.loadingImageNews;
      ImageView loadingImageNews = ViewBindings.findChildViewById(rootView, id);
      if (loadingImageNews == null) {
        break missingId;
      }

      id = R.id.newsContent;
      LinearLayout newsContent = ViewBindings.findChildViewById(rootView, id);
      if (newsContent == null) {
        break missingId;
      }

      id = R.id.textShopNewsDescription;
      TextView textShopNewsDescription = ViewBindings.findChildViewById(rootView, id);
      if (textShopNewsDescription == null) {
        break missingId;
      }

      id = R.id.textShopNewsTitle;
      TextView textShopNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textShopNewsTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type raises
      // ClassCastException here, even when every child was found.
      return new FragmentNewsDetailBinding((CoordinatorLayout) rootView, appbar, loadingImageNews,
          newsContent, textShopNewsDescription, textShopNewsTitle, toolbar);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
