/*
 * Binds the intro layout, a RelativeLayout root holding a LockableViewPager, a PagerIndicatorView,
 * login and register buttons inside a LinearLayout container, and a text view, to typed final
 * fields. Both inflate methods build the tree and hand the root to bind, which resolves every
 * child once and throws on the first one missing, so later code can use the fields without null
 * checks.
 */
package de.raldetec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.raldetec.app.R;
import de.raldetec.app.ui.overview.LockableViewPager;
import de.raldetec.app.ui.overview.PagerIndicatorView;

public final class FragmentIntroBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout introBtnsContainer;

  @NonNull
  public final AppCompatButton mainBtnLogin;

  @NonNull
  public final AppCompatButton mainBtnRegister;

  @NonNull
  public final PagerIndicatorView mainPagerIndicator;

  @NonNull
  public final TextView mainTvChooseMarket;

  /**
   * Same RelativeLayout as rootView; bind sets both from the root.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LockableViewPager viewPager;

  /**
   * Stores its arguments unchecked; bind is what guarantees every view was found in one tree.
   */
  public FragmentIntroBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout introBtnsContainer, @NonNull AppCompatButton mainBtnLogin,
      @NonNull AppCompatButton mainBtnRegister, @NonNull PagerIndicatorView mainPagerIndicator,
      @NonNull TextView mainTvChooseMarket, @NonNull RelativeLayout root,
      @NonNull LockableViewPager viewPager) {
    this.rootView = rootView;
    this.introBtnsContainer = introBtnsContainer;
    this.mainBtnLogin = mainBtnLogin;
    this.mainBtnRegister = mainBtnRegister;
    this.mainPagerIndicator = mainPagerIndicator;
    this.mainTvChooseMarket = mainTvChooseMarket;
    this.root = root;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params since attachToRoot is false; addView does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so leaving this block by break keeps id on the first view
    // not found; if main_btn_register is missing, the indicator, text and pager lookups are
    // skipped and the thrown message names main_btn_register.
    missingId: {
      id = R.id.intro_btns_container;
      LinearLayout introBtnsContainer = ViewBindings.findChildViewById(rootView, id);
      if (introBtnsContainer == null) {
        break missingId;
      }

      id = R.id.main_btn_login;
      AppCompatButton mainBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (mainBtnLogin == null) {
        break missingId;
      }

      id = R.id.main_btn_register;
      AppCompatButton mainBtnRegister = ViewBindings.findChildViewById(rootView, id);
      if (mainBtnRegister == null) {
        break missingId;
      }

      id = R.id.main_pager_indicator;
      PagerIndicatorView mainPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mainPagerIndicator == null) {
        break missingId;
      }

      id = R.id.main_tv_choose_market;
      TextView mainTvChooseMarket = ViewBindings.findChildViewById(rootView, id);
      if (mainTvChooseMarket == null) {
        break missingId;
      }

      // The cast sits between lookups: a missing one among the first five children is reported
      // first; otherwise a root that is not a RelativeLayout throws ClassCastException here before
      // view_pager is checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.view_pager;
      LockableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentIntroBinding((RelativeLayout) rootView, introBtnsContainer,
          mainBtnLogin, mainBtnRegister, mainPagerIndicator, mainTvChooseMarket, root, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
