/*
 * Empty screen; tests expect noti_msgGroup pushes here without extras.
 */
package app.zalletix.view.groupOn;

import android.app.Activity;

public class GroupOnActivity extends Activity {
}
