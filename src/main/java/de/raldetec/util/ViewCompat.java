/*
 * Thin wrappers over platform ProgressBar and Html calls. Their two-argument forms require API
 * level 24 or higher.
 */
package de.raldetec.util;

import android.text.Html;
import android.text.Spanned;
import android.widget.ProgressBar;

/**
 * Helpers for setting progress bars and parsing HTML text.
 */
public final class ViewCompat {
    
    private ViewCompat() {
    }
    
    /**
     * Applies the animated setter first and then the plain setter, with the same value.
     */
    public static void setProgress(ProgressBar progressBar, int animatedProgress, boolean animate) {
        applyProgressWithAnimation(progressBar, animatedProgress, animate);
        applyProgress(progressBar, animatedProgress);
    }

    public static void applyProgress(ProgressBar progressBar, int targetProgressForHereafter) {
        progressBar.setProgress(targetProgressForHereafter);
    }

    public static void applyProgressWithAnimation(ProgressBar progressBar, int animatedProgress, boolean animate) {
        progressBar.setProgress(animatedProgress, animate);
    }

    /**
     * Parses the HTML in legacy mode, which separates block elements such as paragraphs with blank
     * lines.
     */
    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
