/*
 * Binds R.layout.view_empty_state, a ConstraintLayout root with a retry button, a content text, a
 * headline and an icon. The inflate overloads create the layout and pass its root to bind. bind
 * looks up btn_retry, content_text, emptyStateHeadline and icon in that order and throws a
 * NullPointerException naming the first missing one. emptyStateContainer is not looked up: it is
 * the root itself, so rootView and emptyStateContainer always refer to the same view.
 */
package de.raldetec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.raldetec.app.R;

public final class ViewEmptyStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ConstraintLayout emptyStateContainer;

  @NonNull
  public final TextView emptyStateHeadline;

  @NonNull
  public final AppCompatImageView icon;

  public ViewEmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRetry, @NonNull TextView contentText,
      @NonNull ConstraintLayout emptyStateContainer, @NonNull TextView emptyStateHeadline,
      @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.contentText = contentText;
    this.emptyStateContainer = emptyStateContainer;
    this.emptyStateHeadline = emptyStateHeadline;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params based on
    // parent without adding it. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.view_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyStateBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // For example, with btn_retry, content_text and emptyStateHeadline present but icon absent,
    // the block is left at the last check and the message carries the resource name of R.id.icon.
    missingId: {
      id = R.id.btn_retry;
      AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after btn_retry and content_text were found.
      ConstraintLayout emptyStateContainer = (ConstraintLayout) rootView;

      id = R.id.emptyStateHeadline;
      TextView emptyStateHeadline = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateHeadline == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new ViewEmptyStateBinding((ConstraintLayout) rootView, btnRetry, contentText,
          emptyStateContainer, emptyStateHeadline, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
