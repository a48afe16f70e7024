/*
 * Binds the message element to TagMessage: the language attribute and the text content are read
 * through the base loop in SimpleTagTypeAdapter. toXml writes them back, defaulting the element
 * name to "message".
 */
package com.dratarel.wsmodule.models.simpletags;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import java.io.IOException;

/**
 * Reads and writes TagMessage: attribute language, text content.
 */
public class TagMessage$$TypeAdapter extends SimpleTagTypeAdapter<TagMessage> {

    @Override
    protected TagMessage newInstance() {
        return new TagMessage();
    }

    @Override
    protected boolean readAttribute(String name, XmlReader reader, TagMessage value) throws IOException {
        // Attributes other than language fall back to the base loop, which skips them or throws.
        if ("language".equals(name)) {
            value.setLanguage(reader.nextAttributeValue());
            return true;
        }
        return false;
    }

    @Override
    protected boolean readText(XmlReader reader, TagMessage value) throws IOException {
        // Repeated text chunks overwrite each other, so only the last one is kept.
        value.setText(reader.nextTextContent());
        return true;
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, TagMessage value, String elementName) throws IOException {
        if (value == null) return;
        writer.beginElement(elementName == null ? "message" : elementName);
        if (value.getLanguage() != null) writer.attribute("language", value.getLanguage());
        if (value.getText() != null) writer.textContent(value.getText());
        writer.endElement();
    }
}
