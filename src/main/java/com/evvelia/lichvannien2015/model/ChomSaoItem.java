package com.evvelia.lichvannien2015.model;

import com.framework.entity.EntityBase;

/**
 * Plain holder of text for one day, covering solar and lunar date, hour, animal, element and
 * fortune. Every value is stored exactly as given, and any field not set stays null.
 */
public class ChomSaoItem  extends EntityBase {
    private String solarDate;
    private String lunarDate;
    private String zodiacHour;
    private String animal;
    private String element;
    private String fortune;

    public void setSolarDate(String solarDate) {
        this.solarDate = solarDate;
    }

    public String getSolarDate() {
        return solarDate;
    }

    public void setLunarDate(String lunarDate) {
        this.lunarDate = lunarDate;
    }

    public String getLunarDate() {
        return lunarDate;
    }

    public void setZodiacHour(String zodiacHour) {
        this.zodiacHour = zodiacHour;
    }

    public String getZodiacHour() {
        return zodiacHour;
    }

    public void setAnimal(String animal) {
        this.animal = animal;
    }

    public String getAnimal() {
        return animal;
    }

    public void setElement(String element) {
        this.element = element;
    }

    public String getElement() {
        return element;
    }

    public void setFortune(String fortune) {
        this.fortune = fortune;
    }

    public String getFortune() {
        return fortune;
    }
}
