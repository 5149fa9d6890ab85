package app.zalletix.utils;

import android.content.Context;

public class StoreIdUtils {

    /** The store id of the saved session, 0 where none is saved. */
    public static int getStoreId(Context context) {
        return context.getSharedPreferences("session", Context.MODE_PRIVATE).getInt("storeId", 0);
    }
}
