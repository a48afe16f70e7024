/*
 * Gives typed access to the manual_iban_entry layout: an IBAN text input, two buttons, header and
 * intro text, and separate text views for success, duplicate and four error messages. The inflate
 * overloads build the layout and pass it to bind. bind checks all eleven children in declaration
 * order and throws with the first missing ID. A returned binding therefore has every message view
 * available to show or hide, with no null checks needed.
 */
package de.rentavex.mComSDK.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import de.rentavex.mComSDK.R;

public final class ManualIbanEntryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRegister;

  @NonNull
  public final Button buttonSecond;

  /**
   * Each message view is a required child: a layout that lacks any of these text views makes bind
   * throw, even if a caller never uses it.
   */
  @NonNull
  public final TextView duplicateMessage;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView errorMessageBankCode;

  @NonNull
  public final TextView errorMessageCheckDigit;

  @NonNull
  public final TextView errorMessageCountryCode;

  @NonNull
  public final TextView secondFragmentHeader;

  @NonNull
  public final TextView secondFragmentIntro;

  @NonNull
  public final TextView successMessage;

  @NonNull
  public final TextInputEditText textInputEditTextIban;

  /**
   * Stores references only; existence checks happen in bind before this is called.
   */
  public ManualIbanEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonRegister, @NonNull Button buttonSecond,
      @NonNull TextView duplicateMessage, @NonNull TextView errorMessage,
      @NonNull TextView errorMessageBankCode, @NonNull TextView errorMessageCheckDigit,
      @NonNull TextView errorMessageCountryCode, @NonNull TextView secondFragmentHeader,
      @NonNull TextView secondFragmentIntro, @NonNull TextView successMessage,
      @NonNull TextInputEditText textInputEditTextIban) {
    this.rootView = rootView;
    this.buttonRegister = buttonRegister;
    this.buttonSecond = buttonSecond;
    this.duplicateMessage = duplicateMessage;
    this.errorMessage = errorMessage;
    this.errorMessageBankCode = errorMessageBankCode;
    this.errorMessageCheckDigit = errorMessageCheckDigit;
    this.errorMessageCountryCode = errorMessageCountryCode;
    this.secondFragmentHeader = secondFragmentHeader;
    this.secondFragmentIntro = secondFragmentIntro;
    this.successMessage = successMessage;
    this.textInputEditTextIban = textInputEditTextIban;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManualIbanEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualIbanEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent only so layout params are generated for it; the view is attached
    // below only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.manual_iban_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualIbanEntryBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every lookup first stores its ID in id, so a break leaves id naming the first
    // absent view, which the code after the block turns into a message.
    missingId: {
      id = R.id.button_register;
      Button buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.button_second;
      Button buttonSecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecond == null) {
        break missingId;
      }

      // The four error views are checked in order (general, bank code, check digit, country code),
      // so if several are missing, error_message is the one reported.
      id = R.id.duplicate_message;
      TextView duplicateMessage = ViewBindings.findChildViewById(rootView, id);
      if (duplicateMessage == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.error_message_bank_code;
      TextView errorMessageBankCode = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageBankCode == null) {
        break missingId;
      }

      id = R.id.error_message_check_digit;
      TextView errorMessageCheckDigit = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageCheckDigit == null) {
        break missingId;
      }

      id = R.id.error_message_country_code;
      TextView errorMessageCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageCountryCode == null) {
        break missingId;
      }

      id = R.id.second_fragment_header;
      TextView secondFragmentHeader = ViewBindings.findChildViewById(rootView, id);
      if (secondFragmentHeader == null) {
        break missingId;
      }

      id = R.id.second_fragment_intro;
      TextView secondFragmentIntro = ViewBindings.findChildViewById(rootView, id);
      if (secondFragmentIntro == null) {
        break missingId;
      }

      id = R.id.success_message;
      TextView successMessage = ViewBindings.findChildViewById(rootView, id);
      if (successMessage == null) {
        break missingId;
      }

      // The input field is checked last, so its absence is reported only when all ten earlier
      // views exist.
      id = R.id.text_input_edit_text_iban;
      TextInputEditText textInputEditTextIban = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextIban == null) {
        break missingId;
      }

      // All eleven lookups succeeded; the root cast throws ClassCastException if the layout's root
      // is not a ConstraintLayout.
      return new ManualIbanEntryBinding((ConstraintLayout) rootView, buttonRegister, buttonSecond,
          duplicateMessage, errorMessage, errorMessageBankCode, errorMessageCheckDigit,
          errorMessageCountryCode, secondFragmentHeader, secondFragmentIntro, successMessage,
          textInputEditTextIban);
    }
    // getResourceName gives the package:type/entry form, so a missing success view yields a
    // message ending in id/success_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
