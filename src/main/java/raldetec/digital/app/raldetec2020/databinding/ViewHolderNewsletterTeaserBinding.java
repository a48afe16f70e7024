/*
 * Wraps the view_holder_newsletter_teaser layout, whose FrameLayout root holds one ComposeView.
 * bind looks up only the ComposeView by id; offerCarouselViewHolderRoot is not looked up but is
 * the root itself cast to FrameLayout. That makes it the same object as rootView. The inflate
 * overloads inflate without attaching, add to the parent on request, then call bind.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raldetec.digital.app.raldetec2020.R;

public final class ViewHolderNewsletterTeaserBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView newsletterTeaserViewHolderComposeView;

  @NonNull
  public final FrameLayout offerCarouselViewHolderRoot;

  public ViewHolderNewsletterTeaserBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView newsletterTeaserViewHolderComposeView,
      @NonNull FrameLayout offerCarouselViewHolderRoot) {
    this.rootView = rootView;
    this.newsletterTeaserViewHolderComposeView = newsletterTeaserViewHolderComposeView;
    this.offerCarouselViewHolderRoot = offerCarouselViewHolderRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderNewsletterTeaserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderNewsletterTeaserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent only as a source of layout params; the addView below
    // attaches, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_newsletter_teaser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderNewsletterTeaserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The ComposeView is the only child that can be missing, so every NullPointerException from
      // bind names this id.
      id = R.id.newsletter_teaser_view_holder_compose_view;
      ComposeView newsletterTeaserViewHolderComposeView = ViewBindings.findChildViewById(rootView, id);
      if (newsletterTeaserViewHolderComposeView == null) {
        break missingId;
      }

      // This field is the root itself, so it can never be reported missing, but the cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout offerCarouselViewHolderRoot = (FrameLayout) rootView;

      // rootView and offerCarouselViewHolderRoot receive the same object.
      return new ViewHolderNewsletterTeaserBinding((FrameLayout) rootView,
          newsletterTeaserViewHolderComposeView, offerCarouselViewHolderRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
