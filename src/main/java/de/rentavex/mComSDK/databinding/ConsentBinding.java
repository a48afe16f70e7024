/*
 * Binds the consent layout, which holds two buttons, a headline and body text, a progress bar and
 * a WebView under a ConstraintLayout root. inflate builds the tree detached and attaches it only
 * on request. bind then checks all six children in a fixed order and builds the binding only once
 * every one is found. The first missing child stops the lookup and is named in the thrown
 * exception, so later children are not checked.
 */
package de.rentavex.mComSDK.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.rentavex.mComSDK.R;

/**
 * A view binding class for the R.layout.consent layout file.
 */
public final class ConsentBinding implements ViewBinding {
    public final ConstraintLayout consentRoot;
    @NonNull
    public final Button authUrl;
    @NonNull
    public final Button consentBackButton;
    @NonNull
    public final TextView consentInfoHeadline;
    @NonNull
    public final TextView consentInfoText;
    @NonNull
    public final ProgressBar consentProgressBar;
    @NonNull
    public final WebView webview;

    @NonNull
    public static ConsentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConsentBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // The view is inflated without attaching; when attachToParent is true, the caller must
        // pass a non-null parent, which receives the view through addView.
        View root = inflater.inflate(R.layout.consent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // consentRoot is the rootView passed to bind.
        return (ConstraintLayout) consentRoot;
    }

    public ConsentBinding(ConstraintLayout consentRoot, Button authUrl, Button consentBackButton, TextView consentInfoHeadline, TextView consentInfoText, ProgressBar consentProgressBar, WebView webview) {
        this.consentRoot = consentRoot;
        this.authUrl = authUrl;
        this.consentBackButton = consentBackButton;
        this.consentInfoHeadline = consentInfoHeadline;
        this.consentInfoText = consentInfoText;
        this.consentProgressBar = consentProgressBar;
        this.webview = webview;
    }

    @NonNull
    public static ConsentBinding bind(@NonNull View rootView) {
        // id is updated before each of the six lookups, so the throw reports whichever lookup
        // failed first.
        int id;
        missingId:
        {
            // Lookups run in this order: authUrl, consent_back_button, consent_info_headline,
            // consent_info_text, consentProgressBar, webview.
            id = R.id.authUrl;
            Button authUrl = (Button) ViewBindings.findChildViewById(rootView, id);
            if (authUrl != null) {
                id = R.id.consent_back_button;
                Button consentBackButton = (Button) ViewBindings.findChildViewById(rootView, id);
                if (consentBackButton != null) {
                    id = R.id.consent_info_headline;
                    TextView consentInfoHeadline = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (consentInfoHeadline != null) {
                        id = R.id.consent_info_text;
                        TextView consentInfoText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        // Example: if the headline exists but consent_info_text does not, id is
                        // R.id.consent_info_text and the nested ifs fall through to the throw.
                        if (consentInfoText != null) {
                            id = R.id.consentProgressBar;
                            ProgressBar consentProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                            if (consentProgressBar != null) {
                                id = R.id.webview;
                                WebView webview = (WebView) ViewBindings.findChildViewById(rootView, id);
                                if (webview != null) {
                                    // The root must be a ConstraintLayout; otherwise this cast
                                    // throws ClassCastException instead of the missing-view error.
                                    return new ConsentBinding((ConstraintLayout) rootView, authUrl, consentBackButton, consentInfoHeadline, consentInfoText, consentProgressBar, webview);
                                }
                            }
                        }
                    }
                }
            } else {
                // Only a missing authUrl exits with an explicit break; every other miss reaches
                // the same throw by falling through the nested ifs.
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
