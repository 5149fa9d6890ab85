// Stand-in for the Umeng push SDK's agent, which no registry here serves.
package com.umeng.message;

import android.content.Context;

/**
 * One per process; holds the handler that the SDK calls when a notification is tapped.
 */
public class PushAgent {

    private static PushAgent instance;

    private UmengNotificationClickHandler notificationClickHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.notificationClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }
}
