/*
 * Maps the exception element to TagException, reading its id and typePattern attributes and its
 * repeated message children through the shared loop in SimpleTagTypeAdapter. toXml writes them
 * back in the same shape. In both directions, nested messages go through the TagMessage adapter
 * obtained from the config.
 */
package com.dratarel.wsmodule.models.simpletags;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Reads and writes TagException: attributes id and typePattern, child elements message.
 */
public class TagException$$TypeAdapter extends SimpleTagTypeAdapter<TagException> {

    @Override
    protected TagException newInstance() {
        return new TagException();
    }

    @Override
    protected boolean readAttribute(String name, XmlReader reader, TagException value) throws IOException {
        if ("id".equals(name)) {
            value.setId(reader.nextAttributeValue());
            return true;
        }
        if ("typePattern".equals(name)) {
            value.setTypePattern(reader.nextAttributeValue());
            return true;
        }
        // Returning false hands other attributes back to the base loop, which skips them or throws
        // when exceptionOnUnreadXml is set.
        return false;
    }

    @Override
    protected boolean readElement(String name, XmlReader reader, TikXmlConfig config, TagException value) throws IOException {
        if ("message".equals(name)) {
            // The list is created on the first message, so an exception with no message children
            // keeps a null list. Each further message is appended in document order.
            if (value.getMessage() == null) value.setMessage(new ArrayList<TagMessage>());
            // The nested adapter consumes the message's attributes and content, leaving the
            // closing tag for the base loop's endElement.
            value.getMessage().add(config.getTypeAdapter(TagMessage.class).fromXml(reader, config));
            return true;
        }
        return false;
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, TagException value, String elementName) throws IOException {
        if (value == null) return;
        writer.beginElement(elementName == null ? "exception" : elementName);
        if (value.getId() != null) writer.attribute("id", value.getId());
        if (value.getTypePattern() != null) writer.attribute("typePattern", value.getTypePattern());
        if (value.getMessage() != null) {
            for (TagMessage message : value.getMessage()) {
                config.getTypeAdapter(TagMessage.class).toXml(writer, config, message, "message");
            }
        }
        writer.endElement();
    }
}
