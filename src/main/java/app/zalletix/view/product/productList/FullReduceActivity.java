/*
 * Empty screen that PushNavigator.openFullReduce starts with a String fullReduceId.
 */
package app.zalletix.view.product.productList;

import android.app.Activity;

public class FullReduceActivity extends Activity {
}
