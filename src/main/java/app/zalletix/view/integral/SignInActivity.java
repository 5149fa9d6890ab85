/*
 * Empty screen; tests expect signTips pushes here without extras.
 */
package app.zalletix.view.integral;

import android.app.Activity;

public class SignInActivity extends Activity {
}
