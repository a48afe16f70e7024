/*
 * Reads and writes a TagCacheService as XML with the tikxml streaming reader and writer. The
 * constructor registers one attribute binder for id and child binders for cleanCacheByServices,
 * cacheTimeMinutes and cleanCacheOnAppStart. fromXml looks up each attribute and child element
 * name in these maps and hands the reader to the matching binder. toXml writes the same layout
 * back out and delegates each nested list entry to the adapter the config holds for
 * TagCacheCleanByService. Unknown names either throw or are skipped, depending on
 * config.exceptionOnUnreadXml().
 */
package com.dratarel.wsmodule.models.simpletags;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.AttributeBinder;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.NestedChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagCacheService$$TypeAdapter implements TypeAdapter<TagCacheService> {

    /**
     * Keyed by attribute name; it is filled once in the constructor and only looked up afterwards.
     */
    private Map<String, AttributeBinder<TagCacheService>> attributeBinders = new HashMap<>();

    private Map<String, ChildElementBinder<TagCacheService>> childElementBinders = new HashMap<>();

    @Override
    public TagCacheService fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        TagCacheService object = new TagCacheService();

        // Attributes have to be consumed before any child element is read. Names starting with
        // xmlns are skipped even in strict mode, so namespace declarations never trigger the
        // exception.
        while (reader.hasAttribute()) {
            String name = reader.nextAttributeName();
            AttributeBinder<TagCacheService> attributeBinder = attributeBinders.get(name);

            if (attributeBinder != null) {
                attributeBinder.fromXml(reader, config, object);
            } else {
                if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                    throw new IOException("Could not map the xml attribute with the name '"+name+"' at path " + reader.getPath()
                            + " to java class. Have you annotated such a field in your java class to map this xml attribute? "
                            + "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                }
                reader.skipAttributeValue();
            }
        }

        // Child elements and stray text content may be interleaved
        while (true) {
            // For a known child, the binder reads its content and endElement closes it before the
            // next pass of the loop.
            if (reader.hasElement()) {
                reader.beginElement();
                String name = reader.nextElementName();

                ChildElementBinder<TagCacheService> childElementBinder = childElementBinders.get(name);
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

            // Once neither a child element nor text content follows, the element's content is
            // exhausted and the filled object is returned.
            if (!reader.hasTextContent()) {
                return object;
            }
            // Text placed directly inside the element has no field to go to. Strict mode rejects
            // it; otherwise it is discarded and the loop continues.
            if (config.exceptionOnUnreadXml()) {
                throw new IOException("Could not map the xml element's text content at path '" + reader.getPath()
                        + " to java class. Have you annotated such a field in your java class to map the xml element's text content? "
                        + "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }
            reader.skipTextContent();
        }
    }

    /**
     * A null value writes nothing at all, not even an empty element, and without an explicit
     * elementName the tag defaults to service.
     */
    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, TagCacheService value, String elementName) throws IOException {
        if (value == null) return;

        if (elementName == null)
         {
            writer.beginElement("service");
         }  else {
            writer.beginElement(elementName);
        }

        if(value.getId() != null) writer.attribute("id", value.getId());
        // The cleanCacheByServices wrapper is always written, so a null list produces an empty
        // wrapper element; each entry becomes a service child inside it.
        writer.beginElement("cleanCacheByServices");
        if(value.getCleanCacheByServices() != null) { List<com.dratarel.wsmodule.models.simpletags.TagCacheCleanByService> cleanCacheByServices = value.getCleanCacheByServices();
        for (int i = 0, size = cleanCacheByServices.size(); i < size; i++) {
            com.dratarel.wsmodule.models.simpletags.TagCacheCleanByService item = cleanCacheByServices.get(i);
            config.getTypeAdapter(com.dratarel.wsmodule.models.simpletags.TagCacheCleanByService.class).toXml(writer, config, item, "service");
        }
        }writer.endElement();
        // Both primitive fields are always written, so an object that was never set emits
        // cacheTimeMinutes 0 and cleanCacheOnAppStart false.
        writer.beginElement("cacheTimeMinutes");
        writer.textContent(value.getCacheTimeMinutes());
        writer.endElement();
        writer.beginElement("cleanCacheOnAppStart");
        writer.textContent(value.isCleanCacheOnAppStart());
        writer.endElement();
        // Closes the element opened at the top of this method.
        writer.endElement();
    }

    public TagCacheService$$TypeAdapter() {
        attributeBinders.put("id", new AttributeBinder<TagCacheService>() {
            @Override
              public void fromXml(XmlReader reader, TikXmlConfig config, TagCacheService value) throws IOException {
                value.setId(reader.nextAttributeValue());
              }
        });

        // The nested binder steps into the cleanCacheByServices wrapper and dispatches its own
        // children. The map assigned inside its initializer belongs to that nested binder, so only
        // service is recognised there. Each service child appends one TagCacheCleanByService and
        // creates the list on the first one. For example, a wrapper holding two service children
        // yields a list of size 2, and a missing wrapper leaves the list null.
        childElementBinders.put("cleanCacheByServices", new NestedChildElementBinder<TagCacheService>(false) {{
        childElementBinders = new HashMap<>();

        childElementBinders.put("service", new ChildElementBinder<TagCacheService>() {
            @Override
              public void fromXml(XmlReader reader, TikXmlConfig config, TagCacheService value) throws IOException {
                    if(value.getCleanCacheByServices() == null) {
                      value.setCleanCacheByServices(new ArrayList<com.dratarel.wsmodule.models.simpletags.TagCacheCleanByService>());
                    }
                    value.getCleanCacheByServices().add(config.getTypeAdapter(com.dratarel.wsmodule.models.simpletags.TagCacheCleanByService.class).fromXml(reader, config));
              }
        });
        }});

        childElementBinders.put("cacheTimeMinutes", new ChildElementBinder<TagCacheService>() {
            @Override
              public void fromXml(XmlReader reader, TikXmlConfig config, TagCacheService value) throws IOException {
                // Attributes on this property element are not mapped and must be drained before
                // the text can be read.
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                // nextTextContentAsInt reads the element's text as a number, so a cacheTimeMinutes
                // element containing 30 sets the field to 30.
                value.setCacheTimeMinutes(reader.nextTextContentAsInt());
              }
        });

        childElementBinders.put("cleanCacheOnAppStart", new ChildElementBinder<TagCacheService>() {
            @Override
              public void fromXml(XmlReader reader, TikXmlConfig config, TagCacheService value) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                value.setCleanCacheOnAppStart(reader.nextTextContentAsBoolean());
              }
        });
    }
}
