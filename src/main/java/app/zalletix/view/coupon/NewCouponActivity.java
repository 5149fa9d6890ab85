/*
 * Empty screen; tests expect coupon pushes here, some with CouponType.
 */
package app.zalletix.view.coupon;

import android.app.Activity;

public class NewCouponActivity extends Activity {
}
