/*
 * Writes the control-center settings into the app's default SharedPreferences under fixed keys,
 * with each method doing one synchronous commit.
 */
package com.mellalin.HomeAutomation.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * 保存控制中心设定到SharedPreferences
 */
public class SharedPreferencesUtil {

    public static void saveControlCenter(String terminal, String center, Context context) {
        // Both numbers go into one editor, so they are committed together; the boolean result of
        // commit is ignored.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("terminalNumber", terminal)
                .putString("controlCenterNumber", center).commit();
    }

    public static void saveInformantUser(Context context, String user) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("informantUser", user).commit();
    }
}
