package de.raldetec.app.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

/**
 * Describes one link fragment to embed into a formatted string resource: its text, an optional
 * click handler, and its styling.
 */
public class LinkContainer {

    public final String txt;
    public final OnLinkClicked listener;
    @ColorInt
    public final int linkColor;
    public final int typeFace;
    public final boolean underline;

    public interface OnLinkClicked {
        void onLinkClicked();
    }

    public LinkContainer(String txt, OnLinkClicked listener, @ColorInt int linkColor, int typeFace, boolean underline) {
        this.txt = txt;
        this.listener = listener;
        this.linkColor = linkColor;
        this.typeFace = typeFace;
        this.underline = underline;
    }


    public static class Builder {
        /**
         * NONE (-1) means "leave unchanged" for both linkColor and typeFace. Opaque white
         * 0xFFFFFFFF is also -1 as an int, so it is treated as no color.
         */
        public static final int NONE = -1;

        public final String text;
        public final OnLinkClicked listener;
        public int linkColor = -1;
        public int typeFace = NONE;
        public boolean underline = false;

        public Builder(String text, OnLinkClicked listener) {
            this.text = text;
            this.listener = listener;
        }

        public LinkContainer build() {
            return new LinkContainer(text, listener, linkColor, typeFace, underline);
        }

        public Builder setLinkColor(int linkColor) {
            this.linkColor = linkColor;
            return this;
        }

        public Builder setTypeFace(int typeFace) {
            this.typeFace = typeFace;
            return this;
        }
    }

    public static Spannable createSpan(TextView textView, Context context, @StringRes int textRes, LinkContainer... linkContainers) {
        // Each container's txt becomes one format argument in array order. The resource's %1$s,
        // %2$s… placeholders must follow the order of linkContainers.
        String[] formatArgs = new String[linkContainers.length];
        int count = 0;
        for (LinkContainer linkContainer : linkContainers) {
            formatArgs[count++] = linkContainer.txt;
        }

        String text = context.getString(textRes, formatArgs);

        Spannable wordToSpan = new SpannableString(text);
        int index = 0;
        for (LinkContainer linkContainer : linkContainers) {
            //handle clickable part
            int start = findArgStart(context, textRes, text, formatArgs, index++);
            if (start < 0) {
                continue;
            }
            int end = start + linkContainer.txt.length();

            // A container without a listener gets no ClickableSpan. It is then neither clickable
            // nor link-colored, but it can still get a StyleSpan.
            if(linkContainer.listener != null) {
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        linkContainer.listener.onLinkClicked();
                    }


                    @Override
                    public void updateDrawState(@NonNull final TextPaint ds) {
                        // super applies the theme link color and underline first. The container's
                        // own settings then override them.
                        super.updateDrawState(ds);
                        ds.setUnderlineText(linkContainer.underline);
                        if(linkContainer.linkColor != Builder.NONE) {
                            ds.setColor(linkContainer.linkColor);
                        }
                    }

                };

                wordToSpan.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (linkContainer.typeFace != Builder.NONE) {
                wordToSpan.setSpan(new StyleSpan(linkContainer.typeFace), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        textView.setText(wordToSpan);
        // ClickableSpan.onClick only fires on taps when LinkMovementMethod is set on the TextView.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return wordToSpan;
    }

    private static int findArgStart(Context context, @StringRes int textRes, String text, String[] formatArgs, int index) {
        String[] altArgs = formatArgs.clone();
        String arg = formatArgs[index];
        altArgs[index] = arg.isEmpty() ? "\u0000" : String.valueOf((char) (arg.charAt(0) + 1));
        String altText = context.getString(textRes, (Object[]) altArgs);
        int length = Math.min(text.length(), altText.length());
        for (int i = 0; i < length; i++) {
            if (text.charAt(i) != altText.charAt(i)) {
                return i;
            }
        }
        return text.length() != altText.length() ? length : -1;
    }
}
