/*
 * Binds the fragment_intro layout into typed fields for an intro screen: a pager with dot
 * indicator, text switchers, a logo, login and register buttons, a trial link, and a button
 * loading animation. It also holds an included fullscreen loading layout as its own nested
 * binding. inflate builds the view tree and hands its root to bind. bind checks required views in
 * a fixed order and throws a NullPointerException naming the first one it cannot find. Two title
 * switchers are looked up without that check, so their fields may hold null.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import raldetec.digital.app.common.PagerDotIndicatorView;
import raldetec.digital.app.raldetec2020.R;

public final class FragmentIntroBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns. bind casts the root to
   * CoordinatorLayout, so a root of another type causes ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * A nested binding for the included loading layout, not a View. Its views are reached through
   * this object, and its own root through its getRoot.
   */
  @NonNull
  public final WidgetLoadingFullscreenBinding includeLoading;

  @NonNull
  public final ConstraintLayout introBottomContainer;

  @NonNull
  public final LottieAnimationView introButtonLoading;

  @NonNull
  public final ConstraintLayout introFragmentRoot;

  @NonNull
  public final MaterialButton introLoginButton;

  @NonNull
  public final MaterialButton introLoginRegister;

  @NonNull
  public final PagerDotIndicatorView introPagerDotIndicator;

  @NonNull
  public final MaterialButton introSingleLoginButton;

  @NonNull
  public final TextView introTrialLinkTextView;

  @NonNull
  public final ViewPager2 introViewPager;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextSwitcher textSwitcherMessage;

  /**
   * Null when the bound layout has no view with this id, so every use must check for null first.
   * The same applies to textSwitcherTitle1.
   */
  @Nullable
  public final TextSwitcher textSwitcherTitle;

  @Nullable
  public final TextSwitcher textSwitcherTitle1;

  @NonNull
  public final View underline;

  /**
   * Stores the references as given. Only bind enforces that the non-null fields really are
   * non-null.
   */
  public FragmentIntroBinding(@NonNull CoordinatorLayout rootView, @NonNull Barrier barrier,
      @NonNull WidgetLoadingFullscreenBinding includeLoading,
      @NonNull ConstraintLayout introBottomContainer,
      @NonNull LottieAnimationView introButtonLoading,
      @NonNull ConstraintLayout introFragmentRoot, @NonNull MaterialButton introLoginButton,
      @NonNull MaterialButton introLoginRegister,
      @NonNull PagerDotIndicatorView introPagerDotIndicator,
      @NonNull MaterialButton introSingleLoginButton, @NonNull TextView introTrialLinkTextView,
      @NonNull ViewPager2 introViewPager, @NonNull ImageView logo,
      @NonNull TextSwitcher textSwitcherMessage, @Nullable TextSwitcher textSwitcherTitle,
      @Nullable TextSwitcher textSwitcherTitle1, @NonNull View underline) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.includeLoading = includeLoading;
    this.introBottomContainer = introBottomContainer;
    this.introButtonLoading = introButtonLoading;
    this.introFragmentRoot = introFragmentRoot;
    this.introLoginButton = introLoginButton;
    this.introLoginRegister = introLoginRegister;
    this.introPagerDotIndicator = introPagerDotIndicator;
    this.introSingleLoginButton = introSingleLoginButton;
    this.introTrialLinkTextView = introTrialLinkTextView;
    this.introViewPager = introViewPager;
    this.logo = logo;
    this.textSwitcherMessage = textSwitcherMessage;
    this.textSwitcherTitle = textSwitcherTitle;
    this.textSwitcherTitle1 = textSwitcherTitle1;
    this.underline = underline;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the root element are ignored, and the root is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, so it returns the layout's root, which bind
    // needs, rather than the parent. Attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_intro, parent, false);
    // The parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroBinding bind(@NonNull View rootView) {
    // On the first missing required view, leaves the block with that view's id.
    int id;
    // Each required lookup stores its id before searching, so a break carries the failing id out
    // to the message built after the block.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.include_loading;
      // The include is found by the id set on the include tag. A null result means the include is
      // absent, and that is reported under include_loading.
      View includeLoading = ViewBindings.findChildViewById(rootView, id);
      if (includeLoading == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include is found. Any exception from that call
      // propagates before the ids after it are checked.
      WidgetLoadingFullscreenBinding binding_includeLoading = WidgetLoadingFullscreenBinding.bind(includeLoading);

      id = R.id.introBottomContainer;
      ConstraintLayout introBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (introBottomContainer == null) {
        break missingId;
      }

      id = R.id.introButtonLoading;
      LottieAnimationView introButtonLoading = ViewBindings.findChildViewById(rootView, id);
      if (introButtonLoading == null) {
        break missingId;
      }

      id = R.id.introFragmentRoot;
      // Found by lookup as a child of the root, unlike base-detail-style roots that reuse
      // rootView. Here the root is a CoordinatorLayout and this is a separate ConstraintLayout
      // inside it.
      ConstraintLayout introFragmentRoot = ViewBindings.findChildViewById(rootView, id);
      if (introFragmentRoot == null) {
        break missingId;
      }

      id = R.id.introLoginButton;
      MaterialButton introLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (introLoginButton == null) {
        break missingId;
      }

      id = R.id.introLoginRegister;
      MaterialButton introLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (introLoginRegister == null) {
        break missingId;
      }

      id = R.id.introPagerDotIndicator;
      PagerDotIndicatorView introPagerDotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (introPagerDotIndicator == null) {
        break missingId;
      }

      id = R.id.introSingleLoginButton;
      MaterialButton introSingleLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (introSingleLoginButton == null) {
        break missingId;
      }

      id = R.id.introTrialLinkTextView;
      TextView introTrialLinkTextView = ViewBindings.findChildViewById(rootView, id);
      if (introTrialLinkTextView == null) {
        break missingId;
      }

      id = R.id.introViewPager;
      ViewPager2 introViewPager = ViewBindings.findChildViewById(rootView, id);
      if (introViewPager == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.textSwitcherMessage;
      TextSwitcher textSwitcherMessage = ViewBindings.findChildViewById(rootView, id);
      if (textSwitcherMessage == null) {
        break missingId;
      }

      // Optional views: may be absent in some layout variants.
      TextSwitcher textSwitcherTitle = ViewBindings.findChildViewById(rootView, R.id.textSwitcherTitle);

      TextSwitcher textSwitcherTitle1 = ViewBindings.findChildViewById(rootView, R.id.textSwitcherTitle1);

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      return new FragmentIntroBinding((CoordinatorLayout) rootView, barrier, binding_includeLoading,
          introBottomContainer, introButtonLoading, introFragmentRoot, introLoginButton,
          introLoginRegister, introPagerDotIndicator, introSingleLoginButton,
          introTrialLinkTextView, introViewPager, logo, textSwitcherMessage, textSwitcherTitle,
          textSwitcherTitle1, underline);
    }
    // The message uses the full resource name, for example one ending in id/underline when only
    // that view is absent. Only the first missing required view in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
