/*
 * Sets App's appStart flag on creation; tests expect noti_allCustomer pushes to open nothing after
 * that.
 */
package app.zalletix.view.login;

import android.app.Activity;
import android.os.Bundle;

import app.zalletix.core.App;

public class WelcomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getContext().setAppStart(true);
    }
}
