/*
 * Reads and writes the root element of the exceptions table. Each exception, service or status
 * child is handed to its own type adapter and collected into the matching list. toXml walks the
 * three lists in turn to rebuild the document.
 */
package com.dratarel.wsmodule.models.simpletags;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Reads and writes TagValuphoneExceptions: child elements exception, service and status.
 */
public class TagValuphoneExceptions$$TypeAdapter extends SimpleTagTypeAdapter<TagValuphoneExceptions> {

    @Override
    protected TagValuphoneExceptions newInstance() {
        return new TagValuphoneExceptions();
    }

    @Override
    protected boolean readElement(String name, XmlReader reader, TikXmlConfig config, TagValuphoneExceptions value) throws IOException {
        // Each of the three child names fills its own list, and that list is only created on the
        // first child of its kind, so a kind that never appears leaves its list null.
        if ("exception".equals(name)) {
            if (value.getException() == null) value.setException(new ArrayList<TagException>());
            value.getException().add(config.getTypeAdapter(TagException.class).fromXml(reader, config));
            return true;
        }
        if ("service".equals(name)) {
            if (value.getService() == null) value.setService(new ArrayList<TagService>());
            value.getService().add(config.getTypeAdapter(TagService.class).fromXml(reader, config));
            return true;
        }
        if ("status".equals(name)) {
            if (value.getStatus() == null) value.setStatus(new ArrayList<TagStatus>());
            value.getStatus().add(config.getTypeAdapter(TagStatus.class).fromXml(reader, config));
            return true;
        }
        // Any other child name returns false and is not stored on this object.
        return false;
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, TagValuphoneExceptions value, String elementName) throws IOException {
        // A null value writes nothing.
        if (value == null) return;
        // Without an explicit name the root element is written as valuephoneExceptions.
        writer.beginElement(elementName == null ? "valuephoneExceptions" : elementName);
        // Output is grouped by kind: all exception children first, then service, then status. For
        // example, an input ordered status, exception, status is written back as exception,
        // status, status.
        if (value.getException() != null) {
            for (TagException exception : value.getException()) {
                config.getTypeAdapter(TagException.class).toXml(writer, config, exception, "exception");
            }
        }
        if (value.getService() != null) {
            for (TagService service : value.getService()) {
                config.getTypeAdapter(TagService.class).toXml(writer, config, service, "service");
            }
        }
        if (value.getStatus() != null) {
            for (TagStatus status : value.getStatus()) {
                config.getTypeAdapter(TagStatus.class).toXml(writer, config, status, "status");
            }
        }
        writer.endElement();
    }
}
