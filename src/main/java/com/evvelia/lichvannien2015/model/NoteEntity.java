package com.evvelia.lichvannien2015.model;

import com.framework.entity.EntityBase;

/**
 * Note Message Entity Class
 */
public class NoteEntity extends EntityBase {

    /**
     * Values are stored as given, with no checks. timestamp is a long and stays 0 until
     * setTimestamp is called.
     */
    private String title;
    private String description;
    private String location;
    private long timestamp;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getLocation() {
        return location;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
