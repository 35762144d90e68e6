/*
 * Holds a single url string behind a getter and a setter, and is typed as an IEntity.
 */
package com.syviren.util;

import com.syviren.entity.IEntity;

/**
 * Persisted web service host.
 */
public class Host implements IEntity {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
