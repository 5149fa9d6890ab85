/*
 * Empty screen; tests expect pushes that need a session here when none is saved.
 */
package app.zalletix.view.login;

import android.app.Activity;

public class LoginActivity extends Activity {
}
