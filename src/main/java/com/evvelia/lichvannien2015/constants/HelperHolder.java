/*
 * Exposes one static SharedHelper slot, null until code assigns it.
 */
package com.evvelia.lichvannien2015.constants;

import vendor.library.core.common.support.SharedHelper;

public class HelperHolder {
    public static SharedHelper helper;
}
