/*
 * Empty screen; tests expect system messages here with an int messageId.
 */
package app.zalletix.view.message;

import android.app.Activity;

public class MyMsgDetailActivity extends Activity {
}
