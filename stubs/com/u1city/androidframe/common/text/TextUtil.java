// Stand-in for the u1city Android framework's TextUtil, which no registry here serves.
package com.u1city.androidframe.common.text;

import android.text.TextUtils;

public class TextUtil {

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }
}
