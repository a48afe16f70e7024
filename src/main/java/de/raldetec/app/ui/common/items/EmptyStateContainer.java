/*
 * Holds the settings for an empty-state display: icon, headline, content text, an optional color
 * resource, button label and click listener, plus the view-holder class that renders it. Each
 * setter returns the same instance, so a caller can chain calls to build one container, and the
 * getters read the values back. All fields are also public. The view-holder class starts as
 * EmptyStateViewholder and changes only through setClazz or a direct field write.
 */
package de.raldetec.app.ui.common.items;

import de.raldetec.app.ui.common.viewholder.EmptyStateViewholder;

import raldetec.digital.app.recyclerview.BaseViewHolder;

public class EmptyStateContainer {

    public int iconId;

    public Class<? extends BaseViewHolder> clazz = EmptyStateViewholder.class;

    public String headline;

    public CharSequence contentText;

    /**
     * Boxed Integer, so null means no color was set. No setter exists for it, so it is only
     * assigned by writing the public field; getColorResID returns it as is.
     */
    public Integer colorResId;

    public CharSequence btnLabel;

    public OnButtonClickListener buttonClickListener;

    public EmptyStateContainer setContentText(CharSequence contentText) {
        this.contentText = contentText;
        return this;
    }

    public EmptyStateContainer setIconId(int iconId) {
        this.iconId = iconId;
        return this;
    }

    public EmptyStateContainer setHeadline(String headline) {
        this.headline = headline;
        return this;
    }

    public EmptyStateContainer setClazz(Class<? extends BaseViewHolder> clazz) {
        this.clazz = clazz;
        return this;
    }

    public EmptyStateContainer setBtnLabel(CharSequence btnLabel) {
        this.btnLabel = btnLabel;
        return this;
    }

    public EmptyStateContainer setButtonClickListener(OnButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
        return this;
    }

    public int getIconId() {
        return iconId;
    }

    public String getHeadline() {
        return headline;
    }

    public CharSequence getContentText() {
        return contentText;
    }

    public CharSequence getBtnLabel() {
        return btnLabel;
    }

    public Class<? extends BaseViewHolder> getClazz() {
        return clazz;
    }

    public Integer getColorResID() {
        return colorResId;
    }

    public OnButtonClickListener getButtonClickListener() {
        return buttonClickListener;
    }

    /**
     * Has a single method, so a lambda can be passed to setButtonClickListener.
     */
    public interface OnButtonClickListener {
        void onButtonClicked();
    }
}
