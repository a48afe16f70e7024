/*
 * Carries an update level, a current version, a portal URL prefix and two lists of service
 * entries, and implements Serializable. tikxml maps it through the annotations, reading each list
 * from items nested inside a wrapper element of the same name.
 */
package com.dratarel.wsmodule.models;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.Path;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;
import java.util.List;

@Xml
public class UpdateResult implements Serializable {

  /**
   * Stays null when the wrapper is absent or has no items, so callers must check before iterating.
   */
  @Element
  @Path("mobileApplicationWebServices")
  private List<MobileApplicationWebService> mobileApplicationWebServices;

  @Element
  @Path("systemServlets")
  private List<SystemServlet> systemServlets;

  @PropertyElement
  private String currentVersion;

  /**
   * The level is read and written through UpdateLevelConverter, so unknown text becomes NONE
   * rather than an error.
   */
  @PropertyElement(converter = UpdateLevelConverter.class)
  private UpdateLevel updateLevel;

  @PropertyElement
  private String portalURLPrefix;

  public String getCurrentVersion() {
    return currentVersion;
  }

  public List<MobileApplicationWebService> getMobileApplicationWebServices() {
    return mobileApplicationWebServices;
  }

  public String getPortalURLPrefix() {
    return portalURLPrefix;
  }

  public List<SystemServlet> getSystemServlets() {
    return systemServlets;
  }

  public UpdateLevel getUpdateLevel() {
    return updateLevel;
  }

  public void setCurrentVersion(String currentVersion) {
    this.currentVersion = currentVersion;
  }

  public void setMobileApplicationWebServices(List<MobileApplicationWebService> mobileApplicationWebServices) {
    this.mobileApplicationWebServices = mobileApplicationWebServices;
  }

  public void setPortalURLPrefix(String portalURLPrefix) {
    this.portalURLPrefix = portalURLPrefix;
  }

  public void setSystemServlets(List<SystemServlet> systemServlets) {
    this.systemServlets = systemServlets;
  }

  public void setUpdateLevel(UpdateLevel updateLevel) {
    this.updateLevel = updateLevel;
  }
}
