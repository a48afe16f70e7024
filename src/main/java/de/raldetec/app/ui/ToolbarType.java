/*
 * Lists the toolbar styles a navigation target can request from SubActivity.
 */
package de.raldetec.app.ui;

public enum ToolbarType {

    TITLE,
    WE_LOVE,
    CUSTOM;

    public static ToolbarType[] getAll() {
        return new ToolbarType[] {TITLE, WE_LOVE, CUSTOM};
    }
}
