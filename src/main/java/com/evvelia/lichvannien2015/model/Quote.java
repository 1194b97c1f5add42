package com.evvelia.lichvannien2015.model;

import com.framework.entity.EntityBase;

/**
 * Quote entity
 */
public class Quote extends EntityBase {

    /**
     * type stays 0 until set, and content and author stay null until set.
     */
    private String content;
    private String author;
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setAuthor(String author) {
        this.author = author;
    }
}
