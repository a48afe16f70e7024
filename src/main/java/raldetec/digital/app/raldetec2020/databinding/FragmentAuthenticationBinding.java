/*
 * Binds the fragment_authentication layout to typed fields covering a toolbar, titles, login,
 * register and single-login buttons with their content containers, a Lottie loading animation and
 * an included full-screen loading widget. inflate builds the tree and calls bind, which looks up
 * fourteen child ids in a fixed order, hands the included layout to
 * WidgetLoadingFullscreenBinding.bind, and throws naming the first missing id.
 * authenticationFragmentRoot needs no lookup since it is the root view itself.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import raldetec.digital.app.raldetec2020.R;

public final class FragmentAuthenticationBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView authButtonLoading;

  /**
   * Same object as rootView; bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout authenticationFragmentRoot;

  @NonNull
  public final ConstraintLayout bottomContainer;

  /**
   * A nested binding rather than a view: its fields come from WidgetLoadingFullscreenBinding.bind
   * applied to the included layout's root.
   */
  @NonNull
  public final WidgetLoadingFullscreenBinding includeLoading;

  @NonNull
  public final MaterialButton loginBtn;

  @NonNull
  public final ConstraintLayout loginRegistrationContent;

  @NonNull
  public final MaterialButton registerBtn;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final MaterialButton singleLoginBtn;

  @NonNull
  public final ConstraintLayout singleLoginContent;

  @NonNull
  public final TextView singleLoginSubtitle;

  @NonNull
  public final TextView singleLoginTitle;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  public FragmentAuthenticationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView authButtonLoading,
      @NonNull ConstraintLayout authenticationFragmentRoot,
      @NonNull ConstraintLayout bottomContainer,
      @NonNull WidgetLoadingFullscreenBinding includeLoading, @NonNull MaterialButton loginBtn,
      @NonNull ConstraintLayout loginRegistrationContent, @NonNull MaterialButton registerBtn,
      @NonNull TextView sectionTitle, @NonNull MaterialButton singleLoginBtn,
      @NonNull ConstraintLayout singleLoginContent, @NonNull TextView singleLoginSubtitle,
      @NonNull TextView singleLoginTitle, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.authButtonLoading = authButtonLoading;
    this.authenticationFragmentRoot = authenticationFragmentRoot;
    this.bottomContainer = bottomContainer;
    this.includeLoading = includeLoading;
    this.loginBtn = loginBtn;
    this.loginRegistrationContent = loginRegistrationContent;
    this.registerBtn = registerBtn;
    this.sectionTitle = sectionTitle;
    this.singleLoginBtn = singleLoginBtn;
    this.singleLoginContent = singleLoginContent;
    this.singleLoginSubtitle = singleLoginSubtitle;
    this.singleLoginTitle = singleLoginTitle;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root; if attachToParent is true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticationBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the view that failed; for example,
    // if loginBtn is absent, the three earlier lookups have succeeded, the later ones never run,
    // and the message names loginBtn.
    missingId: {
      id = R.id.authButtonLoading;
      LottieAnimationView authButtonLoading = ViewBindings.findChildViewById(rootView, id);
      if (authButtonLoading == null) {
        break missingId;
      }

      // The root is used as authenticationFragmentRoot directly; the cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout authenticationFragmentRoot = (ConstraintLayout) rootView;

      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // The included layout is found by the id set on its include tag, then handed to the nested
      // binding.
      id = R.id.include_loading;
      // Held as a plain View because its class is decided by the included layout; only the nested
      // binding reads its children.
      View includeLoading = ViewBindings.findChildViewById(rootView, id);
      if (includeLoading == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a non-null view.
      WidgetLoadingFullscreenBinding binding_includeLoading = WidgetLoadingFullscreenBinding.bind(includeLoading);

      id = R.id.loginBtn;
      MaterialButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.loginRegistrationContent;
      ConstraintLayout loginRegistrationContent = ViewBindings.findChildViewById(rootView, id);
      if (loginRegistrationContent == null) {
        break missingId;
      }

      id = R.id.registerBtn;
      MaterialButton registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.sectionTitle;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.singleLoginBtn;
      MaterialButton singleLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (singleLoginBtn == null) {
        break missingId;
      }

      id = R.id.singleLoginContent;
      ConstraintLayout singleLoginContent = ViewBindings.findChildViewById(rootView, id);
      if (singleLoginContent == null) {
        break missingId;
      }

      id = R.id.singleLoginSubtitle;
      TextView singleLoginSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (singleLoginSubtitle == null) {
        break missingId;
      }

      id = R.id.singleLoginTitle;
      TextView singleLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (singleLoginTitle == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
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

      // The cast root is passed twice, as rootView and as authenticationFragmentRoot, and the
      // nested binding takes the place of the include view.
      return new FragmentAuthenticationBinding((ConstraintLayout) rootView, authButtonLoading,
          authenticationFragmentRoot, bottomContainer, binding_includeLoading, loginBtn,
          loginRegistrationContent, registerBtn, sectionTitle, singleLoginBtn, singleLoginContent,
          singleLoginSubtitle, singleLoginTitle, subtitle, title, toolbar);
    }
    // Reached only after a break; the resource name of id identifies which required view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
