/*
 * Gives SimpleTagTypeAdapter the TagService-specific hooks for reading: a fresh instance, the id
 * attribute and any number of exception children. toXml writes a TagService back as one service
 * element, with each exception nested through the TagException adapter that the config supplies.
 */
package com.dratarel.wsmodule.models.simpletags;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Reads and writes TagService: attribute id, child elements exception.
 */
public class TagService$$TypeAdapter extends SimpleTagTypeAdapter<TagService> {

    @Override
    protected TagService newInstance() {
        return new TagService();
    }

    @Override
    protected boolean readAttribute(String name, XmlReader reader, TagService value) throws IOException {
        // Only the id attribute is recognised; any other attribute name returns false and leaves
        // the object unchanged.
        if ("id".equals(name)) {
            value.setId(reader.nextAttributeValue());
            return true;
        }
        return false;
    }

    @Override
    protected boolean readElement(String name, XmlReader reader, TikXmlConfig config, TagService value) throws IOException {
        if ("exception".equals(name)) {
            // The list is created on the first exception child, so a service with no exceptions
            // keeps a null list rather than an empty one; later children are appended in document
            // order.
            if (value.getException() == null) value.setException(new ArrayList<TagException>());
            value.getException().add(config.getTypeAdapter(TagException.class).fromXml(reader, config));
            return true;
        }
        return false;
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, TagService value, String elementName) throws IOException {
        // A null value writes nothing at all, not even an empty element.
        if (value == null) return;
        // A null elementName falls back to service, so the same method serves a top-level element
        // and a nested one.
        writer.beginElement(elementName == null ? "service" : elementName);
        // The id attribute is left out when it is null.
        if (value.getId() != null) writer.attribute("id", value.getId());
        if (value.getException() != null) {
            for (TagException exception : value.getException()) {
                config.getTypeAdapter(TagException.class).toXml(writer, config, exception, "exception");
            }
        }
        writer.endElement();
    }
}
