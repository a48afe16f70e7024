/*
 * Binds the views of the fragment_promotion_code_landing_page layout into typed final fields, so
 * callers reach them without repeated lookups. Both inflate methods build the view tree and end in
 * bind, and bind can also be called directly on a tree already inflated from that layout. bind
 * looks up each required id in a fixed order and throws a NullPointerException naming the first id
 * it cannot find, so a binding object exists only when every field is filled. The included header
 * is wrapped in its own ClaimHeaderBinding rather than kept as a plain view.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import raldetec.digital.app.raldetec2020.R;
import raldetec.digital.app.themeTrinkgut.databinding.ClaimHeaderBinding;

/**
 * Every field is final and set once by the constructor, so the binding reflects the view tree as
 * it was at bind time and is never refreshed.
 */
public final class FragmentPromotionCodeLandingPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button checkCodeBtn;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView headlineTv;

  @NonNull
  public final TextView howToTv;

  /**
   * A nested binding for the included header; the header's inner views are reached through
   * include2's own fields, not from this class.
   */
  @NonNull
  public final ClaimHeaderBinding include2;

  /**
   * num1Tv, num2Tv and step3num are typed as ImageView, not TextView, so any cast or text call on
   * them has to follow that type.
   */
  @NonNull
  public final ImageView num1Tv;

  @NonNull
  public final ImageView num2Tv;

  @NonNull
  public final ImageView placeholderIv;

  @NonNull
  public final TextInputEditText promotionCodeInputEt;

  @NonNull
  public final TextInputLayout promotionCodeInputLayout;

  /**
   * Refers to the same ConstraintLayout object as rootView, because bind passes the root in both
   * positions.
   */
  @NonNull
  public final ConstraintLayout promotionCodeLandingPageRoot;

  @NonNull
  public final TextView step1Tv;

  @NonNull
  public final TextView step2Tv;

  @NonNull
  public final TextView step3Tv;

  @NonNull
  public final ImageView step3num;

  @NonNull
  public final TextView termsTv;

  @NonNull
  public final TextView textForLimitedTime;

  @NonNull
  public final TextView whySelectaShopTv;

  /**
   * Only assigns the views that bind already found and checks nothing itself, so a caller building
   * it directly must supply matching views.
   */
  public FragmentPromotionCodeLandingPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button checkCodeBtn, @NonNull ImageView closeIv, @NonNull TextView descTv,
      @NonNull TextView headlineTv, @NonNull TextView howToTv,
      @NonNull ClaimHeaderBinding include2, @NonNull ImageView num1Tv, @NonNull ImageView num2Tv,
      @NonNull ImageView placeholderIv, @NonNull TextInputEditText promotionCodeInputEt,
      @NonNull TextInputLayout promotionCodeInputLayout,
      @NonNull ConstraintLayout promotionCodeLandingPageRoot, @NonNull TextView step1Tv,
      @NonNull TextView step2Tv, @NonNull TextView step3Tv, @NonNull ImageView step3num,
      @NonNull TextView termsTv, @NonNull TextView textForLimitedTime,
      @NonNull TextView whySelectaShopTv) {
    this.rootView = rootView;
    this.checkCodeBtn = checkCodeBtn;
    this.closeIv = closeIv;
    this.descTv = descTv;
    this.headlineTv = headlineTv;
    this.howToTv = howToTv;
    this.include2 = include2;
    this.num1Tv = num1Tv;
    this.num2Tv = num2Tv;
    this.placeholderIv = placeholderIv;
    this.promotionCodeInputEt = promotionCodeInputEt;
    this.promotionCodeInputLayout = promotionCodeInputLayout;
    this.promotionCodeLandingPageRoot = promotionCodeLandingPageRoot;
    this.step1Tv = step1Tv;
    this.step2Tv = step2Tv;
    this.step3Tv = step3Tv;
    this.step3num = step3num;
    this.termsTv = termsTv;
    this.textForLimitedTime = textForLimitedTime;
    this.whySelectaShopTv = whySelectaShopTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root of the inflated layout, not any parent passed to inflate.
    return rootView;
  }

  @NonNull
  public static FragmentPromotionCodeLandingPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's root is not measured against any container until it is
    // attached somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionCodeLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so it returns the inflated root itself rather
    // than the parent; a given parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_promotion_code_landing_page, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it; the
      // view is added before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionCodeLandingPageBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight past the return to the code after
    // it, so that code runs only when a view is missing.
    missingId: {
      id = R.id.checkCodeBtn;
      Button checkCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkCodeBtn == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.headlineTv;
      TextView headlineTv = ViewBindings.findChildViewById(rootView, id);
      if (headlineTv == null) {
        break missingId;
      }

      id = R.id.howToTv;
      TextView howToTv = ViewBindings.findChildViewById(rootView, id);
      if (howToTv == null) {
        break missingId;
      }

      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // The include is first found as a plain View and then wrapped, so ClaimHeaderBinding.bind
      // resolves the header's inner views against that view alone.
      ClaimHeaderBinding binding_include2 = ClaimHeaderBinding.bind(include2);

      id = R.id.num1Tv;
      ImageView num1Tv = ViewBindings.findChildViewById(rootView, id);
      if (num1Tv == null) {
        break missingId;
      }

      id = R.id.num2Tv;
      ImageView num2Tv = ViewBindings.findChildViewById(rootView, id);
      if (num2Tv == null) {
        break missingId;
      }

      id = R.id.placeholderIv;
      ImageView placeholderIv = ViewBindings.findChildViewById(rootView, id);
      if (placeholderIv == null) {
        break missingId;
      }

      id = R.id.promotionCodeInputEt;
      TextInputEditText promotionCodeInputEt = ViewBindings.findChildViewById(rootView, id);
      if (promotionCodeInputEt == null) {
        break missingId;
      }

      id = R.id.promotionCodeInputLayout;
      TextInputLayout promotionCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionCodeInputLayout == null) {
        break missingId;
      }

      // Needs no lookup because it is the root itself; the cast throws ClassCastException if bind
      // is given a view that is not a ConstraintLayout.
      ConstraintLayout promotionCodeLandingPageRoot = (ConstraintLayout) rootView;

      id = R.id.step1Tv;
      TextView step1Tv = ViewBindings.findChildViewById(rootView, id);
      if (step1Tv == null) {
        break missingId;
      }

      id = R.id.step2Tv;
      TextView step2Tv = ViewBindings.findChildViewById(rootView, id);
      if (step2Tv == null) {
        break missingId;
      }

      id = R.id.step3Tv;
      TextView step3Tv = ViewBindings.findChildViewById(rootView, id);
      if (step3Tv == null) {
        break missingId;
      }

      id = R.id.step3num;
      ImageView step3num = ViewBindings.findChildViewById(rootView, id);
      if (step3num == null) {
        break missingId;
      }

      id = R.id.termsTv;
      TextView termsTv = ViewBindings.findChildViewById(rootView, id);
      if (termsTv == null) {
        break missingId;
      }

      id = R.id.textForLimitedTime;
      TextView textForLimitedTime = ViewBindings.findChildViewById(rootView, id);
      if (textForLimitedTime == null) {
        break missingId;
      }

      id = R.id.whySelectaShopTv;
      TextView whySelectaShopTv = ViewBindings.findChildViewById(rootView, id);
      if (whySelectaShopTv == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeeded, so no argument here is null.
      return new FragmentPromotionCodeLandingPageBinding((ConstraintLayout) rootView, checkCodeBtn,
          closeIv, descTv, headlineTv, howToTv, binding_include2, num1Tv, num2Tv, placeholderIv,
          promotionCodeInputEt, promotionCodeInputLayout, promotionCodeLandingPageRoot, step1Tv,
          step2Tv, step3Tv, step3num, termsTv, textForLimitedTime, whySelectaShopTv);
    }
    // id still holds the first missing view's id; for example, if checkCodeBtn was found but
    // closeIv was not, it holds R.id.closeIv, and getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding keeps null out of the @NonNull fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
