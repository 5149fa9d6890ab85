/*
 * Empty screen that PushNavigator.openGoodsDetail starts with a String goodsId.
 */
package app.zalletix.view.product;

import android.app.Activity;

public class GoodsDetailActivity extends Activity {
}
