/*
 * Reads and writes the TagCacheServices root element with tikxml. fromXml skips or rejects every
 * attribute, then passes each service child to the TagCacheService adapter taken from the config
 * and collects the results. toXml writes each list entry back out as a service child. The single
 * binder map is filled in the constructor and keyed by child element name. Whether unmapped
 * attributes, elements or text throw or are skipped depends on config.exceptionOnUnreadXml().
 */
package com.dratarel.wsmodule.models.simpletags;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagCacheServices$$TypeAdapter implements TypeAdapter<TagCacheServices> {

    private Map<String, ChildElementBinder<TagCacheServices>> childElementBinders = new HashMap<>();

    @Override
    public TagCacheServices fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        TagCacheServices object = new TagCacheServices();

                // No attribute is mapped on this element, so each one is either an error in strict
                // mode or skipped; xmlns declarations are always skipped.
                while (reader.hasAttribute()) {
                    String name = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                        throw new IOException("Could not map the xml attribute with the name '"+name+"' at path " + reader.getPath()
                                + " to java class. Have you annotated such a field in your java class to map this xml attribute? "
                                + "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    }
                    reader.skipAttributeValue();
                }

        // Child elements and stray text content may be interleaved
        while (true) {
            // Each known child is read by its binder and closed with endElement. For example, a
            // services element holding two service children adds two entries in document order.
            // The loop returns once neither an element nor text follows.
            if (reader.hasElement()) {
                reader.beginElement();
                String name = reader.nextElementName();

                ChildElementBinder<TagCacheServices> childElementBinder = childElementBinders.get(name);
                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, config, object);
                    reader.endElement();
                    continue;
                }
                if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <"+name+"> at path '" + reader.getPath()
                            + "' to java class. Have you annotated such a field in your java class to map this xml attribute? "
                            + "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                }
                reader.skipRemainingElement();
                continue;
            }

            if (!reader.hasTextContent()) {
                return object;
            }
            if (config.exceptionOnUnreadXml()) {
                throw new IOException("Could not map the xml element's text content at path '" + reader.getPath()
                        + " to java class. Have you annotated such a field in your java class to map the xml element's text content? "
                        + "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }
            reader.skipTextContent();
        }
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, TagCacheServices value, String elementName) throws IOException {
        // A null value writes nothing. Otherwise the tag defaults to services when no elementName
        // is given, and a null list produces an empty element.
        if (value == null) return;

        if (elementName == null)
         {
            writer.beginElement("services");
         }  else {
            writer.beginElement(elementName);
        }

        if(value.getService() != null) { List<com.dratarel.wsmodule.models.simpletags.TagCacheService> services = value.getService();
        for (int i = 0, size = services.size(); i < size; i++) {
            com.dratarel.wsmodule.models.simpletags.TagCacheService item = services.get(i);
            // Each item is written under the tag service, so the binder key in fromXml matches
            // when the document is read back in.
            config.getTypeAdapter(com.dratarel.wsmodule.models.simpletags.TagCacheService.class).toXml(writer, config, item, "service");
        }
        }writer.endElement();
    }

    public TagCacheServices$$TypeAdapter() {
        // Creates the list at the first service child, so a document without any leaves the list
        // null rather than empty.
        childElementBinders.put("service", new ChildElementBinder<TagCacheServices>() {
            @Override
              public void fromXml(XmlReader reader, TikXmlConfig config, TagCacheServices value) throws IOException {
                    if(value.getService() == null) {
                      value.setService(new ArrayList<com.dratarel.wsmodule.models.simpletags.TagCacheService>());
                    }
                    value.getService().add(config.getTypeAdapter(com.dratarel.wsmodule.models.simpletags.TagCacheService.class).fromXml(reader, config));
              }
        });
    }
}
