package com.quavevex.reading.mvp.model.entity.common;

import java.io.Serializable;

/**
 * A downloaded file: the name and URL it came from, and the local path, which stays null when
 * nothing was written.
 */
public class DownloadFile implements Serializable {
    public String name;
    public String url;
    public String path;

    public String getPath() {
        return path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
