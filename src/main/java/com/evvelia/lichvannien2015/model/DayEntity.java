package com.evvelia.lichvannien2015.model;

import com.framework.entity.EntityBase;

/**
 * Holds a day's solar and lunar text. Both stay null until set.
 */
public class DayEntity extends EntityBase {

    private String solarText;
    private String lunarText;

    public void setLunarText(String lunarText) {
        this.lunarText = lunarText;
    }

    public String getLunarText() {
        return lunarText;
    }

    public void setSolarText(String solarText) {
        this.solarText = solarText;
    }

    public String getSolarText() {
        return solarText;
    }
}
