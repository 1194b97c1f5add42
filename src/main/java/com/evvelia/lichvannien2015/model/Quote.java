package com.evvelia.lichvannien2015.model;

import com.framework.entity.EntityBase;

/**
 * Quote entity
 */
public class Quote extends EntityBase {

    /**
     * priority stays 0 until set, and note and category stay null until set.
     */
    private String note;
    private String category;
    private int priority;

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
