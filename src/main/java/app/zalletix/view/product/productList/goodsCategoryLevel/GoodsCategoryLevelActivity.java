/*
 * Empty screen; tests expect the three category-level pushes here.
 */
package app.zalletix.view.product.productList.goodsCategoryLevel;

import android.app.Activity;

public class GoodsCategoryLevelActivity extends Activity {
}
