/*
 * Empty screen that PushNavigator.openOrderDetail starts with orderCode and expressNo.
 */
package app.zalletix.view.order;

import android.app.Activity;

public class OrderDetailActivity extends Activity {
}
