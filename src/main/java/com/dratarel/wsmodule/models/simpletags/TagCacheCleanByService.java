package com.dratarel.wsmodule.models.simpletags;

import com.tickaroo.tikxml.annotation.TextContent;
import com.tickaroo.tikxml.annotation.Xml;

/**
 * A service (id "Service.method") whose call invalidates the cached answers of the enclosing
 * cache entry; the id is the element's text.
 */
@Xml(name = "service")
public class TagCacheCleanByService {
    @TextContent
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
