/*
 * Empty screen; tests route sendCoupon, birthday and noti_msgHome pushes here.
 */
package app.zalletix.view;

import android.app.Activity;

public class MainActivity extends Activity {
}
