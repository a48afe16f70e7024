/*
 * Pairs display text with a Uri and a click callback, and defines value equality over the text and
 * the Uri only.
 */
package de.raldetec.app.data;

import android.net.Uri;

public class Link {

    public String linkText;

    public final Uri link;

    public final OnLinkClickedListener onLinkClickedListener;

    public Link(String linkText, Uri link, OnLinkClickedListener onLinkClickedListener) {
        this.linkText = linkText;
        this.link = link;
        this.onLinkClickedListener = onLinkClickedListener;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Link link1 = (Link) o;

        if (linkText != null ? !linkText.equals(link1.linkText) : link1.linkText != null) {
            return false;
        }
        // The listener is never compared, so two Links with equal text and Uri but different
        // callbacks are equal.
        return link != null ? link.equals(link1.link) : link1.link == null;

    }

    @Override
    public int hashCode() {
        int result = linkText != null ? linkText.hashCode() : 0;
        // Uses the same two fields as equals and counts null as 0. For example, both fields null
        // gives 0, and a null Uri alone gives 31 * linkText.hashCode().
        result = 31 * result + (link != null ? link.hashCode() : 0);
        return result;
    }

    public interface OnLinkClickedListener {

        void onLinkClicked(Uri link);
    }
}
