/*
 * Holds typed references to every view of the rating box layout, so callers can drive it without
 * repeated findViewById calls. inflate adds R.layout.view_rating_box straight into a required
 * parent and then binds that parent. As a result, the binding's root is the caller's own
 * ViewGroup, not a view created from the layout. bind resolves 36 child ids one at a time in a
 * fixed order and calls the constructor only after every lookup succeeds. A single absent id stops
 * the whole bind with a NullPointerException that names that id.
 */
package raldetec.digital.app.themeTrinkgut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import raldetec.digital.app.themeTrinkgut.R;

public final class ViewRatingBoxBinding implements ViewBinding {
  /**
   * This is whatever view bind received; after inflate it is the parent ViewGroup, which is why
   * the type is plain View and no cast is made.
   */
  @NonNull
  public final View rootView;

  /**
   * This is the first id bind looks up, so if none of the layout's views are in the tree, this is
   * the id the exception names.
   */
  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final ImageButton ratingBoxCloseBtn;

  /**
   * This is one of six ConstraintLayout fields (done, feedback, negative, positive, start,
   * topics); the views inside each are held as separate fields and are not reached through the
   * layout.
   */
  @NonNull
  public final ConstraintLayout ratingBoxDone;

  @NonNull
  public final TextView ratingBoxDoneHeadline;

  @NonNull
  public final ConstraintLayout ratingBoxFeedback;

  /**
   * The lookup's generic result is cast to MaterialButton on assignment in bind, so a view of
   * another class under this id throws ClassCastException instead of the missing-view
   * NullPointerException.
   */
  @NonNull
  public final MaterialButton ratingBoxFeedbackActionPositive;

  /**
   * This is the only EditText in the binding; bind checks that it exists and has the right class,
   * but nothing about its content.
   */
  @NonNull
  public final EditText ratingBoxFeedbackEdittext;

  /**
   * A Guideline is a ConstraintLayout helper view, yet it is looked up and required like any
   * visible widget; five of the six name prefixes have one, and done has none.
   */
  @NonNull
  public final Guideline ratingBoxFeedbackGuideline;

  @NonNull
  public final TextView ratingBoxFeedbackHeadline;

  @NonNull
  public final ConstraintLayout ratingBoxNegative;

  @NonNull
  public final TextView ratingBoxNegativeActionNegative;

  /**
   * This field is typed as plain View, so any widget that carries this id satisfies bind; the
   * three underline fields all follow this rule.
   */
  @NonNull
  public final View ratingBoxNegativeActionNegativeUnderline;

  @NonNull
  public final MaterialButton ratingBoxNegativeActionPositive;

  @NonNull
  public final Guideline ratingBoxNegativeGuideline;

  @NonNull
  public final TextView ratingBoxNegativeHeadline;

  @NonNull
  public final TextView ratingBoxNegativeMessage;

  @NonNull
  public final ConstraintLayout ratingBoxPositive;

  @NonNull
  public final TextView ratingBoxPositiveActionNegative;

  @NonNull
  public final View ratingBoxPositiveActionNegativeUnderline;

  @NonNull
  public final MaterialButton ratingBoxPositiveActionPositive;

  @NonNull
  public final Guideline ratingBoxPositiveGuideline;

  @NonNull
  public final TextView ratingBoxPositiveHeadline;

  @NonNull
  public final TextView ratingBoxPositiveMessage;

  @NonNull
  public final ConstraintLayout ratingBoxStart;

  @NonNull
  public final Guideline ratingBoxStartGuideline;

  @NonNull
  public final TextView ratingBoxStartHeadline;

  @NonNull
  public final ImageView ratingBoxStartIcon;

  @NonNull
  public final TextView ratingBoxStartNegativeAction;

  @NonNull
  public final View ratingBoxStartNegativeActionUnderline;

  @NonNull
  public final MaterialButton ratingBoxStartPositiveAction;

  @NonNull
  public final ConstraintLayout ratingBoxTopics;

  @NonNull
  public final MaterialButton ratingBoxTopicsCoupon;

  @NonNull
  public final Guideline ratingBoxTopicsGuideline;

  @NonNull
  public final TextView ratingBoxTopicsHeadline;

  @NonNull
  public final MaterialButton ratingBoxTopicsPayment;

  /**
   * This is the last id checked in bind, so its absence is reported only when every other id was
   * found.
   */
  @NonNull
  public final TextView textHeader;

  /**
   * Parameters follow field order, and bind passes them by position; several share a type
   * (TextView, MaterialButton, Guideline, View), so swapping two of the same type would still
   * compile but bind the wrong views.
   */
  public ViewRatingBoxBinding(@NonNull View rootView, @NonNull CardView cardContainer,
      @NonNull ImageButton ratingBoxCloseBtn, @NonNull ConstraintLayout ratingBoxDone,
      @NonNull TextView ratingBoxDoneHeadline, @NonNull ConstraintLayout ratingBoxFeedback,
      @NonNull MaterialButton ratingBoxFeedbackActionPositive,
      @NonNull EditText ratingBoxFeedbackEdittext, @NonNull Guideline ratingBoxFeedbackGuideline,
      @NonNull TextView ratingBoxFeedbackHeadline, @NonNull ConstraintLayout ratingBoxNegative,
      @NonNull TextView ratingBoxNegativeActionNegative,
      @NonNull View ratingBoxNegativeActionNegativeUnderline,
      @NonNull MaterialButton ratingBoxNegativeActionPositive,
      @NonNull Guideline ratingBoxNegativeGuideline, @NonNull TextView ratingBoxNegativeHeadline,
      @NonNull TextView ratingBoxNegativeMessage, @NonNull ConstraintLayout ratingBoxPositive,
      @NonNull TextView ratingBoxPositiveActionNegative,
      @NonNull View ratingBoxPositiveActionNegativeUnderline,
      @NonNull MaterialButton ratingBoxPositiveActionPositive,
      @NonNull Guideline ratingBoxPositiveGuideline, @NonNull TextView ratingBoxPositiveHeadline,
      @NonNull TextView ratingBoxPositiveMessage, @NonNull ConstraintLayout ratingBoxStart,
      @NonNull Guideline ratingBoxStartGuideline, @NonNull TextView ratingBoxStartHeadline,
      @NonNull ImageView ratingBoxStartIcon, @NonNull TextView ratingBoxStartNegativeAction,
      @NonNull View ratingBoxStartNegativeActionUnderline,
      @NonNull MaterialButton ratingBoxStartPositiveAction,
      @NonNull ConstraintLayout ratingBoxTopics, @NonNull MaterialButton ratingBoxTopicsCoupon,
      @NonNull Guideline ratingBoxTopicsGuideline, @NonNull TextView ratingBoxTopicsHeadline,
      @NonNull MaterialButton ratingBoxTopicsPayment, @NonNull TextView textHeader) {
    // The constructor only assigns fields and checks nothing here, so the @NonNull guarantee rests
    // on bind having checked each view.
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.ratingBoxCloseBtn = ratingBoxCloseBtn;
    this.ratingBoxDone = ratingBoxDone;
    this.ratingBoxDoneHeadline = ratingBoxDoneHeadline;
    this.ratingBoxFeedback = ratingBoxFeedback;
    this.ratingBoxFeedbackActionPositive = ratingBoxFeedbackActionPositive;
    this.ratingBoxFeedbackEdittext = ratingBoxFeedbackEdittext;
    this.ratingBoxFeedbackGuideline = ratingBoxFeedbackGuideline;
    this.ratingBoxFeedbackHeadline = ratingBoxFeedbackHeadline;
    this.ratingBoxNegative = ratingBoxNegative;
    this.ratingBoxNegativeActionNegative = ratingBoxNegativeActionNegative;
    this.ratingBoxNegativeActionNegativeUnderline = ratingBoxNegativeActionNegativeUnderline;
    this.ratingBoxNegativeActionPositive = ratingBoxNegativeActionPositive;
    this.ratingBoxNegativeGuideline = ratingBoxNegativeGuideline;
    this.ratingBoxNegativeHeadline = ratingBoxNegativeHeadline;
    this.ratingBoxNegativeMessage = ratingBoxNegativeMessage;
    this.ratingBoxPositive = ratingBoxPositive;
    this.ratingBoxPositiveActionNegative = ratingBoxPositiveActionNegative;
    this.ratingBoxPositiveActionNegativeUnderline = ratingBoxPositiveActionNegativeUnderline;
    this.ratingBoxPositiveActionPositive = ratingBoxPositiveActionPositive;
    this.ratingBoxPositiveGuideline = ratingBoxPositiveGuideline;
    this.ratingBoxPositiveHeadline = ratingBoxPositiveHeadline;
    this.ratingBoxPositiveMessage = ratingBoxPositiveMessage;
    this.ratingBoxStart = ratingBoxStart;
    this.ratingBoxStartGuideline = ratingBoxStartGuideline;
    this.ratingBoxStartHeadline = ratingBoxStartHeadline;
    this.ratingBoxStartIcon = ratingBoxStartIcon;
    this.ratingBoxStartNegativeAction = ratingBoxStartNegativeAction;
    this.ratingBoxStartNegativeActionUnderline = ratingBoxStartNegativeActionUnderline;
    this.ratingBoxStartPositiveAction = ratingBoxStartPositiveAction;
    this.ratingBoxTopics = ratingBoxTopics;
    this.ratingBoxTopicsCoupon = ratingBoxTopicsCoupon;
    this.ratingBoxTopicsGuideline = ratingBoxTopicsGuideline;
    this.ratingBoxTopicsHeadline = ratingBoxTopicsHeadline;
    this.ratingBoxTopicsPayment = ratingBoxTopicsPayment;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate, this returns the caller's parent, so code that hides or detaches the root
    // acts on that whole ViewGroup, including any other children it holds.
    return rootView;
  }

  /**
   * There is no overload without a parent, because this method relies on parent both to receive
   * the inflated views and to serve as the bound root.
   */
  @NonNull
  public static ViewRatingBoxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check fails fast with the
    // message "parent" before anything is inflated, leaving no half-added views in the tree.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the new views become parent's children, and
    // calling this twice on one parent adds a second set.
    inflater.inflate(R.layout.view_rating_box, parent);
    // This binds parent instead of inflate's return value, so lookups search all of parent's
    // children, including any that were there before this call.
    return bind(parent);
  }

  /**
   * bind works on any View and never casts it, so it can bind a parent that inflate filled or one
   * whose content was set up some other way.
   */
  @NonNull
  public static ViewRatingBoxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labelled block lets every failed lookup share the single throw below, instead of
    // repeating it 36 times.
    missingId: {
      // Example: if cardContainer is found but rating_box_close_btn is not, id holds
      // R.id.rating_box_close_btn at the break, so the message names that id and the card already
      // found is discarded.
      id = R.id.cardContainer;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.rating_box_close_btn;
      ImageButton ratingBoxCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (ratingBoxCloseBtn == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor's parameters, one name prefix at a time:
      // done, feedback, negative, positive, start, topics, then textHeader.
      id = R.id.rating_box_done;
      ConstraintLayout ratingBoxDone = ViewBindings.findChildViewById(rootView, id);
      if (ratingBoxDone == null) {
        break missingId;
      }

      id = R.id.rating_box_done_headline;
      TextView ratingBoxDoneHeadline = ViewBindings.findChildViewById(rootView, id);
      if (ratingBoxDoneHeadline == null) {
        break missingId;
      }

      id = R.id.rating_box_feedback;
      ConstraintLayout ratingBoxFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ratingBoxFeedback == null) {
        break missingId;
      }

      id = R.id.rating_box_feedback_action_positive;
      MaterialButton ratingBoxFeedbackActionPositive = ViewBindings.findChildViewById(rootView, id);
      if (ratingBoxFeedbackActionPositive == null) {
        break missingId;
      }

      id = R.id.rating_box_feedback_edittext;
      EditText ratingBoxFeedbackEdittext = ViewBindings.findChildViewById(rootView, id);
      if (ratingBoxFeedbackEdittext == null) {
        break missingId;
      }

      id = R.id.rating_box_feedback_guideline;
      Guideline ratingBoxFeedbackGuideline = ViewBindings.findChildViewById(rootView, id);
      if (ratingBoxFeedbackGuideline == null) {
        break missingId;
      }

      id = R.id.rating_box_feedback_headline;
      TextView ratingBoxFeedbackHeadline = ViewBindings.findChildViewById(rootView, id);
      if (ratingBoxFeedbackHeadline == null) {
        break missingId;
      }

      // The negative and positive groups have the same shape: a layout, a negative action text
      // with its underline, a positive button, a guideline, a headline and a message.
      id = R.id.rating_box_negative;
      ConstraintLayout ratingBoxNegative = ViewBindings.findChildViewById(rootView, id);
      if (ratingBoxNegative == null) {
        break missingId;
      }

      id = R.id.rating_box_negative_action_negative;
      TextView ratingBoxNegativeActionNegative = ViewBindings.findChildViewById(rootView, id);
      if (ratingBoxNegativeActionNegative == null) {
        break missingId;
      }

      // Any View class is accepted here, so only the id matters; the same holds for the positive
      // and start underline lookups below.
      id = R.id.rating_box_negative_action_negative_underline;
      View ratingBoxNegativeActionNegativeUnderline = ViewBindings.findChildViewById(rootView, id);
      if (ratingBoxNegativeActionNegativeUnderline == null) {
        break missingId;
      }

      id = R.id.rating_box_negative_action_positive;
      MaterialButton ratingBoxNegativeActionPositive = ViewBindings.findChildViewById(rootView, id);
      if (ratingBoxNegativeActionPositive == null) {
        break missingId;
      }

      id = R.id.rating_box_negative_guideline;
      Guideline ratingBoxNegativeGuideline = ViewBindings.findChildViewById(rootView, id);
      if (ratingBoxNegativeGuideline == null) {
        break missingId;
      }

      id = R.id.rating_box_negative_headline;
      TextView ratingBoxNegativeHeadline = ViewBindings.findChildViewById(rootView, id);
      if (ratingBoxNegativeHeadline == null) {
        break missingId;
      }

      id = R.id.rating_box_negative_message;
      TextView ratingBoxNegativeMessage = ViewBindings.findChildViewById(rootView, id);
      if (ratingBoxNegativeMessage == null) {
        break missingId;
      }

      id = R.id.rating_box_positive;
      ConstraintLayout ratingBoxPositive = ViewBindings.findChildViewById(rootView, id);
      if (ratingBoxPositive == null) {
        break missingId;
      }

      id = R.id.rating_box_positive_action_negative;
      TextView ratingBoxPositiveActionNegative = ViewBindings.findChildViewById(rootView, id);
      if (ratingBoxPositiveActionNegative == null) {
        break missingId;
      }

      id = R.id.rating_box_positive_action_negative_underline;
      View ratingBoxPositiveActionNegativeUnderline = ViewBindings.findChildViewById(rootView, id);
      if (ratingBoxPositiveActionNegativeUnderline == null) {
        break missingId;
      }

      id = R.id.rating_box_positive_action_positive;
      MaterialButton ratingBoxPositiveActionPositive = ViewBindings.findChildViewById(rootView, id);
      if (ratingBoxPositiveActionPositive == null) {
        break missingId;
      }

      id = R.id.rating_box_positive_guideline;
      Guideline ratingBoxPositiveGuideline = ViewBindings.findChildViewById(rootView, id);
      if (ratingBoxPositiveGuideline == null) {
        break missingId;
      }

      id = R.id.rating_box_positive_headline;
      TextView ratingBoxPositiveHeadline = ViewBindings.findChildViewById(rootView, id);
      if (ratingBoxPositiveHeadline == null) {
        break missingId;
      }

      id = R.id.rating_box_positive_message;
      TextView ratingBoxPositiveMessage = ViewBindings.findChildViewById(rootView, id);
      if (ratingBoxPositiveMessage == null) {
        break missingId;
      }

      // The start group has seven ids, including an icon and an underline, and they are checked in
      // the order the fields are declared.
      id = R.id.rating_box_start;
      ConstraintLayout ratingBoxStart = ViewBindings.findChildViewById(rootView, id);
      if (ratingBoxStart == null) {
        break missingId;
      }

      id = R.id.rating_box_start_guideline;
      Guideline ratingBoxStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (ratingBoxStartGuideline == null) {
        break missingId;
      }

      id = R.id.rating_box_start_headline;
      TextView ratingBoxStartHeadline = ViewBindings.findChildViewById(rootView, id);
      if (ratingBoxStartHeadline == null) {
        break missingId;
      }

      // The view under this id must be an ImageView or a subclass of it, or the cast made on
      // assignment fails.
      id = R.id.rating_box_start_icon;
      ImageView ratingBoxStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (ratingBoxStartIcon == null) {
        break missingId;
      }

      id = R.id.rating_box_start_negative_action;
      TextView ratingBoxStartNegativeAction = ViewBindings.findChildViewById(rootView, id);
      if (ratingBoxStartNegativeAction == null) {
        break missingId;
      }

      id = R.id.rating_box_start_negative_action_underline;
      View ratingBoxStartNegativeActionUnderline = ViewBindings.findChildViewById(rootView, id);
      if (ratingBoxStartNegativeActionUnderline == null) {
        break missingId;
      }

      id = R.id.rating_box_start_positive_action;
      MaterialButton ratingBoxStartPositiveAction = ViewBindings.findChildViewById(rootView, id);
      if (ratingBoxStartPositiveAction == null) {
        break missingId;
      }

      // Topics is the last group checked, so a missing id here means every done, feedback,
      // negative, positive and start view was already found.
      id = R.id.rating_box_topics;
      ConstraintLayout ratingBoxTopics = ViewBindings.findChildViewById(rootView, id);
      if (ratingBoxTopics == null) {
        break missingId;
      }

      // Topics has two MaterialButtons, coupon and payment, and no negative action or underline.
      id = R.id.rating_box_topics_coupon;
      MaterialButton ratingBoxTopicsCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ratingBoxTopicsCoupon == null) {
        break missingId;
      }

      id = R.id.rating_box_topics_guideline;
      Guideline ratingBoxTopicsGuideline = ViewBindings.findChildViewById(rootView, id);
      if (ratingBoxTopicsGuideline == null) {
        break missingId;
      }

      id = R.id.rating_box_topics_headline;
      TextView ratingBoxTopicsHeadline = ViewBindings.findChildViewById(rootView, id);
      if (ratingBoxTopicsHeadline == null) {
        break missingId;
      }

      id = R.id.rating_box_topics_payment;
      MaterialButton ratingBoxTopicsPayment = ViewBindings.findChildViewById(rootView, id);
      if (ratingBoxTopicsPayment == null) {
        break missingId;
      }

      // textHeader sits outside the prefixed groups and is the last required view.
      id = R.id.textHeader;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      // This line is reached only when all 36 lookups returned non-null views; any earlier break
      // skips it, so no binding with some null fields is ever created.
      return new ViewRatingBoxBinding(rootView, cardContainer, ratingBoxCloseBtn, ratingBoxDone,
          ratingBoxDoneHeadline, ratingBoxFeedback, ratingBoxFeedbackActionPositive,
          ratingBoxFeedbackEdittext, ratingBoxFeedbackGuideline, ratingBoxFeedbackHeadline,
          ratingBoxNegative, ratingBoxNegativeActionNegative, ratingBoxNegativeActionNegativeUnderline,
          ratingBoxNegativeActionPositive, ratingBoxNegativeGuideline, ratingBoxNegativeHeadline,
          ratingBoxNegativeMessage, ratingBoxPositive, ratingBoxPositiveActionNegative,
          ratingBoxPositiveActionNegativeUnderline, ratingBoxPositiveActionPositive,
          ratingBoxPositiveGuideline, ratingBoxPositiveHeadline, ratingBoxPositiveMessage,
          ratingBoxStart, ratingBoxStartGuideline, ratingBoxStartHeadline, ratingBoxStartIcon,
          ratingBoxStartNegativeAction, ratingBoxStartNegativeActionUnderline,
          ratingBoxStartPositiveAction, ratingBoxTopics, ratingBoxTopicsCoupon,
          ratingBoxTopicsGuideline, ratingBoxTopicsHeadline, ratingBoxTopicsPayment, textHeader);
    }
    // The numeric id left by the break is converted into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is thrown, so callers need no throws clause, and an absent
    // view shows up as a crash at bind time rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
