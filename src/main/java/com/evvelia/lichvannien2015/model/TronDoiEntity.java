/*
 * A plain holder that TronDoiCursorMapper fills from cursor columns 1 to 4, while the row id is
 * held by the EntityBase part. The male and female texts live in separate fields, so callers
 * choose which one to show through its own getter.
 */
package com.evvelia.lichvannien2015.model;

import com.framework.entity.EntityBase;

/**
 * One lifetime reading (a TronDoi row): its title and the texts for men and for women.
 */
public class TronDoiEntity extends EntityBase {

    /**
     * Values are stored as given, with no checks. timestamp is a long and stays 0 until
     * setTimestamp is called.
     */
    private String title;
    private String maleContent;
    private String femaleContent;
    private long timestamp;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setFemaleContent(String femaleContent) {
        this.femaleContent = femaleContent;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getFemaleContent() {
        return femaleContent;
    }

    public void setMaleContent(String maleContent) {
        this.maleContent = maleContent;
    }

    public String getMaleContent() {
        return maleContent;
    }
}
