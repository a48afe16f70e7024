package com.dratarel.wsmodule.models;

import com.tickaroo.tikxml.annotation.Attribute;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Mapped by TikXml. A system servlet (image download/upload, data logger) from the service
 * discovery answer: id is an attribute, url a child element whose text is the value.
 */
@Xml
public class SystemServlet implements Serializable {

    @Attribute
    private String id;
    @PropertyElement
    private String url;

    public SystemServlet() {
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
