/*
 * A plain holder that VanKhanCursorMapper fills with a row's title, content and timestamp. The row
 * id comes from the inherited EntityBase part.
 */
package com.evvelia.lichvannien2015.model;

import com.framework.entity.EntityBase;

/**
 * One prayer (a VanKhan row): its title and text.
 */
public class VanKhanEntity extends EntityBase {

    /**
     * Values are stored as given. timestamp stays 0 until setTimestamp is called.
     */
    private String title;
    private String content;
    private long timestamp;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getContent() {
        return content;
    }
}
