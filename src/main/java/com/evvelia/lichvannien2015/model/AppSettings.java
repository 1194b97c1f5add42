/*
 * Holds the four values that SettingsStore reads from SharedPreferences. The setters store values
 * as given, with no range checks.
 */
package com.evvelia.lichvannien2015.model;

/**
 * The stored settings. notificationOn is a boxed Boolean and stays null until set. brightness and
 * hourType are 0 until set.
 */
public class AppSettings {

    private float brightness;
    private int hourType;
    private Boolean notificationOn;
    private String dateTimeOld;

    public float getBrightness() {
        return brightness;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    public void setHourType(int hourType) {
        this.hourType = hourType;
    }

    public void setNotificationOn(Boolean notificationOn) {
        this.notificationOn = notificationOn;
    }

    public void setDateTimeOld(String dateTimeOld) {
        this.dateTimeOld = dateTimeOld;
    }

    public int getHourType() {
        return hourType;
    }

    /**
     * Returns the boxed value. Unboxing it before setNotificationOn has run throws a
     * NullPointerException.
     */
    public Boolean getNotificationOn() {
        return notificationOn;
    }
}
