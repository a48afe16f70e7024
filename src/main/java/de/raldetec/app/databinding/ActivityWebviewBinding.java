/*
 * Binds the activity_webview layout, a CoordinatorLayout root around a single WebView with id
 * webview. inflate() builds the tree and hands it to bind(), which requires that WebView and
 * stores the root under both rootView and webviewRoot. When the WebView is absent, bind() throws a
 * NullPointerException naming its id.
 */
package de.raldetec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.raldetec.app.R;

public final class ActivityWebviewBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  @NonNull
  public final WebView webview;

  @NonNull
  public final CoordinatorLayout webviewRoot;

  public ActivityWebviewBinding(CoordinatorLayout rootView, WebView webview,
      CoordinatorLayout webviewRoot) {
    this.rootView = rootView;
    this.webview = webview;
    this.webviewRoot = webviewRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards only when attachToParent is set. In
    // that case the caller must pass a non-null parent, since addView runs on it directly.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      CoordinatorLayout webviewRoot = (CoordinatorLayout) rootView;

      // The same CoordinatorLayout fills both rootView and webviewRoot, so getRoot() and
      // webviewRoot always agree.
      return new ActivityWebviewBinding(webviewRoot, webview, webviewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
