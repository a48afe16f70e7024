package com.dratarel.wsmodule.models.simpletags;

import com.tickaroo.tikxml.annotation.Attribute;
import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.Xml;

import java.util.List;

/**
 * A known exception (id: exception class or fault element name, optional typePattern matched
 * against the fault's first identifier key) and its user messages per language.
 */
@Xml(name = "exception")
public class TagException {
    @Attribute
    private String id;
    @Attribute
    private String typePattern;
    @Element
    private List<TagMessage> message;

    public String getId() {
        return id;
    }

    public String getTypePattern() {
        return typePattern;
    }

    public List<TagMessage> getMessage() {
        return message;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTypePattern(String typePattern) {
        this.typePattern = typePattern;
    }

    public void setMessage(List<TagMessage> message) {
        this.message = message;
    }
}
