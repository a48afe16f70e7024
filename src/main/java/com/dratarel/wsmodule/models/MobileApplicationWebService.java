/*
 * Plain holder for a web service description that TikXml maps through
 * MobileApplicationWebService$$TypeAdapter: id and version travel as attributes of the element and
 * wsEndpoint as the text of a child element, with unset fields left out on write.
 */
package com.dratarel.wsmodule.models;

import com.tickaroo.tikxml.annotation.Attribute;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml
public class MobileApplicationWebService implements Serializable {

    @Attribute
    private String id;
    @Attribute
    private String version;
    @PropertyElement
    private String wsEndpoint;

    public MobileApplicationWebService() {

    }

    public String getId() {
        return id;
    }

    public String getVersion() {
        return version;
    }

    public String getWsEndpoint() {
        return wsEndpoint;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWsEndpoint(String wsEndpoint) {
        this.wsEndpoint = wsEndpoint;
    }
}
