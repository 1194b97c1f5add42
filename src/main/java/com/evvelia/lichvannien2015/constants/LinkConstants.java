/*
 * Holds one static URL pointing to this app's Play Store listing.
 */
package com.evvelia.lichvannien2015.constants;

public class LinkConstants {
    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=com.evvelia.lichvannien2015&hl=en";
}
