/*
 * Binds the accounts layout, which holds a RecyclerView and a TextView under a ConstraintLayout
 * root. Inflating builds the tree detached and attaches it to the given parent only on request.
 * bind resolves both children before the binding is built, and a missing child raises an exception
 * that names its ID.
 */
package de.rentavex.mComSDK.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.rentavex.mComSDK.R;

/**
 * A view binding class for the R.layout.accounts layout file.
 */
public final class AccountsBinding implements ViewBinding {
    public final ConstraintLayout accountsRoot;
    @NonNull
    public final RecyclerView accountListView;
    @NonNull
    public final TextView accounts;

    @NonNull
    public static AccountsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountsBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // parent only supplies layout params here; attaching happens below and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.accounts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the rootView that bind received.
        return (ConstraintLayout) accountsRoot;
    }

    public AccountsBinding(ConstraintLayout accountsRoot, RecyclerView accountListView, TextView accounts) {
        this.accountsRoot = accountsRoot;
        this.accountListView = accountListView;
        this.accounts = accounts;
    }

    @NonNull
    public static AccountsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so the throw reports the first child not found, e.g.
        // R.id.accounts when the list view exists but the text view does not.
        int id;
        missingId:
        {
            id = R.id.account_list_view;
            RecyclerView accountListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (accountListView != null) {
                id = R.id.accounts;
                TextView accounts = (TextView) ViewBindings.findChildViewById(rootView, id);
                // A null accounts view falls out of the labeled block without a break and reaches
                // the throw.
                if (accounts != null) {
                    return new AccountsBinding((ConstraintLayout) rootView, accountListView, accounts);
                }
            } else {
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
