/*
 * Value holding one newspaper's id, name, site url and logo resource id, fixed by the constructor
 * since the class offers getters and no setters.
 */
package com.cynonix.model;

/**
 * One row of table newspaper. imageId is the R.drawable id of its logo.
 */
public class Newspaper {
    private int id;
    private String name;
    private String url;
    private int imageId;

    public Newspaper(int id, String name, String url, int imageId) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.imageId = imageId;
    }
    public int getId() {
        return id;
    }
    public String getName() {
        return name;
    }
    public String getUrl() {
        return url;
    }
    public int getImageId() {
        return imageId;
    }
}
