/*
 * Reads and writes MobileApplicationWebService as XML for the TikXml library. The constructor
 * fills two name-keyed tables once: attribute binders for id and version, and a child element
 * binder for wsEndpoint. fromXml drains the current element's attributes through the attribute
 * table, then loops over its children and text, dispatching known elements to their binder and
 * skipping or rejecting anything unknown depending on config.exceptionOnUnreadXml(). toXml writes
 * the same names back, omitting those that are null.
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

public class MobileApplicationWebService$$TypeAdapter implements TypeAdapter<MobileApplicationWebService> {

  /**
   * Keyed by exact attribute name; a name missing from the map counts as unread XML.
   */
  private Map<String, AttributeBinder<MobileApplicationWebService>> attributeBinders = new HashMap<String, AttributeBinder<MobileApplicationWebService>>();

  private Map<String, ChildElementBinder<MobileApplicationWebService>> childElementBinders = new HashMap<String, ChildElementBinder<MobileApplicationWebService>>();

  public MobileApplicationWebService$$TypeAdapter() {

    attributeBinders.put("id", new AttributeBinder<MobileApplicationWebService>() {
    @Override
    public void fromXml(XmlReader reader, TikXmlConfig config, MobileApplicationWebService value) throws IOException {
      value.setId(reader.nextAttributeValue());
    }
    });
    attributeBinders.put("version", new AttributeBinder<MobileApplicationWebService>() {
    @Override
    public void fromXml(XmlReader reader, TikXmlConfig config, MobileApplicationWebService value) throws IOException {
      value.setVersion(reader.nextAttributeValue());
    }
    });                

    // Reads the text of a wsEndpoint child; the loop in fromXml has already entered the element
    // and closes it afterwards with endElement.
    childElementBinders.put("wsEndpoint", new ChildElementBinder<MobileApplicationWebService>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, MobileApplicationWebService value) throws IOException {
          // Attributes on wsEndpoint itself have no field: with exceptionOnUnreadXml set, any name
          // not starting with xmlns throws, and all others are skipped.
          while (reader.hasAttribute()) {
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
value.setWsEndpoint(reader.nextTextContent());      }
    });          
  }

  /**
   * Reads the attributes and children of the element the reader is on, without opening or closing
   * that element itself. With exceptionOnUnreadXml off, <x id="a1" version="3"
   * extra="y"><wsEndpoint>e</wsEndpoint></x> gives id "a1", version "3", wsEndpoint "e", and extra
   * is skipped.
   */
  @Override
  public MobileApplicationWebService fromXml(XmlReader reader, TikXmlConfig config) throws IOException {

    MobileApplicationWebService object = new MobileApplicationWebService();

    while (reader.hasAttribute()) {
      final String attributeName = reader.nextAttributeName();
      AttributeBinder<MobileApplicationWebService> attributeBinder = attributeBinders.get(attributeName);
      if (attributeBinder != null) {
        attributeBinder.fromXml(reader, config, object);
      } else {
                // Names starting with xmlns are namespace declarations and are skipped even with
                // the flag on; extra="y" with the flag on throws IOException here.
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
            // The loop ends once the reader has neither a child element nor text left in the
            // current element.
            if (reader.hasElement()) {
                reader.beginElement();
                final String elementName = reader.nextElementName();

                ChildElementBinder<MobileApplicationWebService> childElementBinder = childElementBinders.get(elementName);
                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, config, object);
                    // Closes the child the binder just read, since the binder consumes only its
                    // text.
                    reader.endElement();
                } else {
                    if (config.exceptionOnUnreadXml()) {                    
                        throw new IOException("Could not map the xml element with the tag name <" + elementName + "> " +
                                "at path '" + reader.getPath() + "' to java class. " +
                                "Have you annotated such a field in your java class to map " +
                                "this xml attribute? " +
                                "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    } else {
                        // The unknown child is skipped with all of its content, so the loop
                        // continues with the next sibling.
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
                break;
            }
        }

    return object;  

}          

  /**
   * Writes nothing for a null value; otherwise opens an element named name, or
   * mobileApplicationWebService when name is null.
   */
  @Override public void toXml(XmlWriter writer, TikXmlConfig config, MobileApplicationWebService value, String name) throws IOException {
    if (value == null) {
      return;
    }   
    if (name == null) { 
      writer.beginElement("mobileApplicationWebService");
    }else{
      writer.beginElement(name);
    }

    // Attributes go out before any child element because they belong to the start tag just opened.
    if (value.getId() != null) {
      writer.attribute("id", value.getId()); 
    }    
    if (value.getVersion() != null) {
      writer.attribute("version", value.getVersion()); 
    }
    
    // A null endpoint produces no wsEndpoint element at all rather than an empty one.
    if (value.getWsEndpoint() != null) {
      writer.beginElement("wsEndpoint");
    if (value.getWsEndpoint() != null) {
    writer.textContent(value.getWsEndpoint());
  }
  writer.endElement();
}
        
    writer.endElement();        
  }
}
