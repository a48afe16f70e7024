/*
 * Wraps the shop news card layout, a CardView holding a LoadingImageView plus title and
 * description texts. bind resolves the image, then the description, then the title by id, and
 * reuses the root as shopNewsRoot. It either returns a complete binding or throws a
 * NullPointerException naming the first child it could not find. Both inflate overloads end in
 * bind, which also works on a view inflated elsewhere.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.raldetec.app.ui.widget.LoadingImageView;

import raldetec.digital.app.raldetec2020.R;

public final class ViewShopNewsBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LoadingImageView imageShopNews;

  @NonNull
  public final CardView shopNewsRoot;

  @NonNull
  public final TextView textShopNewsDescription;

  @NonNull
  public final TextView textShopNewsTitle;

  /**
   * shopNewsRoot and rootView are the same CardView when the binding comes from bind.
   */
  public ViewShopNewsBinding(@NonNull CardView rootView, @NonNull LoadingImageView imageShopNews,
      @NonNull CardView shopNewsRoot, @NonNull TextView textShopNewsDescription,
      @NonNull TextView textShopNewsTitle) {
    this.rootView = rootView;
    this.imageShopNews = imageShopNews;
    this.shopNewsRoot = shopNewsRoot;
    this.textShopNewsDescription = textShopNewsDescription;
    this.textShopNewsTitle = textShopNewsTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShopNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned root the card itself; addView attaches it
    // afterwards only when asked.
    View root = inflater.inflate(R.layout.view_shop_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShopNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageShopNews;
      LoadingImageView imageShopNews =
          (LoadingImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageShopNews == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root that is not a CardView fails here with a
      // ClassCastException after the image lookup has already succeeded.
      CardView shopNewsRoot = (CardView) rootView;

      id = R.id.textShopNewsDescription;
      TextView textShopNewsDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textShopNewsDescription == null) {
        break missingId;
      }

      // The title is looked up last, so when several children are absent the message names the
      // earliest one in this order.
      id = R.id.textShopNewsTitle;
      TextView textShopNewsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textShopNewsTitle == null) {
        break missingId;
      }

      return new ViewShopNewsBinding((CardView) rootView, imageShopNews, shopNewsRoot,
          textShopNewsDescription, textShopNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
