/*
 * Empty screen; tests expect noti_msgLiveTrailer pushes here, with the push value dropped.
 */
package app.zalletix.view.liveShow;

import android.app.Activity;

public class LiveShowChannelListViewActivity extends Activity {
}
