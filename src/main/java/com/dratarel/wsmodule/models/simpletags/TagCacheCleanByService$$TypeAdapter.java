/*
 * Binds the service element to TagCacheCleanByService: the base class's reading loop calls
 * readText for text content, and toXml writes the text back inside a service element.
 */
package com.dratarel.wsmodule.models.simpletags;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import java.io.IOException;

/**
 * Reads and writes TagCacheCleanByService: the element's text is the service id.
 */
public class TagCacheCleanByService$$TypeAdapter extends SimpleTagTypeAdapter<TagCacheCleanByService> {

    @Override
    protected TagCacheCleanByService newInstance() {
        return new TagCacheCleanByService();
    }

    @Override
    protected boolean readText(XmlReader reader, TagCacheCleanByService value) throws IOException {
        // Each text chunk replaces the previous one, so only the last chunk read is kept.
        value.setText(reader.nextTextContent());
        return true;
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, TagCacheCleanByService value, String elementName) throws IOException {
        if (value == null) return;
        // A null elementName falls back to "service"; null text still writes an empty element.
        writer.beginElement(elementName == null ? "service" : elementName);
        if (value.getText() != null) writer.textContent(value.getText());
        writer.endElement();
    }
}
