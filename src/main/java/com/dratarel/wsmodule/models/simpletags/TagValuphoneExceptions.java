/*
 * Root data holder for the exceptions table. It keeps three separate lists, one per child kind,
 * which TagValuphoneExceptions$$TypeAdapter fills on reading and writes back in that fixed order.
 */
package com.dratarel.wsmodule.models.simpletags;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.Xml;

import java.util.List;

/**
 * The table of user messages for failed calls (raw resource valuephone_exceptions): generic
 * exceptions, per-service exceptions and HTTP statuses.
 */
@Xml(name = "valuephoneExceptions")
public class TagValuphoneExceptions {
    /**
     * Each list is null rather than empty when the document has no child of that kind, so every
     * reader of these getters must check for null.
     */
    @Element
    private List<TagException> exception;
    @Element
    private List<TagService> service;
    @Element
    private List<TagStatus> status;

    public List<TagException> getException() {
        return exception;
    }

    public List<TagService> getService() {
        return service;
    }

    public List<TagStatus> getStatus() {
        return status;
    }

    public void setException(List<TagException> exception) {
        this.exception = exception;
    }

    public void setService(List<TagService> service) {
        this.service = service;
    }

    public void setStatus(List<TagStatus> status) {
        this.status = status;
    }
}
