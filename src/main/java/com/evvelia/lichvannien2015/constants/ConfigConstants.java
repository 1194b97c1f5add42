/*
 * Pairs string keys with default values for settings such as brightness, hour type, notification
 * and install state; the fields are static and non-final, so any code can reassign them.
 */
package com.evvelia.lichvannien2015.constants;

public class ConfigConstants {
    public static String configPrefName = "config";

    public static float defaultBrightness = 0.5f;
    public static String brightnessKey = "brightness";

    public static String typeHourKey = "type_hour";

    public static int defaultHourType = 24;

    public static String notificationKey = "notification";

    public static Boolean defaultNotification = true;

    /**
     * Unlike the other keys, this one has no default value beside it.
     */
    public static String dateTimeOldKey = "datetimeold";

    public static String installKey = "is_install";

    public static Boolean defaultInstalled = true;
}
