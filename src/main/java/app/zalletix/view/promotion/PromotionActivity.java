/*
 * Empty screen that PushNavigator.openPromotion starts with promotionId and an int storeId.
 */
package app.zalletix.view.promotion;

import android.app.Activity;

public class PromotionActivity extends Activity {
}
