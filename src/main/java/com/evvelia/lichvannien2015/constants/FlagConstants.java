/*
 * Holds two static, non-final boolean flags, one boxed and one primitive.
 */
package com.evvelia.lichvannien2015.constants;

public class FlagConstants {
    public static Boolean adsDisabled = false;
    public static boolean enabledFlag = true;
}
