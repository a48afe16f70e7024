/*
 * Reads and writes UpdateResult as XML for tikxml. Reading handles the root's attributes and text,
 * then sends each child element by tag name to a binder registered in the constructor. The two
 * list wrappers use nested binders, whose inner maps handle the repeated items. Writing emits the
 * fields in a fixed order: null scalar fields are left out, but the two list wrappers are always
 * written.
 */
package com.dratarel.wsmodule.models;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.TypeConverterNotFoundException;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.NestedChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateResult$$TypeAdapter implements TypeAdapter<UpdateResult> {

  /**
   * Keyed by tag name: updateLevel, portalURLPrefix, systemServlets, mobileApplicationWebServices
   * and currentVersion. Any other tag is unknown to fromXml.
   */
  private Map<String, ChildElementBinder<UpdateResult>> childElementBinders = new HashMap<>();
  /**
   * One converter instance serves both reading and writing of the updateLevel text.
   */
  private UpdateLevelConverter typeConverter1 = new UpdateLevelConverter();

  @Override
  public UpdateResult fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
    // Fields start unset, so any element missing from the XML leaves its field null.
    UpdateResult updateResult = new UpdateResult();
    while(reader.hasAttribute()) {
      String attribute = reader.nextAttributeName();
      // Attributes whose names start with xmlns are always skipped. Any other attribute throws
      // only when the config demands that all XML be read, and is skipped otherwise.
      if(config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) { throw new IOException("Could not map the xml attribute with the name '" + attribute + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."); }
      reader.skipAttributeValue();
    }

    // Loops over the element's content until neither a child element nor text remains, then leaves
    // through the break.
    TEXTCONTENT:
    while(true) {
      if(reader.hasElement()) {
        reader.beginElement();
        String elementName = reader.nextElementName();
        ChildElementBinder<UpdateResult> childElementBinder = childElementBinders.get(elementName);
        // After a binder consumes a known child, endElement closes it. An unknown child either
        // throws under the strict setting or is discarded with skipRemainingElement.
        if(childElementBinder != null) {
          childElementBinder.fromXml(reader, config, updateResult);
          reader.endElement();
        } else if(config.exceptionOnUnreadXml()) {
          throw new IOException("Could not map the xml element with the tag name <"+elementName+"> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        } else {
          reader.skipRemainingElement();
        }
      } else if(reader.hasTextContent()) {
        // Text directly inside the root maps to no field, so it is rejected or skipped under the
        // same setting.
        if(config.exceptionOnUnreadXml()) throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        else reader.skipTextContent();
      } else break TEXTCONTENT;
    }
    return updateResult;
  }

  @Override
  public void toXml(XmlWriter writer,TikXmlConfig config, UpdateResult updateResult, String elementName) throws IOException {
    // A null object writes nothing, not even an empty element.
    if(updateResult == null) return;

    // The caller's element name is used when given; otherwise the root is named updateResult.
    if(elementName == null) {
      writer.beginElement("updateResult");
    } else {
      writer.beginElement(elementName);
    }

    // Scalar fields are written only when non-null, each as a child element that holds text.
    if(updateResult.getUpdateLevel() != null) {
      writer.beginElement("updateLevel");
      if(updateResult.getUpdateLevel() != null) {
        // TypeConverterNotFoundException passes through unchanged. Any other converter failure is
        // wrapped in an IOException to fit this method's throws clause.
        try {
          writer.textContent(typeConverter1.write(updateResult.getUpdateLevel()));
        } catch (TypeConverterNotFoundException tcnfe) {
          throw tcnfe;
        } catch (Exception ex) {
          throw new IOException(ex);
        }
      }
      writer.endElement();
    }

    if(updateResult.getPortalURLPrefix() != null) {
      writer.beginElement("portalURLPrefix");
      if(updateResult.getPortalURLPrefix() != null) {
        writer.textContent(updateResult.getPortalURLPrefix());
      }
      writer.endElement();
    }

    // The wrapper is written even when the list is null, which gives an empty systemServlets
    // element. Each item is written as a systemServlet element by the adapter the config holds for
    // SystemServlet.
    writer.beginElement("systemServlets");
    if(updateResult.getSystemServlets() != null) {
      List<SystemServlet> systemServlets = updateResult.getSystemServlets();
      int systemServletsLength = systemServlets.size();
      for(int i=0; i<systemServletsLength; i++) {
        SystemServlet updateResultSystemServlet = systemServlets.get(i);
        config.getTypeAdapter(SystemServlet.class).toXml(writer, config, updateResultSystemServlet, "systemServlet");
      }
    }
    writer.endElement();
    // Same layout as systemServlets: an always-present wrapper whose items are written as
    // mobileApplicationWebService elements.
    writer.beginElement("mobileApplicationWebServices");
    if(updateResult.getMobileApplicationWebServices() != null) {
      List<MobileApplicationWebService> mobileApplicationWebServices = updateResult.getMobileApplicationWebServices();
      int mobileApplicationWebServicesLength = mobileApplicationWebServices.size();
      for(int i=0; i<mobileApplicationWebServicesLength; i++) {
        MobileApplicationWebService updateResultMobileApplicationWebService = mobileApplicationWebServices.get(i);
        config.getTypeAdapter(MobileApplicationWebService.class).toXml(writer, config, updateResultMobileApplicationWebService, "mobileApplicationWebService");
      }
    }
    writer.endElement();
    if(updateResult.getCurrentVersion() != null) {
      writer.beginElement("currentVersion");
      if(updateResult.getCurrentVersion() != null) {
        writer.textContent(updateResult.getCurrentVersion());
      }
      writer.endElement();
    }
    // Closes the root, so the output order is updateLevel, portalURLPrefix, systemServlets,
    // mobileApplicationWebServices, currentVersion.
    writer.endElement();
  }


  public UpdateResult$$TypeAdapter() {

    // Each scalar binder first clears the element's attributes under the same xmlns rule as the
    // root, then reads its text. Here the converter maps that text to a level, so "CRITICAL" gives
    // CRITICAL and unknown text gives NONE.
    childElementBinders.put("updateLevel", new ChildElementBinder<UpdateResult>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, UpdateResult updateResult) throws IOException {

        while(reader.hasAttribute()) {
          String attribute = reader.nextAttributeName();
          if(config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) { throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath()); }
          reader.skipAttributeValue();
        }

        try {
          updateResult.setUpdateLevel(typeConverter1.read(reader.nextTextContent()));
        } catch (TypeConverterNotFoundException tcnfe) {
          throw tcnfe;
        } catch (Exception ex) {
          throw new IOException(ex);
        }

      }
    });


    childElementBinders.put("portalURLPrefix", new ChildElementBinder<UpdateResult>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, UpdateResult updateResult) throws IOException {

        while(reader.hasAttribute()) {
          String attribute = reader.nextAttributeName();
          if(config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) { throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath()); }
          reader.skipAttributeValue();
        }

        updateResult.setPortalURLPrefix(reader.nextTextContent());

      }
    });


    // The wrapper gets a nested binder whose own map handles the systemServlet children, matching
    // the @Path on the field.
    childElementBinders.put("systemServlets", new NestedChildElementBinder<UpdateResult>(false) {
      {

        childElementBinders = new HashMap<>();
        childElementBinders.put("systemServlet", new ChildElementBinder<UpdateResult>() {
          @Override
          public void fromXml(XmlReader reader, TikXmlConfig config, UpdateResult updateResult) throws IOException {
            // The list is created on the first item, so a wrapper with no items leaves the field
            // null rather than empty.
            if(updateResult.getSystemServlets() == null) { updateResult.setSystemServlets(new ArrayList<SystemServlet>()); }
            updateResult.getSystemServlets().add(config.getTypeAdapter(SystemServlet.class).fromXml(reader, config));
          }
        });

      }
    });


    childElementBinders.put("mobileApplicationWebServices", new NestedChildElementBinder<UpdateResult>(false) {
      {

        childElementBinders = new HashMap<>();
        childElementBinders.put("mobileApplicationWebService", new ChildElementBinder<UpdateResult>() {
          @Override
          public void fromXml(XmlReader reader, TikXmlConfig config, UpdateResult updateResult) throws IOException {
            // Same lazy list creation as for systemServlets, with each item parsed by the
            // MobileApplicationWebService adapter.
            if(updateResult.getMobileApplicationWebServices() == null) { updateResult.setMobileApplicationWebServices(new ArrayList<MobileApplicationWebService>()); }
            updateResult.getMobileApplicationWebServices().add(config.getTypeAdapter(MobileApplicationWebService.class).fromXml(reader, config));
          }
        });

      }
    });


    childElementBinders.put("currentVersion", new ChildElementBinder<UpdateResult>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, UpdateResult updateResult) throws IOException {

        while(reader.hasAttribute()) {
          String attribute = reader.nextAttributeName();
          if(config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) { throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath()); }
          reader.skipAttributeValue();
        }

        updateResult.setCurrentVersion(reader.nextTextContent());

      }
    });

  }
}
