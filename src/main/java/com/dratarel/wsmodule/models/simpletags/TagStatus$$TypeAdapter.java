/*
 * Gives SimpleTagTypeAdapter the TagStatus-specific hooks for reading: a fresh instance, the
 * numeric id attribute and any number of message children. toXml writes a TagStatus back as one
 * status element, with each message nested through the TagMessage adapter from the config.
 */
package com.dratarel.wsmodule.models.simpletags;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Reads and writes TagStatus: attribute id (a number), child elements message.
 */
public class TagStatus$$TypeAdapter extends SimpleTagTypeAdapter<TagStatus> {

    @Override
    protected TagStatus newInstance() {
        return new TagStatus();
    }

    @Override
    protected boolean readAttribute(String name, XmlReader reader, TagStatus value) throws IOException {
        if ("id".equals(name)) {
            // The id is read as an int, so an attribute such as id="503" is stored as the number
            // 503.
            value.setId(reader.nextAttributeValueAsInt());
            return true;
        }
        return false;
    }

    @Override
    protected boolean readElement(String name, XmlReader reader, TikXmlConfig config, TagStatus value) throws IOException {
        if ("message".equals(name)) {
            // Created on the first message child, so a status without messages keeps a null list;
            // each message is appended in document order.
            if (value.getMessage() == null) value.setMessage(new ArrayList<TagMessage>());
            value.getMessage().add(config.getTypeAdapter(TagMessage.class).fromXml(reader, config));
            return true;
        }
        return false;
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, TagStatus value, String elementName) throws IOException {
        if (value == null) return;
        writer.beginElement(elementName == null ? "status" : elementName);
        // Unlike the service id, this attribute is always written because an int cannot be null,
        // so a status whose id was never set is written with id 0.
        writer.attribute("id", value.getId());
        if (value.getMessage() != null) {
            for (TagMessage message : value.getMessage()) {
                config.getTypeAdapter(TagMessage.class).toXml(writer, config, message, "message");
            }
        }
        writer.endElement();
    }
}
