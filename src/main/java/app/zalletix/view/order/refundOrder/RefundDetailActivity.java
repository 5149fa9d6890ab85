/*
 * Empty screen that PushNavigator.openRefundDetail starts with a String orderCode.
 */
package app.zalletix.view.order.refundOrder;

import android.app.Activity;

public class RefundDetailActivity extends Activity {
}
