/*
 * Wraps the shop news carousel layout, a LinearLayout holding a RecyclerView of news and a
 * PagerDotIndicatorView, and exposes both as typed fields. The inflate overloads inflate the
 * layout and hand the root to bind. bind looks up both children by id and throws a
 * NullPointerException naming the first one it cannot find.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raldetec.digital.app.common.PagerDotIndicatorView;
import raldetec.digital.app.raldetec2020.R;

public final class ViewHolderShopNewsCarouselBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PagerDotIndicatorView pagerDotIndicator;

  @NonNull
  public final RecyclerView recyclerNews;

  public ViewHolderShopNewsCarouselBinding(@NonNull LinearLayout rootView,
      @NonNull PagerDotIndicatorView pagerDotIndicator, @NonNull RecyclerView recyclerNews) {
    this.rootView = rootView;
    this.pagerDotIndicator = pagerDotIndicator;
    this.recyclerNews = recyclerNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderShopNewsCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderShopNewsCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build the root's layout params from the
    // parent without attaching it; addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.view_holder_shop_news_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderShopNewsCarouselBinding bind(@NonNull View rootView) {
    int id;
    // The pager dot indicator is checked first, so if both ids are absent the message names
    // pagerDotIndicator.
    missingId: {
      id = R.id.pagerDotIndicator;
      PagerDotIndicatorView pagerDotIndicator =
          (PagerDotIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (pagerDotIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerNews;
      RecyclerView recyclerNews = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerNews == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast with a ClassCastException.
      return new ViewHolderShopNewsCarouselBinding((LinearLayout) rootView, pagerDotIndicator,
          recyclerNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
