/*
 * Holds the data of one service element that tikxml binds: the id attribute, a list of clean-cache
 * entries inside a cleanCacheByServices wrapper element, and two plain property elements. Its type
 * adapter fills it only through the setters and reads it through the getters.
 */
package com.dratarel.wsmodule.models.simpletags;

import com.tickaroo.tikxml.annotation.Attribute;
import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.Path;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.util.List;

@Xml(name = "service")
public class TagCacheService {
    @Attribute
    private String id;

    /**
     * Stays null until the first nested service element is read, because the adapter creates the
     * list only then; code reading it must handle null.
     */
    @Element
    @Path("cleanCacheByServices")
    private List<TagCacheCleanByService> cleanCacheByServices;

    @PropertyElement
    private int cacheTimeMinutes;

    @PropertyElement
    private boolean cleanCacheOnAppStart;

    public int getCacheTimeMinutes() {
        return cacheTimeMinutes;
    }

    public List<TagCacheCleanByService> getCleanCacheByServices() {
        return cleanCacheByServices;
    }

    public String getId() {
        return id;
    }

    public boolean isCleanCacheOnAppStart() {
        return cleanCacheOnAppStart;
    }

    public void setCacheTimeMinutes(int cacheTimeMinutes) {
        this.cacheTimeMinutes = cacheTimeMinutes;
    }

    public void setCleanCacheByServices(List<TagCacheCleanByService> cleanCacheByServices) {
        this.cleanCacheByServices = cleanCacheByServices;
    }

    public void setCleanCacheOnAppStart(boolean cleanCacheOnAppStart) {
        this.cleanCacheOnAppStart = cleanCacheOnAppStart;
    }

    public void setId(String id) {
        this.id = id;
    }
}
