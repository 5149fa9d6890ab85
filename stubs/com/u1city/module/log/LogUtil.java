// Stand-in for the u1city module's LogUtil, which no registry here serves.
package com.u1city.module.log;

import android.util.Log;

public class LogUtil {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
