/*
 * Empty screen that PushNavigator.openCategoryPackage starts with an int packageId.
 */
package app.zalletix.view.product.productList;

import android.app.Activity;

public class CategoryPackageActivity extends Activity {
}
