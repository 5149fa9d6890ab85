package app.zalletix.core;

import android.app.Application;

import app.zalletix.sdk.push.PushClickHandler;

import com.umeng.message.PushAgent;

public class App extends Application {

    private static App context;

    /** Set once WelcomeActivity has run, so a push does not start the app a second time. */
    private boolean appStart;

    public static App getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        PushAgent.getInstance(this).setNotificationClickHandler(new PushClickHandler(this));
    }

    public boolean isAppStart() {
        return appStart;
    }

    public void setAppStart(boolean appStart) {
        this.appStart = appStart;
    }
}
