package com.dratarel.wsmodule.models.simpletags;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;

/**
 * Shared reading loop of the simple tag adapters: attributes first, then child elements and text.
 * Anything a subclass does not bind is skipped, or fails the read when exceptionOnUnreadXml is on
 * (xmlns attributes are always skipped).
 */
abstract class SimpleTagTypeAdapter<T> implements TypeAdapter<T> {

    protected abstract T newInstance();

    /** Reads the value of a bound attribute; false when the attribute is not bound. */
    protected boolean readAttribute(String name, XmlReader reader, T value) throws IOException {
        return false;
    }

    /** Reads the content of a bound child element; false when the element is not bound. */
    protected boolean readElement(String name, XmlReader reader, TikXmlConfig config, T value) throws IOException {
        return false;
    }

    /** Takes the element's text content; false when text is not bound. */
    protected boolean readText(XmlReader reader, T value) throws IOException {
        return false;
    }

    @Override
    public T fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        T value = newInstance();
        while (reader.hasAttribute()) {
            String name = reader.nextAttributeName();
            if (!readAttribute(name, reader, value)) {
                if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                    throw new IOException("Could not map the xml attribute with the name '" + name + "' at path " + reader.getPath());
                }
                reader.skipAttributeValue();
            }
        }
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String name = reader.nextElementName();
                if (readElement(name, reader, config, value)) {
                    reader.endElement();
                } else {
                    if (config.exceptionOnUnreadXml()) {
                        throw new IOException("Could not map the xml element with the tag name <" + name + "> at path '" + reader.getPath() + "'");
                    }
                    reader.skipRemainingElement();
                }
            } else if (reader.hasTextContent()) {
                if (!readText(reader, value)) {
                    if (config.exceptionOnUnreadXml()) {
                        throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + "'");
                    }
                    reader.skipTextContent();
                }
            } else {
                return value;
            }
        }
    }
}
