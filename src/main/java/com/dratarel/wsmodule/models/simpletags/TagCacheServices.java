/*
 * Holds the list of service entries under a services root element, which its tikxml adapter fills
 * through setService and reads through getService.
 */
package com.dratarel.wsmodule.models.simpletags;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.Xml;

import java.util.List;

@Xml(name = "services")
public class TagCacheServices {
    @Element
    private List<TagCacheService> service;

    public List<TagCacheService> getService() {
        return service;
    }

        public void setService(List<TagCacheService> service) {
        this.service = service;
    }
}
