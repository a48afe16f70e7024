/*
 * Data holder for one service entry: its id and the exception entries nested under it, filled by
 * TagService$$TypeAdapter while reading and read back by it while writing.
 */
package com.dratarel.wsmodule.models.simpletags;

import com.tickaroo.tikxml.annotation.Attribute;
import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.Xml;

import java.util.List;

/**
 * The exceptions known for one service call (id "ServiceName.method").
 */
@Xml(name = "service")
public class TagService {
    @Attribute
    private String id;
    /**
     * Null, not empty, when the element had no exception children, so callers must check for null
     * before iterating.
     */
    @Element
    private List<TagException> exception;

    public String getId() {
        return id;
    }

    public List<TagException> getException() {
        return exception;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setException(List<TagException> exception) {
        this.exception = exception;
    }
}
