/*
 * Data holder for one HTTP status entry: its numeric id and its messages, one per language, filled
 * and written by TagStatus$$TypeAdapter.
 */
package com.dratarel.wsmodule.models.simpletags;

import com.tickaroo.tikxml.annotation.Attribute;
import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.Xml;

import java.util.List;

/**
 * User messages per language for an HTTP status (id), e.g. 401 or 503.
 */
@Xml(name = "status")
public class TagStatus {
    /**
     * A primitive field, so it reads 0 until it is set.
     */
    @Attribute
    private int id;
    /**
     * Null, not empty, when the element had no message children.
     */
    @Element
    private List<TagMessage> message;

    public int getId() {
        return id;
    }

    public List<TagMessage> getMessage() {
        return message;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessage(List<TagMessage> message) {
        this.message = message;
    }
}
