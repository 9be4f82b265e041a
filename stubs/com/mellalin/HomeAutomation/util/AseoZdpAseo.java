// Stand-in for an ad SDK's entry, which is not rebuilt: it shows nothing.
package com.mellalin.HomeAutomation.util;

import android.app.Activity;

public class AseoZdpAseo {
    public static final int SCREEN_TYPE = 0;
    public static final int INSERT_TYPE = 1;

    public static void initType(Activity activity, int type) {
    }
}
