/*
 * Gives typed access to the views of the account layout. The inflate overloads build the view tree
 * without letting the inflater attach it, add it to a parent only when asked, and then hand the
 * root to bind. bind checks that each required child exists and packs them into a binding whose
 * final fields callers read directly.
 */
package de.rentavex.mComSDK.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.rentavex.mComSDK.R;

/**
 * A view binding class for the R.layout.account layout file.
 */
public final class AccountBinding implements ViewBinding {
    public final ConstraintLayout accountRoot;
    @NonNull
    public final TextView accountIban;
    @NonNull
    public final TextView accountName;
    @NonNull
    public final ConstraintLayout accountWrapper;
    @NonNull
    public final LinearLayout parent;

    @NonNull
    public static AccountBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout is inflated detached and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so parent only supplies layout params
        // here; when attachToParent is true, parent must be non-null because addView is called on
        // it.
        View root = inflater.inflate(R.layout.account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This is the same object as accountWrapper, since bind passes rootView for both.
        return (ConstraintLayout) accountRoot;
    }

    public AccountBinding(ConstraintLayout accountRoot, TextView accountIban, TextView accountName, ConstraintLayout accountWrapper, LinearLayout parent) {
        this.accountRoot = accountRoot;
        this.accountIban = accountIban;
        this.accountName = accountName;
        this.accountWrapper = accountWrapper;
        this.parent = parent;
    }

    @NonNull
    public static AccountBinding bind(@NonNull View rootView) {
        // id always holds the ID of the most recent lookup, so the exception below names whichever
        // lookup failed.
        int id;
        missingId:
        {
            id = R.id.account_iban;
            TextView accountIban = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (accountIban != null) {
                id = R.id.account_name;
                TextView accountName = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (accountName != null) {
                    // The wrapper is the root itself rather than a looked-up child; a root that is
                    // not a ConstraintLayout fails here with a ClassCastException.
                    ConstraintLayout accountWrapper = (ConstraintLayout) rootView;
                    id = R.id.parent;
                    LinearLayout parent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    // A missing parent view leaves the labeled block without an explicit break and
                    // still reaches the throw, with id set to R.id.parent.
                    if (parent != null) {
                        return new AccountBinding((ConstraintLayout) rootView, accountIban, accountName, accountWrapper, parent);
                    }
                } else {
                    break missingId;
                }
            } else {
                break missingId;
            }
        }
        // getResourceName gives the full package:type/entry name of the missing ID for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
