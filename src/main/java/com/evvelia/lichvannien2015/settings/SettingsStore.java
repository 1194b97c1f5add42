/*
 * Reads and writes the app settings in the private SharedPreferences file named by
 * ConfigConstants.configPrefName. loadSettings builds a new AppSettings on each call, and
 * saveSettings writes all four keys in one commit. The two methods share only the file and key
 * names, so a renamed key must change in both places or a saved value will not be read back.
 */
package com.evvelia.lichvannien2015.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.evvelia.lichvannien2015.model.AppSettings;
import com.evvelia.lichvannien2015.constants.ConfigConstants;

public class SettingsStore {

    /**
     * Missing keys fall back to brightness 0, hourType 0, notification off and an empty
     * dateTimeOld.
     */
    public static AppSettings loadSettings(Context context) {
        // Each call returns a new object. Changing it writes nothing back; saveSettings must be
        // called for that.
        AppSettings result = new AppSettings();
        SharedPreferences sharedPreferences = context.getSharedPreferences(ConfigConstants.configPrefName, Context.MODE_PRIVATE);
        result.setBrightness(sharedPreferences.getFloat(ConfigConstants.brightnessKey,0));
        result.setHourType(sharedPreferences.getInt(ConfigConstants.typeHourKey, 0));
        // The stored boolean is boxed here, so loaded settings always hold a non-null
        // notificationOn.
        result.setNotificationOn(sharedPreferences.getBoolean(ConfigConstants.notificationKey,false));
        result.setDateTimeOld(sharedPreferences.getString(ConfigConstants.dateTimeOldKey,""));
        return result;
    }

    /**
     * notificationOn must not be null, because it is unboxed for putBoolean.
     */
    public static void saveSettings(Context context,float brightness,int typeHour,Boolean notificationOn,String dateTimeOld) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(ConfigConstants.configPrefName, Context.MODE_PRIVATE);
        if(sharedPreferences != null) {
            // All four puts go into one editor, so the keys are written together rather than one
            // at a time.
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putFloat(ConfigConstants.brightnessKey,brightness);
            editor.putInt(ConfigConstants.typeHourKey,typeHour);
            editor.putBoolean(ConfigConstants.notificationKey,notificationOn);
            editor.putString(ConfigConstants.dateTimeOldKey,dateTimeOld);
            // commit() writes synchronously, so a loadSettings call right after returns these
            // values.
            editor.commit();
        }
    }
}
