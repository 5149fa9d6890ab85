/*
 * Empty screen; tests expect voucher pushes with recordId, CouponType and couponCode.
 */
package app.zalletix.view.coupon;

import android.app.Activity;

public class VoucherDetailNewActivity extends Activity {
}
