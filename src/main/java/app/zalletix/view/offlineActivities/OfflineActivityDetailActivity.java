/*
 * Empty screen that PushNavigator.openOfflineActivityDetail starts with ACTIVITY_DETAIL_ID.
 */
package app.zalletix.view.offlineActivities;

import android.app.Activity;

public class OfflineActivityDetailActivity extends Activity {
}
