/*
 * Binds the promotion-code authentication layout. It holds login and register buttons, two
 * ConstraintLayout groups named loginOrRegistration and loginWithoutRegistration, a close image, a
 * Lottie animation view, several texts and images, and two included layouts. inflate loads
 * R.layout.fragment_promotion_code_authentication, then bind resolves fifteen child ids in
 * sequence, wrapping the two includes in ClaimHeaderBinding and WidgetLoadingFullscreenBinding.
 * The first null lookup stops the sequence and becomes the id named in the thrown exception. The
 * root must be a ConstraintLayout and is stored both as rootView and as
 * promotionCodeAuthenticationRoot.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import raldetec.digital.app.raldetec2020.R;
import raldetec.digital.app.themeTrinkgut.databinding.ClaimHeaderBinding;

public final class FragmentPromotionCodeAuthenticationBinding implements ViewBinding {
  /**
   * The layout root as passed to bind; getRoot returns it, and promotionCodeAuthenticationRoot
   * points to this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as the Lottie library's animation view rather than a plain ImageView, so callers get
   * that library's playback methods directly.
   */
  @NonNull
  public final LottieAnimationView authenticationLoading;

  @NonNull
  public final Button authenticationLoginBtn;

  @NonNull
  public final TextView authenticationLoginLabel;

  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView imageView4;

  /**
   * Binding for the included claim header, taken from the theme package's binding classes; fields
   * of that layout are reached through it, not through this class.
   */
  @NonNull
  public final ClaimHeaderBinding include2;

  /**
   * Nested binding for the include_loading view, built the same way as include2.
   */
  @NonNull
  public final WidgetLoadingFullscreenBinding includeLoading;

  @NonNull
  public final ConstraintLayout loginOrRegistration;

  @NonNull
  public final ConstraintLayout loginWithoutRegistration;

  @NonNull
  public final Button promotionCodeAuthenticationLoginBtn;

  @NonNull
  public final Button promotionCodeAuthenticationRegisterBtn;

  /**
   * Not found by id: bind assigns it by casting rootView, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout promotionCodeAuthenticationRoot;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  /**
   * Assigns all seventeen fields unchanged and without checks; going through bind is what
   * guarantees none of them is null.
   */
  public FragmentPromotionCodeAuthenticationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView authenticationLoading,
      @NonNull Button authenticationLoginBtn, @NonNull TextView authenticationLoginLabel,
      @NonNull TextView body, @NonNull ImageView closeIv, @NonNull TextView headline,
      @NonNull ImageView imageView4, @NonNull ClaimHeaderBinding include2,
      @NonNull WidgetLoadingFullscreenBinding includeLoading,
      @NonNull ConstraintLayout loginOrRegistration,
      @NonNull ConstraintLayout loginWithoutRegistration,
      @NonNull Button promotionCodeAuthenticationLoginBtn,
      @NonNull Button promotionCodeAuthenticationRegisterBtn,
      @NonNull ConstraintLayout promotionCodeAuthenticationRoot, @NonNull TextView textView4,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.authenticationLoading = authenticationLoading;
    this.authenticationLoginBtn = authenticationLoginBtn;
    this.authenticationLoginLabel = authenticationLoginLabel;
    this.body = body;
    this.closeIv = closeIv;
    this.headline = headline;
    this.imageView4 = imageView4;
    this.include2 = include2;
    this.includeLoading = includeLoading;
    this.loginOrRegistration = loginOrRegistration;
    this.loginWithoutRegistration = loginWithoutRegistration;
    this.promotionCodeAuthenticationLoginBtn = promotionCodeAuthenticationLoginBtn;
    this.promotionCodeAuthenticationRegisterBtn = promotionCodeAuthenticationRegisterBtn;
    this.promotionCodeAuthenticationRoot = promotionCodeAuthenticationRoot;
    this.textView4 = textView4;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionCodeAuthenticationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionCodeAuthenticationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand below means a true
    // attachToParent must come with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_promotion_code_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionCodeAuthenticationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom, and each null one breaks out with id holding its own id. For
    // example, a layout missing only headline fails after body and closeIv were found, and
    // imageView4 onward are never searched.
    missingId: {
      id = R.id.authenticationLoading;
      LottieAnimationView authenticationLoading = ViewBindings.findChildViewById(rootView, id);
      if (authenticationLoading == null) {
        break missingId;
      }

      id = R.id.authenticationLoginBtn;
      Button authenticationLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (authenticationLoginBtn == null) {
        break missingId;
      }

      id = R.id.authenticationLoginLabel;
      TextView authenticationLoginLabel = ViewBindings.findChildViewById(rootView, id);
      if (authenticationLoginLabel == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.include2;
      // Fetched as a plain View because it is only passed to ClaimHeaderBinding.bind.
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // Built as soon as the include is found, before the remaining lookups, so it is created even
      // if a later id turns out to be missing.
      ClaimHeaderBinding binding_include2 = ClaimHeaderBinding.bind(include2);

      id = R.id.include_loading;
      View includeLoading = ViewBindings.findChildViewById(rootView, id);
      if (includeLoading == null) {
        break missingId;
      }
      // Same pattern as include2: the view found by id is wrapped, and only the wrapper reaches
      // the constructor.
      WidgetLoadingFullscreenBinding binding_includeLoading = WidgetLoadingFullscreenBinding.bind(includeLoading);

      id = R.id.loginOrRegistration;
      ConstraintLayout loginOrRegistration = ViewBindings.findChildViewById(rootView, id);
      if (loginOrRegistration == null) {
        break missingId;
      }

      id = R.id.loginWithoutRegistration;
      ConstraintLayout loginWithoutRegistration = ViewBindings.findChildViewById(rootView, id);
      if (loginWithoutRegistration == null) {
        break missingId;
      }

      id = R.id.promotionCodeAuthenticationLoginBtn;
      Button promotionCodeAuthenticationLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (promotionCodeAuthenticationLoginBtn == null) {
        break missingId;
      }

      id = R.id.promotionCodeAuthenticationRegisterBtn;
      Button promotionCodeAuthenticationRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (promotionCodeAuthenticationRegisterBtn == null) {
        break missingId;
      }

      // Comes from the root by cast, with no missing-view branch; a root of any other type throws
      // ClassCastException at this point.
      ConstraintLayout promotionCodeAuthenticationRoot = (ConstraintLayout) rootView;

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // rootView is cast a second time here; the same ConstraintLayout reaches the constructor
      // twice, as rootView and as promotionCodeAuthenticationRoot.
      return new FragmentPromotionCodeAuthenticationBinding((ConstraintLayout) rootView,
          authenticationLoading, authenticationLoginBtn, authenticationLoginLabel, body, closeIv,
          headline, imageView4, binding_include2, binding_includeLoading, loginOrRegistration,
          loginWithoutRegistration, promotionCodeAuthenticationLoginBtn,
          promotionCodeAuthenticationRegisterBtn, promotionCodeAuthenticationRoot, textView4,
          textView6);
    }
    // Reached only after a break, so id names the first lookup that returned null, and the message
    // reports it by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
