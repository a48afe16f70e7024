/*
 * Gives typed access to the views of the customer_details layout, so callers can read and fill the
 * form fields without repeated findViewById calls. Both inflate overloads build the layout and
 * pass its root to bind. bind looks up each required child in a fixed order and throws as soon as
 * one is absent, so a returned binding never holds a null field. The constructor only stores what
 * it is given, and getRoot returns the top ConstraintLayout for use as a screen's content view.
 */
package de.rentavex.mComSDK.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import de.rentavex.mComSDK.R;

public final class CustomerDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout CustomerDetails;

  @NonNull
  public final Button buttonFirst;

  @NonNull
  public final TextInputEditText country;

  @NonNull
  public final Button detailscheck;

  @NonNull
  public final TextInputEditText dob;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputEditText firstname;

  @NonNull
  public final TextInputEditText lastname;

  @NonNull
  public final TextInputEditText locality;

  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final TextInputEditText postalcode;

  @NonNull
  public final ScrollView scrollcontainer;

  @NonNull
  public final LinearLayout scrollview;

  @NonNull
  public final TextInputEditText street;

  /**
   * Stores each reference without checking it. The not-null guarantee comes from bind, which
   * passes the root view twice, once as rootView and once as CustomerDetails.
   */
  public CustomerDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout CustomerDetails, @NonNull Button buttonFirst,
      @NonNull TextInputEditText country, @NonNull Button detailscheck, @NonNull TextInputEditText dob,
      @NonNull TextInputEditText email, @NonNull TextInputEditText firstname,
      @NonNull TextInputEditText lastname, @NonNull TextInputEditText locality,
      @NonNull TextInputEditText phone, @NonNull TextInputEditText postalcode,
      @NonNull ScrollView scrollcontainer, @NonNull LinearLayout scrollview,
      @NonNull TextInputEditText street) {
    this.rootView = rootView;
    this.CustomerDetails = CustomerDetails;
    this.buttonFirst = buttonFirst;
    this.country = country;
    this.detailscheck = detailscheck;
    this.dob = dob;
    this.email = email;
    this.firstname = firstname;
    this.lastname = lastname;
    this.locality = locality;
    this.phone = phone;
    this.postalcode = postalcode;
    this.scrollcontainer = scrollcontainer;
    this.scrollview = scrollview;
    this.street = street;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params are generated for it;
    // attaching happens separately below. When attachToParent is true, parent must be non-null for
    // addView to be called on it.
    View root = inflater.inflate(R.layout.customer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores its ID in id before searching, so a break leaves id set to
    // the first view that was not found, and the code after the block reports that ID.
    missingId: {
      // findChildViewById searches only the root's descendants, never the root itself, so the root
      // is taken by a cast. This cast comes before any lookup and throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout CustomerDetails = (ConstraintLayout) rootView;

      id = R.id.button_first;
      // Lookups run in a fixed order and stop at the first miss. If both country and dob are
      // absent, the break happens at country and only that ID is reported.
      Button buttonFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonFirst == null) {
        break missingId;
      }

      id = R.id.country;
      TextInputEditText country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.detailscheck;
      Button detailscheck = ViewBindings.findChildViewById(rootView, id);
      if (detailscheck == null) {
        break missingId;
      }

      id = R.id.dob;
      TextInputEditText dob = ViewBindings.findChildViewById(rootView, id);
      if (dob == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.firstname;
      TextInputEditText firstname = ViewBindings.findChildViewById(rootView, id);
      if (firstname == null) {
        break missingId;
      }

      id = R.id.lastname;
      TextInputEditText lastname = ViewBindings.findChildViewById(rootView, id);
      if (lastname == null) {
        break missingId;
      }

      id = R.id.locality;
      TextInputEditText locality = ViewBindings.findChildViewById(rootView, id);
      if (locality == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.postalcode;
      TextInputEditText postalcode = ViewBindings.findChildViewById(rootView, id);
      if (postalcode == null) {
        break missingId;
      }

      id = R.id.scrollcontainer;
      ScrollView scrollcontainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollcontainer == null) {
        break missingId;
      }

      id = R.id.scrollview;
      LinearLayout scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.street;
      TextInputEditText street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root is cast again to fill rootView.
      return new CustomerDetailsBinding((ConstraintLayout) rootView, CustomerDetails, buttonFirst,
          country, detailscheck, dob, email, firstname, lastname, locality, phone, postalcode,
          scrollcontainer, scrollview, street);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so with country
    // missing the message ends in id/country rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
