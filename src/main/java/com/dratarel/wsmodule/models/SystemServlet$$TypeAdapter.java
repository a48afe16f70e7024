/*
 * Maps a systemServlet XML element to a SystemServlet object and back through TikXml's reader and
 * writer. The constructor fills the two binder tables once, and fromXml reads the element's
 * attributes first, then loops over child elements and text, handing each known name to its
 * binder. Unknown attributes, elements and text are skipped, or throw an IOException when the
 * config's exceptionOnUnreadXml is set; attributes starting with "xmlns" are skipped in either
 * mode. fromXml stops before the element's closing tag, so the caller ends the element. toXml
 * writes the id attribute, then the url child.
 */
package com.dratarel.wsmodule.models;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.AttributeBinder;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SystemServlet$$TypeAdapter implements TypeAdapter<SystemServlet> {

  /**
   * Keyed by exact attribute name. Only "id" is bound.
   */
  private Map<String, AttributeBinder<SystemServlet>> attributeBinders = new HashMap<String, AttributeBinder<SystemServlet>>();

  /**
   * "url" is the only child element that is bound.
   */
  private Map<String, ChildElementBinder<SystemServlet>> childElementBinders = new HashMap<String, ChildElementBinder<SystemServlet>>();

  public SystemServlet$$TypeAdapter() {

    attributeBinders.put("id", new AttributeBinder<SystemServlet>() {
    @Override
    public void fromXml(XmlReader reader, TikXmlConfig config, SystemServlet value) throws IOException {
      // Reading the value advances the reader, so the attribute loop in fromXml moves on to the
      // next attribute.
      value.setId(reader.nextAttributeValue());
    }
    });
                

    childElementBinders.put("url", new ChildElementBinder<SystemServlet>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, SystemServlet value) throws IOException {
          // Attributes on url have no field, so they are consumed before the text is read.
          // In strict mode only xmlns declarations are tolerated.
          while (reader.hasAttribute()) {
              // The name must be followed by a read or skip of its value before hasAttribute is
              // asked again, so every branch below skips the value.
              final String attribute = reader.nextAttributeName();
              if (config.exceptionOnUnreadXml()) {
                  if (!attribute.startsWith("xmlns")) {
                      throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
                  } else {
                      reader.skipAttributeValue();
                  }
              } else {
                  reader.skipAttributeValue();
              }
          }
// The text is read only after all attributes on url are consumed; the caller calls endElement once
// this returns.
value.setUrl(reader.nextTextContent());      }
    });          
  }

  @Override
  public SystemServlet fromXml(XmlReader reader, TikXmlConfig config) throws IOException {

    // Fields absent from the XML stay null, e.g. a servlet without a url element keeps a null url.
    SystemServlet object = new SystemServlet();

    while (reader.hasAttribute()) {
      final String attributeName = reader.nextAttributeName();
      // The lookup is exact and case-sensitive: "ID" finds no binder and falls to the
      // skip-or-throw branch below.
      AttributeBinder<SystemServlet> attributeBinder = attributeBinders.get(attributeName);
      if (attributeBinder != null) {
        attributeBinder.fromXml(reader, config, object);
      } else {
                // Example in strict mode: xmlns:xsi is skipped, while an attribute named version
                // throws.
                if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                    throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.getPath() + " to java class. " +
                            "Have you annotated such a field in your java class to map this xml attribute? " +
                            "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    reader.skipAttributeValue();
                }
            } 
    }

// read elements
        while (true) {
            if (reader.hasElement()) {
                // beginElement must come before nextElementName; the binder reads the inside and
                // endElement below closes the child, so the next pass sees its sibling.
                reader.beginElement();
                final String elementName = reader.nextElementName();

                ChildElementBinder<SystemServlet> childElementBinder = childElementBinders.get(elementName);
                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, config, object);
                    reader.endElement();
                } else {
                    if (config.exceptionOnUnreadXml()) {                    
                        throw new IOException("Could not map the xml element with the tag name <" + elementName + "> " +
                                "at path '" + reader.getPath() + "' to java class. " +
                                "Have you annotated such a field in your java class to map " +
                                "this xml attribute? " +
                                "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    } else {
                        // No endElement follows on this path, so the skip has to consume the
                        // unknown child up to its end.
                        reader.skipRemainingElement();
                    }
                }
            } else if (reader.hasTextContent()) {
                // if there is remaining text content skip it
                if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() +
                            " to java class. " +
                            "Have you annotated such a field in your java class to map " +
                            "the xml element's text content? " +
                            "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    reader.skipTextContent();
                }
            } else {
                // Reached when the next token is neither a child nor text, i.e. the element's
                // closing tag.
                break;
            }
        }

    return object;  

}          

  /**
   * A null value writes nothing at all. Without a name, the element is called
   * "systemServlet". A null id is left out as an attribute, and a null
   * url writes no child element.
   */
  @Override public void toXml(XmlWriter writer, TikXmlConfig config, SystemServlet value, String name) throws IOException {
    if (value == null) {
      return;
    }   
    // A parent may pass its own tag name, so the same adapter can write this object under any
    // element name.
    if (name == null) { 
      writer.beginElement("systemServlet");
    }else{
      writer.beginElement(name);
    }

    if (value.getId() != null) {
      writer.attribute("id", value.getId()); 
    }    
    
    if (value.getUrl() != null) {
      writer.beginElement("url");
    if (value.getUrl() != null) {
    writer.textContent(value.getUrl());
  }
  writer.endElement();
}
        
    // Closes the outer element opened above, after the optional url child.
    writer.endElement();        
  }
}
