package app.zalletix.core;

import android.content.Context;
import android.content.SharedPreferences;

import app.zalletix.model.GuideBean;
import app.zalletix.model.UserInfo;

/**
 * The signed-in user, kept in memory and in the "session" preferences that a login leaves.
 */
public class SessionManager {

    public static UserInfo userInfo;

    /**
     * Loads the saved session into userInfo; leaves userInfo null when no shop id is saved.
     */
    public static void loadUserInfo(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("session", Context.MODE_PRIVATE);
        String shopId = preferences.getString("shopId", null);
        if (shopId != null) {
            userInfo = new UserInfo(shopId, new GuideBean(preferences.getInt("storeId", 0)));
        }
    }
}
