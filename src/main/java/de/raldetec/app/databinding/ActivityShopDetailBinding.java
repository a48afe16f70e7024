/*
 * Gives typed access to the activity_shop_detail layout. Its CoordinatorLayout root holds a
 * toolbar, a scrollable detail area with text actions, favourite buttons, a map view, a
 * ComposeView for opening hours, an empty-state view and a nested loading indicator. inflate()
 * creates the views and passes the root to bind(). bind() looks up all twenty-one child ids in a
 * fixed order, wraps the loading indicator in its own LoadingIndicatorBinding, and builds the
 * object only if every view is present. The first absent id stops the lookup and is reported in a
 * NullPointerException.
 */
package de.raldetec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.here.sdk.mapviewlite.MapViewLite;

import de.raldetec.app.R;
import de.raldetec.app.ui.common.EmptyStateView;

public final class ActivityShopDetailBinding implements ViewBinding {
  /**
   * Same object as shopDetailsActivityRoot; getRoot() returns this field.
   */
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView actionAddress;

  @NonNull
  public final TextView actionCall;

  @NonNull
  public final TextView actionWww;

  @NonNull
  public final MaterialButton buttonIsFavorite;

  @NonNull
  public final MaterialButton buttonMakeFavorite;

  @NonNull
  public final LinearLayout contentPapier;

  @NonNull
  public final TextView distanceStreet;

  @NonNull
  public final EmptyStateView emptyState;

  /**
   * Not a plain view but the binding of the loading indicator subtree, so that subtree's own child
   * views are reached through this field.
   */
  @NonNull
  public final LoadingIndicatorBinding loadingIndicator;

  @NonNull
  public final MapViewLite map;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView noMobilePay;

  @NonNull
  public final ComposeView openingHours;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final LinearLayout services;

  @NonNull
  public final TextView shopClosed;

  @NonNull
  public final CoordinatorLayout shopDetailsActivityRoot;

  @NonNull
  public final ImageView shopLogo;

  @NonNull
  public final TextView shopOpened;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Takes the root twice, first as rootView and later as shopDetailsActivityRoot, and stores each
   * argument unchanged. bind() is the path that ensures none of them is null.
   */
  public ActivityShopDetailBinding(CoordinatorLayout rootView,
      TextView actionAddress, TextView actionCall, TextView actionWww,
      MaterialButton buttonIsFavorite, MaterialButton buttonMakeFavorite,
      LinearLayout contentPapier, TextView distanceStreet,
      EmptyStateView emptyState, LoadingIndicatorBinding loadingIndicator,
      MapViewLite map, TextView name, TextView noMobilePay,
      ComposeView openingHours, NestedScrollView scroll,
      LinearLayout services, TextView shopClosed,
      CoordinatorLayout shopDetailsActivityRoot, ImageView shopLogo,
      TextView shopOpened, TextView title, Toolbar toolbar,
      TextView toolbarTitle) {
    this.rootView = rootView;
    this.actionAddress = actionAddress;
    this.actionCall = actionCall;
    this.actionWww = actionWww;
    this.buttonIsFavorite = buttonIsFavorite;
    this.buttonMakeFavorite = buttonMakeFavorite;
    this.contentPapier = contentPapier;
    this.distanceStreet = distanceStreet;
    this.emptyState = emptyState;
    this.loadingIndicator = loadingIndicator;
    this.map = map;
    this.name = name;
    this.noMobilePay = noMobilePay;
    this.openingHours = openingHours;
    this.scroll = scroll;
    this.services = services;
    this.shopClosed = shopClosed;
    this.shopDetailsActivityRoot = shopDetailsActivityRoot;
    this.shopLogo = shopLogo;
    this.shopOpened = shopOpened;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's layout_ attributes are not turned into layout params,
    // because the inflater has no parent to build them for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so the parent only shapes the layout params. Attaching is
    // done separately, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_shop_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopDetailBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and is reported by its id below.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the ids. id is reassigned before each lookup so that,
      // on a break, it still names the view that was not found. For example, with both
      // action_address and map absent, only action_address is reported.
      id = R.id.action_address;
      TextView actionAddress = ViewBindings.findChildViewById(rootView, id);
      if (actionAddress == null) {
        break missingId;
      }

      id = R.id.action_call;
      TextView actionCall = ViewBindings.findChildViewById(rootView, id);
      if (actionCall == null) {
        break missingId;
      }

      id = R.id.action_www;
      TextView actionWww = ViewBindings.findChildViewById(rootView, id);
      if (actionWww == null) {
        break missingId;
      }

      id = R.id.button_is_favorite;
      MaterialButton buttonIsFavorite = ViewBindings.findChildViewById(rootView, id);
      if (buttonIsFavorite == null) {
        break missingId;
      }

      id = R.id.button_make_favorite;
      MaterialButton buttonMakeFavorite = ViewBindings.findChildViewById(rootView, id);
      if (buttonMakeFavorite == null) {
        break missingId;
      }

      id = R.id.content_papier;
      LinearLayout contentPapier = ViewBindings.findChildViewById(rootView, id);
      if (contentPapier == null) {
        break missingId;
      }

      id = R.id.distance_street;
      TextView distanceStreet = ViewBindings.findChildViewById(rootView, id);
      if (distanceStreet == null) {
        break missingId;
      }

      id = R.id.empty_state;
      EmptyStateView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      // Fetched as a plain View and handed to LoadingIndicatorBinding.bind(), which resolves that
      // subtree's own children. An exception thrown there propagates directly instead of reaching
      // the missing-id report below.
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      LoadingIndicatorBinding binding_loadingIndicator = LoadingIndicatorBinding.bind(loadingIndicator);

      id = R.id.map;
      MapViewLite map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.no_mobile_pay;
      TextView noMobilePay = ViewBindings.findChildViewById(rootView, id);
      if (noMobilePay == null) {
        break missingId;
      }

      id = R.id.opening_hours;
      // The opening hours area is a ComposeView, so its content is set through Compose rather than
      // through child views held here.
      ComposeView openingHours = ViewBindings.findChildViewById(rootView, id);
      if (openingHours == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.services;
      LinearLayout services = ViewBindings.findChildViewById(rootView, id);
      if (services == null) {
        break missingId;
      }

      id = R.id.shop_closed;
      TextView shopClosed = ViewBindings.findChildViewById(rootView, id);
      if (shopClosed == null) {
        break missingId;
      }

      // The cast sits between two lookups only because of the id order. It has no check, and a
      // root that is not a CoordinatorLayout raises ClassCastException instead of the missing-view
      // error.
      CoordinatorLayout shopDetailsActivityRoot = (CoordinatorLayout) rootView;

      id = R.id.shop_logo;
      ImageView shopLogo = ViewBindings.findChildViewById(rootView, id);
      if (shopLogo == null) {
        break missingId;
      }

      id = R.id.shop_opened;
      TextView shopOpened = ViewBindings.findChildViewById(rootView, id);
      if (shopOpened == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor. shopDetailsActivityRoot is passed first as
      // rootView and again in its alphabetical slot, and the nested loading binding goes where
      // loadingIndicator is expected.
      return new ActivityShopDetailBinding(shopDetailsActivityRoot, actionAddress, actionCall,
          actionWww, buttonIsFavorite, buttonMakeFavorite, contentPapier, distanceStreet,
          emptyState, binding_loadingIndicator, map, name, noMobilePay, openingHours, scroll,
          services, shopClosed, shopDetailsActivityRoot, shopLogo, shopOpened, title, toolbar,
          toolbarTitle);
    }
    // Reached only through a break, when id holds the lookup that failed. For example, a layout
    // without toolbar_title yields a message ending in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
