/*
 * Holds one localized message text and the language it is written in, which TikXml binds from the
 * language attribute and the element's text content.
 */
package com.dratarel.wsmodule.models.simpletags;

import com.tickaroo.tikxml.annotation.Attribute;
import com.tickaroo.tikxml.annotation.TextContent;
import com.tickaroo.tikxml.annotation.Xml;

/**
 * A user message in one language: {@code <message language="en">text</message>}.
 */
@Xml(name = "message")
public class TagMessage {
    /**
     * Language code taken from the attribute, for example en.
     */
    @Attribute
    private String language;
    /**
     * Body of the element, the text between the opening and closing message tags.
     */
    @TextContent
    private String text;

    public String getLanguage() {
        return language;
    }

    public String getText() {
        return text;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setText(String text) {
        this.text = text;
    }
}
