/*
 * Read-only holder of link and picture fields; a row may fill only some, leaving the rest null.
 * Actweb_Main appends a fixed path to getUrl of the first row.
 */
package com.syviren.entity;

/**
 * Picture or link row: banners, portal urls and dish pictures.
 */
public class ImageTable implements IEntity {
    private String url;
    private String img_url;
    private String pic_clickurl;
    private String pic_title;
    private String pic_url_full;

    public String getUrl() {
        return url;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getPic_clickurl() {
        return pic_clickurl;
    }

    public String getPic_title() {
        return pic_title;
    }

    public String getPic_url_full() {
        return pic_url_full;
    }
}
